/*
 * Shows the day's intraday stock calls in a list and refreshes them on a timer. onCreateView
 * fetches immediately with today's date, then a Handler fetches again every 10 seconds until
 * onDestroyView removes the callback. Each fetch sends an async Retrofit call with the date and
 * the type "Intraday". A successful reply with a nonzero status code becomes a new stock_adapter
 * set on the ListView. The stored user id from shared preferences is copied into UID only when it
 * is not the default.
 */
package com.support.tradesafex.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.support.tradesafex.Names_and_codes.Names_and_Codes;
import com.support.tradesafex.POJO.RegisteredUser;
import com.support.tradesafex.POJO.ServerResponse;
import com.support.tradesafex.R;
import com.support.tradesafex.Retrofit_instance.retrofit_instance;
import com.support.tradesafex.SaveDataToServer.getData_From_App_Save_to_server;
import com.support.tradesafex.adapter.stock_adapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Intraday extends Fragment {

    View fragment_view;
    Call<ServerResponse> myCall;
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
    stock_adapter adapter;

    Handler handler;
    Runnable runnable;
    int counter;
    String kid;

    /**
     * bid_code is static and shared by all instances. It is only logged before each request.
     */
    public static int bid_code;
    getData_From_App_Save_to_server SendData;
    TextView consignment_name, estiated_fare, closing_date, ad_id;
    View convertView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragment_view = inflater.inflate(R.layout.fragment_pending, container, false);
        listView = fragment_view.findViewById(R.id.my_quote_list);
        swipeRefrishPen = fragment_view.findViewById(R.id.swipeRefrishPen);
        // The preference file comes from Names_and_Codes.Login_credentials. When "UserID" is
        // absent, DEFAULT_UID comes back and the final check shows a toast instead of setting UID.
        sharedPreferences = getActivity().getSharedPreferences(Names_and_Codes.Login_credentials, Context.MODE_PRIVATE);

        from_shared_pref_UID = sharedPreferences.getString("UserID", Names_and_Codes.DEFAULT_UID);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        // The request date is today in dd-MM-yyyy with the default locale. Each timed fetch works
        // it out again, so the list follows the day past midnight.
        String dateFormatInYourLocalTimeZone = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                .format(currentTime);

        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                // The next run is queued before the fetch. Because the fetch is wrapped in
                // try/catch, an exception from intraday_data cannot stop the 10-second cycle.
                handler.postDelayed(this, 10000); // for 10 second

                try {
                    intraday_data(sdf.format(Calendar.getInstance().getTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // start it with:
        handler.postDelayed(runnable, 10000);
        // The immediate fetch fills the list without waiting for the first timed run 10 seconds
        // later.
        intraday_data(dateFormatInYourLocalTimeZone);
        // A pull-to-refresh only logs UID and starts no request. The spinner is stopped by the
        // next intraday_data call.
        swipeRefrishPen.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d(TAG, "UID: " + UID);
            }
        });


        // UID is assigned after the first request has already gone out. intraday_data does not use
        // it.
        if (!Names_and_Codes.DEFAULT_UID.equals(from_shared_pref_UID)) {
            UID = from_shared_pref_UID;
            Log.d(TAG, "before UID: " + UID);
        } else
            Toast.makeText(getContext(), "Empty uid on shared pref my quote.java" + from_shared_pref_UID, Toast.LENGTH_SHORT).show();

        return fragment_view;
    }


    private void intraday_data(String date) {

        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        Log.d(TAG, "getAll_products: is ed: " + bid_code);
        // Each run builds a new proxy and replaces myCall. A previous call still pending keeps
        // running, and its reply is also applied.
        myCall = SendData.intraday_stock_fetch_api(date, "Intraday");

        myCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                // The try covers all handling of the reply body. A failure here, such as a null
                // body or no attached context when the adapter is built, is printed instead of
                // thrown.
                if (response.isSuccessful()) try {

                    int code = response.body().getStatuscode();
                    // A status code of 0 keeps whatever list is showing. Any other value replaces
                    // the adapter with one over the returned list.
                    if (code != 0) {

                        mylist = response.body().getRegisteredUsers();
                        adapter = new stock_adapter(getContext(), mylist);
                        listView.setAdapter(adapter);
                    } else if (code == 0) {
                        int status_code = response.body().getStatuscode();
                        if (status_code == 0) {
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                else {
                    Log.d(TAG, "onResponse: is not success full");
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                if (getContext() != null) Toast.makeText(getContext(), "Network Error Check internet!!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
        // This runs as soon as the call is queued, not when the reply comes back, so the refresh
        // spinner stops immediately.
        swipeRefrishPen.setRefreshing(false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer with the view. Requests already queued still deliver their replies
        // afterwards.
        handler.removeCallbacks(runnable);
    }
}
