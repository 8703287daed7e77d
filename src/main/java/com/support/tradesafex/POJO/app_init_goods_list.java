/*
 * Maps one JSON object onto typed fields through Gson and exposes each through a getter with no
 * setters, so values come only from deserialization.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class app_init_goods_list {
    /**
     * The Integer fields above, buy_sale, target, sl and id are null when absent and must be
     * checked before unboxing.
     */
    @SerializedName("above")
    @Expose
    private Integer above;

    @SerializedName("buy_sale")
    @Expose
    private Integer buy_sale;
    @SerializedName("target")
    @Expose
    private Integer target;
    @SerializedName("sl")
    @Expose
    private Integer sl;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("stock_type")
    @Expose
    private String stock_type;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The JSON key is color, but the field and getter are named material, so {"color":"x"} makes
     * getMaterial() return "x", while a key named material would be ignored.
     */
    @SerializedName("color")
    @Expose
    private String material;
    /**
     * status is a String here, while RegisteredUser reads its status key as an Integer, so callers
     * compare it as text here.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public Integer getBuy_sale() {
        return buy_sale;
    }

    public Integer getAbove() {
        return above;
    }

    public Integer getTarget() {
        return target;
    }

    public Integer getSl() {
        return sl;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getCompany() {
        return company;
    }

    public String getStock_type() {
        return stock_type;
    }

    public Integer getId() {
        return id;
    }

    public String getMaterial() {
        return material;
    }

    public String getStatus() {
        return status;
    }
}
