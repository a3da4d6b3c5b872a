/*
 * Extends TextInputLayout so the error message is re-evaluated after every edit of the inner
 * EditText. An empty field shows the configured empty text. Otherwise an OnFitErrorListener
 * decides whether to show its error text, which is then recolored. The error text color and the
 * focused hint color are changed by reflection on private fields of TextInputLayout and
 * ColorStateList. onFinishInflate attaches the watcher only if the EditText already exists after
 * inflation.
 */
package com.ralnelor.a.chebaoyi.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.DrawableUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyEditTextInput extends TextInputLayout {
    private CharSequence emptyTxt = "";
    private OnFitErrorListener errorListener;
    /**
     * Holds the last color set through innerSetErrorTextColor. It is reapplied each time a
     * listener-supplied error is shown.
     */
    private int errColor = Color.RED;

    public MyEditTextInput(Context context) {
        super(context);
    }

    public MyEditTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnFitErrorListener {
        boolean isError();

        String getOtherErrorTxt();
    }

    public void setOnFitErrorListener(OnFitErrorListener listener) {
        errorListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getEditText() == null) return;
        getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setErrorText();
            }
        });
    }

    private void setErrorText() {
        // The empty check comes first, so the listener is not consulted while the field is empty
        // and empty text is set. With the default empty text of length 0, an empty field falls
        // through to the listener.
        if (getEditText().getText().toString().isEmpty()
                && getEmptyText().length() > 0) {
            setError(getEmptyText());
        } else {
            if (errorListener != null && errorListener.isError()) {
                setError(errorListener.getOtherErrorTxt());
                // The stored color is reapplied right after setError each time a listener-supplied
                // error is shown.
                innerSetErrorTextColor(errColor);
            } else {
                setError(null);
            }
        }
    }

    private void recoverEditTextBackGround() {
        if (getEditText() == null) return;
        Drawable bg = getEditText().getBackground();
        if (bg == null) return;
        // Mutating first, where allowed, gives this EditText its own drawable state. Clearing the
        // color filter then does not affect other views sharing the same drawable.
        if (DrawableUtils.canSafelyMutateDrawable(bg)) {
            bg = bg.mutate();
        }
        DrawableCompat.clearColorFilter(bg);
    }

    private CharSequence getEmptyText() {
        return emptyTxt;
    }

    public void setEmptyText(CharSequence empty) {
        emptyTxt = empty;
    }

    private void innerSetErrorTextColor(final int color) {
        errColor = color;
        //官方未提供获取该view的方法，故采用反射获取
        try {
            // Reads the private error TextView by name. Any failure, such as a missing field or a
            // null view, is caught and logged, and only errColor keeps the new color.
            Field f = TextInputLayout.class.getDeclaredField("mErrorView");
            f.setAccessible(true);
            TextView accView = (TextView) f.get(this);
            Class<?> cls = TextView.class;
            Method method = cls.getMethod("setTextColor", int.class);
            method.invoke(accView, color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //修改错误信息文本的颜色
    public void setErrorTextColor(final int color) {
        CharSequence cs = getError();
        //先设置非空错误信息，修改颜色后再恢复原错误信息
        setError("abc");
        innerSetErrorTextColor(color);
        // Restoring the previous error, including null, puts the visible state back. The color is
        // kept both on the error view and in errColor.
        setError(cs);
    }

    public void setRightTextColor(final int color) {
        try {
            Field f = TextInputLayout.class.getDeclaredField("mCollapsingTextHelper");
            f.setAccessible(true);
            int[] newIntArray = new int[]{color};
            Field f2 = TextInputLayout.class.getDeclaredField("mFocusedTextColor");
            f2.setAccessible(true);
            // Overwrites the private color array of the ColorStateList held in mFocusedTextColor
            // with a one-entry array of the given color. This changes that list in place rather
            // than setting a new one.
            Field f3 = ColorStateList.class.getDeclaredField("mColors");
            f3.setAccessible(true);
            final Object stateList = f2.get(this);
            f3.set(stateList, newIntArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setError(@Nullable final CharSequence err) {
        super.setError(err);
    }
}
