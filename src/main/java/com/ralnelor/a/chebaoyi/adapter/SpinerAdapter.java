package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.OptionsBean;

import java.util.List;

/**
 * Option list of the picker dialogs. Each row shows the option's full text (its short text when
 * there is none); the row at the selected index is drawn in green.
 */
public class SpinerAdapter extends BaseAdapter {
    private final LayoutInflater layoutInflater;
    private List<OptionsBean> mList;
    private int selectIndex = -1;

    public SpinerAdapter(Context context, List<OptionsBean> list) {
        layoutInflater = LayoutInflater.from(context);
        mList = list;
    }

    /**
     * Shows the given list with the row at selIndex marked; -1 marks none.
     */
    public void refreshData(List<OptionsBean> list, int selIndex) {
        mList = list;
        selectIndex = selIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_spiner, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvText = (TextView) convertView.findViewById(R.id.tv_item_spiner);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OptionsBean option = mList.get(position);
        viewHolder.tvText.setText(TextUtils.isEmpty(option.getText()) ? option.getShortText() : option.getText());
        viewHolder.tvText.setTextColor(Color.parseColor(position == selectIndex ? "#02D698" : "#333333"));
        return convertView;
    }

    static class ViewHolder {
        TextView tvText;
    }
}
