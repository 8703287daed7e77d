/*
 * One manufacturer entry, as Gson builds it from the data array of manufacturer_list.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class manufact {

    public Integer getId() {
        return id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getStatus() {
        return status;
    }

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("manufacturer")
    @Expose
    private String manufacturer;

    /**
     * Bound to the JSON key stats, so getStatus() returns whatever the server sends under that
     * name.
     */
    @SerializedName("stats")
    @Expose
    private String status;

}
