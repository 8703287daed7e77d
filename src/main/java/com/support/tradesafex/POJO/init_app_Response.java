/*
 * Wraps an init response made of a status code, a cause string and the array under the data key,
 * which Gson parses into app_init_list elements. The list stays null when data is absent.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class init_app_Response {

    public List<app_init_list> getApp_init_list() {
        return app_init_list;
    }

    public String getCause() {
        return cause;
    }

    public int getStatuscode() {
        return statuscode;
    }

    @SerializedName("statusCode")
    @Expose
    int statuscode;

    @SerializedName("cause")
    @Expose
    String cause;

    @SerializedName("data")
    @Expose
    private List<app_init_list> app_init_list = null;

}
