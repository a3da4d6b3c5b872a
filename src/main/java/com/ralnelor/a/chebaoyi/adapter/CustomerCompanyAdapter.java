/*
 * Shows a list of CustomerFilter items in a RecyclerView as chips that toggle when tapped. Each
 * bind reads the item's select flag and picks white text on the green background or dark text on
 * the grey one. A tap flips that flag directly in the list passed to the constructor, then redraws
 * every row. The adapter keeps no copy, so the caller sees the selection through its own list.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.CustomerFilter;

import java.util.List;

public class CustomerCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Held by reference from the constructor, so selection changes are written into the caller's
     * objects.
     */
    private final List<CustomerFilter> dataList;
    private final SparseArray<String> titles = new SparseArray<>();

    public CustomerCompanyAdapter(Context context, List<CustomerFilter> data) {
        this.mContext = context;
        this.dataList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_company, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        MyViewHolder holder = (MyViewHolder) h;
        holder.tvCompany.setText(dataList.get(position).getName());
        holder.tvCompany.setTextColor(Color.parseColor(dataList.get(position).getSelect() ? "#FFFFFF" : "#191c20"));
        holder.tvCompany.setBackgroundResource(dataList.get(position).getSelect() ? R.drawable.bg_customeritem_filter_green : R.drawable.bg_customeritem_filter_grey);
        holder.myItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the element at the tapped position is flipped and the others keep their
                // flags, so several chips can be selected together.
                for (int i = 0; i < dataList.size(); i++) {
                    if (position == i) {
                        dataList.get(i).setSelect(!dataList.get(i).getSelect());
                    }
                }
                // A full refresh, so the tapped chip rebinds with its new colours.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size() + titles.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View myItemView;
        TextView tvCompany;


        public MyViewHolder(View v) {
            super(v);
            tvCompany = v.findViewById(R.id.tv_item_customer_month);
            myItemView = v;
        }
    }

}
