// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.BasePickerView): a dialog that
// shows the caller's custom layout (its title bar and buttons) above the picker's own wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {
    private final Dialog dialog;
    protected final LinearLayout content;
    /** The view passed to show(View), handed back to the select listener. */
    protected View clickView;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener,
                             boolean outSideCancelable, int gravity) {
        // The picker always lives in a Dialog here, whereas the library by default adds it over
        // the activity's decor view and uses a dialog only when isDialog is set.
        dialog = new Dialog(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xffffffff);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.getWindow().setGravity(gravity);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }
}
