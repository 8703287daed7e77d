/*
 * Shows the first pager page by inflating page_1, and loads no data. The list, timer and request
 * fields declared here are never set, so the page stays as the layout defines it.
 */
package com.support.tradesafex.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.support.tradesafex.POJO.RegisteredUser;
import com.support.tradesafex.POJO.ServerResponse;
import com.support.tradesafex.R;
import com.support.tradesafex.SaveDataToServer.getData_From_App_Save_to_server;
import com.support.tradesafex.adapter.stock_adapter;

import java.util.List;

import retrofit2.Call;

/**
 * Fragment for the first pager tab. The fields match the list fragments, but only fragment_view is
 * used here.
 */
public class PageFragment1 extends Fragment {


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
     * bid_code is static for this class alone. It is separate from the bid_code fields of the list
     * fragments and is never written here.
     */
    public static int bid_code;
    getData_From_App_Save_to_server SendData;
    TextView consignment_name, estiated_fare, closing_date, ad_id;
    View convertView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // page_1 is inflated and kept in fragment_view, which is this fragment's view on screen.
        fragment_view = inflater.inflate(R.layout.page_1, container, false);

        // Passing container with attachToRoot false gives the root view layout parameters from the
        // pager. The fragment manager then adds the returned view itself.
        return fragment_view;
    }
}
