/*
 * Two-page full-screen guide dialog. The button's first tap swaps the first page for the second
 * and changes the button text to the close label. The next tap runs the optional callback and
 * closes the dialog.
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

import com.ralnelor.a.chebaoyi.R;

/**
 * 记录跟进引导弹框
 */
public class CustomerFollowUpDialog extends Dialog {
    private CustomerFollowUpDialog.OnDialogClick onDialogClick;
    private Button mButton;//下一步或关闭按钮
    private LinearLayout layout1, layout2;//引导页

    public CustomerFollowUpDialog(Context context) {
        super(context, R.style.event_dialog);
    }

    public void setOnDialogClick(CustomerFollowUpDialog.OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_folloe_up);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Centered and stretched to full screen, so the guide pages cover the whole window.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setAttributes(params);

        mButton = (Button) findViewById(R.id.btn_next);
        layout1 = (LinearLayout) findViewById(R.id.layout_1);
        layout2 = (LinearLayout) findViewById(R.id.layout_2);

        setListener();
    }

    public interface OnDialogClick {
        void onClick(View view);
    }

    private void setListener() {
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is chosen from the current visibility alone; if neither layout is
                // visible, a tap does nothing.
                if (layout1.getVisibility() == View.VISIBLE) {
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.VISIBLE);
                    mButton.setText("关 闭");
                } else if (layout2.getVisibility() == View.VISIBLE) {
                    // The callback runs before dismiss and only on this path; closing the dialog
                    // any other way does not call it.
                    if (onDialogClick != null) {
                        onDialogClick.onClick(v);
                    }
                    dismiss();
                }
            }
        });
    }
}
