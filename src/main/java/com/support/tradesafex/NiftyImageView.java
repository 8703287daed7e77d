package com.support.tradesafex;

import com.support.tradesafex.POJO.ServerResponse;

import retrofit2.Call;

/**
 * The Nifty 50 counterpart of BankNiftyImageView: today's Nifty 50 signal, and the "nifty_50" count.
 */
public class NiftyImageView extends BankNiftyImageView {

    @Override
    String counter_type() {
        return "nifty_50";
    }

    @Override
    Call<ServerResponse> signal_fetch(String date) {
        return SendData.nifty_fetch_api(date);
    }
}
