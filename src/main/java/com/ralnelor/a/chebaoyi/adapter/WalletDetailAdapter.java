/*
 * Lists WalletRecordBean entries in a RecyclerView, showing the trade source, trade date, a signed
 * amount with two decimals and the yuan sign, and a status coloured by its id. Each created item
 * view gets this adapter as its click listener, and onClick passes the position stored in the tag
 * to an optional OnItemClickListener. setDatas swaps the list without notifying, so the caller
 * refreshes the adapter afterwards.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.WalletRecordBean;

import java.util.List;

public class WalletDetailAdapter extends RecyclerView.Adapter<WalletDetailAdapter.Holder> implements View.OnClickListener {

    private final Context context;
    /**
     * Stays null when the constructor gets null; getItemCount then reports 0 until setDatas
     * supplies a list.
     */
    private List<WalletRecordBean> mList;
    //自己定义一个回调接口来实现Click事件
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
    private OnItemClickListener mOnItemClickListener = null;

    public WalletDetailAdapter(Context context, List<WalletRecordBean> list) {
        this.context = context;
        if (list != null) {
            this.mList = list;
        }
    }

    /**
     * A null argument is ignored and the previous list is kept; nothing is redrawn until the
     * caller notifies the adapter.
     */
    public void setDatas(List<WalletRecordBean> datas) {
        if (datas != null) {
            this.mList = datas;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_wallet_datail, parent, false);
        Holder holder = new Holder(v);
        v.setOnClickListener(this);
        return holder;
    }


    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Rewritten on every bind so a recycled row reports its current position; onClick reads
        // the tag from the item root, so mLayout must be that root for the cast to work.
        holder.mLayout.setTag(position);
        // A record with no trade type shows empty text.
        holder.tvMsg.setText(mList.get(position).getTradeType() != null ? mList.get(position).getTradeType().getSource() : "");
        holder.tvTime.setText(mList.get(position).getTradeDate());
        // Flag 0 prints a minus in black and flag 1 a plus in green, so 12.5 with flag 1 shows
        // "+12.50元". Any other flag leaves the text and colour from whatever the recycled row
        // showed before. String.format uses the default locale, so the decimal mark follows the
        // device setting.
        if (mList.get(position).getTradeFlag() == 0) {
            holder.tvAmount.setText("-" + String.format("%.2f", mList.get(position).getAmount()) + "元");
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.black_text));
        } else if (mList.get(position).getTradeFlag() == 1) {
            holder.tvAmount.setText("+" + String.format("%.2f", mList.get(position).getAmount()) + "元");
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.green));
        }

        // getStatus() must be non-null for every record, since both its text and its id are read
        // here.
        holder.tvStatus.setText(mList.get(position).getStatus().getStatus());

        // Status id 2 is green, 3 red and anything else grey; every case sets a colour so recycled
        // rows never keep an old one.
        if(mList.get(position).getStatus().getId()==2){
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green));
        }else if(mList.get(position).getStatus().getId()==3){
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
        }else {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.grey_595c65));
        }
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    //把点击事件和位置转交给外部监听器
    @Override
    public void onClick(View v) {
        if(mOnItemClickListener != null){
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvMsg;
        TextView tvStatus;
        TextView tvTime;
        TextView tvAmount;
        RelativeLayout mLayout;

        public Holder(View view) {
            super(view);
            tvMsg = (TextView) view.findViewById(R.id.tv_msg);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvAmount = (TextView) view.findViewById(R.id.tv_amount);
            mLayout = (RelativeLayout) view.findViewById(R.id.rl_all);
        }
    }

    /**
     * The position is used as the id, so ids only match the same record while the list order stays
     * the same.
     */
    public long getItemId(int position) {
        return position;
    }

}
