/*
 * Lists wallet bank cards in two modes switched by updateData. In normal mode a tap on a card's
 * background reports onItemClick. In delete mode each card shows a delete icon, and background
 * taps report nothing. Both callbacks go to the constructor's Context, which is cast to
 * IonSlidingViewClickListener, so the adapter must be created with a context implementing that
 * interface. Each row shows the bank name, holder name, a masked card number, the bank logo via
 * Fresco and the bank background via Glide.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.WalletBankCard;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NormalRecyclerViewAdapter extends RecyclerView.Adapter<NormalRecyclerViewAdapter.MyViewHolder> {
    /**
     * Starts empty, so the list shows no rows until updateData supplies one.
     */
    private List<WalletBankCard> mDatas = new ArrayList<>();
    private final Context mContext;
    private final IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * Read both when binding and at click time in the background listener.
     */
    private boolean isDelete = false;

    public NormalRecyclerViewAdapter(Context context) {
        mContext = context;
        //初始化，通过activity的上下文获取IDeleteBtnClickListener接口
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }

    public void updateData(List<WalletBankCard> list, boolean isdelete) {
        // The caller's list is kept, not copied, so removeData later removes from that same list.
        this.mDatas = list;
        this.isDelete = isdelete;
        // Rebinds every row so the delete icons and click behaviour follow the new mode.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.textView.setText(mDatas.get(position).getBank().getName());
        holder.tvName.setText(mDatas.get(position).getName());

        // Listeners are reattached on each bind. getLayoutPosition is read at click time so the
        // reported index reflects removals made since the bind.
        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDelete) {
                    int position = holder.getLayoutPosition();
                    mIDeleteBtnClickListener.onItemClick(v, position);
                }
            }
        });
        holder.btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                mIDeleteBtnClickListener.onDeleteBtnCilck(v, position);
            }
        });
        // Set on every bind because a recycled holder keeps the visibility of its previous card.
        holder.btn_Delete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        // A null card number leaves tvNumber empty, and so does a number of four characters or
        // fewer.
        holder.tvNumber.setText("");
        if (mDatas.get(position).getBankNo() != null) {
            //只显示卡号后四位，其余用*代替
            if (mDatas.get(position).getBankNo().length() > 4) {
                // For a number "123456" the loop appends 2 stars, and the last four digits follow,
                // giving "**3456".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mDatas.get(position).getBankNo().length() - 4; i++) {
                    stringBuffer.append("*");
                }
                holder.tvNumber.setText(stringBuffer.append(mDatas.get(position).getBankNo().substring(mDatas.get(position).getBankNo().length() - 4)));
            }
        }
        holder.mDraweeView.setImageURI(mDatas.get(position).getBank().getLogoUrl());

        Glide.with(mContext).load(mDatas.get(position).getBank().getBackGroundImg()).into(holder.ivBg);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank, parent, false);
        return new MyViewHolder(view);
    }

    public void removeData(int position) {
        // Mutates the list passed to updateData. notifyItemRemoved shifts the later rows without
        // rebinding them all.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView btn_Delete;
        public TextView textView;
        SimpleDraweeView mDraweeView;
        public TextView tvNumber;
        public TextView tvName;
        ImageView ivBg;

        public MyViewHolder(View itemView) {
            super(itemView);
            btn_Delete = itemView.findViewById(R.id.iv_delete);
            textView = itemView.findViewById(R.id.tv_bank);
            mDraweeView = itemView.findViewById(R.id.drawee_bankcard);
            tvNumber = itemView.findViewById(R.id.tv_bankcard_no);
            tvName = itemView.findViewById(R.id.tv_user_name);
            ivBg = itemView.findViewById(R.id.iv_bg);
        }
    }

    /**
     * Implemented by the host context; positions come from getLayoutPosition.
     */
    public interface IonSlidingViewClickListener {
        void onDeleteBtnCilck(View view, int position);

        void onItemClick(View view, int position);

    }

}
