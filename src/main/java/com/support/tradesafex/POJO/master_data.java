/*
 * One master_data element holding three whole-number values: referal1, referal2 and
 * agent_registration_fee. All three are primitive ints, so any key the server leaves out reads as
 * 0.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class master_data {

    public int getReferal1() {
        return referal1;
    }

    public int getReferal2() {
        return referal2;
    }

    public int getAgent_registration_fee() {
        return agent_registration_fee;
    }

    @SerializedName("referal1")
    @Expose
    private int referal1;

    @SerializedName("referal2")
    @Expose
    private int referal2;

    @SerializedName("agent_registration_fee")
    @Expose
    private int agent_registration_fee;

}
