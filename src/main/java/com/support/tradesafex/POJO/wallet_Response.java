/*
 * Wraps a wallet response made of statusCode, cause and the data array, which Gson parses into
 * wallet_reponse_items returned by getWallet_money(). The list stays null when data is absent.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class wallet_Response {


    public List<wallet_reponse_items> getWallet_money() {
        return wallet_money;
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
    private List<wallet_reponse_items> wallet_money = null;


}
