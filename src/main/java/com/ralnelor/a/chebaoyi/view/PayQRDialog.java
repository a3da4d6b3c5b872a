/*
 * Displays a QR image that Glide loads from a URL and offers two actions. The left button logs an
 * analytics event and shares the same image to WeChat friends through the given IWXAPI. The right
 * button forwards to an optional callback. Tapping the image closes the dialog. The URL and API
 * handle are stored by the constructor and read only in onCreate and the click handlers.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.ShareUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

public class PayQRDialog extends Dialog {
    private OnDialogClickRight onDialogClickRight;
    private ImageView qrImage;
    private Button mBtnLeft;
    private Button mBtnRight;
    private Context context;
    private IWXAPI api;
    private String Url;

    public void setOnDialogClickRight(OnDialogClickRight onDialogClickRight) {
        this.onDialogClickRight = onDialogClickRight;
    }

    /**
     * Main constructor. url is loaded into the image and fetched again as a bitmap for sharing,
     * and api is passed to ShareUtils.
     */
    public PayQRDialog(IWXAPI api, Context context, String url) {
        super(context, R.style.dialog_common);
        this.context = context;
        this.Url = url;
        this.api = api;
    }

    /**
     * themeResId is not used, and with this constructor Url and api stay null.
     */
    public PayQRDialog(Context context, int themeResId) {
        super(context, R.style.dialog_common);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr);
        qrImage = findViewById(R.id.event_img);
        mBtnLeft = findViewById(R.id.btn_ordertip_left);
        mBtnRight = findViewById(R.id.btn_ordertip_right);

        // The load is asynchronous, so the image view stays empty until the request completes.
        Glide.with(context).load(Url)
                .into(qrImage);
        qrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the QR image closes the dialog if it is currently shown.
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the share tap with Umeng analytics before the image is fetched.
                MobclickAgent.onEvent(context, "order_payment-send_QR_code");

                // Requests the URL again as a Bitmap, because sharing needs pixel data rather than
                // the ImageView's drawable. The share runs only once Glide delivers the resource,
                // and SimpleTarget does nothing if the load fails.
                Glide.with(context)
                        .asBitmap()
                        .load(Url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ShareUtils.shareImgToWxFriends(api, resource);
                            }
                        });

            }
        });
        // The right button does not dismiss, so closing is left to the callback or to a tap on the
        // image.
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickRight != null) {
                    onDialogClickRight.onClick(v);
                }
            }
        });


    }

    public interface OnDialogClickRight {
        public void onClick(View v);
    }


}
