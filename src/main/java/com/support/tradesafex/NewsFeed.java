/*
 * Hosts NewNewsFeed as the whole content view. Each time the activity is created, it also tells
 * the server to reset this user's "news_feed" notification counter. The user id comes from the
 * "from_shared_pref_UID" extra, and the reply is only logged.
 */
package com.support.tradesafex;

import static android.content.ContentValues.TAG;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.support.tradesafex.POJO.ServerResponse;
import com.support.tradesafex.Retrofit_instance.retrofit_instance;
import com.support.tradesafex.SaveDataToServer.getData_From_App_Save_to_server;
import com.support.tradesafex.fragments.NewNewsFeed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The news list, as the drawer's News shows it; opening it clears the user's "news_feed" count.
 */
public class NewsFeed extends AppCompatActivity {
    getData_From_App_Save_to_server SendData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation such as rotation, the fragment manager restores NewNewsFeed itself,
        // so adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new NewNewsFeed()).commit();
        }
        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        // The screen does not wait for this call. retrofit_instance delivers both callbacks on the
        // main thread, which the Toast needs.
        SendData.notification_counter_update(getIntent().getStringExtra("from_shared_pref_UID"), "news_feed").enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                Log.d(TAG, "percent data" + new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Toast.makeText(NewsFeed.this, "Deta not found", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }
}
