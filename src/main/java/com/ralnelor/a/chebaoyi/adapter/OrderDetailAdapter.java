/*
 * Supplies a two-tab pager for an order. Tab 0 is always the order detail fragment. Tab 1 is the
 * signature-and-upload fragment when the adapter is built with isSingle true, and the picture
 * fragment otherwise. tabTitles sets both the page count and the labels. Each fragment is created
 * on its first getItem call and cached in a field, so later calls return the same instance.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralnelor.a.chebaoyi.ui.TabPic;
import com.ralnelor.a.chebaoyi.ui.TabSingle;
import com.ralnelor.a.chebaoyi.ui.order.detail.TabOrderDetail;

public class OrderDetailAdapter extends FragmentPagerAdapter {
    private final Context context;
    private TabOrderDetail orderDetail;
    private TabPic pic;
    private boolean isSingle;
    private TabSingle single;


    /**
     * getCount returns this array's length, while getItem builds pages only for positions 0 and 1.
     */
    private String[] tabTitles = new String[]{"订单详情", "影像资料"};


    public OrderDetailAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public OrderDetailAdapter(FragmentManager fragmentManager, Context context, boolean isSingle) {
        super(fragmentManager);
        this.context = context;
        this.isSingle = isSingle;
        if (isSingle) {
            // Only the second label differs in single mode.
            tabTitles = new String[]{"订单详情", "签名及资料上传"};
        }
    }


    @Override
    public int getCount() {
        return tabTitles.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (orderDetail == null) {
                orderDetail = new TabOrderDetail();
            }
            return orderDetail;
        } else if (position == 1) {
            // isSingle is fixed at construction, so one adapter only ever builds one of the two
            // second-tab fragments.
            if (isSingle) {
                if (single == null) {
                    single = new TabSingle();
                }
                return single;
            } else {
                if (pic == null) {
                    pic = new TabPic();
                }
                return pic;
            }
        } else {
            return null;
        }
    }


}
