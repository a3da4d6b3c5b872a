/*
 * A one-button message dialog with an optional title, message and button. The button runs its
 * optional listener and then dismisses only while the dialog is cancelable. The overridden
 * setCancelable records the flag so that onCreate can reapply it to back presses and outside
 * touches.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

public class CustomSingleDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnRight;
    /**
     * Starts true, mirrors the last setCancelable value, and decides whether the button dismisses.
     */
    private boolean isCancelable = true;
    private OnDialogClickRight onDialogClickRight;

    public CustomSingleDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    /**
     * Calling setCancelable(false) before show() keeps the dialog open until the caller dismisses
     * it, since neither the button, back nor an outside touch will close it.
     */
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        isCancelable = flag;
    }

    /**
     * Only null hides a part; an empty string keeps it visible with no text, unlike in
     * CustomConfirmDialog. Views are bound in onCreate, so call this after show().
     */
    public void setDialogInfo(String title,String content,String rightText){
        if (title != null){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }else {
            tvTitle.setVisibility(View.GONE);
        }

        if (content != null){
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }else {
            tvContent.setVisibility(View.GONE);
        }

        if (rightText != null){
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(rightText);
        }else {
            btnRight.setVisibility(View.GONE);
        }
    }


    public void setOnDialogClickRight(OnDialogClickRight onDialogClickRight){
        this.onDialogClickRight = onDialogClickRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_single);

        tvTitle = (TextView) findViewById(R.id.tv_dialogcustom_title);
        tvContent = (TextView) findViewById(R.id.tv_dialogcustom_content);
        btnRight = (Button) findViewById(R.id.btn_dialogcustom_right);

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickRight != null){
                    onDialogClickRight.onClick(v);
                }
                if (isCancelable){
                    CustomSingleDialog.this.dismiss();
                }
            }
        });
        // Passes the stored flag back through the override, so the value chosen before showing
        // survives the first onCreate.
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelable);

    }


    public interface OnDialogClickLeft{
        void onClick(View view);
    }

    public interface OnDialogClickRight{
        void onClick(View view);
    }
}
