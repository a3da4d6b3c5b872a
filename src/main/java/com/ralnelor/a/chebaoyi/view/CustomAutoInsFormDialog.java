/*
 * A modal two-button prompt with a title and a message. Button clicks are forwarded to optional
 * left and right listeners, and neither button dismisses the dialog. Back presses and outside
 * touches are blocked as well, so a listener has to call dismiss for the dialog to close.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

public class CustomAutoInsFormDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnLeft;
    private Button btnRight;
    private String title;
    private String content;

    private OnDialogClickLeft onDialogClickLeft;
    private OnDialogClickRight onDialogClickRight;

    public CustomAutoInsFormDialog(Context context) {
        super(context, R.style.customautoinsform_dialog);
    }

    /**
     * Writes straight into views bound in onCreate, so call it after show(); before that tvTitle
     * and tvContent are null.
     */
    public void setTipInfo(String title,String content){
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    public void setOnDialogClickLeft(OnDialogClickLeft onDialogClickLeft){
        this.onDialogClickLeft = onDialogClickLeft;
    }

    public void setOnDialogClickRight(OnDialogClickRight onDialogClickRight){
        this.onDialogClickRight = onDialogClickRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customautoinsform);

        tvTitle = (TextView) findViewById(R.id.tv_diglogquotetip_title);
        tvContent = (TextView) findViewById(R.id.tv_diglogquotetip_content);
        btnLeft = (Button) findViewById(R.id.btn_diglogquotetip_left);
        btnRight = (Button) findViewById(R.id.btn_diglogquotetip_right);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing, and because the dialog cannot be
                // cancelled it then stays on screen.
                if (onDialogClickLeft != null){
                    onDialogClickLeft.onClick(v);
                }
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickRight != null){
                    onDialogClickRight.onClick(v);
                }
            }
        });

        //提示框无法取消
        setCancelable(false);
        // Applied in onCreate, so it overrides any setCancelable call made before the dialog was
        // first shown.
        setCanceledOnTouchOutside(false);

    }

    public interface OnDialogClickLeft{
        void onClick(View view);
    }

    public interface OnDialogClickRight{
        void onClick(View view);
    }
}
