/*
 * Holds a key-generation reply with statusCode, a progress string and generated_token. The status
 * code is an int and reads 0 when its key is missing, while the two strings stay null.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class key_gen {

    public String getProgress() {
        return progress;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getGenerated_token() {
        return generated_token;
    }

    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    @SerializedName("progress")
    @Expose
    private String progress;

    @SerializedName("generated_token")
    @Expose
    private String generated_token;

}
