/*
 * Shows a single-action warning that tells the user to open the SMS link, read the application
 * form and tap its confirm button, with the two action phrases highlighted. The message is
 * assembled once in onCreate with SpannableStringUtils. The right button runs an optional callback
 * and then dismisses the dialog.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;

public class PayWarningDialog extends Dialog {

    private OnDialogClickLeft onDialogClickLeft;
    private OnDialogClickRight onDialogClickRight;
    private TextView tvContent;
    private Button btnRight;

    public interface OnDialogClickLeft {
        void onClick(View v);
    }

    public interface OnDialogClickRight {
        void onClick(View v);
    }

    public PayWarningDialog(Context context) {
        super(context, R.style.quotetips_dialog);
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
        setContentView(R.layout.dialog_warning_pay);
        tvContent = (TextView) findViewById(R.id.tv_dialogpay_content);
        // Builds five segments in order, and each append is followed by a colour call. The colours
        // alternate between dark grey #333333 and orange #ff9600, and the orange pieces are the
        // two actions the user must take. create() yields the CharSequence that is set on the text
        // view.
        CharSequence spannableString = new SpannableStringUtils.Builder()
                .append("请")
                .setForegroundColor(Color.parseColor("#333333"))
                .append("** 点击短信链接 **")
                .setForegroundColor(Color.parseColor("#ff9600"))
                .append("，阅读投保单内容，并点击投保单底部的")
                .setForegroundColor(Color.parseColor("#333333"))
                .append("** 确认投保 **")
                .setForegroundColor(Color.parseColor("#ff9600"))
                .append("按钮,否则可能会造成出单失败")
                .setForegroundColor(Color.parseColor("#333333"))
                .create();
        tvContent.setText(spannableString);


        btnRight = (Button) findViewById(R.id.btn_dialogpay_right);
        // The dialog is dismissed after the callback, whether or not one is set.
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
