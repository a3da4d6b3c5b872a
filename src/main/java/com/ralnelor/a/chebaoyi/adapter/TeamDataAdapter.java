/*
 * Binds each map in the list to a card with three label/value pairs, looking up fixed keys. Each
 * card tap goes to one optional listener with the card's position at tap time. A key missing from
 * a map yields null, which leaves that TextView empty.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;

import java.util.HashMap;
import java.util.List;

/**
 * Summary cards (premium, income, order count): each map holds the labels "month", "week", "day"
 * and their values under "monthData", "weekData", "dayData". Changes to the list show after
 * notifyDataSetChanged.
 */
public class TeamDataAdapter extends RecyclerView.Adapter<TeamDataAdapter.MyViewHolder> {
    private final Context mContext;
    /**
     * The caller's list, held by reference, so the caller's edits to it show after
     * notifyDataSetChanged.
     */
    private final List<HashMap<String, String>> dataList;
    /**
     * Null until set; while it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public TeamDataAdapter(Context context, List<HashMap<String, String>> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team_data_card, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Every bind sets all six texts, so a recycled card keeps no values from the map it showed
        // before.
        HashMap<String, String> data = dataList.get(position);
        holder.tvMonth.setText(data.get("month"));
        holder.tvMonthData.setText(data.get("monthData"));
        holder.tvWeek.setText(data.get("week"));
        holder.tvWeekData.setText(data.get("weekData"));
        holder.tvDay.setText(data.get("day"));
        holder.tvDayData.setText(data.get("dayData"));
        // A new click handler is attached on each bind and replaces the one the recycled card
        // held.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it follows moves. It is -1
                    // (NO_POSITION) for a card that has been removed but is not yet laid out
                    // again.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth, tvMonthData, tvWeek, tvWeekData, tvDay, tvDayData;

        /**
         * The six views are looked up once per inflated card and reused on every bind.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            tvMonth = (TextView) itemView.findViewById(R.id.tv_item_teamdata_month);
            tvMonthData = (TextView) itemView.findViewById(R.id.tv_item_teamdata_monthdata);
            tvWeek = (TextView) itemView.findViewById(R.id.tv_item_teamdata_week);
            tvWeekData = (TextView) itemView.findViewById(R.id.tv_item_teamdata_weekdata);
            tvDay = (TextView) itemView.findViewById(R.id.tv_item_teamdata_day);
            tvDayData = (TextView) itemView.findViewById(R.id.tv_item_teamdata_daydata);
        }
    }
}
