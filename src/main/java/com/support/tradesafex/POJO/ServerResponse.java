/*
 * Holds a whole server reply read by Gson: statusCode and cause, top-level name, phone and
 * referral strings, and a data array bound to a list of RegisteredUser, each exposed through a
 * plain getter.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerResponse {

    /**
     * statuscode is a primitive int, so a reply without statusCode reads as 0.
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
     * The list starts null, and Gson replaces it only when data is present, so a reply without
     * data leaves getRegisteredUsers() returning null rather than an empty list. The getter
     * returns the same list object, not a copy.
     */
    @SerializedName("data")
    @Expose
    private List<RegisteredUser> registeredUsers = null;

    public List<RegisteredUser> getRegisteredUsers() {
        return registeredUsers;
    }
    public void setRegisteredUsers(List<RegisteredUser> registeredUsers) {
        this.registeredUsers = registeredUsers;
    }
}
