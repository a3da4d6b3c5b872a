/*
 * Fills a list widget with one text row per PayloadBean, showing its description. Rows are
 * recycled: a new row is inflated, its TextView is cached in a holder kept in the row tag, and
 * later calls reuse both.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.QuoteResult;

import java.util.List;

public class AnnotationsAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Kept by reference and never null-checked, so the caller must pass a non-null list.
     */
    private final List<QuoteResult.DefaultAnnotations.PayloadBean> mList;

    class holder {
        TextView mTextView;
    }

    public AnnotationsAdapter(Context context, List<QuoteResult.DefaultAnnotations.PayloadBean> list) {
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
        holder h = null;
        // Only a fresh row is inflated and searched by id; a recycled row brings its TextView back
        // through the tag set below.
        if (convertView == null) {
            h = new holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_annotation, null);
            h.mTextView = convertView.findViewById(R.id.text1);
            convertView.setTag(h);
        } else {
            h = (holder) convertView.getTag();
        }
        h.mTextView.setText(mList.get(position).getDescription());
        return convertView;
    }
}
