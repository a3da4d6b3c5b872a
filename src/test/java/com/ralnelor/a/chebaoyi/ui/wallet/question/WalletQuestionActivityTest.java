/*
 * Drives the wallet FAQ screen end to end under Robolectric. The list activity is built with a
 * title extra and its questions appear. Clicking the third item's view model starts the detail
 * activity, and the captured intent is then used to build the detail screen and check its answer
 * heading.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.question;

import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.binding;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ralnelor.a.chebaoyi.databinding.ActivityWalletQuestionBinding;
import com.ralnelor.a.chebaoyi.StandInRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The FAQ lists its questions under the caller's title, and a question opens its answer. */
@RunWith(RobolectricTestRunner.class)
public class WalletQuestionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsQuestionsAndOpensAnswer() {
        // setup() takes the activity through create, start and resume before the first check runs.
        WalletQuestionActivity list = Robolectric.buildActivity(WalletQuestionActivity.class,
                new Intent(app, WalletQuestionActivity.class).putExtra("title", "提现说明")).setup().get();
        assertNotNull(text(list, "提现说明"));
        // The question is awaited rather than asserted at once, since the list may still be
        // filling after setup returns.
        StandInRule.await(() -> text(list, "三、提现额度和次数有限制吗？") != null);

        ActivityWalletQuestionBinding b = binding(list);
        ((WalletQuestionRecycleItemViewModel) b.getViewModel().observableList.get(2)).onItemClick.execute();
        // The start is polled with peek, so the intent stays queued for the get call that follows.
        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(WalletQuestionDetailActivity.class.getName(), open.getComponent().getClassName());

        WalletQuestionDetailActivity detail = Robolectric.buildActivity(WalletQuestionDetailActivity.class, open).setup().get();
        assertNotNull(text(detail, "三、提现额度有限制吗？"));
    }
}
