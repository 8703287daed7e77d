/*
 * Loads the news feed once, when the view is created, and lists it. newsfeed_view sends an async
 * Retrofit request with argument 0. A successful reply with a nonzero status code becomes a
 * newsFeedAdapter on the ListView. Tapping a row opens NewsView with that item's headline and body
 * as the "Title" and "Body" extras. Nothing requests the feed again while the view exists.
 */
package com.support.tradesafex.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.support.tradesafex.NewsView;
import com.support.tradesafex.POJO.RegisteredUser;
import com.support.tradesafex.POJO.ServerResponse;
import com.support.tradesafex.R;
import com.support.tradesafex.Retrofit_instance.retrofit_instance;
import com.support.tradesafex.SaveDataToServer.getData_From_App_Save_to_server;
import com.support.tradesafex.adapter.newsFeedAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewNewsFeed extends Fragment {

    View fragment_view;
    Call<ServerResponse> myCall , init_Call;
    SharedPreferences sharedPreferences;
    String from_shared_pref_UID;
    String TAG = "Lorry owner";
    String UID;
    View view;
    TabLayout tab_layout;
    ViewPager view_pager;

    SwipeRefreshLayout swipeRefrishPen;
    ListView listView;
    private List<RegisteredUser> mylist;
    TextView
            list_name
            , goods
            , weight
            , status
            , start_date
            , end_date
            , no_of_bids
            , pay;
    newsFeedAdapter adapter;

    Handler handler;
    Runnable runnable;
    int counter;
    String kid;

    public static int bid_code;
    getData_From_App_Save_to_server SendData;
    TextView consignment_name, estiated_fare, closing_date, ad_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragment_view = inflater.inflate(R.layout.fragment_new_news_feed, container, false);
        listView = fragment_view.findViewById(R.id.my_quote_list);
        // The request is only started here, so the list stays empty until the reply arrives on the
        // main thread.
        newsfeed_view();

        return fragment_view;
    }

    private void newsfeed_view() {


        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);

        // 0 is passed unchanged to newsfeed_fetch_api, and the interface decides what it selects.
        myCall = SendData.newsfeed_fetch_api(0);

        myCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // The body is logged as JSON before any check. A reply with no body logs "null",
                // and the log runs even if the fragment has already detached.
                Log.d(TAG, "percent data" + new Gson().toJson(response.body()));
                if (getContext() == null) return; // the screen was left before the reply

                if (response.isSuccessful()) {

                    int code = response.body().getStatuscode();
                    // Status 0 leaves the list without an adapter and shows no message.
                    if (code != 0) {

                        mylist = response.body().getRegisteredUsers();
                        adapter = new newsFeedAdapter(getContext(), mylist);
                        listView.setAdapter(adapter);
                        // The listener reads mylist when a row is tapped. Since mylist is the same
                        // list the adapter was built from, position maps to the row that was
                        // tapped.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // The intent only gets headline and body. Date and image are not
                                // passed, so NewsView receives just those two strings.
                                Intent intent = new Intent(getContext(), NewsView.class);
                                intent.putExtra("Title", mylist.get(position).getHead());
                                intent.putExtra("Body", mylist.get(position).getBody());

                                startActivity(intent);
                            }
                        });
                    }

                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // The toast is shown only while the fragment is attached, and the stack trace is
                // printed either way.
                if (getContext() != null) Toast.makeText(getContext(), "Deta not found", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }
}
