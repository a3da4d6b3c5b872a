/*
 * Lists InsurancePolice items in an AdapterView by display name. getItem returns the
 * InsurancePolice at a position, so a click handler can fetch the chosen document from the same
 * list.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.InsurancePolice;

import java.util.List;

/**
 * The electronic policies and invoices of a policy, one row each by display name; the screen opens
 * the tapped one.
 */
public class PolicyBillAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<InsurancePolice> mList;

    public PolicyBillAdapter(Context context, List<InsurancePolice> list) {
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
        // The position is used as the id, so an id names a row, not a document.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        // The TextView cached in the tag lets a recycled row skip inflation and lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_policy_bill, parent, false);
            tvName = (TextView) convertView.findViewById(R.id.tv_item_policybill_name);
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        tvName.setText(mList.get(position).getDisplayName());
        return convertView;
    }
}
