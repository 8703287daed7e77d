/*
 * Carries one driver and vehicle record that Gson fills from JSON, binding each key named in
 * @SerializedName to the field below it. There are no setters, so values arrive only through
 * deserialization and callers read them through the getters. Int fields fall back to 0 and String
 * fields to null when their key is missing from the JSON.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class driver_details{

    /**
     * Bound to the camel-case key statusCode. It has no private modifier, so other classes in this
     * package can also reach it directly.
     */
    @SerializedName("statusCode")
    @Expose
    int statuscode;

    public int getStatuscode() {
        return statuscode;
    }

    public String getCurrent_location_last() {
        return current_location_last;
    }


    public String getVehicle_type() {
        return vehicle_type;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public String getRegistered_on() {
        return registered_on;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getRegistered_under() {
        return registered_under;
    }

    public String getDl() {
        return dl;
    }

    public String getCurrent_status() {
        return current_status;
    }

    public int getKey_verified() {
        return key_verified;
    }

    public String getUid() {
        return uid;
    }

    public String getCurrent_location() {
        return current_location;
    }

    public String getDriver_allowed_to_bid_on_ad_id() {
        return driver_allowed_to_bid_on_ad_id;
    }

    public int getDriver_access_marketplace_status() {
        return driver_access_marketplace_status;
    }

    public String getMarketplace_access_given_by() {
        return marketplace_access_given_by;
    }

    @Expose
    @SerializedName("vehicle_type")

    private String vehicle_type;


    @SerializedName("vehicle_number")
    @Expose
    private String vehicle_number;

    @SerializedName("registered_on")
    @Expose
    private String registered_on;

    @SerializedName("driver_name")
    @Expose
    private String driver_name;

    @SerializedName("registered_under")
    @Expose
    private String registered_under;

    /**
     * The JSON key is rdl, not dl. Changing either the key or the field without the other breaks
     * the binding and leaves getDl() returning null.
     */
    @SerializedName("rdl")
    @Expose
    private String dl;

    @SerializedName("current_status")
    @Expose
    private String current_status;

    /**
     * This is held as an int, so a missing key reads as 0 and callers cannot tell an absent value
     * from a zero the server sent.
     */
    @SerializedName("key_verified")
    @Expose
    private int key_verified;

    @SerializedName("uid")
    @Expose
    private String uid;

    @SerializedName("current_location")
    @Expose
    private String current_location;

    @SerializedName("driver_allowed_to_bid_on_ad_id")
    @Expose
    private String driver_allowed_to_bid_on_ad_id;

    @SerializedName("driver_access_marketplace_status")
    @Expose
    private int driver_access_marketplace_status;

    @SerializedName("current_location_last")
    @Expose
    private String current_location_last;

    @SerializedName("marketplace_access_given_by")
    @Expose
    private String marketplace_access_given_by;

}
