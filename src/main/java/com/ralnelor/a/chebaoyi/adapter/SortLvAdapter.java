package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.OpenArea;

import java.util.List;

/**
 * City list sorted by pinyin, with a letter header over the first city of each letter; the
 * current city is drawn green. Sections are the upper-case first letters of the pinyin.
 */
public class SortLvAdapter extends BaseAdapter implements SectionIndexer {
    private final Context mContext;
    private List<OpenArea> list;
    private final String currentCityName;

    public SortLvAdapter(Context context, List<OpenArea> list, String currentCityName) {
        this.mContext = context;
        this.list = list;
        this.currentCityName = currentCityName;
    }

    /**
     * Shows another list, e.g. the search result.
     */
    public void updateListView(List<OpenArea> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sort_area, parent, false);
            viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.tv_item_sortarea_catalog);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_item_sortarea_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OpenArea openArea = list.get(position);
        int section = getSectionForPosition(position);
        // The header shows on the first row of each letter; recycled rows reset it every time.
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(String.valueOf((char) section));
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvName.setText(openArea.getName());
        viewHolder.tvName.setTextColor(Color.parseColor(
                openArea.getName() != null && openArea.getName().equals(currentCityName) ? "#02D698" : "#191C20"));
        return convertView;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
    }

    /**
     * The first position whose pinyin starts with the section letter, or -1.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The upper-case first letter of the pinyin; '#' when there is no pinyin.
     */
    @Override
    public int getSectionForPosition(int position) {
        String pinyin = list.get(position).getPinyin();
        return TextUtils.isEmpty(pinyin) ? '#' : Character.toUpperCase(pinyin.charAt(0));
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
