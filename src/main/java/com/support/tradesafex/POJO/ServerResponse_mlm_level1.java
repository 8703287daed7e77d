/*
 * Reads a server reply with Gson into the same statusCode, cause and referral fields as
 * ServerResponse, but takes its RegisteredUser list from a Level1 array instead of data.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerResponse_mlm_level1 {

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
     * The key is matched case-sensitively, so the array must be named Level1 exactly. A reply that
     * uses data or level1 leaves this list null, and getRegisteredUsers() then returns null.
     */
    @SerializedName("Level1")
    @Expose
    private List<RegisteredUser> registeredUsers = null;

    public List<RegisteredUser> getRegisteredUsers() {
        return registeredUsers;
    }
    public void setRegisteredUsers(List<RegisteredUser> registeredUsers) {
        this.registeredUsers = registeredUsers;
    }
}
