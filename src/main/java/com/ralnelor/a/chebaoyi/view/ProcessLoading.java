/*
 * A loading dialog that cannot be cancelled. Its caption is the given title only when that title
 * contains the quote or underwriting keyword, and otherwise a generic fetching message. dismiss()
 * does nothing once ContextUtils reports the owning context gone.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.ContextUtils;

public class ProcessLoading extends Dialog {
    private final Context mContext;
    private final String strTitle;
    private TextView loadingText;

    public ProcessLoading(Context context, String title) {
        super(context, R.style.loading_dialog);
        strTitle = title;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);

        loadingText = (TextView) findViewById(R.id.tipTextView);
        // strTitle must not be null, or contains() throws. For example, "报价中" is shown as is,
        // while "加载" falls back to "获取中...".
        if (strTitle.contains("报价") || strTitle.contains("核保")) {
            loadingText.setText(strTitle);
        } else {
            loadingText.setText("获取中...");
        }
        // Neither the back key nor an outside tap closes it; only dismiss() does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Has no effect before onCreate, while loadingText is still null, or for an empty string. A
     * null str throws.
     */
    public void setTitle(String str) {
        if (!str.isEmpty() && loadingText != null) {
            loadingText.setText(str);
        }
    }
    @Override
    public void dismiss() {
        // Returns without dismissing when mContext no longer exists, and the dialog is left as it
        // is.
        if(!ContextUtils.isContextExisted(mContext)){
            return;
        }
        super.dismiss();
    }

}
