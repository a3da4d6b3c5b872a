/*
 * Binds coupons to RecyclerView cards showing title, category tag and colour theme, percent value,
 * expiry date, usage areas, companies and package limit. A click on a whole card goes to the
 * adapter's own onClick, which reads a position from the view's tag and forwards it to
 * OnItemClickListener. In format mode (setFormat(true)), effective coupons show a select mark,
 * checked when their position equals selector, and ineffective ones are dimmed. Each card also has
 * a usage-conditions panel that collapses and expands when tvtiaojian is tapped.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Coupon;

import java.util.List;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.CouponHolder> implements View.OnClickListener {
    private List<Coupon> list;
    private OnItemClickListener mOnItemClickListener = null;
    private OnCouponItemClick onCouponItemClick = null;

    /**
     * -1 matches no position, so until setSelector is called every effective coupon shows the
     * unselected mark; the value is read only during bind, so callers must refresh after changing
     * it.
     */
    private int selector = -1;
    /**
     * Loaded once in the constructor and shared by every card as the arrow on the conditions
     * toggle: down when collapsed, up when expanded.
     */
    Drawable cornorDown = null;
    Drawable cornorUp = null;
    boolean isFormat = false;

    private final Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnCouponItemClick {
        void onClick(View view, int position);
    }

    public CouponsAdapter(Context context, List<Coupon> list) {
        this.context = context;
        // A null list leaves the field null, and getItemCount then reports no items.
        if (list != null)
            this.list = list;
        cornorDown = context.getResources().getDrawable(R.drawable.item_coupon_cornor_down);
        cornorUp = context.getResources().getDrawable(R.drawable.item_coupon_cornor_up);
    }

    public void setOnCouponItemClick(OnCouponItemClick onCouponItemClick) {
        this.onCouponItemClick = onCouponItemClick;
    }

    public void setFormat(boolean flg) {
        this.isFormat = flg;
    }

    @Override
    public void onClick(View v) {
        // Casts the clicked view's tag to int, so the clicked view must carry an Integer position
        // tag or the cast fails.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setSelector(int selector) {
        this.selector = selector;
    }

    @Override
    @NonNull
    public CouponHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // The parent supplies layout params, but the view is not attached here because
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupons, parent, false/*是否直接添加到parent*/);
        CouponHolder couponHolder = new CouponHolder(view);
        // One listener serves every card; the position is resolved per click from a tag rather
        // than captured here, because holders are reused for different positions.
        view.setOnClickListener(this);
        return couponHolder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final CouponHolder couponHolder, final int position) {
        // The tag is rewritten on every bind so that a recycled cover reports its current row.
        couponHolder.flayoutCover.setTag(position);

        //默认蓝色渐变
        couponHolder.layoutPoint.setBackgroundResource(R.drawable.bg_coupontitle_blue);
        // The blue background set just above stays when the gift type or category is null, or when
        // the category id is not one of the strings 1 to 5. Each of those ids replaces it with its
        // own gradient, tag shape and tag text colour.
        if (list.get(position).getGiftType() != null) {
            if (list.get(position).getGiftType().getCategory() != null) {
                if (list.get(position).getGiftType().getCategory().getName() != null) {
                    couponHolder.tvType.setText(list.get(position).getGiftType().getCategory().getName());
                }
                switch (list.get(position).getGiftType().getCategory().getId()) {
                    case "1":
                        couponHolder.layoutPoint.setBackgroundResource(R.drawable.red_gradual_change);
                        couponHolder.tvType.setBackgroundResource(R.drawable.type_coupon_red);
                        couponHolder.tvType.setTextColor(Color.parseColor("#FB716E"));
                        break;
                    case "2":
                        couponHolder.layoutPoint.setBackgroundResource(R.drawable.green_gradual_change);
                        couponHolder.tvType.setBackgroundResource(R.drawable.type_coupon_green);
                        couponHolder.tvType.setTextColor(Color.parseColor("#4DCDA4"));
                        break;
                    case "3":
                        couponHolder.layoutPoint.setBackgroundResource(R.drawable.violet_gradual_change);
                        couponHolder.tvType.setBackgroundResource(R.drawable.type_coupon_purple);
                        couponHolder.tvType.setTextColor(Color.parseColor("#BE71FB"));
                        break;
                    case "4":
                        couponHolder.layoutPoint.setBackgroundResource(R.drawable.orange_gradual_change);
                        couponHolder.tvType.setBackgroundResource(R.drawable.type_coupon_orange);
                        couponHolder.tvType.setTextColor(Color.parseColor("#F89827"));
                        break;
                    case "5":
                        couponHolder.layoutPoint.setBackgroundResource(R.drawable.blue_gradual_change);
                        couponHolder.tvType.setBackgroundResource(R.drawable.type_coupon_blue);
                        couponHolder.tvType.setTextColor(Color.parseColor("#62A8E3"));
                        break;
                    default:
                        break;
                }
            }

        }
        if (isFormat) {
            // Example: with selector 2, the effective coupon at position 2 shows coupon_select and
            // the others show coupon_unselect; an ineffective coupon hides the mark and its cover
            // drops to half opacity.
            if (list.get(position).getEffective()) {
                couponHolder.imgchecked.setVisibility(View.VISIBLE);
                couponHolder.imgchecked.setImageResource(position == selector ? R.drawable.coupon_select : R.drawable.coupon_unselect);
                couponHolder.flayoutCover.setAlpha(1f);
            } else {
                couponHolder.imgchecked.setVisibility(View.GONE);
                couponHolder.flayoutCover.setAlpha(0.5f);
            }
        }
        // The area and company lines go through SpanString so that wrapped lines indent past the
        // leading bullet.
        couponHolder.tvArea.setText(SpanString("· 出单地区：" + list.get(position).getUsageRule().formatAreas()));
        couponHolder.tvCompany.setText(SpanString("· 保险公司：" + list.get(position).getUsageRule().formatCompanies()));
        couponHolder.tvPkgLimit.setText(list.get(position).getUsageRule().formatPkgLimit());
        couponHolder.tvtitle.setText(list.get(position).getGiftType().getName());
        couponHolder.tvEffectiveData.setText("有效期至\n" + list.get(position).getExpireDate());
        // Concatenation turns the percent into text, so setText never treats a number as a
        // resource id.
        couponHolder.tvPoint.setText(list.get(position).getPercent() + "");
        // Every bind resets the conditions panel to collapsed with the down arrow, so a recycled
        // card never opens expanded from a previous coupon.
        couponHolder.layoutLimit.setVisibility(View.GONE);
        couponHolder.tvtiaojian.setCompoundDrawablesWithIntrinsicBounds(null, null, cornorDown, null);
        // A new listener per bind captures this holder; each tap flips the panel's visibility and
        // then picks the arrow from the new visibility, so the arrow and the panel stay in step.
        couponHolder.tvtiaojian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponHolder.layoutLimit.setVisibility(couponHolder.layoutLimit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                couponHolder.tvtiaojian.setCompoundDrawablesWithIntrinsicBounds(null, null, couponHolder.layoutLimit.getVisibility() == View.VISIBLE ? cornorUp : cornorDown, null);
            }
        });
    }

    /**
     * Sets a leading margin of 0 on the first line and 6dp on the lines after it, across the whole
     * text; for example, a long area list wraps with its second line shifted 6dp right.
     */
    private SpannableString SpanString(String str) {
        SpannableString spannableString = new SpannableString(str);
        LeadingMarginSpan.Standard span4 = new LeadingMarginSpan.Standard(0, SizeUtils.dp2px(6));
        spannableString.setSpan(span4, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up every card view once per holder, so onBindViewHolder only sets values.
     */
    class CouponHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutPoint;
        TextView tvtitle, tvprice, tvPoint, tvmessage,
                tvPkgLimit, tvEffectiveData, tvArea, tvCompany, tvtiaojian,
                tvType;
        LinearLayout layoutLimit;       //使用规则布局
        ImageView imgchecked;
        FrameLayout flayoutCover;
        RelativeLayout rlayout;

        public CouponHolder(View itemView) {
            super(itemView);

            //标题背景布局
            layoutPoint = itemView.findViewById(R.id.layout_item_coupons_point);
            //价格
            tvprice = itemView.findViewById(R.id.tv_item_coupons_price);
            //卡券名称
            tvtitle = itemView.findViewById(R.id.tv_item_coupons_title);
            //卡券价值(百分比)
            tvPoint = itemView.findViewById(R.id.tv_item_coupons_point);
            //卡券信息
            tvmessage = itemView.findViewById(R.id.tv_item_coupons_info);

            //出单地区
            tvArea = itemView.findViewById(R.id.tv_item_coupons_area);
            //保险公司
            tvCompany = itemView.findViewById(R.id.tv_item_coupons_company);
            // Shows the usage rule's formatted package limit inside the collapsible conditions
            // panel.
            tvPkgLimit = itemView.findViewById(R.id.tv_item_coupons_pkglimit);
            //有效期至
            tvEffectiveData = itemView.findViewById(R.id.tv_item_coupons_effectivdata);
            //查看使用条件
            tvtiaojian = itemView.findViewById(R.id.tv_coupons_tiaojian);
            layoutLimit = itemView.findViewById(R.id.layout_item_coupons_tiaojian);


            //标记使用
            imgchecked = itemView.findViewById(R.id.img_item_coupons_checked);
            // Cover layer that carries the position tag and is set to half opacity for ineffective
            // coupons in format mode.
            flayoutCover = itemView.findViewById(R.id.flayout_item_coupons);

            //卡券类型
            tvType = itemView.findViewById(R.id.tv_item_coupons_type);

            /*背景*/
            rlayout = itemView.findViewById(R.id.rlayout_item_coupons);
        }
    }

}
