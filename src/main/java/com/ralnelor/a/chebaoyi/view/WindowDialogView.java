/*
 * Builds and shows a full-width picker dialog with three rows that map to onPicture, onPhotoAlbum
 * and onDismiss on a caller's listener. The static method does everything in one call: it inflates
 * the layout, sizes and shows the window, and then wires each row. Each row closes the dialog
 * before the matching listener method runs.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ralnelor.a.chebaoyi.R;

/**
 * 窗口Dialog
 */
public class WindowDialogView {

    /**
     * Each call creates a new dialog. The listener must not be null, because every row and the
     * cancel path call it without a check.
     */
    public static void WindowDialogView(Activity activity, final windowDialogListener listener) {
        //设置窗口Style
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);

        //获取布局
        View view = View.inflate(activity, R.layout.window_dialog_layout, null);
        //设置布局
        dialog.setContentView(view);
        //获得窗口对象
        Window window = dialog.getWindow();
        //设置窗口位置
        window.setGravity(Gravity.CENTER_VERTICAL);
        //进入退出动画
        window.setWindowAnimations(R.style.BottomAnimStyle);
        //设置宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //显示Dialog
        dialog.show();
        // Gravity is centered before show and switched after it, so bottom is the value left on
        // the window.
        window.setGravity(Gravity.BOTTOM);
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onPicture();
            }
        });
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onPhotoAlbum();

            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onDismiss();
            }
        });
        //取消Dialog时通知监听
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                listener.onDismiss();
            }
        });
    }

    public interface windowDialogListener {
        void onPhotoAlbum();

        void onPicture();

        void onDismiss();
    }

}
