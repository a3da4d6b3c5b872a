/*
 * A confirm dialog whose title, message and two buttons can each be shown, hidden, relabelled or
 * recoloured once it has been shown. setDialogInfo hides any part given a null or empty string,
 * and setDialogColor picks the view by a numeric code. Each button runs its optional listener and
 * then always dismisses. The dialog may also be cancelled with back or an outside touch.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

public class CustomConfirmDialog extends Dialog {
    private TextView tvTitle;
    public TextView tvContent;
    private Button btnLeft;
    private Button btnRight;

    private OnDialogClickLeft onDialogClickLeft;
    private OnDialogClickRight onDialogClickRight;

    public CustomConfirmDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    /**
     * Views are bound in onCreate, so call this after show(). For example,
     * setDialogInfo("Delete?", null, "", "OK") shows the title and the right button only, because
     * TextUtils.isEmpty treats null and "" alike.
     */
    public void setDialogInfo(String title, String content, String leftText, String rightText) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(leftText)) {
            btnLeft.setText(leftText);
            btnLeft.setVisibility(View.VISIBLE);
        } else {
            btnLeft.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightText)) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(rightText);
        } else {
            btnRight.setVisibility(View.GONE);
        }
    }

    /**
     * The codes map 1 to the title, 2 to the content, 3 to the left button and 4 to the right
     * button; any other code changes nothing. For example, setDialogColor(4, Color.RED) colours
     * only the right button text red. color is a colour int, not a resource id.
     */
    public void setDialogColor(int type, int color) {
        switch (type) {
            case 1:
                tvTitle.setTextColor(color);
                break;
            case 2:
                tvContent.setTextColor(color);
                break;
            case 3:
                btnLeft.setTextColor(color);
                break;
            case 4:
                btnRight.setTextColor(color);
                break;
        }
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
        setContentView(R.layout.dialog_customconfirm);

        tvTitle = (TextView) findViewById(R.id.tv_dialogcustom_title);
        tvContent = (TextView) findViewById(R.id.tv_dialogcustom_content);
        btnLeft = (Button) findViewById(R.id.btn_dialogcustom_left);
        btnRight = (Button) findViewById(R.id.btn_dialogcustom_right);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickLeft != null) {
                    onDialogClickLeft.onClick(v);
                }
                // Dismiss runs after the listener, so the listener still sees the dialog open but
                // cannot keep it open.
                CustomConfirmDialog.this.dismiss();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickRight != null) {
                    onDialogClickRight.onClick(v);
                }
                CustomConfirmDialog.this.dismiss();
            }
        });
        setCancelable(true);
        // Reapplied on every onCreate, so an earlier setCancelable(false) is overridden.
        setCanceledOnTouchOutside(true);
    }

    public interface OnDialogClickLeft {
        void onClick(View view);
    }

    public interface OnDialogClickRight {
        void onClick(View view);
    }
}
