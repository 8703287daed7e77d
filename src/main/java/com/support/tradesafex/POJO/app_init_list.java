/*
 * Holds four Gson-mapped values of one record, with id as an Integer and the rest as Strings, read
 * back through getters only.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class app_init_list {
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The key Vehicle is capitalised, and matching is case-sensitive, so a payload key vehicle
     * would leave this field null.
     */
    @SerializedName("Vehicle")
    @Expose
    private String Vehicle;
    @SerializedName("current_price")
    @Expose
    private String current_price;
    @SerializedName("no_of_elements")
    @Expose
    private String no_of_elements;

    public Integer getId() {
        return id;
    }

    public String getVehicle() {
        return Vehicle;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public String getNo_of_elements() {
        return no_of_elements;
    }
}
