/*
 * Backs a grid of rebate options that the user toggles on and off. Each bind colours a cell from
 * its item's selected flag: white text on the green background, or dark text on the grey one. A
 * tap on the title flips that flag and redraws the grid. resetData clears every flag, and getData
 * hands back the same list so the caller can read which options are chosen.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.RebateOptionsBean;

import java.util.List;

public class GridViewOptionsAdapter extends BaseAdapter {
    /**
     * Kept by reference, so the adapter writes selection state straight into the caller's beans.
     */
    private List<RebateOptionsBean> list;
    private final Context context;

    public GridViewOptionsAdapter(Context context, List<RebateOptionsBean> list) {
        this.context = context;
        // A null list leaves the field null, and getCount then reports no items.
        if(list != null){
            this.list=list;
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        Holder viewHolder = null;
        // On a cell's first use it is inflated and its views are cached in a Holder in the tag.
        // Recycled cells skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gv_options, null);
            viewHolder = new Holder();
            viewHolder.linearLayout = view.findViewById(R.id.ll);
            viewHolder.tvTitle = view.findViewById(R.id.tv_item_hotarea);

            view.setTag(viewHolder);
        } else {
            viewHolder = (Holder) view.getTag();
        }
        viewHolder.tvTitle.setText(list.get(position).getName());
        viewHolder.tvTitle.setTextColor(Color.parseColor(list.get(position).isSelected() ? "#ffffff" : "#191c20"));
        viewHolder.linearLayout.setBackgroundResource(list.get(position).isSelected() ? R.drawable.bg_area_green : R.drawable.bg_area_grey);
        // Only the title text view takes the tap, not the whole cell. No other item is cleared, so
        // several options can be selected at once.
        viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).setSelected(!list.get(position).isSelected());
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Unselects every option and redraws the grid in one pass.
     */
    public void resetData(){
        for (RebateOptionsBean optionsBean:list){
            optionsBean.setSelected(false);
        }
        notifyDataSetChanged();
    }
    public List<RebateOptionsBean> getData(){
        return list;
    }

    class Holder {
        LinearLayout linearLayout;
        TextView tvTitle;

    }

}
