/*
 * Supplies County names to a spinner or list, using the same item_zone row as CityAdapter with the
 * name written into a CheckedTextView. Recycled rows carry their holder in the tag, so the lookup
 * by id runs once per inflated row.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.SpinnerAdapter;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.County;

import java.util.List;

public class CountyAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * Used by reference and never null-checked; the caller must pass a non-null list and call
     * notifyDataSetChanged after changing it.
     */
    private final List<County> mList;
    private final LayoutInflater layoutInflater;
    private final Context mContext;

    public CountyAdapter(Context context, List<County> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mList = list;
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

        viewHolder holder = null;
        if (convertView == null) {
            holder = new viewHolder();

            convertView = layoutInflater.inflate(R.layout.item_zone,null);
            holder.tv1 = convertView.findViewById(R.id.text1);
            convertView.setTag(holder);

        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // Only the name is set here; the checked state of the CheckedTextView is not touched.
        holder.tv1.setText(mList.get(position).getName());

        return convertView;
    }

    // ViewHolder
    class viewHolder {
        public CheckedTextView tv1;
    }

}
