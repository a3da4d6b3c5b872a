// Stand-in for MVVMHabit (me.goldze.mvvmhabit): transformers for the request chains. Their return
// types are raw on purpose: the callers' error handlers are Consumer<ResponseThrowable>, which
// only fits a raw Observable.
package me.goldze.mvvmhabit.utils;

import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import retrofit2.HttpException;

public class RxUtils {

    /**
     * Ends the chain when the screen the view model belongs to is destroyed. With no screen
     * (lifecycle null) the chain is left as it is.
     */
    public static ObservableTransformer bindToLifecycle(final Observable<Lifecycle.Event> lifecycle) {
        return new ObservableTransformer<Object, Object>() {
            @Override
            public ObservableSource<Object> apply(Observable<Object> upstream) {
                if (lifecycle == null) {
                    return upstream;
                }
                return upstream.takeUntil(lifecycle.filter(new Predicate<Lifecycle.Event>() {
                    @Override
                    public boolean test(Lifecycle.Event event) {
                        return event == Lifecycle.Event.ON_DESTROY;
                    }
                }));
            }
        };
    }

    /** Subscribes on the io scheduler and delivers on the Android main thread. */
    public static ObservableTransformer schedulersTransformer() {
        return new ObservableTransformer<Object, Object>() {
            @Override
            public ObservableSource<Object> apply(Observable<Object> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** Turns every error of the chain into a ResponseThrowable. */
    public static ObservableTransformer exceptionTransformer() {
        return new ObservableTransformer<Object, Object>() {
            @Override
            public ObservableSource<Object> apply(Observable<Object> upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Throwable throwable) {
                        return Observable.error(toResponseThrowable(throwable));
                    }
                });
            }
        };
    }

    private static ResponseThrowable toResponseThrowable(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            return new ResponseThrowable(e, "网络错误(" + ((HttpException) e).code() + ")");
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponseThrowable(e, "解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, "连接超时");
        }
        if (e instanceof IOException) {
            return new ResponseThrowable(e, "连接失败");
        }
        return new ResponseThrowable(e, "未知错误");
    }
}
