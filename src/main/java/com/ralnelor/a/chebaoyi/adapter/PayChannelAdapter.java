/*
 * Lists payment channels in a ListView, each row showing a text label and a logo. A channel whose
 * name contains the SMS phrase shows its name unchanged with a bundled drawable. Every other
 * channel shows its name followed by the pay suffix and loads its logo URL with Glide. Rows are
 * recycled through the viewHolder stored in each view's tag.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.PaymentChannel;

import java.util.List;

public class PayChannelAdapter extends BaseAdapter {

    private final List<PaymentChannel> mList;
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private final LayoutInflater layoutInflater;
    private final Context mContext;

    public PayChannelAdapter(Context context, List<PaymentChannel> list) {
        mList = list;
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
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
        viewHolder holder;
        if (view == null) {
            holder = new viewHolder();
            // Inflated with no parent, so the row's root layout params are not resolved against
            // the list.
            view = layoutInflater.inflate(R.layout.item_paychannel, null);
            holder.tv1 = view.findViewById(R.id.tv_desc);
            holder.inLogo = view.findViewById(R.id.iv_logo);
            view.setTag(holder);
        } else {
            holder = (viewHolder) view.getTag();
        }

        // getChannel must not return null, because contains is called on it before either branch.
        if (mList.get(i).getChannel().contains("发送短信")) {
            holder.tv1.setText(mList.get(i).getChannel());
            // The bundled drawable replaces the remote logo for these channels.
            Glide.with(mContext).load(R.drawable.pay_channel_message).into(holder.inLogo);
        } else {
            holder.tv1.setText(mList.get(i).getChannel() + "支付");
            Glide.with(mContext).load(mList.get(i).getLogoUrl()).into(holder.inLogo);
        }

        return view;
    }

    class viewHolder {
        TextView tv1;
        ImageView inLogo;
    }
}
