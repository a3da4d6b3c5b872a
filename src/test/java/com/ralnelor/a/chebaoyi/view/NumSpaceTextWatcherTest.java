/*
 * Attaches NumSpaceTextWatcher to a plain EditText and checks that digits are shown with a space
 * after every four, whether set, deleted or pasted.
 */
package com.ralnelor.a.chebaoyi.view;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NumSpaceTextWatcherTest {

    @Test
    public void cardNumberIsShownInGroupsOfFour() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new NumSpaceTextWatcher(editText));

        editText.setText("6222021234567");
        // Thirteen digits become groups of 4, 4, 4 and 1.
        assertEquals("6222 0212 3456 7", editText.getText().toString());

        // Deleting a digit in the middle regroups the rest.
        editText.getText().delete(5, 6);
        assertEquals("6222 2123 4567", editText.getText().toString());

        // Pasted spaces in the wrong places are dropped.
        editText.setText("62 220 212");
        assertEquals("6222 0212", editText.getText().toString());
    }
}
