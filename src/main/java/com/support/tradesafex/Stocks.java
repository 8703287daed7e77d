/*
 * Puts the Intraday and Delevery fragments behind a two-tab pager. Each time it is created, it
 * asks the server to reset the user's "share" counter for the id in "from_shared_pref_UID". The
 * counter reply is only logged, and a failure shows a Toast.
 */
package com.support.tradesafex;

import static android.content.ContentValues.TAG;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.support.tradesafex.POJO.ServerResponse;
import com.support.tradesafex.Retrofit_instance.retrofit_instance;
import com.support.tradesafex.SaveDataToServer.getData_From_App_Save_to_server;
import com.support.tradesafex.fragments.Delevery;
import com.support.tradesafex.fragments.Intraday;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stock tips in two tabs, Intraday and Delivery; opening it clears the user's "share" count.
 */
public class Stocks extends AppCompatActivity {
    TabLayout tab_layout;
    ViewPager view_pager;
    getData_From_App_Save_to_server SendData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stocks);
        tab_layout = findViewById(R.id.tab_layout);
        view_pager = findViewById(R.id.view_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed, and its
        // neighbours are created but held at started.
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                // Called only when the pager needs a page it has not yet created. Index 0 is
                // Intraday, and every other index, here just 1, is Delevery.
                return i == 0 ? new Intraday() : new Delevery();
            }

            @Override
            public int getCount() {
                // This count must stay in step with the two branches of getItem and getPageTitle.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return i == 0 ? "Intraday" : "Delivery";
            }
        });
        // Builds the tabs from getPageTitle and keeps tab selection and page selection in sync
        // both ways.
        tab_layout.setupWithViewPager(view_pager);

        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        SendData.notification_counter_update(getIntent().getStringExtra("from_shared_pref_UID"), "share").enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                Log.d(TAG, "percent data" + new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Toast.makeText(Stocks.this, "Deta not found", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }
}
