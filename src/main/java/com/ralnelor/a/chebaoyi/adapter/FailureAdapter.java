/*
 * Lists review failures in a ListView, one text row per FailReasons entry. getView reuses a
 * recycled row through the Holder kept in its tag. Each row is styled as two spans: the item name
 * plus a fixed failure label in dark grey, then the hint in a lighter grey.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.FailReasons;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;

import java.util.ArrayList;
import java.util.List;

public class FailureAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<FailReasons> mList;

    public FailureAdapter(Context context, ArrayList<FailReasons> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder mHolder;
        // On a row's first use it is inflated and its text view cached in the tag, so later binds
        // skip findViewById.
        if (view == null) {
            mHolder = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.fragment_failure, null);
            mHolder.tvName = view.findViewById(R.id.tv);
            view.setTag(mHolder);
        } else {
            mHolder = (Holder) view.getTag();
        }

        // Each setForegroundColor call colours the text appended just before it, which gives two
        // differently coloured parts in one TextView.
        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringUtils.Builder()
                        .append(mList.get(i).getName()+ "审核失败，失败原因：").setForegroundColor(Color.parseColor("#191c20"))
                        .append(mList.get(i).getHint()!=null?mList.get(i).getHint():"").setForegroundColor(Color.parseColor("#595c65"))
                        .create();
        mHolder.tvName.setText(spannableStringBuilder);

        return view;
    }

    class Holder {

        AppCompatTextView tvName;


    }

}
