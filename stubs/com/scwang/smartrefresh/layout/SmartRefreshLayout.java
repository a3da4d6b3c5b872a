// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout):
// holds its content, starts a refresh when the content is pulled down at its top (or on autoRefresh)
// and a load-more when pulled up at its bottom, shows a spinner meanwhile, and finishRefresh /
// finishLoadmore end that state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private final ProgressBar indicator;
    private final int pullDistance;
    private float downY;
    private boolean gestureUsed;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new ProgressBar(context);
        indicator.setVisibility(GONE);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Ends the refresh at once and hides the spinner, unlike the library, which keeps its
        // header up briefly and animates it back.
        refreshing = false;
        showIndicator();
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        showIndicator();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        // Only a running refresh makes this return false, and a load-more in progress does not
        // block it, unlike the library, which also refuses outside its idle state.
        if (refreshing) {
            return false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        }, delayed);
        return true;
    }

    /** Pull-to-refresh is always on: nothing here turns it off. */
    public boolean isEnableRefresh() {
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return handlePull(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handlePull(event) || super.onTouchEvent(event);
    }

    /** Starts a refresh or a load-more once per gesture, when the pull passes the distance. */
    private boolean handlePull(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                gestureUsed = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (gestureUsed) {
                    return true;
                }
                float dy = event.getY() - downY;
                if (refreshing || loading || Math.abs(dy) < pullDistance) {
                    return false;
                }
                if (dy > 0 && refreshListener != null && !canScroll(this, -1)) {
                    gestureUsed = true;
                    startRefresh();
                } else if (dy < 0 && enableLoadmore && loadmoreListener != null && !canScroll(this, 1)) {
                    gestureUsed = true;
                    loading = true;
                    showIndicator();
                    loadmoreListener.onLoadmore(this);
                }
                return gestureUsed;
            default:
                return gestureUsed;
        }
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        showIndicator();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** True when some view inside the content can still scroll in that direction. */
    private boolean canScroll(View view, int direction) {
        if (view != this && view != indicator && view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A bare ProgressBar, at the top for a refresh and at the bottom for a load-more, stands in
     * for the library's header and footer, and the pull never moves the content, unlike the
     * library, which drags it with the finger.
     */
    private void showIndicator() {
        if (indicator.getParent() == null) {
            addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        ((LayoutParams) indicator.getLayoutParams()).gravity =
                Gravity.CENTER_HORIZONTAL | (loading ? Gravity.BOTTOM : Gravity.TOP);
        indicator.setVisibility(refreshing || loading ? VISIBLE : GONE);
        indicator.bringToFront();
        indicator.requestLayout();
    }
}
