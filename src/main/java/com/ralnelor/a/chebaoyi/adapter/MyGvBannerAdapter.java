/*
 * Fills a GridView with company logo tiles, each cell showing the item's icon URL in a Fresco
 * drawee and its content text. getView reuses a recycled cell through the GvHolder stored in its
 * tag, so only newly inflated cells pay for the view lookups.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.IndexCompanyLogoBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 广告栏界面-gridView适配器
 */
public class MyGvBannerAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Kept by reference, so getCount and getView always read the caller's current list contents.
     */
    private final List<IndexCompanyLogoBean> mList;


    public MyGvBannerAdapter(Context context, List<IndexCompanyLogoBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GvHolder holder;
        if (view == null) {
            holder = new GvHolder();
            // Inflated with no parent, so the layout's root layout params are not resolved against
            // the grid.
            view = LayoutInflater.from(mContext).inflate(R.layout.fragment_index_gv, null);
            holder.iv = view.findViewById(R.id.img_company_logo);
            holder.mTextView = view.findViewById(R.id.tv_msg);
            view.setTag(holder);
        } else {
            holder = (GvHolder) view.getTag();
        }
        holder.iv.setImageURI(mList.get(i).getIconUrl());
        // TextUtils.isEmpty is true for both null and "", so either hides the message.
        holder.mTextView.setVisibility(TextUtils.isEmpty(mList.get(i).getContent()) ? View.INVISIBLE : View.VISIBLE);  //隐藏提示信息，控件不显示，但占空间
        holder.mTextView.setText(mList.get(i).getContent());
        return view;
    }

    /**
     * Caches the two child views found once per inflated cell, so rebinding skips findViewById.
     */
    class GvHolder {
        SimpleDraweeView iv;
        TextView mTextView;
    }
}
