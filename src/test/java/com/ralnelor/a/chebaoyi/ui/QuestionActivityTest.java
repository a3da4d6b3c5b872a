/*
 * Opens the FAQ page with no extras and checks its title, and that its text holds a known question
 * and the support number.
 */
package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The FAQ page shows its questions and answers under its title. */
@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    @Test
    public void showsTheQuestionsAndAnswers() {
        QuestionActivity faq = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        assertEquals("常见问题", ((TextView) faq.findViewById(R.id.include_question_title).findViewById(R.id.tv_titlecommon)).getText().toString());
        String text = ((TextView) faq.findViewById(R.id.tv_question_text)).getText().toString();
        // The whole text is passed as the failure message, so a failure shows what the page held.
        assertTrue(text, text.contains("Q：如何购买？") && text.contains("4000-123-456"));
    }
}
