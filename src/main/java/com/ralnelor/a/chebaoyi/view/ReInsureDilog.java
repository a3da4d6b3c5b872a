/*
 * Two-button message dialog: it shows the text given at construction and routes the left and right
 * buttons to optional callbacks. If a left callback is set, it runs and the dialog stays open
 * unless the callback closes it; with no left callback the left button just dismisses. The right
 * button always dismisses, after calling its callback if one is set. Callbacks are read at click
 * time, so the setters may be called after show.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

/**
 * Description:出单之后再次抓取信息弹框
 */

public class ReInsureDilog extends Dialog {
    private TextView mTextView;
    private Button btnleft, btnright;
    private Context context;
    private OnDialogClickLeft onDialogClickLeft;
    private OnDialogClickRight onDialogClickRight;
    private String mString;

    public ReInsureDilog(Context context, String msg) {
        // Delegates to the two-argument constructor, which ignores its theme argument and always
        // uses event_dialog.
        this(context, R.style.event_dialog);
        this.context = context;
        mString = msg;
    }

    /**
     * Used directly, this constructor leaves mString null, so onCreate passes null to the message
     * view.
     */
    public ReInsureDilog(Context context, int themeResId) {
        super(context, R.style.event_dialog);
        this.context = context;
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
        this.setContentView(R.layout.dialog_insure);
        btnleft = (Button) findViewById(R.id.btn_dialogpay_left);
        btnright = (Button) findViewById(R.id.btn_dialogpay_right);
        mTextView = (TextView) findViewById(R.id.tv_msg);
        // The message is applied once, when the dialog is created.
        mTextView.setText(mString);
        btnleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a callback set, the dialog stays open unless the callback dismisses it.
                if (onDialogClickLeft != null) {
                    onDialogClickLeft.onClick(v);
                } else {
                    ReInsureDilog.this.dismiss();
                }
            }
        });
        btnright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickRight != null) {
                    // The callback runs before the dismiss that follows.
                    onDialogClickRight.onClick(v);
                    ReInsureDilog.this.dismiss();
                } else {
                    ReInsureDilog.this.dismiss();
                }
            }
        });
    }

    /**
     * Left-button callback; it replaces the default dismiss.
     */
    public interface OnDialogClickLeft {
        void onClick(View v);
    }

    public interface OnDialogClickRight {
        void onClick(View v);
    }

}
