/*
 * Shows a captcha image decoded from a string passed in at construction, with a text field, a
 * submit button, a close icon and a change link. The image and listeners are wired in onCreate, so
 * the views exist only once the dialog has been shown. Submit hands non-empty input to the
 * OnSubmitDialogClick listener but does not close the dialog. The change link only calls
 * OnChangeDialogClick, and reLoadCaptchaImage lets callers swap in a new image and clear the
 * input.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.ImageUtils;

public class CaptchaimageDialog extends Dialog {
    private Button mBtn;
    private ImageView ivClose;
    private ImageView iv;
    private final Context mContext;
    private EditText editText;
    private OnChangeDialogClick onDialogClick;
    private OnSubmitDialogClick onDialogClickRight;

    private TextView tvChange;
    /**
     * Holds the initial image data, which is used only when onCreate decodes it into the image
     * view.
     */
    private final String mBase64;

    public CaptchaimageDialog(Context context,String data) {
        super(context, R.style.cartransfer_dialog);
        mBase64 = data;
        mContext = context;
    }

    /**
     * Needs onCreate to have run, because iv and editText are still null before the dialog is
     * first shown. Clearing the text keeps an old answer from being submitted against the new
     * image.
     */
    public void reLoadCaptchaImage(String base64){
        iv.setImageBitmap(ImageUtils.stringtoBitmap(base64));
        editText.setText("");
    }

    public void setOnChangeDialogClick(OnChangeDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public void setOnDialogClick(OnSubmitDialogClick onDialogClickRight) {
        this.onDialogClickRight = onDialogClickRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_captchaimage);

        mBtn = (Button) findViewById(R.id.btn_submit);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        iv = (ImageView)findViewById(R.id.iv_captcha);
        editText = (EditText)findViewById(R.id.et);
        tvChange = (TextView) findViewById(R.id.tv_change);
        iv.setImageBitmap(ImageUtils.stringtoBitmap(mBase64));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CaptchaimageDialog.this.dismiss();
            }
        });
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows a toast and never reaches the listener. The input is not
                // trimmed, so a single space counts as an answer.
                if(TextUtils.isEmpty(editText.getText().toString())){
                    Toast.makeText(mContext,"请输入验证码!",Toast.LENGTH_SHORT).show();
                }else {
                    // The dialog stays open after a submit, so the listener decides whether to
                    // dismiss it or reload the image.
                    if (onDialogClickRight != null) {
                        onDialogClickRight.onClick(view, editText.getText().toString());
                    }
                }
            }
        });

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onDialogClick != null){
                    onDialogClick.onClick(view);
                }
            }
        });

    }


    public interface OnSubmitDialogClick {
        void onClick(View view, String result);
    }
    public interface OnChangeDialogClick {
        void onClick(View view);
    }
}
