/*
 * Shows the second pager page as page_2. The layout is inflated with its container's layout
 * parameters but left unattached, so the fragment manager adds it itself.
 */
package com.support.tradesafex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.support.tradesafex.R;

public class PageFragment2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.page_2, container, false);
    }
}
