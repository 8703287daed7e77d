/*
 * Mirrors ServerResponse for Gson, with the same statusCode, cause, referral strings and data list
 * of RegisteredUser, and adds top-level lastPrice, pChange and change strings read through
 * getters.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerResponse_forNAC_data {

    /**
     * statuscode is a primitive int, so a reply missing statusCode reads as 0, exactly like an
     * explicit 0.
     */
    @SerializedName("statusCode")
    @Expose
    int statuscode;
    @SerializedName("cause")
    @Expose
    String cause;

    public int getStatuscode() {
        return statuscode;
    }

    public String getCause() {
        return cause;
    }

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * lastPrice, pChange and change are kept as the text the server sent, so callers parse them
     * before any arithmetic, and each is null when its key is absent.
     */
    @SerializedName("lastPrice")
    @Expose
    private String lastPrice;

    @SerializedName("pChange")
    @Expose
    private String pChange;

    @SerializedName("change")
    @Expose
    private String change;

    public String getLastPrice() {
        return lastPrice;
    }

    public String getpChange() {
        return pChange;
    }

    public String getChange() {
        return change;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getReferred_by() {
        return referred_by;
    }

    public String getRef_name() {
        return ref_name;
    }

    public String getReferral_number() {
        return referral_number;
    }

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("referred_by")
    @Expose
    private String referred_by;

    @SerializedName("ref_name")
    @Expose
    private String ref_name;

    @SerializedName("referral_number")
    @Expose
    private String referral_number;

    /**
     * Stays null unless the reply carries a data array; a present but empty array gives an empty
     * list instead.
     */
    @SerializedName("data")
    @Expose
    private List<RegisteredUser> registeredUsers = null;

    public List<RegisteredUser> getRegisteredUsers() {
        return registeredUsers;
    }
    /**
     * The setter stores the caller's list object itself, so later changes to that list show
     * through getRegisteredUsers().
     */
    public void setRegisteredUsers(List<RegisteredUser> registeredUsers) {
        this.registeredUsers = registeredUsers;
    }
}
