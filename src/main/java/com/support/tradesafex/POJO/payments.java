/*
 * One payment record parsed by Gson and read back through plain getters. It is the element type of
 * the data list in payments_Response.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class payments {

    public Integer getId() {
        return id;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getAd_id() {
        return ad_id;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public String getMoment() {
        return moment;
    }

    public String getAdmin_collect() {
        return admin_collect;
    }

    /**
     * This is a boxed Integer, so it is null when the key is missing, unlike status below, which
     * reads 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("pay_id")
    @Expose
    private String pay_id;

    /**
     * paid_amount and amount both arrive as strings, so any arithmetic needs the caller to parse
     * them first.
     */
    @SerializedName("paid_amount")
    @Expose
    private String paid_amount;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("ad_id")
    @Expose
    private String ad_id;

    @SerializedName("payment_status")
    @Expose
    private String payment_status;

    /**
     * Kept as the raw string the server sends; no date parsing happens here.
     */
    @SerializedName("moment")
    @Expose
    private String moment;

    @SerializedName("admin_collect")
    @Expose
    private String admin_collect;

}
