package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.ui.team.selectcity.SelectCityActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The home tab of a logged-in agent, and starting a quote by plate. */
@RunWith(RobolectricTestRunner.class)
public class TabIndexTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity home() {
        TeamFixture.login(standIn.server, "13800150016");
        return openHome();
    }

    /** The main screen as the app starts it, once its home tab has the insurance area. */
    public static MainActivity openHome() {
        Constants.insuranceOpenArea = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        StandInRule.await(() -> Constants.insuranceOpenArea != null);
        return main;
    }

    @Test
    public void homeShowsAreaAndAgentAndOpensCityChoice() {
        MainActivity main = home();
        assertEquals(Constants.insuranceOpenArea.getShortCode(), ((TextView) main.findViewById(R.id.tv_short)).getText().toString());
        StandInRule.await(() -> ((TextView) main.findViewById(R.id.tv_index_agentstatus)).getText().length() > 0);

        main.findViewById(R.id.rl_city).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !SelectCityActivity.class.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertTrue(next != null);
    }

    /** A finger's drag across the view by (dx, dy), from near its top, through its touch handling. */
    private static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 10; i++) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, 20 + dy * i / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x + dx, 20 + dy, 0));
    }

    /** A certification done meanwhile shows once the agent pulls the home tab down; a sideways drag does not refresh. */
    @Test
    public void pullDownShowsTheNewCertification() throws Exception {
        TeamFixture.login(standIn.server, "13800150116");
        MainActivity main = openHome();
        TextView status = main.findViewById(R.id.tv_index_agentstatus);
        StandInRule.await(() -> status.getText().length() > 0);
        String before = status.getText().toString();
        TeamFixture.approve(standIn, "13800150116", 4);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        // a drag more sideways than down (as on the banner) is left to the children: no refresh
        drag(swipe, 150, 100);
        assertFalse(swipe.isRefreshing());
        drag(swipe, 0, 400);
        assertTrue(swipe.isRefreshing());
        // the spinner moves into place as the screen draws its frames (each at its frame time), and calls the listener when there
        View screen = main.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 3; i++) {
            ReflectionHelpers.setField(ReflectionHelpers.getField(screen, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            screen.draw(frame);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        StandInRule.await(() -> !before.equals(status.getText().toString()));
        assertFalse(swipe.isRefreshing());
    }

    /** A redirect address in the cached user detail is not followed: only the server's fresh detail (here without one) redirects. */
    @Test
    public void redirectsOnlyFromTheFreshUserDetail() {
        TeamFixture.login(standIn.server, "13800150216");
        SPUtils prefs = SPUtils.getInstance("userCheChe");
        prefs.put("usersDetailResponse", "{\"user\":{\"id\":1,\"name\":\"\",\"email\":\"\"},\"agent\":{\"agentLevel\":{\"isLeaf\":false}},\"attrs\":{\"zzbH5Url\":\"http://127.0.0.1/zzb\"}}");
        openHome();
        StandInRule.await(() -> !prefs.getString("usersDetailResponse").contains("/zzb"));
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(next.getComponent() != null && ZZBActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    /** The history and renewal rows open their pages, which load and show. */
    @Test
    public void historyAndRenewalPages() {
        MainActivity main = home();
        main.findViewById(R.id.rlayout_my_history).performClick();
        Intent history = StandInRule.started(InsureHistoryActivity.class);
        InsureHistoryActivity historyPage = Robolectric.buildActivity(InsureHistoryActivity.class, history).setup().get();
        View none = historyPage.findViewById(R.id.llayout_myorder_showmessage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StandInRule.await(() -> none.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.rlayout_my_car).performClick();
        ReInsureActivity renewal = Robolectric.buildActivity(ReInsureActivity.class, StandInRule.started(ReInsureActivity.class)).setup().get();
        assertEquals("续保提醒", ((TextView) renewal.findViewById(R.id.include_myorderdetail_title).findViewById(R.id.tv_titlecommon)).getText().toString());
    }

    /** A plate, then a new car without one (the box ticked), each opens the form; a malformed plate is refused. */
    @Test
    public void plateLookupOpensTheElementsForm() {
        MainActivity main = home();
        EditText plate = main.findViewById(R.id.et_buy_licenseplateno);
        plate.setText("A1");
        main.findViewById(R.id.btn_buyautoins_buy).performClick();
        assertEquals("请检查车牌号格式", ShadowToast.getTextOfLatestToast());

        plate.setText("A12345");
        main.findViewById(R.id.btn_buyautoins_buy).performClick();
        StandInRule.started(AutoElementsActivity.class);
        assertEquals(Constants.insuranceOpenArea.getShortCode() + "A12345", Constants.userAuto.getLicensePlateNo());
        assertTrue(Constants.quoteAry.length() > 0);

        ((CheckBox) main.findViewById(R.id.cb_index_newcar)).setChecked(true);
        main.findViewById(R.id.btn_buyautoins_buy).performClick();
        Robolectric.buildActivity(AutoElementsActivity.class, StandInRule.started(AutoElementsActivity.class)).setup();
        assertEquals("", Constants.userAuto.getLicensePlateNo());
        assertNull(Constants.userAuto.getVinNo());
    }
}
