/*
 * Gson fills the private fields of this reply by reflection, and only the getters read them. A
 * missing number stays 0, and a missing string or list stays null.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of login, logout, fetch_all_login, fetch_payment and update_app_login.
 */
public class After_data_save_response_from_server {

    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    @SerializedName("login_allowed")
    @Expose
    private int login_allowed;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * The JSON key is "data", so getRegisteredUsers returns the list found under that key.
     */
    @SerializedName("data")
    @Expose
    private List<RegisteredUser> registeredUsers = null;

    public int getStatusCode() {
        return statusCode;
    }

    public int getLogin_allowed() {
        return login_allowed;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public List<RegisteredUser> getRegisteredUsers() {
        return registeredUsers;
    }
}
