/*
 * Checks helper results that screens build on. It covers TimeUtils' remaining time in
 * milliseconds, day spans and date round trips. It also covers SpannableStringUtils.Builder
 * attaching each colour to the text appended just before it, and DecimalDigitsInputFilter's limit
 * of two decimal places.
 */
package com.ralnelor.a.chebaoyi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Results the pay timer, the date checks, the coloured texts and the rebate inputs rest on. */
@RunWith(RobolectricTestRunner.class)
public class DisplayRulesTest {

    @Test
    public void payDeadlineAndDaySpans() {
        // PayActivity counts down from this: 1 hour 2 minutes 5 seconds
        assertEquals(3725000L, TimeUtils.doPayDeadLine("2026-01-01 10:00:00", "2026-01-01 11:02:05"));
        // A deadline already past yields 0 rather than a negative remaining time.
        assertEquals(0L, TimeUtils.doPayDeadLine("2026-01-01 12:00:00", "2026-01-01 11:00:00"));
        // callers drop the last character and parse the number of days, in either order
        assertEquals("9天", TimeUtils.getFitTimeSpan("2026-03-10", "2026-03-01", 1));
        assertEquals("9天", TimeUtils.getFitTimeSpan("2026-03-01", "2026-3-10", 1));
        // An unpadded month and day parse and are written back zero-padded.
        assertEquals("2026-02-03", TimeUtils.date2String(TimeUtils.string2Date("2026-2-3")));
    }

    @Test
    public void eachColourStylesTheTextAppendedBeforeIt() {
        SpannableStringBuilder text = new SpannableStringBuilder(new SpannableStringUtils.Builder()
                .append("尾号 ").setForegroundColor(Color.BLACK)
                .append("1234").setForegroundColor(Color.RED)
                .append(" 的手机")
                .create());
        assertEquals("尾号 1234 的手机", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(Color.RED, spans[1].getForegroundColor());
        // The red span covers 1234: it starts after the three characters of the first piece and
        // ends at 3 + 4 = 7.
        assertEquals(3, text.getSpanStart(spans[1]));
        assertEquals(7, text.getSpanEnd(spans[1]));
    }

    @Test
    public void rebateInputKeepsTwoDecimals() {
        DecimalDigitsInputFilter filter = new DecimalDigitsInputFilter(2);
        // Null keeps the typed character, taking one decimal to two. Inserting 5 after two
        // decimals, or a second dot, returns the empty string and drops the input.
        assertNull(filter.filter("4", 0, 1, new SpannedString("12.3"), 4, 4));
        assertEquals("", filter.filter("5", 0, 1, new SpannedString("12.34"), 5, 5));
        assertEquals("", filter.filter(".", 0, 1, new SpannedString("12.3"), 4, 4));
        // At position 0 the digit lands before the dot, so the decimal count is not affected.
        assertNull(filter.filter("9", 0, 1, new SpannedString("12.34"), 0, 0));
    }
}
