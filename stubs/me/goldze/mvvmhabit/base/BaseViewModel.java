// Stand-in for MVVMHabit (me.goldze.mvvmhabit): base of the app's view models. UI requests
// (loading dialog, navigation, finish) travel as UI-change events that BaseActivity/BaseFragment
// observe and perform; the owner's lifecycle events feed getLifecycleProvider() for
// RxUtils.bindToLifecycle and end in onDestroy().
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BaseViewModel extends AndroidViewModel implements LifecycleEventObserver {

    private UIChangeLiveData uiChange;
    private BehaviorSubject<Lifecycle.Event> lifecycleEvents;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /** Binds this view model to the lifecycle of the screen that shows it. */
    void injectLifecycleOwner(LifecycleOwner owner) {
        lifecycleEvents = BehaviorSubject.create();
        owner.getLifecycle().addObserver(this);
    }

    /** The owner's lifecycle events, or null while no screen shows this view model. */
    public Observable<Lifecycle.Event> getLifecycleProvider() {
        return lifecycleEvents;
    }

    UIChangeLiveData getUC() {
        if (uiChange == null) {
            uiChange = new UIChangeLiveData();
        }
        return uiChange;
    }

    public void showDialog(String title) {
        getUC().showDialogEvent.send(title);
    }

    public void dismissDialog() {
        getUC().dismissDialogEvent.send(null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getApplication(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getUC().startActivityEvent.send(intent);
    }

    public void finish() {
        getUC().finishEvent.send(null);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (lifecycleEvents != null) {
            lifecycleEvents.onNext(event);
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }

    public void onDestroy() {
    }

    public void registerRxBus() {
    }

    public void removeRxBus() {
    }

    static final class UIChangeLiveData {
        final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Intent> startActivityEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }
}
