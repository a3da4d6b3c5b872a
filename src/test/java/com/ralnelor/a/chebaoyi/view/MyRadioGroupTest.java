/*
 * Inflates the team filter dialog layout and checks that its time MyRadioGroup unchecks that
 * group's other buttons when one is checked, by click or by setChecked. The sort group in the same
 * layout keeps its own checked button. The listener records each checked id.
 */
package com.ralnelor.a.chebaoyi.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.ralnelor.a.chebaoyi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyRadioGroupTest {

    @Test
    public void checkingOneButtonUnchecksTheOthersOfItsGroupOnly() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dialog_teamfilter, null);
        MyRadioGroup timeGroup = root.findViewById(R.id.rgroup_dialogfilter_time);
        final List<Integer> checked = new ArrayList<>();
        timeGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                checked.add(checkedId);
            }
        });
        RadioButton month = root.findViewById(R.id.rbtn_dialogfilter_month);
        RadioButton day = root.findViewById(R.id.rbtn_dialogfilter_day);
        RadioButton latest = root.findViewById(R.id.rbtn_dialogfilter_latest);
        // The month button starts checked from the layout, before any listener call.
        assertTrue(month.isChecked());

        day.performClick();
        assertTrue(day.isChecked());
        assertFalse(month.isChecked());
        // The sort group is separate: its default stays checked.
        assertTrue(latest.isChecked());

        month.setChecked(true);
        assertFalse(day.isChecked());
        // One change comes from the click and one from setChecked. The initial checked state in
        // the layout adds no call.
        assertEquals(2, checked.size());
        assertEquals(R.id.rbtn_dialogfilter_month, (int) checked.get(1));
    }
}
