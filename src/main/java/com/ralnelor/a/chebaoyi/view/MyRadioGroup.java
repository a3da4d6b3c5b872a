/*
 * Makes RadioButtons nested at any depth inside this layout act as one group. After inflation,
 * bindButtons walks the view tree, records a button checked in the layout as checkedId and gives
 * every button it finds the same listener. When a button becomes checked, that listener walks the
 * tree again to uncheck every other button by id, then stores the id and tells the caller's
 * listener. Binding happens only in onFinishInflate, so the group covers the buttons present after
 * inflation.
 */
package com.ralnelor.a.chebaoyi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * RadioGroup whose buttons may sit in nested rows: checking any RadioButton below it unchecks the
 * others and reports the checked id. A button checked in the layout starts as the choice.
 */
public class MyRadioGroup extends LinearLayout {
    /**
     * NO_ID until a button is checked, either in the layout or by the user.
     */
    private int checkedId = View.NO_ID;
    /**
     * True while uncheckOthers runs, so the checked-change callbacks it causes return at once.
     */
    private boolean isChanging = false;
    private OnCheckedChangeListener onCheckedChangeListener;

    public MyRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindButtons(this);
    }

    /**
     * Depth-first over the children: a RadioButton is bound and not descended into, and any other
     * ViewGroup is searched. If several buttons are checked in the layout, the last one found sets
     * checkedId.
     */
    private void bindButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                if (button.isChecked()) {
                    checkedId = button.getId();
                }
                button.setOnCheckedChangeListener(buttonListener);
            } else if (child instanceof ViewGroup) {
                bindButtons((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, int keepId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // Matching is by id, so every button whose id differs from the kept one is
                // cleared.
                if (child.getId() != keepId) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, keepId);
            }
        }
    }

    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored; only the button that becomes checked drives the group.
            if (isChanging || !isChecked) {
                return;
            }
            isChanging = true;
            uncheckOthers(MyRadioGroup.this, buttonView.getId());
            isChanging = false;
            // Stored after the sweep, so the listener always receives the newly checked id.
            checkedId = buttonView.getId();
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(MyRadioGroup.this, checkedId);
            }
        }
    };
}
