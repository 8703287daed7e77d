/*
 * One vehicle record that Gson fills from JSON, exposed through getters with no setters. Each key
 * matches its field name, but the binding follows @SerializedName, so a field can be renamed only
 * if that annotation keeps its key. Missing keys leave the strings and id null and current_status
 * at 0.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class vehicles {
    public Integer getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getAssigned_to() {
        return assigned_to;
    }

    public int getCurrent_status() {
        return current_status;
    }

    public String getChassis_no() {
        return chassis_no;
    }

    public String getRegistration_date() {
        return registration_date;
    }

    public String getLast_fitness_date() {
        return last_fitness_date;
    }

    public String getLorry_driver_uid_added_by() {
        return lorry_driver_uid_added_by;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getDescription() {
        return description;
    }

    public String getColor() {
        return color;
    }

    public String getDriver_name_assigned() {
        return driver_name_assigned;
    }

    public String getDriver_phone_assigned() {
        return driver_phone_assigned;
    }

    public String getCurrent_location() {
        return current_location;
    }

    /**
     * This is boxed, so a record without an id reads null here rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("number")
    @Expose
    private String number;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("assigned_to")
    @Expose
    private String assigned_to;

    /**
     * A plain int, unlike the String current_status in driver_details, so the two cannot be
     * compared without conversion.
     */
    @SerializedName("current_status")
    @Expose
    private int current_status;

    @SerializedName("chassis_no")
    @Expose
    private String chassis_no;

    /**
     * registration_date and last_fitness_date are kept as server strings; nothing here parses them
     * or checks their format.
     */
    @SerializedName("registration_date")
    @Expose
    private String registration_date;

    @SerializedName("last_fitness_date")
    @Expose
    private String last_fitness_date;

    @SerializedName("lorry_driver_uid_added_by")
    @Expose
    private String lorry_driver_uid_added_by;

    /**
     * capacity is a string, so any numeric check on it needs the caller to parse it first.
     */
    @SerializedName("capacity")
    @Expose
    private String capacity;

    @SerializedName("manufacturer")
    @Expose
    private String manufacturer;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("driver_name_assigned")
    @Expose
    private String driver_name_assigned;

    /**
     * Stored exactly as given; no formatting or validation is applied to this phone string.
     */
    @SerializedName("driver_phone_assigned")
    @Expose
    private String driver_phone_assigned;

    @SerializedName("current_location")
    @Expose
    private String current_location;

}
