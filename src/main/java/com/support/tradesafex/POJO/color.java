/*
 * Gson maps one JSON object into an id, a color string and a status taken from the stats key, each
 * read through a getter.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class color {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("stats")
    @Expose
    private String status;

    public Integer getId() {
        return id;
    }

    public String getColor() {
        return color;
    }

    public String getStatus() {
        return status;
    }
}
