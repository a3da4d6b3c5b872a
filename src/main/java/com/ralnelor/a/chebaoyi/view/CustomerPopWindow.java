/*
 * Full-screen popup listing three filter options whose labels depend on the type passed in: "cars"
 * gives vehicle labels and any other value gives customer labels. Tapping an option sends a
 * tri-state flag and the option's text to the listener, marks that option as selected, then closes
 * the popup. A tap elsewhere on the root layout just closes it. The constructor must inflate the
 * content first, then find and label the views, then attach listeners, since each step uses what
 * the previous one created.
 */
package com.ralnelor.a.chebaoyi.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;

public class CustomerPopWindow extends PopupWindow {
    private View mContentView;
    private LinearLayout layoutRoot;
    private LayoutInflater mInflater;
    Context mContext;
    private TextView tvOptionOne, tvOptionTwo, tvOptionThree;
    private String popType = "";

    Drawable drawable;

    /**
     * The type must not be null, because initView calls equals on it.
     */
    public CustomerPopWindow(Context context, String type) {
        super(context);
        this.mContext = context;
        this.popType = type;
        initContentView();
        initView();
        initListener();
    }

    OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    private void initContentView() {
        //装载我们自己写的 这个布局
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.popwindow_customer, null);

        //将我们view添加到这个PopupWindow里面
        setContentView(mContentView);
    }

    private void initView() {
        //设置我们PopupWindow的高和宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty ColorDrawable is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable());

        //设置PopupWindow是否可获取焦点
        this.setFocusable(true);
        //设置点击其他地方，是否能让他消失
        this.setOutsideTouchable(true);
        setTouchable(true);

        // Returning true consumes ACTION_OUTSIDE events, so the popup's own outside-touch
        // dismissal does not run; every other event is passed on by returning false.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    //点击布局外
                    return true;
                }

                return false;
            }
        });

        layoutRoot = mContentView.findViewById(R.id.layoutroot_popwindow_customer);
        tvOptionOne = mContentView.findViewById(R.id.tv_popwindow_optionone);
        tvOptionTwo = mContentView.findViewById(R.id.tv_popwindow_optiontwo);
        tvOptionThree = mContentView.findViewById(R.id.tv_popwindow_optionthree);

        // Each label is chosen by the same test, so all three texts always come from one set.
        tvOptionOne.setText(popType.equals("cars") ? "全部车辆" : "全部客户");
        tvOptionTwo.setText(popType.equals("cars") ? "不可续保" : "出过单");
        tvOptionThree.setText(popType.equals("cars") ? "可续保" : "未出过单");

        // API 21 and later use the overload that takes a theme, here none; older versions use the
        // single-argument call. The resources come from the application context.
        if (Build.VERSION.SDK_INT >= 21) {
            drawable = CheCheApplication.getContext().getResources().getDrawable(R.drawable.customer_filter_selected, null);
        } else {
            drawable = CheCheApplication.getContext().getResources().getDrawable(R.drawable.customer_filter_selected);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to its
        // minimum size; with empty bounds the mark would draw at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    /**
     * 事件绑定
     */
    private void initListener() {
        tvOptionOne.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (onItemSelectListener != null) {
                    // The first option always reports null for the flag.
                    onItemSelectListener.OnSelect(null, ((TextView) view).getText().toString());
                }

                // The listener runs before the highlight and dismiss; the highlight stays on the
                // reused content view the next time the popup is shown.
                setSelection(0);
                dismiss();
            }
        });

        tvOptionTwo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (onItemSelectListener != null) {
                    // For type "cars" tapping this option passes false with its label; for any
                    // other type it passes true.
                    onItemSelectListener.OnSelect(!popType.equals("cars"), ((TextView) view).getText().toString());
                }

                setSelection(1);
                dismiss();
            }
        });

        tvOptionThree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (onItemSelectListener != null) {
                    // This is the inverse of the second option: true for "cars" and false
                    // otherwise, so options two and three always report opposite values.
                    onItemSelectListener.OnSelect(popType.equals("cars"), ((TextView) view).getText().toString());
                }
                setSelection(2);
                dismiss();
            }
        });

        // Taps on the root that no option consumes close the popup without reporting a choice.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnItemSelectListener {
        void OnSelect(Boolean isExist, String selectText);
    }

    /**
     * Gives the chosen option the first text color and the shared drawable at its right, and gives
     * the other two the second color and no drawable. Positions outside 0 to 2 change nothing.
     */
    private void setSelection(int position) {
        switch (position) {
            case 0:
                tvOptionOne.setTextColor(Color.parseColor("#02d698"));
                tvOptionTwo.setTextColor(Color.parseColor("#191c20"));
                tvOptionThree.setTextColor(Color.parseColor("#191c20"));
                tvOptionOne.setCompoundDrawables(null, null, drawable, null);
                tvOptionTwo.setCompoundDrawables(null, null, null, null);
                tvOptionThree.setCompoundDrawables(null, null, null, null);
                break;
            case 1:
                tvOptionOne.setTextColor(Color.parseColor("#191c20"));
                tvOptionTwo.setTextColor(Color.parseColor("#02d698"));
                tvOptionThree.setTextColor(Color.parseColor("#191c20"));
                tvOptionOne.setCompoundDrawables(null, null, null, null);
                tvOptionTwo.setCompoundDrawables(null, null, drawable, null);
                tvOptionThree.setCompoundDrawables(null, null, null, null);
                break;
            case 2:
                tvOptionOne.setTextColor(Color.parseColor("#191c20"));
                tvOptionTwo.setTextColor(Color.parseColor("#191c20"));
                tvOptionThree.setTextColor(Color.parseColor("#02d698"));
                tvOptionOne.setCompoundDrawables(null, null, null, null);
                tvOptionTwo.setCompoundDrawables(null, null, null, null);
                tvOptionThree.setCompoundDrawables(null, null, drawable, null);
                break;
        }
    }
}
