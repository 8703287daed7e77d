/*
 * Wraps a payments response made of statusCode, cause and the data array, which Gson parses into
 * payments records. The list is null when data is absent, and statuscode reads 0 when statusCode
 * is missing.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class payments_Response {


    public int getStatuscode() {
        return statuscode;
    }

    public List<payments> getPaymentsList() {
        return paymentsList;
    }

    public String getCause() {
        return cause;
    }

    @SerializedName("statusCode")
    @Expose
    int statuscode;

    @SerializedName("cause")
    @Expose
    String cause;

    @SerializedName("data")
    @Expose
    private List<payments> paymentsList = null;

}
