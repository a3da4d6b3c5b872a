/*
 * Holds the order screen's selected tab position and red-dot flag, and updates them from
 * CommonEventBusBean events on RxBus. Each update also flips a flag in uc, which is how the
 * fragment learns of it. Events are received only between registerRxBus and removeRxBus.
 */
package com.ralnelor.a.chebaoyi.ui.order;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.ralnelor.a.chebaoyi.model.CommonEventBusBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;

public class OrderListViewModel extends BaseViewModel {
    /**
     * Kept 1-based: the fragment subtracts 1 to get the tab index.
     */
    public ObservableInt position = new ObservableInt(0);
    public ObservableBoolean redDot = new ObservableBoolean(false);
    private Disposable mSubscription;

    public OrderListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 注册RxBus
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        mSubscription = RxBus.getDefault().toObservable(CommonEventBusBean.class)
                .subscribe(new Consumer<CommonEventBusBean>() {
                    @Override
                    public void accept(CommonEventBusBean bean) throws Exception {
                        // Only the tags "order_list_position" and "show_red_dot" are handled; any
                        // other tag is ignored.
                        if (bean != null) {
                            if (bean.getTag().toString().equals("order_list_position")) {
                                // For this tag, getObj() must be an Integer, or the cast throws.
                                position.set((Integer) bean.getObj());
                                // The flag is flipped, not set, so a repeated identical position
                                // still triggers the fragment's callback.
                                uc.positionChangeObservable.set(!uc.positionChangeObservable.get());
                            } else if (bean.getTag().toString().equals("show_red_dot")) {
                                redDot.set((Boolean) bean.getObj());
                                uc.redDotChangeObservable.set(!uc.redDotChangeObservable.get());
                            }
                        }
                    }
                });
        RxSubscriptions.add(mSubscription);
    }

    /**
     * 取消RxBus注册
     */
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // Drops the subscription created in registerRxBus.
        RxSubscriptions.remove(mSubscription);
    }

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Each field is a toggle whose value carries no meaning; a change alone tells the view to
     * re-read position or redDot.
     */
    public class UIChangeObservable {
        public ObservableBoolean positionChangeObservable = new ObservableBoolean(false);
        public ObservableBoolean redDotChangeObservable = new ObservableBoolean(false);
    }
}
