package com.support.tradesafex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.support.tradesafex.R;

/**
 * Third pager tab, inflated like PageFragment2 from its own layout page_3.
 */
public class PageFragment3 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.page_3, container, false);
    }
}
