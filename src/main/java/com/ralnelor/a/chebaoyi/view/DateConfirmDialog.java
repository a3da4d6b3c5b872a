/*
 * Shows a confirmation dialog with up to two lines of text and two buttons. Callers set the texts
 * and the click callbacks, and each button runs its callback, if one is set, and then closes the
 * dialog. Views are looked up in onCreate, so setDialogInfo works only once the dialog has been
 * shown. The callbacks can be set at any time because they are read on each click.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

//弹出日期选择确认框
public class DateConfirmDialog extends Dialog {

    private Button btnLeft, btnRight;
    private RelativeLayout rl1, rl2;
    private TextView tv1, tv2;

    public DateConfirmDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    //设置两行提示文字，文字为空时隐藏对应的行
    public void setDialogInfo(String text1, String text2) {
        // Call this only after show(), because rl1, rl2, tv1 and tv2 stay null until onCreate
        // binds them. A null or empty text hides its whole row: setDialogInfo("a", null) shows
        // only the first row.
        rl1.setVisibility(TextUtils.isEmpty(text1) ? View.GONE : View.VISIBLE);
        rl2.setVisibility(TextUtils.isEmpty(text2) ? View.GONE : View.VISIBLE);
        tv1.setText(text1);
        tv2.setText(text2);
    }

    private OnDialogClickLeft onDialogClickLeft;
    private OnDialogClickRight onDialogClickRight;

    public interface OnDialogClickLeft {
        void onClick(View view);

    }

    public interface OnDialogClickRight {
        void onClick(View view);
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
        setContentView(R.layout.dialog_date);
        btnLeft = (Button) findViewById(R.id.btn_dialogcustom_left);
        btnRight = (Button) findViewById(R.id.btn_dialogcustom_right);
        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        rl2 = (RelativeLayout) findViewById(R.id.rl2);
        tv1 = (TextView) findViewById(R.id.tv_1);
        tv2 = (TextView) findViewById(R.id.tv_2);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickLeft != null) {
                    onDialogClickLeft.onClick(view);
                }
                // The dialog is dismissed even when no callback is set, so either button closes
                // it.
                dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickRight != null) {
                    onDialogClickRight.onClick(view);
                }
                dismiss();
            }
        });
        setCancelable(true);
        // The back key cancels the dialog, but a touch outside it does not.
        setCanceledOnTouchOutside(false);
    }
}
