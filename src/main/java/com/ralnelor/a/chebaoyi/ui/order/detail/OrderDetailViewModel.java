/*
 * Holds the order detail screen's state, which the activity fills from the Intent, and reloads the
 * order from the server. getOrderDetail fetches by orderNo and updates showTab and needSignLink
 * from the purchase order. It then pushes the order number to the tab classes again and toggles
 * UIChangeObservable, which makes the activity rebuild its pager with the new flags.
 */
package com.ralnelor.a.chebaoyi.ui.order.detail;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.model.UserOrder;
import com.ralnelor.a.chebaoyi.ui.TabPic;
import com.ralnelor.a.chebaoyi.ui.TabSingle;
import com.ralnelor.a.chebaoyi.util.JsonParser;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 订单详情
 */
public class OrderDetailViewModel extends BaseViewModel {

    public String orderNo;
    public String TAG;
    public boolean needUploadPic;   //是否需要上传照片
    public boolean showTab;           //是否需要显示照片上传tab
    public boolean needSignLink;    //是否需要电子签名
    /**
     * -1 means no tab was requested; the activity only checks for 0.
     */
    public int mIntTab = -1;        //需要选中的tab

    /**
     * 单一数据变化引起的界面刷新监听
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //刷新界面
        public ObservableBoolean UIChangeObservable = new ObservableBoolean(false);
    }

    public OrderDetailViewModel(Application application) {
        super(application);
    }


    /**
     * orderNo must already be set by the activity; the request is tied to the view's lifecycle.
     */
    public void getOrderDetail() {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getDetail(orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤和预处理
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> cheCheResponse) throws Exception {
                        if (cheCheResponse.isOk()) {
                            // The response data is converted to JSON with Gson and then parsed. A null
                            // order or missing purchase order leaves the flags and tabs unchanged.
                            UserOrder userOrder = JsonParser.parserUserOrder(new com.google.gson.Gson().toJson(cheCheResponse.getData()));
                            if (userOrder != null && userOrder.getPurchaseOrder() != null) {
                                showTab = userOrder.getPurchaseOrder().isShowImageTab();
                                needSignLink = userOrder.getPurchaseOrder().isNeedSignLink();
                                if (userOrder.getPurchaseOrder().isNeedSignLink()) { //展示电子签名
                                    TabOrderDetail.setdata(orderNo, TAG);
                                    TabSingle.setdata(orderNo);
                                } else {
                                    TabOrderDetail.setdata(orderNo, TAG);
                                    TabPic.setdata(orderNo, showTab);
                                }
                            }
                            // The value is flipped rather than set, so each successful response
                            // fires a change callback, including when parsing gave nothing.
                            uc.UIChangeObservable.set(!uc.UIChangeObservable.get());
                        } else {
                            // On a failed response only the server message is shown, and the
                            // activity is not told to rebuild.
                            ToastUtils.showShort(cheCheResponse.getMessage());
                        }
                    }
                });
    }

}
