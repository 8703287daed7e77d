/*
 * Supplies three pager pages. Position 0 gets PageFragment1, position 1 gets PageFragment2 and any
 * other position gets PageFragment3. Titles come from page_title, whose length of 3 also sets the
 * page count.
 */
package com.support.tradesafex.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.support.tradesafex.fragments.PageFragment1;
import com.support.tradesafex.fragments.PageFragment2;
import com.support.tradesafex.fragments.PageFragment3;

public class pagerAdapter extends FragmentPagerAdapter {

    private String page_title[]={"Men ","Women","Kids"};

    public pagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {

        // FragmentPagerAdapter calls getItem only when it holds no fragment for a position, so a
        // new instance is built each time.
        if (i==0){
            return new PageFragment1();
        }else if (i==1){
            return new PageFragment2();
        }else
            return new PageFragment3();

    }

    @Override
    public int getCount() {
        return page_title.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // position indexes page_title directly, so it must lie in 0..2, the range getCount
        // reports.
        return page_title[position];
    }
}
