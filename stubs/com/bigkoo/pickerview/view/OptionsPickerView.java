// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView): one wheel
// (NumberPicker) over the items' toString(), read again on each show; returnData hands the chosen index to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private List<T> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean outSideCancelable, int gravity,
                             int textColorCenter, int selectOption) {
        super(context, layoutRes, customListener, outSideCancelable, gravity);
        this.listener = listener;
        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (textColorCenter != 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColorCenter);
        }
        content.addView(wheel);
        selected = selectOption;
    }

    public void setPicker(List<T> options) {
        items = options == null ? new ArrayList<T>() : options;
        readNames();
    }

    /** The picker holds the caller's list, so names added to it later show when it opens. */
    @Override
    public void show() {
        readNames();
        super.show();
    }

    private void readNames() {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(names.length - 1, 0));
        wheel.setDisplayedValues(names.length == 0 ? null : names);
        wheel.setValue(selected);
    }

    public void setSelectOptions(int option1) {
        selected = option1;
        wheel.setValue(option1);
    }

    /** The custom layouts carry their own title, so there is no title bar of the picker's to set. */
    public void setTitleText(String text) {
    }

    /** Hands the current choice to the listener; nothing is chosen while the list is empty. */
    public void returnData() {
        if (listener != null && !items.isEmpty()) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }
}
