/*
 * Reads a reply with statusCode, cause and a data array that Gson turns into a list of color
 * objects; the list stays null when data is absent.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class color_list {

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


    @SerializedName("data")
    @Expose
    private List<color> load_color = null;

    public List<color> getLoad_color() {
        return load_color;
    }
}
