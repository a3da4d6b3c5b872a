/*
 * Shows a cancelable dialog with a title, a hint line, one text field and one confirm button.
 * Views are looked up in onCreate, so setDialogInfo works only once the dialog has been shown. On
 * confirm, non-blank input is trimmed, uppercased and passed to the registered listener, and the
 * dialog closes. Blank input shows the title as a toast and leaves the dialog open.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.AllCapTransformationMethod;

/**
 * 输入界面 只有确认按钮，输入内容转为大写后回调
 */
public class InputDialog extends Dialog {

    private final Context mContext;
    private OnDialogClickRight onDialogClickRight;
    private TextView tvTitle;
    private TextView tv1;
    private EditText editText;
    private Button btnRight;

    public InputDialog(Context context){
        super(context, R.style.dialog_common);
        mContext = context;
    }

    public void setDialogInfo(String titleMsg, String msg, String btnRightText, String tipText) {
        if (titleMsg != null) {
            tvTitle.setVisibility(View.VISIBLE);
            // btnRightText works as a mode key here: "verificationCode" and "mobile" replace the
            // title with fixed text. Otherwise a title such as "车牌号(必填)" is cut at the first "("
            // and shows as "车牌号".
            if(!TextUtils.isEmpty(btnRightText) && btnRightText.equals("verificationCode")){
                tvTitle.setText("请输入验证码");
            }else if(!TextUtils.isEmpty(btnRightText) && btnRightText.equals("mobile")){
                tvTitle.setText("请输入手机号");
            }else if(titleMsg.contains("(")){
                tvTitle.setText(titleMsg.substring(0,titleMsg.indexOf("(")));
            }else{
                tvTitle.setText(titleMsg);
            }
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // The literal string "null" is skipped as well as empty text, so the field keeps its
        // current content.
        if(!TextUtils.isEmpty(msg) && !msg.equals("null")){
            editText.setText(msg);
        }
        if (btnRightText != null) {
            tv1.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(tipText)){
                tv1.setText("（" + tipText + "）");
            }else if(!TextUtils.isEmpty(btnRightText) && btnRightText.equals("verificationCode")){
                tv1.setText("（保险行业协会发送）");
            }else if(!TextUtils.isEmpty(btnRightText) && btnRightText.equals("mobile")){
                tv1.setText("（用于接收保险行业协会验证码）");
            }
        } else {
            tv1.setVisibility(View.GONE);
        }

        // The confirm button shows for any non-null tipText, including an empty one.
        if(tipText!= null){
            btnRight.setVisibility(View.VISIBLE);
        }else{
            btnRight.setVisibility(View.GONE);
        }
    }

    public void setOnDialogClickRight(OnDialogClickRight onDialogClickRight) {
        this.onDialogClickRight = onDialogClickRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tv1 = (TextView) findViewById(R.id.tv1);
        editText = (EditText) findViewById(R.id.et);
        btnRight = (Button) findViewById(R.id.btn1);
        // The transformation only changes how the text is displayed, which is why the click
        // handler uppercases the value itself.
        editText.setTransformationMethod(new AllCapTransformationMethod());

        btnRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The emptiness check runs after trimming, so whitespace-only input counts as empty.
                if(TextUtils.isEmpty(editText.getText().toString().trim())){
                    // The current title text is reused as the prompt telling the user what to
                    // enter.
                    Toast.makeText(mContext,tvTitle.getText().toString(),Toast.LENGTH_SHORT).show();
                    return;
                }
                if (onDialogClickRight != null) {
                    onDialogClickRight.onClick(v,editText.getText().toString().trim().toUpperCase());
                }
                // The dialog also closes when no listener is set, so the input is then discarded.
                dismiss();
            }
        });

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    public interface OnDialogClickRight {
        void onClick(View v,String text);
    }
}
