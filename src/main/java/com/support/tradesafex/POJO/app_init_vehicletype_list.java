/*
 * Maps one JSON object onto typed fields through Gson and exposes each through a getter. Several
 * fields take a JSON key that differs from their own name, so the annotations, not the field
 * names, decide what each getter returns.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class app_init_vehicletype_list {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("diff_id")
    @Expose
    private Integer diff_id;
    /**
     * dis_min, dis_max, dis_diff and rate_1 to rate_4 are boxed Integers, so each is null when
     * absent and must be checked before it is unboxed for int arithmetic.
     */
    @SerializedName("dis_min")
    @Expose
    private Integer dis_min;

    @SerializedName("dis_max")
    @Expose
    private Integer dis_max;

    @SerializedName("dis_diff")
    @Expose
    private Integer dis_diff;

    @SerializedName("rate_name")
    @Expose
    private String rate_name;

    @SerializedName("rate_1")
    @Expose
    private Integer rate_1;

    @SerializedName("rate_2")
    @Expose
    private Integer rate_2;

    @SerializedName("rate_3")
    @Expose
    private Integer rate_3;

    @SerializedName("rate_4")
    @Expose
    private Integer rate_4;

    /**
     * Keys and names diverge from here on: type fills vehicle_type, model fills registration_fee,
     * mdl fills model, cap fills capacity, img fills image, and stats fills status. For example,
     * {"model":"a","mdl":"b"} makes getRegistration_fee() return "a" and getModel() return "b".
     */
    @SerializedName("type")
    @Expose
    private String vehicle_type;
    @SerializedName("model")
    @Expose
    private String registration_fee;

    @SerializedName("mdl")
    @Expose
    private String model;
    @SerializedName("cap")
    @Expose
    private String capacity;
    @SerializedName("img")
    @Expose
    private String image;
    @SerializedName("farePerKm")
    @Expose
    private String farePerKm;
    @SerializedName("stats")
    @Expose
    private String status;

    public Integer getId() {
        return id;
    }

    public Integer getDiff_id() {
        return diff_id;
    }

    public Integer getDis_min() {
        return dis_min;
    }

    public Integer getDis_max() {
        return dis_max;
    }

    public Integer getDis_diff() {
        return dis_diff;
    }

    public String getRate_name() {
        return rate_name;
    }

    public Integer getRate_1() {
        return rate_1;
    }

    public Integer getRate_2() {
        return rate_2;
    }

    public Integer getRate_3() {
        return rate_3;
    }

    public Integer getRate_4() {
        return rate_4;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public String getRegistration_fee() {
        return registration_fee;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getImage() {
        return image;
    }

    public String getModel() {
        return model;
    }

    /**
     * This getter is spelled getfarePerKm with a lowercase f, unlike its neighbours, so callers
     * must use that exact name.
     */
    public String getfarePerKm() {
        return farePerKm;
    }

    public String getStatus() {
        return status;
    }
}
