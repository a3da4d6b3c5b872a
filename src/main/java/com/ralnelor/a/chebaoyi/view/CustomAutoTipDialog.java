/*
 * A two-button tip dialog with a title and a message whose texts can be replaced after it is
 * shown. The left button calls its listener or, when none is set, dismisses the dialog. The right
 * button only calls its listener. Cancelability is left at the Dialog default.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

public class CustomAutoTipDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnLeft;
    private Button btnRight;
    private String title;
    private String content;

    private OnDialogClickLeft onDialogClickLeft;
    private OnDialogClickRight onDialogClickRight;

    public CustomAutoTipDialog(Context context) {
        super(context, R.style.quotetips_dialog);
    }

    /**
     * Both overloads write to views bound in onCreate, so they work only after the dialog has been
     * shown. This overload keeps the button texts from the layout.
     */
    public void setTipInfo(String title,String content){
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    public void setTipInfo(String title,String content,String left,String right){
        tvTitle.setText(title);
        tvContent.setText(content);
        btnLeft.setText(left);
        btnRight.setText(right);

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
        setContentView(R.layout.dialog_customautotip);

        tvTitle = (TextView) findViewById(R.id.tv_diglogquotetip_title);
        tvContent = (TextView) findViewById(R.id.tv_diglogquotetip_content);
        btnLeft = (Button) findViewById(R.id.btn_diglogquotetip_left);
        btnRight = (Button) findViewById(R.id.btn_diglogquotetip_right);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A left listener, once set, replaces the built-in dismiss, so it must close the
                // dialog itself if that is wanted.
                if (onDialogClickLeft != null){
                    onDialogClickLeft.onClick(v);
                }else {
                    dismiss();
                }
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the left button, there is no fallback here: without a listener the right
                // click is ignored.
                if (onDialogClickRight != null){
                    onDialogClickRight.onClick(v);
                }
            }
        });



    }

    public interface OnDialogClickLeft{
        void onClick(View view);
    }

    public interface OnDialogClickRight{
        void onClick(View view);
    }
}
