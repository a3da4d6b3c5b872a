/*
 * Shows a full-width share sheet anchored to the bottom of the screen, with two tappable layouts
 * and a cancel button. Tapping the left or middle layout calls the matching listener if one is
 * registered, then dismisses; cancel only dismisses. Listeners are read at click time, so they may
 * be set before or after show().
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralnelor.a.chebaoyi.R;

/**
 * 分享
 */

public class ShareDialog extends ProgressDialog {
    private LinearLayout layoutLeft, layoutMiddle;

    private Context context;

    /**
     * Delegates to the private constructor, where the share_dialog style is applied.
     */
    public ShareDialog(Context context) {
        this(context, R.style.share_dialog);
        this.context = context;
    }

    private ShareDialog(Context context, int theme) {
        super(context, R.style.share_dialog);
        this.context = context;
    }

    private OnDialogClickLeft onDialogClickLeft;

    public void setOnDialogClickLeft(OnDialogClickLeft onDialogClickLeft) {
        this.onDialogClickLeft = onDialogClickLeft;
    }

    private OnDialogClickMiddle onDialogClickMiddle;

    public void setOnDialogClickMiddle(OnDialogClickMiddle onDialogClickMiddle) {
        this.onDialogClickMiddle = onDialogClickMiddle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity with match-parent width and wrap-content height lays the dialog out as a
        // strip across the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);

        // Found only after setContentView, so click handlers can be attached only inside onCreate.
        layoutLeft = (LinearLayout) findViewById(R.id.ll_left);
        layoutMiddle = (LinearLayout) findViewById(R.id.ll_middle);

        Button btnCancel = findViewById(R.id.btn_dialogshare_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the tap still closes the dialog.
                if (onDialogClickLeft != null) {
                    onDialogClickLeft.onClick(v);
                }
                dismiss();
            }
        });
        layoutMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickMiddle != null) {
                    onDialogClickMiddle.onClick(v);
                }
                dismiss();

            }
        });

    }


    public interface OnDialogClickMiddle {
        void onClick(View view);
    }

    public interface OnDialogClickLeft {
        void onClick(View view);
    }

}
