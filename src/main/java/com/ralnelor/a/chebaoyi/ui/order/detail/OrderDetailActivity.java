/*
 * Shows one order's details in a tabbed pager. onCreate copies the order number, caller tag and
 * flags from the launching Intent into the view model, then hands the order number to the static
 * setdata of TabOrderDetail and to either TabSingle (when a signature is needed) or TabPic, before
 * building the pager. setAdapter picks the starting tab, whether the tab bar shows, and whether
 * swiping is enabled. A "getOrderDetail" EventBus message carrying true makes the view model fetch
 * the order again; when that succeeds the view model toggles UIChangeObservable, and setAdapter
 * runs again with the updated flags. Gallery and camera results go to TabPic and are then
 * forwarded to fragments.
 */
package com.ralnelor.a.chebaoyi.ui.order.detail;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.Observable;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.OrderDetailAdapter;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityOrderDetailBinding;
import com.ralnelor.a.chebaoyi.model.CommonEventBusBean;
import com.ralnelor.a.chebaoyi.ui.TabPic;
import com.ralnelor.a.chebaoyi.ui.TabSingle;
import com.ralnelor.a.chebaoyi.util.IntentUtils;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.TabLayoutUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.bus.RxBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情页
 */
public class OrderDetailActivity extends CcBaseActivity<ActivityOrderDetailBinding, OrderDetailViewModel> {
    private OrderDetailAdapter adapter;
    /**
     * Request code for the Matisse gallery picker; onActivityResult uses it to pass the first
     * picked path to TabPic.
     */
    private static final int REQUEST_CODE_CHOOSE = 24;//掉用相册

    /**
     * Request code for camera capture; a successful result calls TabPic.setUri with null rather
     * than with a path.
     */
    private static final int TAKE_PHOTO = 1;//调用相机拍照

    /**
     * Permission request code; when its result arrives, "save_qr_image" is posted on RxBus whether
     * or not the permission was granted.
     */
    private static final int SAVE_PHOTO = 110;

    /**
     * Set once the camera permission has been requested, so onResume does not ask again.
     */
    private boolean cameraPermissionRequested;

    /**
     * 获取传递的参数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the two calls must stay paired so
        // onMessageEvent receives events only while the activity exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        viewModel.orderNo = intent.getStringExtra("orderNo");
        viewModel.TAG = intent.getStringExtra("activityTAG");
        // The upload flag is read from the "position" extra; it defaults to false when absent.
        viewModel.needUploadPic = intent.getBooleanExtra("position", false); //是否需要上传照片
        viewModel.showTab = intent.getBooleanExtra("ShowImageTab", false); //是否需要显示照片上传tab
        viewModel.needSignLink = intent.getBooleanExtra("needSignLink", false); //是否需要电子签名
        // Defaults to -1 when the extra is absent; setAdapter only treats the value 0 specially.
        viewModel.mIntTab = intent.getIntExtra("tab", -1);

        // The caller tag overrides the showTab extra: from PayActivity it is forced false, from
        // UnderwritingResultActivity it is forced true. Otherwise needSignLink chooses TabSingle
        // over TabPic. These static setters run before setAdapter so the tab pages have the order
        // number once the pager is built.
        if ("PayActivity".equals(viewModel.TAG)) {//来自支付页
            viewModel.showTab = false;
            TabOrderDetail.setdata(viewModel.orderNo, viewModel.TAG);
            TabPic.setdata(viewModel.orderNo, viewModel.showTab);
        } else if ("UnderwritingResultActivity".equals(viewModel.TAG)) {//来自核保结果页
            viewModel.showTab = true;
            TabOrderDetail.setdata(viewModel.orderNo, viewModel.TAG);
            TabPic.setdata(viewModel.orderNo, viewModel.showTab);
        } else if (viewModel.needSignLink) {//展示电子签名
            TabOrderDetail.setdata(viewModel.orderNo, viewModel.TAG);
            TabSingle.setdata(viewModel.orderNo);
        } else {
            TabOrderDetail.setdata(viewModel.orderNo, viewModel.TAG);
            TabPic.setdata(viewModel.orderNo, viewModel.showTab);
        }
        setAdapter();
    }

    private void setAdapter() {
        // A new adapter is built on every call, so running it again after a refresh rebuilds the
        // pager with the current needSignLink.
        adapter = new OrderDetailAdapter(getSupportFragmentManager(), this, viewModel.needSignLink);
        binding.viewpager.setAdapter(adapter);
        binding.tablayout.setupWithViewPager(binding.viewpager);
        binding.tablayout.setTabMode(1);//固定模式
        // With mIntTab 0 the first tab is selected, and tab-bar visibility and swiping are left
        // unchanged. Otherwise, with neither upload nor signature needed, the first tab is
        // selected, the bar shows only when showTab is set, and setScroll gets the opposite of
        // showTab. For example, showTab false hides the bar and passes true. If upload or
        // signature is needed, the second tab is selected and setScroll gets false.
        if (viewModel.mIntTab == 0) {
            binding.tablayout.getTabAt(0).select();
        } else {
            if (!viewModel.needUploadPic && !viewModel.needSignLink) {
                binding.tablayout.getTabAt(0).select();
                binding.tablayout.setVisibility(viewModel.showTab ? View.VISIBLE : View.GONE);//showTab为false时隐藏tab
                binding.viewpager.setScroll(!viewModel.showTab);
            } else {
                binding.tablayout.getTabAt(1).select();
                binding.viewpager.setScroll(false);
            }
        }
        // Posted so the indicator width is applied after the tab layout has been laid out.
        binding.tablayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicatorWidth(binding.tablayout, 120);
            }
        });
    }


    /**
     * 初始化
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.orderDetailTitle.imgTitlecommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.orderDetailTitle.tvTitlecommon.setText("订单详情");
        binding.orderDetailTitle.imgTitlecommonSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //监听界面刷新
        viewModel.uc.UIChangeObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setAdapter();
            }
        });
    }

    @Subscribe
    public void onMessageEvent(CommonEventBusBean event) {
        // Events with another tag or a non-Boolean payload are ignored, and a false payload does
        // nothing.
        if (event != null && "getOrderDetail".equals(event.getTag()) && event.getObj() instanceof Boolean) {
            if ((boolean) event.getObj()) {
                viewModel.getOrderDetail();
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // An empty result list skips the gallery branch. Any other request code, or a non-OK
            // result, leaves TabPic untouched.
            if (requestCode == REQUEST_CODE_CHOOSE && Matisse.obtainPathResult(data).size() > 0) {
                TabPic.setUri(Matisse.obtainPathResult(data).get(0));
                L.e("Matisse.obtainPathResult===" + Matisse.obtainPathResult(data).get(0));
            } else if (requestCode == TAKE_PHOTO) {
                TabPic.setUri(null);
            }
        }
        // Runs for every result, including cancelled ones, so the fragments still receive their
        // callbacks.
        IntentUtils.ActivityToIntentFragment(getSupportFragmentManager(), requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SAVE_PHOTO) {
            RxBus.getDefault().post(new CommonEventBusBean("save_qr_image", true));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first key-down of a back press finishes the activity. The event is still passed
        // to super afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The camera permission is requested once per screen instance, and the grant result is
        // ignored.
        if (cameraPermissionRequested) {
            return;
        }
        cameraPermissionRequested = true;
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {

                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
