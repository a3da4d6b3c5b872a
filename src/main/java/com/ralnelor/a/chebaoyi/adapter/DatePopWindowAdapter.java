/*
 * Displays CustomerFilter items as text cells in a RecyclerView whose colours follow each item's
 * select flag. The flags live on the list the caller passes in, so the caller reads the choice
 * from those same objects after a tap. A tap clears every flag, sets the tapped item to its
 * opposite state and redraws the whole grid, so at most one item is selected at a time.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.CustomerFilter;

import java.util.List;

/**
 * Grid of years and months for the expiry-date filter; tapping an item selects it alone, tapping
 * it again clears it.
 */
public class DatePopWindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;

    /**
     * The caller's list, held by reference; the click handler writes the select flags into it
     * directly.
     */
    private final List<CustomerFilter> dataList;

    public DatePopWindowAdapter(Context context, List<CustomerFilter> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_popwindow_date, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final CustomerFilter item = dataList.get(position);
        myViewHolder.tvDate.setText(item.getName());
        // Both colours are set on every bind because a recycled holder may still carry the green
        // of another item.
        myViewHolder.tvDate.setTextColor(Color.parseColor(item.getSelect() ? "#FFFFFF" : "#191c20"));
        myViewHolder.tvDate.setBackgroundColor(Color.parseColor(item.getSelect() ? "#02D698" : "#F4F5F7"));
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is read before the loop because the loop also clears the tapped
                // item's own flag; tapping a selected item gives false, so every item ends up
                // unselected.
                boolean select = !item.getSelect();
                for (CustomerFilter filter : dataList) {
                    filter.setSelect(false);
                }
                item.setSelect(select);
                // The whole list is refreshed because the previously selected item can sit
                // anywhere in the list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_item_popwindow_date);
        }
    }
}
