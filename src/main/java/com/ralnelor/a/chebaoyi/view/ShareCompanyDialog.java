/*
 * Presents a full-width share sheet anchored to the bottom of the screen, with four tappable
 * targets and a cancel button. Each target passes its click to the matching listener registered
 * through the setters, when one is set, and then dismisses; cancel only dismisses. Listeners are
 * read at click time, so a setter called after show() still takes effect. Views are looked up in
 * onCreate after setContentView, so they exist only once the dialog has been created.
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
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

/**
 * 公司信息分享
 */

public class ShareCompanyDialog extends ProgressDialog {
    /**
     * tvSobot is wired to the OnDialogClickRight listener; no listener type is named after it.
     */
    private TextView tvLeft, tvMiddle, tvIndex,tvSobot;

    private Context context;

    /**
     * Delegates to the private constructor, which applies the share_dialog style.
     */
    public ShareCompanyDialog(Context context) {
        this(context, R.style.share_dialog);
        this.context = context;
    }

    private ShareCompanyDialog(Context context, int theme) {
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

    private OnDialogClickRight onDialogClickRight;

    public void setOnDialogClickRight(OnDialogClickRight onDialogClickRight) {
        this.onDialogClickRight = onDialogClickRight;
    }

    private OnDialogClickIndex onDialogClickIndex;

    public void setOnDialogClickIndex(OnDialogClickIndex onDialogClickIndex) {
        this.onDialogClickIndex = onDialogClickIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_company);
        // Runs after setContentView: bottom gravity with match-parent width and wrap-content
        // height turns the dialog into a sheet spanning the bottom edge of the screen.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);

        tvLeft = (TextView) findViewById(R.id.tv_dialogshare_weixin);
        tvMiddle = (TextView) findViewById(R.id.tv_dialogshare_friends);
        tvIndex = (TextView) findViewById(R.id.tv_dialogshare_index);
        tvSobot = findViewById(R.id.tv_dialogshare_sobot);

        Button btnCancel = findViewById(R.id.btn_dialogshare_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog is dismissed either way, after the callback
                // returns.
                if (onDialogClickLeft != null) {
                    onDialogClickLeft.onClick(v);
                }
                dismiss();
            }
        });
        tvMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickMiddle != null) {
                    onDialogClickMiddle.onClick(v);
                }
                dismiss();

            }
        });
        // The right listener is bound to the sobot view, not to a view named right.
        tvSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickRight != null) {
                    onDialogClickRight.onClick(v);
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });
        tvIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the other targets: callback first if present, then dismiss in
                // both branches.
                if (onDialogClickIndex != null) {
                    onDialogClickIndex.onClick(v);
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });


    }



    public interface OnDialogClickRight {
        void onClick(View view);
    }

    public interface OnDialogClickMiddle {
        void onClick(View view);
    }

    public interface OnDialogClickLeft {
        void onClick(View view);
    }

    public interface OnDialogClickIndex {
        void onClick(View view);
    }

}
