/*
 * Shows car model options, one TextView row per OptionsBean with its text, green when the bean is
 * marked selected and grey otherwise. Selection lives in the beans themselves. refreshData swaps
 * in a new list and notifies the widget, so every visible row is rebound with the new colours.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.OptionsBean;

import java.util.List;

public class CarModelAdapter extends BaseAdapter {

    private List<OptionsBean> mList;// 数据
    private final LayoutInflater layoutInflater;// 视图容器
    private final int selected =-1;// 选中的position

    public CarModelAdapter(Context context, List<OptionsBean> list) {
        this.layoutInflater = LayoutInflater.from(context);//创建视图容器并设置上下文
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
    public View getView(int position, View convertView, ViewGroup parent) {

        viewHolder holder = null;
        if (convertView == null) {
            holder = new viewHolder();

            convertView = layoutInflater.inflate(R.layout.item_car_model,null);
            holder.tv1 = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);

        } else {
            holder = (viewHolder) convertView.getTag();
        }
        holder.tv1.setText(mList.get(position).getText());
        // Colour is set on every bind, not only on inflate, so a recycled row that showed a
        // selected item turns grey again when it is reused for an unselected one.
        holder.tv1.setTextColor(Color.parseColor(mList.get(position).isSelected()  ? "#02d698":"#999a9f"));

        return convertView;
    }

    public void refreshData(List<OptionsBean> list) {

        // Only the reference is replaced; the notify call that follows is what makes the widget
        // rebind.
        mList = list;
        notifyDataSetChanged();
    }

    // 不做任何处理
    public void refreshData(List<OptionsBean> list, int selectedPosition) {
    }

    // ViewHolder
    class viewHolder {
        public TextView tv1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
