/*
 * Shows one page of a shared TKSBean list: mIndex picks the page and mPargerSize its length. A
 * page-local position i maps to list index i + mIndex * mPargerSize in getItem, getItemId and
 * getView alike. Several adapters can therefore share one list, each with its own mIndex. Every
 * row shows title, ticket, origin and after-ticket text and loads the icon with Glide.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.TKSBean;

import java.util.List;

class MyTKSAdpter extends BaseAdapter {
    private final Context context;
    private final List<TKSBean> lists;
    /**
     * mIndex is the zero-based page number and mPargerSize the number of items per page.
     */
    private final int mIndex, mPargerSize;

    public MyTKSAdpter(Context context, List<TKSBean> lists, int mIndex, int mPargerSize) {
        this.context = context;
        this.lists = lists;
        this.mIndex = mIndex;
        this.mPargerSize = mPargerSize;
    }

    @Override
    public int getCount() {
        // The last page holds the remainder; earlier pages are full. With 10 items and page size
        // 4, page 0 gives 4 (10 > 4) and page 2 gives 10 - 8 = 2 (10 <= 12).
        return lists.size() <= ((mIndex + 1) * mPargerSize) ? lists.size() - mIndex * mPargerSize : mPargerSize;
    }

    @Override
    public TKSBean getItem(int i) {
        // Page 1 with size 8 and i = 3 reads list index 11.
        return lists.get(i + mIndex * mPargerSize);
    }

    @Override
    public long getItemId(int i) {
        // Returns the absolute list index, so ids stay distinct across pages of the same list.
        return i + mIndex * mPargerSize;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_tks_view, null);
            holder.tv1 = view.findViewById(R.id.tv1);
            holder.tv3 = view.findViewById(R.id.tv3);
            holder.tv4 = view.findViewById(R.id.tv4);
            holder.tv5 = view.findViewById(R.id.tv5);
            holder.iv_nul = view.findViewById(R.id.iv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Same offset as getItem; the holder's views are page-local but the data lookup is not.
        int j = i + mIndex * mPargerSize;
        holder.tv1.setText(lists.get(j).getTitle());
        holder.tv3.setText(lists.get(j).getTicket());
        holder.tv4.setText(lists.get(j).getOrigin());
        holder.tv5.setText(lists.get(j).getAfterTicket());
        Glide.with(context).load(lists.get(j).getIconUrl()).into(holder.iv_nul);
        return view;
    }

    static class ViewHolder {
        private TextView tv1;
        private TextView tv3;
        private TextView tv4;
        private TextView tv5;
        private ImageView iv_nul;
    }
}
