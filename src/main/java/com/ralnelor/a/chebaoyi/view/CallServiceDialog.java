/*
 * A customer-service prompt with a picture, a title and two buttons. The views are bound in
 * onCreate, while the callbacks are read only when a button is clicked, so they can be set before
 * or after showing. Each button runs its callback when one is set and then dismisses. Back or an
 * outside touch also closes the dialog, without calling either callback.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

/**
 * Tip that offers customer service: the left button is online service, the right one the phone
 * line. Every button click dismisses after its callback runs.
 */
public class CallServiceDialog extends Dialog {
    /**
     * These four stay null until onCreate runs.
     */
    private ImageView imgPhoto;
    private TextView tvTitle;
    private Button btnLeft;
    private Button btnRight;

    /**
     * Both are optional; a null callback means the button only dismisses.
     */
    private OnDialogClickLeft onDialogClickLeft;
    private OnDialogClickRight onDialogClickRight;

    public CallServiceDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    /**
     * Call after show(): the views are looked up in onCreate.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Shows or hides the service picture above the text. Also valid only after onCreate.
     */
    public void setPhotoVisible(boolean visible) {
        imgPhoto.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The callback can be set at any time before the click, because the click reads the field when
     * it happens.
     */
    public void setOnDialogClickLeft(OnDialogClickLeft onDialogClickLeft) {
        this.onDialogClickLeft = onDialogClickLeft;
    }

    public void setOnDialogClickRight(OnDialogClickRight onDialogClickRight) {
        this.onDialogClickRight = onDialogClickRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold the four ids below, or findViewById returns null and the listener
        // setup fails.
        setContentView(R.layout.dialog_callservice);

        imgPhoto = (ImageView) findViewById(R.id.img_dialogcallservice_photo);
        tvTitle = (TextView) findViewById(R.id.tv_dialogcallservice_title);
        btnLeft = (Button) findViewById(R.id.btn_dialogcallservice_left);
        btnRight = (Button) findViewById(R.id.btn_dialogcallservice_right);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickLeft != null) {
                    onDialogClickLeft.onClick(v);
                }
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing; if it throws, the dialog stays open.
                CallServiceDialog.this.dismiss();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickRight != null) {
                    onDialogClickRight.onClick(v);
                }
                CallServiceDialog.this.dismiss();
            }
        });
        // These closes skip both callbacks, so callers cannot tell a cancel from no choice at all.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Each side has its own interface, so the two callbacks are set and typed apart.
     */
    public interface OnDialogClickLeft {
        void onClick(View view);
    }

    public interface OnDialogClickRight {
        void onClick(View view);
    }
}
