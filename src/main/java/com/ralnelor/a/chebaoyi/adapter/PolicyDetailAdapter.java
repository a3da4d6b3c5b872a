/*
 * Binds GeneralModel name/value pairs to two TextViews per row. The row layout is a field, so a
 * subclass can supply a different layout, provided it has the ids tv_item_policydetail_name and
 * tv_item_policydetail_value. A ViewHolder kept in the row's tag limits findViewById to the first
 * inflation of each row.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.GeneralModel;

import java.util.List;

/**
 * Label/value rows of the policy screen (cover and premium, car data): the label on the left, the
 * value on the right.
 */
public class PolicyDetailAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<GeneralModel> mList;
    /**
     * The layout inflated for every row. If either id is missing from it, the holder gets a null
     * view and setText throws.
     */
    private final int layout;

    public PolicyDetailAdapter(Context context, List<GeneralModel> list) {
        this(context, list, R.layout.item_policy_detail);
    }

    /** Rows in another layout with the same two views. */
    protected PolicyDetailAdapter(Context context, List<GeneralModel> list, int layout) {
        mContext = context;
        mList = list;
        this.layout = layout;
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
        ViewHolder viewHolder;
        // Only new rows are inflated and searched. A recycled row brings its holder back through
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_item_policydetail_name);
            viewHolder.tvValue = (TextView) convertView.findViewById(R.id.tv_item_policydetail_value);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(mList.get(position).getName());
        viewHolder.tvValue.setText(mList.get(position).getValue());
        return convertView;
    }

    /**
     * Caches the two TextViews of one row between binds.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvValue;
    }
}
