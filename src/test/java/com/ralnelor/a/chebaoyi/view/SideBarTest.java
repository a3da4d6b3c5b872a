/*
 * Lays out a SideBar 270 px tall, sends touch events at chosen heights and collects the letters
 * its listener reports. The TextView given to setTextView shows the current letter. Moves that
 * stay within one slot report nothing new, and after updateLetters the slot height comes from the
 * new letter count.
 */
package com.ralnelor.a.chebaoyi.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.view.sortlistview.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    private static void touch(SideBar sideBar, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 10, inside the 30 px wide bar, so only y selects a letter.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        sideBar.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void reportsTheLetterUnderTheFingerOncePerChange() {
        SideBar sideBar = new SideBar(RuntimeEnvironment.getApplication());
        // 27 letters ("#", A-Z) in 270 px: 10 px each.
        sideBar.layout(0, 0, 30, 270);
        TextView dialog = new TextView(RuntimeEnvironment.getApplication());
        sideBar.setTextView(dialog);
        final List<String> letters = new ArrayList<>();
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                letters.add(s);
            }
        });

        touch(sideBar, MotionEvent.ACTION_DOWN, 5);
        // y 8 is still in the first 10 px slot, so # is not reported a second time.
        touch(sideBar, MotionEvent.ACTION_MOVE, 8);
        touch(sideBar, MotionEvent.ACTION_MOVE, 15);
        assertEquals("A", dialog.getText().toString());
        assertEquals(View.VISIBLE, dialog.getVisibility());
        touch(sideBar, MotionEvent.ACTION_MOVE, 265);
        // y 400 lies past the bottom of the bar, and nothing is recorded after Z.
        touch(sideBar, MotionEvent.ACTION_MOVE, 400);
        // Lifting the finger hides the letter view.
        touch(sideBar, MotionEvent.ACTION_UP, 400);

        assertEquals("[#, A, Z]", letters.toString());
        assertEquals(View.INVISIBLE, dialog.getVisibility());

        // Given only the letters of its list, the bar splits into that many slots.
        sideBar.updateLetters(new String[]{"#", "B", "W"});
        letters.clear();
        // With three letters in 270 px, each slot is 90 px: 135 falls in the second slot (B) and
        // 200 in the third (W).
        touch(sideBar, MotionEvent.ACTION_DOWN, 135);
        touch(sideBar, MotionEvent.ACTION_MOVE, 200);
        assertEquals("[B, W]", letters.toString());
    }
}
