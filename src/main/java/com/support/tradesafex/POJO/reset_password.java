/*
 * Holds a password reset reply: statusCode, cause, password_regenerate_code and a single data
 * string. data starts as null and keeps that value unless the JSON carries the key, while both int
 * fields default to 0.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class reset_password {

        @SerializedName("statusCode")
        @Expose
        int statuscode;

        @SerializedName("cause")
        @Expose
        String cause;

    public String getData() {
        return data;
    }

    public int getStatuscode() {
        return statuscode;
    }

    public String getCause() {
        return cause;
    }

    public int getPassword_regenerate_code() {
        return password_regenerate_code;
    }

    @SerializedName("password_regenerate_code")
    @Expose
    int password_regenerate_code;

    @SerializedName("data")
        @Expose
        private String data = null;

    }
