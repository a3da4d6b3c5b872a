/*
 * Supplies pages for a tabbed pager: the page count and the titles come from the given string
 * list. getItem builds a new fragment for a position, TabNine at position 1 and TabMyCoupon at
 * every other position. For a three-title list, pages 0 and 2 show TabMyCoupon and page 1 shows
 * TabNine.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralnelor.a.chebaoyi.ui.TabMyCoupon;
import com.ralnelor.a.chebaoyi.ui.TabNine;

import java.util.ArrayList;
import java.util.List;

public class MyCouponAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<String> mStringList = new ArrayList<String>();

    /**
     * 通过FragmentPagerAdapter适配器管理多个fragment
     */
    public MyCouponAdapter(FragmentManager fm, Context context,List<String> mStringList) {
        super(fm);
        this.context = context;
        this.mStringList = mStringList;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        switch (position) {
            case 1:
                fragment = new TabNine();
                break;
            default:
                fragment = new TabMyCoupon();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // The title list sets the page count, so every position the pager asks for also has a
        // title.
        return mStringList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mStringList.get(position);
    }
}
