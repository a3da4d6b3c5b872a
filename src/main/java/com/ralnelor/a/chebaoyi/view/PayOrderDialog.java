/*
 * Shows a two-button confirmation dialog with a title and a message, built from dialog_pay_order
 * when the dialog is first created. Callers register optional left and right callbacks. Each
 * button runs its callback if one is set and then dismisses the dialog. The text setters write
 * straight into views that are only looked up in onCreate, so they must be called after show() has
 * created the dialog.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

public class PayOrderDialog extends Dialog {

    private OnDialogClickLeft onDialogClickLeft;
    private OnDialogClickRight onDialogClickRight;
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnLeft;
    private Button btnRight;
    private String title;
    private String content;

    /**
     * Callback for the left button; it runs before the dialog is dismissed.
     */
    public interface OnDialogClickLeft {
        void onClick(View v);
    }

    public interface OnDialogClickRight {
        void onClick(View v);
    }

    public PayOrderDialog(Context context) {
        super(context, R.style.quotetips_dialog);
    }

    /**
     * Updates only the title and message, so the button labels keep what the layout defines.
     * Called before onCreate, it throws a NullPointerException because tvTitle is still null.
     */
    public void setTipInfo(String title, String content) {
        this.tvTitle.setText(title);
        this.tvContent.setText(content);
    }

    /**
     * Also relabels both buttons, and has the same ordering rule as the two-argument overload.
     */
    public void setTipInfo(String title, String content, String left, String right) {
        tvTitle.setText(title);
        tvContent.setText(content);
        btnLeft.setText(left);
        btnRight.setText(right);
    }

    public void setOnDialogClickLeft(OnDialogClickLeft onDialogClickLeft) {
        this.onDialogClickLeft = onDialogClickLeft;
    }

    public void setOnDialogClickRight(OnDialogClickRight onDialogClickRight) {
        this.onDialogClickRight = onDialogClickRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_order);
        tvTitle = (TextView) findViewById(R.id.tv_dialogpay_title);
        tvContent = (TextView) findViewById(R.id.tv_dialogpay_content);
        btnLeft = (Button) findViewById(R.id.btn_dialogpay_left);
        btnRight = (Button) findViewById(R.id.btn_dialogpay_right);
        // The callback runs first, so it still sees the dialog open. dismiss() follows whether or
        // not a callback was registered.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickLeft != null) {
                    onDialogClickLeft.onClick(v);
                }
                dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickRight != null) {
                    onDialogClickRight.onClick(v);
                }
                dismiss();
            }
        });
    }

}
