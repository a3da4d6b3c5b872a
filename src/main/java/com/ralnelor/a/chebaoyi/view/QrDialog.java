/*
 * Shows an image that Glide loads from a URL and reports a long press on it to an optional
 * callback. The URL comes from the constructor and is loaded in onCreate. The dialog has no
 * buttons of its own.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.R;

public class QrDialog extends Dialog {


    private ImageView imageView;
    private Context context;
    private String Url;
    private OnDialogClick onDialogClick;

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    /**
     * url is loaded into the image view once the dialog is created.
     */
    public QrDialog(Context context, String url) {
        super(context, R.style.quotetips_dialog);
        this.context = context;
        this.Url = url;
    }

    /**
     * themeResId is ignored, and Url stays null here, so Glide in onCreate
     * loads no image.
     */
    public QrDialog(Context context, int themeResId) {
        super(context, R.style.quotetips_dialog);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_share);
        imageView = findViewById(R.id.iv);

        // The load is asynchronous, so the view is blank until the request finishes.
        Glide.with(context).load(Url)
                .into(imageView);


        // Returning false marks the long press as not consumed, so the view's normal tap handling
        // still runs when the finger lifts.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onDialogClick != null) {
                    onDialogClick.onClick(v);
                }
                return false;
            }
        });



    }

    /**
     * Long-press callback; it receives the image view.
     */
    public interface OnDialogClick {

        void onClick(View v);

    }



}
