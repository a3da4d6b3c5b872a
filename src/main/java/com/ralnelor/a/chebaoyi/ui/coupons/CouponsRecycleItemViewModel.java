/*
 * Backs one row of the coupon list. It holds the coupon and derives the row colours and drawables
 * from the coupon's gift category. Whether the row counts as effective comes from the parent's
 * isNeedFormat, and the checked drawable from comparing the parent's selector with this row's
 * index in the parent list. A tap on an effective row in format mode writes the index and coupon
 * into the parent and toggles uc.itemClick. Area and company texts are built with a hanging
 * indent.
 */
package com.ralnelor.a.chebaoyi.ui.coupons;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.SizeUtils;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Coupon;
import com.ralnelor.a.chebaoyi.util.L;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CouponsRecycleItemViewModel extends MultiItemViewModel<CouponsViewModel> {
    public ObservableField<Coupon> objItem = new ObservableField<>();
    /**
     * These defaults are the blue scheme, kept whenever formatCouponType finds no category or an
     * id it does not handle.
     */
    public ObservableInt layoutBackGround = new ObservableInt(R.drawable.blue_gradual_change);
    public ObservableInt couponTypeBackGround = new ObservableInt(R.drawable.type_coupon_blue);// 优惠券提醒标签背景
    public ObservableInt couponTypeColor = new ObservableInt(R.color.coupon_blue);// 优惠券提醒标签文字颜色
    public ObservableInt checkedBackGroud = new ObservableInt(R.drawable.coupon_unselect);

    public UiStatus uiStatus = new UiStatus();

    public BindingCommand itemCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Taps are ignored unless the parent is in format mode and the coupon is effective;
            // objItem must be non-null here.
            if (viewModel.isNeedFormat.get() && objItem.get().getEffective()) {
                // The index comes from the parent list at tap time and is -1 if this row is no
                // longer in that list.
                viewModel.currentPosition.set(viewModel.observableList.indexOf(CouponsRecycleItemViewModel.this));
                viewModel.selectCoupon.set(objItem.get());
                // Flipping the boolean always changes its value, so the activity's callback fires
                // on every tap, including repeated taps.
                viewModel.uc.itemClick.set(!viewModel.uc.itemClick.get());

            }

        }
    });

    public BindingCommand limitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Each tap shows or hides the usage-limit area of this row only.
            uiStatus.isShowLimit.set(!uiStatus.isShowLimit.get());
        }
    });


    public CouponsRecycleItemViewModel(CouponsViewModel viewModel, Coupon coupon) {
        super(viewModel);
        objItem.set(coupon);

        //初始化有效或无效
        if (viewModel.isNeedFormat.get()) {
            if (objItem.get().getEffective()) {
                uiStatus.isEffective.set(0);
            } else {
                uiStatus.isEffective.set(-1);
            }
        } else {
            uiStatus.isEffective.set(1);
        }

        L.e("uiStatus.isEffective", "" + uiStatus.isEffective.get());


        // isEffective is set before isSlected, because a row is drawn as selected only when
        // isEffective is 0.
        formatCouponType();
        isSlected();
    }

    public SpannableString formatArea() {
        // getUsageRule must be non-null, and the same applies in formatCompany.
        return SpanString("· 出单地区：" + objItem.get().getUsageRule().formatAreas());
    }

    public SpannableString formatCompany() {
        return SpanString("· 保险公司：" + objItem.get().getUsageRule().formatCompanies());
    }

    public void isSlected() {
        // The index is looked up in the parent list on each call, so the result changes only when
        // this method runs again after rows are added or moved. For example, with selector 2 and
        // this effective row at index 2, the drawable becomes coupon_select.
        checkedBackGroud.set((uiStatus.isEffective.get() == 0 && viewModel.selector.get() == viewModel.observableList.indexOf(CouponsRecycleItemViewModel.this)) ? R.drawable.coupon_select : R.drawable.coupon_unselect);
    }

    /**
     * 奖励券格式化
     */
    public void formatCouponType() {
        // If the gift type or its category is missing, the current colours are kept.
        if(objItem.get().getGiftType()==null||objItem.get().getGiftType().getCategory()==null){
            return;
        }
        // Category ids are compared as strings, and any id other than "1" to "5" leaves the values
        // unchanged. "5" sets the same blue values as the defaults.
        switch (objItem.get().getGiftType().getCategory().getId()) {
            case "1":
                layoutBackGround.set(R.drawable.red_gradual_change);
                couponTypeBackGround.set(R.drawable.type_coupon_red);
                couponTypeColor.set(R.color.coupon_red);
                break;
            case "2":
                layoutBackGround.set(R.drawable.green_gradual_change);
                couponTypeBackGround.set(R.drawable.type_coupon_green);
                couponTypeColor.set(R.color.coupon_green);
                break;
            case "3":
                layoutBackGround.set(R.drawable.violet_gradual_change);
                couponTypeBackGround.set(R.drawable.type_coupon_purple);
                couponTypeColor.set(R.color.coupon_purple);
                break;
            case "4":
                layoutBackGround.set(R.drawable.orange_gradual_change);
                couponTypeBackGround.set(R.drawable.type_coupon_orange);
                couponTypeColor.set(R.color.coupon_orange);
                break;
            case "5":
                layoutBackGround.set(R.drawable.blue_gradual_change);
                couponTypeBackGround.set(R.drawable.type_coupon_blue);
                couponTypeColor.set(R.color.coupon_blue);
                break;
            default:
                break;
        }
    }

    /**
     * 格式化返回奖励券类型名称
     */
    public String formatCategoryName() {
        // Returns "" if the gift type, its category or the category name is null, so the binding
        // never gets null.
        return (objItem.get().getGiftType() != null && objItem.get().getGiftType().getCategory() != null && objItem.get().getGiftType().getCategory().getName() != null) ? objItem.get().getGiftType().getCategory().getName() : "";
    }


    private SpannableString SpanString(String s) {
        SpannableString spanString = new SpannableString(s);
        //首行之外的行缩进6dp
        spanString.setSpan(new LeadingMarginSpan.Standard(0, SizeUtils.dp2px(6)), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spanString;
    }


    /**
     * An inner class holding this row's view state. isEffective starts at 1 until the constructor
     * overwrites it, and isShowLimit starts hidden and is toggled by limitCommand.
     */
    public class UiStatus {
        /**
         * 注意这个字段
         * 0：表示可用券 -1：表示不可用券 1：表示对比页面进入
         */
        public ObservableInt isEffective = new ObservableInt(1);
        public ObservableBoolean isShowLimit = new ObservableBoolean(false);
    }
}
