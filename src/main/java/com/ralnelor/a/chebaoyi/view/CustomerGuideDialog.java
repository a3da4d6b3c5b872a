/*
 * Five-page full-screen guide dialog driven by one button. Each tap hides the visible page and
 * shows the next one. The fourth tap also switches the button to the close label, and a tap on the
 * last page runs the optional callback and closes the dialog. Which page is current is known only
 * from the layouts' visibility.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralnelor.a.chebaoyi.R;

/**
 * 客户管理引导弹框
 */
public class CustomerGuideDialog extends Dialog {
    private CustomerGuideDialog.OnDialogClick onDialogClick;
    private Button mButton;//下一步或关闭按钮
    private LinearLayout layout1, layout2;//引导页
    private RelativeLayout layout3, layout4, layout5;//引导页

    public CustomerGuideDialog(Context context) {
        super(context, R.style.event_dialog);
    }

    public void setOnDialogClick(CustomerGuideDialog.OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_guide);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Centered and stretched to full screen so the guide pages cover the window.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setAttributes(params);

        mButton = (Button) findViewById(R.id.btn_next);
        layout1 = (LinearLayout) findViewById(R.id.layout_1);
        layout2 = (LinearLayout) findViewById(R.id.layout_2);
        layout3 = (RelativeLayout) findViewById(R.id.layout_3);
        layout4 = (RelativeLayout) findViewById(R.id.layout_4);
        layout5 = (RelativeLayout) findViewById(R.id.layout_5);

        setListener();
    }

    public interface OnDialogClick {
        void onClick(View view);
    }

    private void setListener() {
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in page order, so if several pages are visible the earliest one
                // wins, and with none visible a tap does nothing. Starting from page one, four
                // taps reach page five and the fifth tap closes the dialog.
                if (layout1.getVisibility() == View.VISIBLE) {
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.VISIBLE);
                } else if (layout2.getVisibility() == View.VISIBLE) {
                    layout2.setVisibility(View.GONE);
                    layout3.setVisibility(View.VISIBLE);
                } else if (layout3.getVisibility() == View.VISIBLE) {
                    layout3.setVisibility(View.GONE);
                    layout4.setVisibility(View.VISIBLE);
                } else if (layout4.getVisibility() == View.VISIBLE) {
                    layout4.setVisibility(View.GONE);
                    layout5.setVisibility(View.VISIBLE);
                    mButton.setText("关 闭");
                } else if (layout5.getVisibility() == View.VISIBLE) {
                    // Only this path invokes the callback, and it runs before dismiss, so closing
                    // the dialog another way skips it.
                    if (onDialogClick != null) {
                        onDialogClick.onClick(v);
                    }
                    dismiss();
                }
            }
        });
    }
}
