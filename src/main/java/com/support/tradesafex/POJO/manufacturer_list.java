/*
 * Wraps a manufacturer response made of statusCode, cause and the data array, which Gson turns
 * into manufact entries returned by getLoad_manufacturer().
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class manufacturer_list {


    public List<manufact> getLoad_manufacturer() {
        return load_manufacturer;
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

    /**
     * This stays null, not empty, when data is missing, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<manufact> load_manufacturer = null;


}
