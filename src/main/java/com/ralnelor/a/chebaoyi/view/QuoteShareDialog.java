/*
 * A share panel built on ProgressDialog that fills the screen width, sits at the bottom and offers
 * two share targets plus a cancel button. Each target runs its optional callback and then
 * dismisses the dialog, while cancel only dismisses. The window placement is set in onCreate after
 * setContentView, once the content exists.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralnelor.a.chebaoyi.R;

public class QuoteShareDialog extends ProgressDialog {
    private OnDialogClickLeft onDialogClickLeft;
    private OnDialogClickRight onDialogClickRight;
    private LinearLayout linearLayoutLeft;
    private LinearLayout linearLayoutRight;
    private Context context;

    public interface OnDialogClickLeft {
        void onClick(View v);
    }

    public interface OnDialogClickRight {
        void onClick(View v);
    }

    /**
     * This public constructor always applies the share_dialog style.
     */
    public QuoteShareDialog(Context context) {
        super(context, R.style.share_dialog);
        this.context = context;

    }

    private QuoteShareDialog(Context context, int themeResId) {
        super(context, R.style.share_dialog);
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
        setContentView(R.layout.dialog_quote_share);
        // getAttributes() returns the window's own params object, which setGravity and setLayout
        // also change. setAttributes(lp) therefore re-applies the bottom gravity and the
        // full-width size.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // A width of MATCH_PARENT with a height of WRAP_CONTENT gives a panel as wide as the
        // screen but only as tall as its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
        linearLayoutLeft = (LinearLayout) findViewById(R.id.ll_left);
        linearLayoutRight = (LinearLayout) findViewById(R.id.ll_right);
        Button cancelbtn = findViewById(R.id.btn_dialogshare_cancel);
        // Cancel closes the panel without calling either callback.
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Left target: the callback runs first, then the panel is dismissed.
        linearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickLeft != null) {
                    onDialogClickLeft.onClick(v);
                }
                dismiss();
            }
        });
        // The right target always ends with the panel dismissed, whether or not a callback is set.
        linearLayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onDialogClickRight != null) {
                    onDialogClickRight.onClick(v);
                    dismiss();
                }
                dismiss();
            }
        });
    }


}
