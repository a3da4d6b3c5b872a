/*
 * Shows OpenArea names in an AdapterView and compares each with the city name given to the
 * constructor to choose the text colour. That name is fixed for the adapter's lifetime, so a
 * different current city needs a new adapter.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.OpenArea;

import java.util.List;

/**
 * Grid of the popular cities above the city list; the current city is drawn green.
 */
public class HotAreaAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<OpenArea> mList;
    private final String currentCityName;

    public HotAreaAdapter(Context context, List<OpenArea> list, String currentCityName) {
        mContext = context;
        mList = list;
        this.currentCityName = currentCityName;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        // A recycled cell reuses the TextView cached in its tag; only new cells are inflated and
        // searched.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_area, parent, false);
            tvName = (TextView) convertView.findViewById(R.id.tv_item_hotarea_name);
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        // A null name gets no highlight, and the null check runs first because equals is called on
        // the name itself. The colour is set on every bind so that a recycled green cell is reset.
        String name = mList.get(position).getName();
        tvName.setText(name);
        tvName.setTextColor(Color.parseColor(name != null && name.equals(currentCityName) ? "#02D698" : "#191C20"));
        return convertView;
    }
}
