/*
 * Wraps a full-screen Dialog that shows a loading image loaded with Glide. The constructor builds
 * the dialog once. show and dismiss both check isShowing first, so repeated calls never show or
 * dismiss it twice.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.R;

public class QuoteLoaingDialog {
    private ImageView mImageView;
    private Dialog mDialogLoading;

    public QuoteLoaingDialog(Context context){
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_quote_loading, null);//得到加载view
        LinearLayout layout = (LinearLayout) inflate.findViewById(R.id.dialog_view);//加载布局
        mImageView = (ImageView) inflate.findViewById(R.id.iv_loading);
        // Glide loads the quote_loading drawable into the image view inside the inflated layout.
        Glide.with(context).load(R.drawable.quote_loading).into(mImageView);
        // 创建自定义样式dialog
        mDialogLoading = new Dialog(context, R.style.quote_loading_dialog);   //定义全屏参数
        mDialogLoading.setCancelable(false);//不可以用“返回键”取消
        // 设置布局
        mDialogLoading.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));


    }

    // 关闭dialog
    public void dismiss() {
        // The call is skipped when the dialog isn't showing.
        if (isShowing()) {
            mDialogLoading.dismiss();
        }
    }

    // 显示dialog
    public void show() {
        // Guards against calling show on a dialog that is already visible.
        if (!isShowing()) {
            mDialogLoading.show();
        }
    }

    // 判断是否显示
    public boolean isShowing() {
        // Both a missing dialog and a hidden one count as not showing.
        if (mDialogLoading != null && mDialogLoading.isShowing()) {
            return true;
        } else {
            return false;
        }
    }
}
