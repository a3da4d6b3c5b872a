package com.ralnelor.a.chebaoyi.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralnelor.a.chebaoyi.ui.order.TabOrder;

/**
 * The pages of the order list: to pay, completed and all (TabOrder selectors 1 to 3), under the
 * titles of the tab bar above them.
 */
public class OrderAdapter extends FragmentPagerAdapter {

    private final String[] tabTitles = new String[]{"待付款", "已完成", "全部"};

    public OrderAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return TabOrder.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
