/*
 * Shows one row per ReInsureBean with an expiry sentence, the licence plate number and a button,
 * reusing rows through a ViewHolder kept in the view's tag. The sentence is built with
 * SpannableStringUtils so the expiry time has its own colour between the grey text around it.
 * Tapping the button hands the adapter's context and that row's order number to
 * QuoteUtils.getReQuote.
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
import com.ralnelor.a.chebaoyi.model.ReInsureBean;
import com.ralnelor.a.chebaoyi.util.QuoteUtils;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;

import java.util.List;

public class ReInsureAdapter extends BaseAdapter{

    private final Context mContext;
    private final List<ReInsureBean> mList;

    public ReInsureAdapter(Context context, List<ReInsureBean> list) {
        mContext = context;
        mList = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_reinsure, null);
            viewHolder.tvDate = (TextView)convertView.findViewById(R.id.tv_date);
            viewHolder.tvNo = (TextView)convertView.findViewById(R.id.tv_number);
            viewHolder.mButton = (TextView)convertView.findViewById(R.id.tv_btn);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (ViewHolder)convertView.getTag();

        // The expiry time is joined with "" to make a string, so a null time prints as the text
        // "null". Each setForegroundColor comes right after the piece it goes with: grey prefix,
        // orange time, grey suffix.
        CharSequence builder = new SpannableStringUtils.Builder().append("您的车险将在")
                .setForegroundColor(Color.parseColor("#333333"))
                .append(mList.get(position).getExpireTime()+"")
                .setForegroundColor(Color.parseColor("#ff7e00"))
                .append("到期。").setForegroundColor(Color.parseColor("#333333")).create();
        viewHolder.tvDate.setText(builder);
        viewHolder.tvNo.setText(mList.get(position).getLicensePlateNo());
        // A new listener is attached on every bind, replacing the one from the row's earlier
        // position, so a recycled button always requests the order at the current position;
        // position is final so the anonymous class can capture it.
        viewHolder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuoteUtils.getReQuote(mContext, mList.get(position).getOrderNo());
            }
        });
        return convertView;
    }

    /**
     * Caches the three views so a recycled row skips findViewById.
     */
    final static class ViewHolder{
        TextView tvDate;
        TextView tvNo;
        TextView mButton;
    }
}
