/*
 * Shows the reward coupons and returns the one the user picks to the calling screen. When the
 * intent carries a quoteRecordKey, the coupon list passed in the intent is formatted, the unselect
 * button is shown and rows can be selected. Without the key, coupons are fetched through
 * getCoupon(false). CouponsViewModel signals through the uc observables, and this activity reacts
 * by closing the refresh and load-more indicators or by finishing with the chosen coupon as the
 * result.
 */
package com.ralnelor.a.chebaoyi.ui.coupons;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityCouponsBinding;
import com.ralnelor.a.chebaoyi.model.Coupon;
import com.ralnelor.a.chebaoyi.view.SectionDecorationCoupon;
import com.ralnelor.a.chebaoyi.view.SpacesItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CouponsActivity extends CcBaseActivity<ActivityCouponsBinding, CouponsViewModel> {
    @Override
    public void initData() {
        Intent mIntent = getIntent();
        // The "coupons" extra is optional; when it is present, isNeedFormat is true only for a
        // non-empty list, and couponPage is advanced once the list has been loaded into the view
        // model.
        if (mIntent.getSerializableExtra("coupons") != null) {
            List<Coupon> couponList = (ArrayList<Coupon>) mIntent.getSerializableExtra("coupons");
            viewModel.isNeedFormat.set(couponList.size() > 0);
            viewModel.listToObserableList(couponList);
            viewModel.couponPage++;
        }


        viewModel.quoteRecordKey.set(mIntent.getStringExtra("quoteRecordKey"));
        // A caller that passes no position gets -1 as the starting currentPosition.
        viewModel.currentPosition.set(mIntent.getIntExtra("currentPosition", -1));
        // A non-empty quoteRecordKey selects selection mode, which works on the list taken from
        // the intent. A null or empty key falls back to loading coupons from the server.
        if (!TextUtils.isEmpty(viewModel.quoteRecordKey.get())) {
            binding.btnCouponsUnselect.setVisibility(View.VISIBLE);
            viewModel.formatData();
            viewModel.refreshCouponsAfterDatas();
        } else {
            viewModel.getCoupon(false);
        }

        // Both branches attach the section decoration. The else branch uses the three-argument
        // constructor, passing isNeedFormat, which is false there.
        if (viewModel.isNeedFormat.get()) {
            binding.lvCoupons.addItemDecoration(new SectionDecorationCoupon(viewModel.observableList, this));
        } else {
            binding.lvCoupons.addItemDecoration(new SectionDecorationCoupon(viewModel.observableList, this, viewModel.isNeedFormat.get()));
        }
    }

    @Override
    public void initViewObservable() {

        ((TextView) binding.includeCouponsTitle.findViewById(R.id.tv_titlecommon)).setText("平台奖励券");
        binding.includeCouponsTitle.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.includeCouponsTitle.findViewById(R.id.img_titlecommon_sobot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.lvCoupons.setLayoutManager(new LinearLayoutManager(this));
        // This spacing decoration is added in addition to the section decoration attached in
        // initData.
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        binding.lvCoupons.addItemDecoration(decoration);

        // Each uc field is used only as a change signal; the callbacks ignore the value and just
        // act.
        viewModel.uc.finishRefreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //获取完成收回下拉控件
                binding.refreshLayout.finishRefresh();
            }
        });

        viewModel.uc.finishLoadmore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //获取完成收回上拉控件
                binding.refreshLayout.finishLoadmore();
            }
        });

        viewModel.uc.doneSelect.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                doneSelect(viewModel.selectCoupon.get());
            }
        });

        // Handles a tap on a selectable row. It does the same as doneSelect but also logs the
        // "coupon-close" Umeng event.
        viewModel.uc.itemClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //友盟统计优惠券关闭按钮
                MobclickAgent.onEvent(CouponsActivity.this, "coupon-close");
                doneSelect(viewModel.selectCoupon.get());
            }
        });
    }

    /**
     * Finishes with result code 5. The result holds the coupon (possibly null) and effectiveCoupon
     * from the view model. currentPosition is -2 when no coupon was chosen, and otherwise the row
     * index, so a coupon at index 3 gives 3.
     */
    private void doneSelect(Coupon couponObj) {
        Intent intent = new Intent();
        intent.putExtra("coupon",couponObj);
        intent.putExtra("currentPosition",couponObj==null? - 2 :viewModel.currentPosition.get());
        intent.putExtra("effectiveCoupon", viewModel.effectCoupon.get());
        setResult(5, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_coupons;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
