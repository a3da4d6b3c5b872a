/*
 * Lists payment records in a ListView. Each row shows a label chosen from the payment type id, a
 * status text coloured by status id, the creation time and the amount with a yuan suffix. Every
 * getView call inflates a fresh item_pay row and looks up its four text views. The view passed in
 * is not reused, so the viewHolder only groups the views locally.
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
import com.ralnelor.a.chebaoyi.model.PaymentsBean;

import java.util.List;

public class PayRecordAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<PaymentsBean> mList;
    private final LayoutInflater layoutInflater;

    public PayRecordAdapter(Context context, List<PaymentsBean> list) {
        mContext = context;
        mList = list;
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
        // A new holder and row are built on every call, whatever view the list passes in.
        viewHolder holder = new viewHolder();
        view = layoutInflater.inflate(R.layout.item_pay, null);
        holder.description = view.findViewById(R.id.description);
        holder.status = view.findViewById(R.id.status);
        holder.amount = view.findViewById(R.id.amount);
        holder.createTime = view.findViewById(R.id.createTime);


        // getPaymentType must not be null. Ids 1 to 4 get fixed labels, with 3 and 4 sharing the
        // refund label. Any other id falls to default, which shows the type's description, or ""
        // when that is null. For example, id 7 with a null description gives an empty label.
        switch (mList.get(i).getPaymentType().getId()) {
            default:
                holder.description.setText(mList.get(i).getPaymentType().getDescription() != null ? mList.get(i).getPaymentType().getDescription() : "");
                break;
            case 1:
                holder.description.setText("支付金额");
                break;
            case 2:
                holder.description.setText("补缴金额");
                break;
            case 3:
                holder.description.setText("退款金额");
                break;
            case 4:
                holder.description.setText("退款金额");
                break;
        }

        // Status id 2 is drawn grey and every other id orange. The text itself comes from the
        // status object.
        if (mList.get(i).getStatus().getId() == 2) {
            holder.status.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.status.setTextColor(Color.parseColor("#ff7e00"));
        }
        holder.status.setText(mList.get(i).getStatus().getStatus());
        holder.createTime.setText(mList.get(i).getCreateTime());
        // The amount is turned into text by string concatenation before the suffix is appended.
        holder.amount.setText(mList.get(i).getAmount() + "元");

        return view;
    }

    class viewHolder {
        private TextView description;
        private TextView status;
        private TextView amount;
        private TextView createTime;
    }
}
