/*
 * Shows one row per Fields entry in a list-style view, inflating item_quotoinfo only when no
 * recycled row is passed in and caching its three text views in a viewHolder kept in the row's
 * tag. Each row shows the short name, the amount text in parentheses and the premium after a yen
 * sign.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Fields;
import com.ralnelor.a.chebaoyi.view.AutoFitTextView;

import java.util.List;

public class QuoteInfoAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater layoutInflater;
    private final List<Fields> data;

    /**
     * The list is stored as given, not copied, so the rows reflect whatever the caller later puts
     * in it.
     */
    public QuoteInfoAdapter(Context context, List<Fields> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids only match the same entry while the list order
        // stays the same.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        viewHolder holder;
        // A non-null view is a recycled row whose holder is already in its tag, so findViewById
        // runs only on first inflation.
        if (view == null) {
            holder = new viewHolder();
            view = layoutInflater.inflate(R.layout.item_quotoinfo, null);
            holder.tv1 = (AutoFitTextView) view.findViewById(R.id.tv_item_quotoinfo_insurance);
            holder.tv2 = (TextView) view.findViewById(R.id.tv_item_quotoinfo_point);
            holder.tv3 = (TextView) view.findViewById(R.id.tv_item_quotoinfo_price);
            view.setTag(holder);
        } else {
            holder = (viewHolder) view.getTag();
        }
        holder.tv1.setText(data.get(i).getShortName());
        // A null or empty amount text shows a single space instead of "()"; otherwise every space
        // is removed, so "50 000" becomes "(50000)".
        holder.tv2.setText(data.get(i).getAmountText() != null && !"".equals(data.get(i).getAmountText()) ? "(" + data.get(i).getAmountText().replaceAll(" ", "") + ")" : " ");
        holder.tv3.setText("¥" + data.get(i).getPremium());
        return view;
    }

    class viewHolder {
        public AutoFitTextView tv1;
        public TextView tv2;
        public TextView tv3;
    }
}
