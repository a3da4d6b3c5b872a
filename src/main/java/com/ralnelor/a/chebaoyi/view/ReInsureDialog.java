/*
 * Shows a message with two buttons, with the message text passed to the constructor. When a left
 * callback is set, the left button hands control entirely to it, and it dismisses the dialog
 * itself only when none is set. The right button runs its callback if one is set and always
 * dismisses.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

public class ReInsureDialog extends Dialog {
    private OnDialogClickLeft onDialogClickLeft;
    private OnDialogClickRight onDialogClickRight;
    private Button btnleft;
    private Button btnright;
    private TextView mTextView;
    private String mString;
    private Context context;


    public void setOnDialogClickLeft(OnDialogClickLeft onDialogClickLeft) {
        this.onDialogClickLeft = onDialogClickLeft;
    }

    /**
     * str becomes the message text once the dialog is created.
     */
    public ReInsureDialog(Context context, String str) {
        super(context, R.style.event_dialog);
        this.context = context;
        this.mString = str;

    }

    /**
     * themeResId is not used and no message is stored, so mString stays null and the message view
     * shows empty.
     */
    public ReInsureDialog(Context context, int themeResId) {
        super(context, R.style.event_dialog);
        this.context = context;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_insure);
        btnleft = (Button) findViewById(R.id.btn_dialogpay_left);
        btnright = (Button) findViewById(R.id.btn_dialogpay_right);
        mTextView = (TextView) findViewById(R.id.tv_msg);

        mTextView.setText(mString);
        // With a left callback set, the dialog stays open, and the callback has to call dismiss()
        // itself to close it.
        btnleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickLeft != null) {
                    onDialogClickLeft.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        // Both branches dismiss, so the right button always closes the dialog, after the callback
        // when one is set.
        btnright.setOnClickListener(new View.OnClickListener() {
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

    }

    public void setOnDialogClickRight(OnDialogClickRight onDialogClickRight) {
        this.onDialogClickRight = onDialogClickRight;
    }

    public interface OnDialogClickRight {
        public void onClick(View v);
    }

    public interface OnDialogClickLeft {
        public void onClick(View v);
    }
}
