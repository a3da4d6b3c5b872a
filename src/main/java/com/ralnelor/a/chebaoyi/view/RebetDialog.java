/*
 * A help dialog that explains how a rebate point value is written, in either commercial insurance
 * or compulsory traffic insurance wording. setDialogInfo writes into views found in onCreate, so
 * it has to be called after show(). The single button, a tap outside and the back key each close
 * it.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

public class RebetDialog extends Dialog {
    private final Context mContext;
    private Button btnRight;
    private TextView tv1;
    private TextView tvTitle;
    private OnDialogClickRight onDialogClickRight;

    public interface OnDialogClickRight {
        void onClick(View v, String str);
    }

    public RebetDialog(Context context) {
        super(context, R.style.dialog_common);
        mContext = context;
    }

    /**
     * isShang picks the commercial insurance title and text, and false picks the compulsory one.
     * Both texts give the same worked example: an initial 45 minus 3 withheld points leaves 42 for
     * the level below.
     */
    public void setDialogInfo(boolean isShang) {

        if (isShang) {
            tvTitle.setText("商业险(％）");
            tv1.setText("初始点位（－扣取点位）\n例如45（－3），45表示商业险初始点位，\n3表示扣取点位，则给到下级的\n点位为42");
        } else {
            tvTitle.setText("交强险(％）");
            tv1.setText("初始点位（－扣取点位）\n例如45（－3），45表示交强险初始点位，\n3表示扣取点位，则给到下级的\n点位为42");
        }
    }

    public void setOnDialogClickRight(OnDialogClickRight onDialogClickRight) {
        this.onDialogClickRight = onDialogClickRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rebet);
        tvTitle = findViewById(R.id.tv_title);
        tv1 = findViewById(R.id.tv1);
        btnRight = findViewById(R.id.btn1);

        // The button only closes the dialog.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The dialog is explicitly cancellable, so both the back key and a tap outside dismiss it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

}
