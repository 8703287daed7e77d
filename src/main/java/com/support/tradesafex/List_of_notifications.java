/*
 * Asks the server for the notification list when the screen opens and saves the ID of the first
 * returned entry in the login-credentials preferences. onCreate formats today's date as dd-MM-yyyy
 * only to show it in a toast, then starts the fetch; the saved value is overwritten on each
 * successful response that carries a non-zero status code.
 */
package com.support.tradesafex;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.support.tradesafex.Names_and_codes.Names_and_Codes;
import com.support.tradesafex.POJO.RegisteredUser;
import com.support.tradesafex.POJO.ServerResponse;
import com.support.tradesafex.Retrofit_instance.retrofit_instance;
import com.support.tradesafex.SaveDataToServer.getData_From_App_Save_to_server;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class List_of_notifications extends AppCompatActivity {
    Call<ServerResponse> init_Call;
    getData_From_App_Save_to_server SendData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_notifications);
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        // Uses the device's default locale, so the digits shown follow the user's language
        // settings.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String date = formatter.format(currentTime);
        Toast.makeText(this, "Image got" +date, Toast.LENGTH_SHORT).show();
        get_list_noti_pending("");
    }

    private void get_list_noti_pending(String date) {
        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        init_Call=SendData.fetch_all_noti(date);


        init_Call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                Log.d(TAG, "percent data" +new Gson().toJson(response.body()));


                if (response.isSuccessful()) {
                    // A non-zero status code means entries came back; the first entry's ID is
                    // shown and then stored.
                    if(response.body().getStatuscode()!=0){
                        Toast.makeText(List_of_notifications.this, "unread: "+response.body().getRegisteredUsers().get(0).getId(), Toast.LENGTH_SHORT).show();
                        SharedPreferences sharedPreferences;
                        SharedPreferences.Editor editor;
                        sharedPreferences = getSharedPreferences(Names_and_Codes.Login_credentials, MODE_PRIVATE);
                        editor = sharedPreferences.edit();
                        // The stored value is an entry ID turned into text, even though the key is
                        // named as a date; anything reading this key gets that ID.
                        editor.putString("last_notification_check_date", String.valueOf(response.body().getRegisteredUsers().get(0).getId()));
                        // commit() writes synchronously, so the value is on disk before this
                        // callback returns.
                        editor.commit();
                    }

                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // Retrofit calls onFailure only for network or conversion errors; HTTP error
                // responses go to onResponse and show nothing.
                Toast.makeText(List_of_notifications.this, "Deta not found", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

}
