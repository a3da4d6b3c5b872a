/*
 * Feeds a list of strings to an AdapterView, with one inflated TextView cell per string. The list
 * is held by reference, so changes to it show only after notifyDataSetChanged.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

import java.util.List;

/**
 * Grid of the province short names (京, 沪 ...) a plate can start with.
 */
public class DifferentPlacesAreaAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mList;

    public DifferentPlacesAreaAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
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
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvArea;
        // A new cell is inflated without being attached, because the AdapterView adds it itself.
        // Its TextView is kept in the tag, so a recycled cell skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_different_places_area, parent, false);
            tvArea = (TextView) convertView.findViewById(R.id.tv_item_differentplaces_area);
            convertView.setTag(tvArea);
        } else {
            tvArea = (TextView) convertView.getTag();
        }
        tvArea.setText(mList.get(position));
        return convertView;
    }
}
