/*
 * One wallet entry from the data array of wallet_Response. It holds ids, cities, goods type,
 * amounts and timestamps as Gson reads them, with getters only.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class wallet_reponse_items {

    public Integer getId() {
        return id;
    }

    /**
     * The getter returns Integer but the field is an int, so the value is autoboxed and is never
     * null. A missing con_id comes back as 0, unlike getId(), which returns null.
     */
    public Integer getCon_id() {
        return con_id;
    }

    public String getStart_city() {
        return start_city;
    }

    public String getWallet_bal() {
        return wallet_bal;
    }

    public String getDrop_city() {
        return drop_city;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getOn_ad_id() {
        return on_ad_id;
    }

    public String getAmt() {
        return amt;
    }

    public String getUid() {
        return uid;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getMoment() {
        return moment;
    }

    public String getAmount() {
        return amount;
    }

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("con_id")
    @Expose
    private int con_id;

    @SerializedName("start_city")
    @Expose
    private String start_city;

    /**
     * wallet_bal, amt and amount are all kept as strings exactly as sent, so sums or comparisons
     * need parsing first.
     */
    @SerializedName("wallet_bal")
    @Expose
    private String wallet_bal;

    @SerializedName("drop_city")
    @Expose
    private String drop_city;

    @SerializedName("goods_type")
    @Expose
    private String goods_type;

    @SerializedName("on_ad_id")
    @Expose
    private String on_ad_id;

    @SerializedName("amt")
    @Expose
    private String amt;

    @SerializedName("uid")
    @Expose
    private String uid;

    /**
     * date_time and moment are both raw strings; nothing here parses them.
     */
    @SerializedName("date_time")
    @Expose
    private String date_time;

    @SerializedName("moment")
    @Expose
    private String moment;

    @SerializedName("amount")
    @Expose
    private String amount;

}
