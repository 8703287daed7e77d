/*
 * Collects a plan payment through Razorpay Checkout and, once it succeeds, records it on the
 * server and extends the user's expiry time. onCreate reads three string extras, parses the plan
 * value as an integer price and opens checkout at once; Checkout then reports back through
 * onPaymentSuccess or onPaymentError on this activity. On success payment_insert runs first, and
 * only when its status code is non-zero does checExpUpdate chain fetch_payment and then
 * update_app_login, so the three server calls always happen in that order. The user ID,
 * value_nameS and plan value set in onCreate are shared by all of these callbacks.
 */
package com.support.tradesafex;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.support.tradesafex.POJO.After_data_save_response_from_server;
import com.support.tradesafex.POJO.RegisteredUser;
import com.support.tradesafex.POJO.ServerResponse;
import com.support.tradesafex.POJO.ServerResponse_forNAC_data;
import com.support.tradesafex.Retrofit_instance.retrofit_instance;
import com.support.tradesafex.SaveDataToServer.getData_From_App_Save_to_server;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinalPayment extends AppCompatActivity implements PaymentResultListener {
    /**
     * Values read from the intent in onCreate: value_nameS is later parsed as a count of 30-day
     * periods, planValueS as the price in whole rupees, and from_shared_pref_UIDS identifies the
     * user in every server call.
     */
    String value_nameS, planValueS, from_shared_pref_UIDS;
    int price;
    getData_From_App_Save_to_server SendData;
    Call<ServerResponse> myCall;
    Call<ServerResponse_forNAC_data> init_Calls;
    Call<ServerResponse> init_Call;
    List<RegisteredUser> mylist;
    TextView paymentStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_payment);
        // The activity must be started with extras; with none, getExtras() returns null and
        // onCreate throws before checkout opens.
        value_nameS = getIntent().getExtras().getString("value_name");
        planValueS = getIntent().getExtras().getString("planValue");
        from_shared_pref_UIDS = getIntent().getExtras().getString("fromSharedPrfUID");
        // planValueS must be a plain integer string such as "499"; any other text throws
        // NumberFormatException here.
        price = Integer.parseInt(planValueS);
        // Returns as soon as the checkout screen is opened; the outcome arrives later through
        // onPaymentSuccess or onPaymentError.
        paymentRec(price);
        paymentStatus = findViewById(R.id.paymentStatus);
        Log.d(TAG, "onCreate:value_nameS "+value_nameS);

    }

    private void paymentRec(int i){
        final Activity activity = this;

        final Checkout co = new Checkout();
        co.setImage(R.drawable.trade_safe_logo);
        try {
            JSONObject options = new JSONObject();
            options.put("description", "Order #12345");

            options.put("currency", "INR");
            // Razorpay takes the amount in the smallest currency unit, so the rupee price is
            // multiplied by 100: a plan value of 499 is sent as 49900 paise.
            options.put("amount", i*100);
            co.open(activity, options);

        } catch (JSONException e) {

        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        // The Razorpay payment ID passed in s is not part of this request; the server receives the
        // user ID, value_nameS and the plan value.
        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        myCall = SendData.payment_insert(from_shared_pref_UIDS,value_nameS,planValueS);

        myCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                Log.d(TAG, "percent data" +new Gson().toJson(response.body()));


                if (response.isSuccessful()) {
                    // A non-zero status code counts as saved; only then does the dashboard open
                    // and the expiry update start. A zero code or an unsuccessful HTTP response
                    // changes nothing on screen.
                    if(response.body().getStatuscode()!=0){
                            startActivity(new Intent(FinalPayment.this,MenuDashboard.class));
                            paymentStatus.setText("Payment Success!");
                            checExpUpdate();

                    }

                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Toast.makeText(FinalPayment.this, "Not success", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onPaymentError(int i, String s) {
        // Checkout reports cancellation and failure through this callback alike, and both show the
        // same message.
        Toast.makeText(this, "Payment Failed", Toast.LENGTH_LONG).show();
        paymentStatus.setText("Payment Failed, Please check or try again later ! ");

    }

    private void checExpUpdate(){
        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);


        // Fetches the user's record so the new expiry can be computed from the server's current
        // time instead of the device clock.
        SendData.fetch_payment(from_shared_pref_UIDS).enqueue(new Callback<After_data_save_response_from_server>() {
            @Override
            public void onResponse(Call<After_data_save_response_from_server> call, Response<After_data_save_response_from_server> response) {

                if (response.isSuccessful()) {
                    Log.d(TAG, "percent datasss" +new Gson().toJson(response.body()));

                }

                // This status check does not depend on isSuccessful; a non-zero code means a user
                // record came back, and only its first entry is read.
                if(response.body().getStatusCode()!=0){
                    List<RegisteredUser> mylist=response.body().getRegisteredUsers();
                    Log.d(TAG, "kabirXYZ" +new Gson().toJson(mylist.get(0).getCurrent_time()));
                    try{

                        Log.d(TAG, "onResponse:response.bodygetCurrent_timeys"+mylist.get(0).getCurrent_time_millis()+" or "+mylist.get(0).getExpire());

                        // Plan length in days-of-30 converted to milliseconds
                        long pln_name=Integer.parseInt(value_nameS);
                        // 30L forces long arithmetic: one period is 2,592,000,000 ms, more than an
                        // int can hold. For value_nameS "3" the result is 7,776,000,000 ms, about
                        // 90 days.
                        pln_name=30L*24*60*60*1000*pln_name;
                        // The plan length is added to the server's current time returned by
                        // fetch_payment, not to the value from getExpire.
                        long newTimeMills=pln_name+mylist.get(0).getCurrent_time_millis();
                        Log.d(TAG, "onResponse:newTimeMillspln_nameXxX "+pln_name);

                        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
                        // The new expiry is sent as a decimal string of epoch milliseconds.
                        SendData.update_app_login(from_shared_pref_UIDS,String.valueOf(newTimeMills)).enqueue(new Callback<After_data_save_response_from_server>() {
                            @Override
                            public void onResponse(Call<After_data_save_response_from_server> call, Response<After_data_save_response_from_server> response) {

                                if (response.isSuccessful()) {
                                    Log.d(TAG, "percent datasss" +new Gson().toJson(response.body()));

                                }

                                if(response.body().getStatusCode()!=0){
                                    Toast.makeText(FinalPayment.this, "Update Success", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<After_data_save_response_from_server> call, Throwable t) {
                                Toast.makeText(FinalPayment.this, "Failedx!", Toast.LENGTH_SHORT).show();
                                t.printStackTrace();
                            }
                        });

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<After_data_save_response_from_server> call, Throwable t) {
                Toast.makeText(FinalPayment.this, "Failedx!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

}
