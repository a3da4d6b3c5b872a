/*
 * Shows customer filter areas as toggle chips in a RecyclerView. Selection state lives in each
 * CustomerFilter: tapping a chip flips its select flag and refreshes the whole list, so several
 * areas can be selected at once. Selected chips get white text on green, the others dark text on
 * grey.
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

public class CustomerAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context mContext;

    private final List<CustomerFilter> dataList;

    /**
     * Private and never filled in this class, so it adds 0 to getItemCount, and the count equals
     * the size of dataList.
     */
    private final SparseArray<String> titles = new SparseArray<>();


    public CustomerAreaAdapter(Context context, List<CustomerFilter> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    //创建view
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_area, parent, false);
        return new MyViewHolder(view);
    }


    //绑定数据，点击条目切换选中状态
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tvArea.setText(dataList.get(position).getName());
        myViewHolder.tvArea.setTextColor(Color.parseColor(dataList.get(position).getSelect() ? "#FFFFFF" : "#191c20"));
        myViewHolder.tvArea.setBackgroundResource(dataList.get(position).getSelect() ? R.drawable.bg_customeritem_filter_green : R.drawable.bg_customeritem_filter_grey);
        myViewHolder.myItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop flips only the entry whose index equals the position captured at bind
                // time. notifyDataSetChanged then rebinds every chip, so each colour follows its
                // flag.
                for (int i=0; i<dataList.size(); i++) {
                    if (position == i) {
                        dataList.get(i).setSelect(!dataList.get(i).getSelect());
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    //返回条目的总个数
    @Override
    public int getItemCount() {
        return dataList.size() + titles.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View myItemView;
        TextView tvArea;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvArea = itemView.findViewById(R.id.tv_item_customer_area);
            myItemView = itemView;
        }
    }

}
