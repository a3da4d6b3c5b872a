/*
 * Binds NineCoupon items into a RecyclerView, each row showing an icon, a title and three price
 * strings. The original, after-coupon and coupon texts are set to GONE when empty. The adapter
 * itself is the click listener of every row root view. onClick reads an Integer from the clicked
 * view's tag and passes it, with the view, to the OnItemClickListener registered through
 * setOnItemClickListener. onBindViewHolder writes each row's position into the tag of its ll_all
 * layout.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.NineCoupon;

import java.util.List;

/**
 * 优惠券列表 适配器
 */
public class NineCouponsAdapter extends RecyclerView.Adapter<NineCouponsAdapter.Viewholder> implements View.OnClickListener {
    /**
     * Stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private final Context mContext;
    private final List<NineCoupon> mCouponList;

    public NineCouponsAdapter(Context context, List<NineCoupon> mCouponList) {
        this.mContext = context;
        this.mCouponList = mCouponList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is registered are dropped.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnCouponItemClick(OnCouponItemClick onCouponItemClick) {
        this.onCouponItemClick = onCouponItemClick;
    }

    public interface OnCouponItemClick {
        void onClick(View view, int position);
    }

    private OnCouponItemClick onCouponItemClick;

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ninecoupons, parent, false);
        Viewholder viewholder = new Viewholder(view);
        // The listener is attached once per holder, not per bind, so the row's current position
        // has to reach onClick through a view tag.
        view.setOnClickListener(this);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(Viewholder viewholder, int position) {
        Glide.with(mContext).load(mCouponList.get(position).getIconUrl()).into(viewholder.mIv);
        viewholder.tvName.setText(mCouponList.get(position).getTitle());
        // String concatenation would turn a null origin into the text "null", but
        // TextUtils.isEmpty counts null as empty, so the next line hides the view in that case.
        viewholder.tvYuanJia.setText("" + mCouponList.get(position).getOrigin());
        viewholder.tvYuanJia.setVisibility(TextUtils.isEmpty(mCouponList.get(position).getOrigin()) ? View.GONE : View.VISIBLE);
        // Draws the original price struck through. It is applied on every bind.
        viewholder.tvYuanJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewholder.tvXianJia.setText("" + mCouponList.get(position).getAfterTicket());
        viewholder.tvXianJia.setVisibility(TextUtils.isEmpty(mCouponList.get(position).getAfterTicket()) ? View.GONE : View.VISIBLE);
        viewholder.tvQuan.setText("" + mCouponList.get(position).getTicket());
        viewholder.tvQuan.setVisibility(TextUtils.isEmpty(mCouponList.get(position).getTicket()) ? View.GONE : View.VISIBLE);
        // Refreshed on every bind because a recycled holder is rebound to a different position.
        viewholder.mLayout.setTag(position);
    }

    class Viewholder extends RecyclerView.ViewHolder {
        private final ImageView mIv;
        private final LinearLayout mLayout;
        private final TextView tvName;
        private final TextView tvYuanJia;
        private final TextView tvQuan;
        private final TextView tvXianJia;

        public Viewholder(View itemview) {
            super(itemview);
            tvName = itemview.findViewById(R.id.tv_name);
            tvYuanJia = itemview.findViewById(R.id.tv_yuanjia);
            tvQuan = itemview.findViewById(R.id.tv_quan);
            tvXianJia = itemview.findViewById(R.id.tv_xianjia);
            mIv = itemview.findViewById(R.id.iv_logo);
            mLayout = itemview.findViewById(R.id.ll_all);
        }
    }

    @Override
    public int getItemCount() {
        return mCouponList.size();
    }


    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }
}
