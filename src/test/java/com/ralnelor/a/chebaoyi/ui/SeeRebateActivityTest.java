/*
 * Drives the rates screen end to end. An inviter logs in and sets, through the Retrofit service,
 * the commercial and compulsory rebate it keeps back. An invitee is then registered with the
 * inviter's code and logs in. From the My tab the test opens the rates screen, switches city
 * through the picker's result, and narrows the rows with the insurer and cover filter. Each check
 * reads the rows through shown, which lays out the RecyclerView so its rows exist as children. The
 * click helper finds a filter option by its title text.
 */
package com.ralnelor.a.chebaoyi.ui;

import static com.ralnelor.a.chebaoyi.StandInRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.ui.team.selectcity.SelectCityActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The agent's rates: what the inviter leaves it, by city, filtered by insurer and cover. */
@RunWith(RobolectricTestRunner.class)
public class SeeRebateActivityTest {
    /**
     * The rule supplies the server the fixtures talk to, and await, used here to wait for a
     * condition before reading the screen.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheRatesLeftByTheInviterPerCityAndFilters() throws Exception {
        // The inviter logs in first; its invite code is what ties the second account to it at
        // registration.
        String code = TeamFixture.login(standIn.server, "15010490002").getAgent().getInviteCode();
        // Sent right after the inviter's login, with keep-back values of 5 commercial and 1
        // compulsory; blockingFirst waits for the reply before the invitee is registered.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).setDefaultPoint(new JSONObject()
                .put("detainCommercialRebate", "5").put("detainCompulsoryRebate", "1")).blockingFirst();
        TeamFixture.register(standIn, "15010490003", "郑十", code);
        TeamFixture.login(standIn.server, "15010490003");

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llayout_my).performClick();
        // Drops intents queued by startup and the tab switch, so the next started activity is the
        // one the commission row starts.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.llayout_my_commission).performClick();
        // Robolectric does not launch started activities itself, so the rates screen is built from
        // the intent the row started.
        SeeRebateActivity rates = Robolectric.buildActivity(SeeRebateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = rates.findViewById(R.id.recyclerview_order);
        // Rows arrive asynchronously; wait until the first city's list has any.
        await(() -> list.getAdapter().getItemCount() > 0);

        // another city, picked from the city list
        rates.findViewById(R.id.tv_city).performClick();
        // The picker is started for a result; its intent is kept so the reply can be matched to
        // this request later.
        ShadowActivity.IntentForResult toCity = shadowOf(rates).getNextStartedActivityForResult();
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, toCity.intent).setup().get();
        ListView cities = city.findViewById(R.id.country_lvcountry);
        // Waits until the area list has loaded, which is taken to mean more than one entry.
        await(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 1);
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            Object item = cities.getAdapter().getItem(i);
            // Adapter items are checked with instanceof because not every entry need be an
            // OpenArea; every entry named 上海 is clicked, not only the first.
            if (item instanceof OpenArea && "上海".equals(((OpenArea) item).getName())) {
                cities.performItemClick(null, i, i);
            }
        }
        // Hands the picker's result code and intent to the rates screen, as the framework would
        // once the picker finishes.
        shadowOf(rates).receiveResult(toCity.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("上海", ((TextView) rates.findViewById(R.id.tv_city)).getText().toString());
        // Advances the main looper by 500 ms so work posted after the city change gets to run
        // before the rows are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> list.getAdapter().getItemCount() == 2);
        // Values come in pairs per row, commercial then compulsory, so two rows give four strings.
        assertEquals(List.of("15.00", "3.00", "15.00", "3.00"), shown(list, R.id.tv_total_commercial, R.id.tv_total_compulsory));

        // one insurer, commercial cover only
        rates.findViewById(R.id.tv_choose).performClick();
        click((GridView) rates.findViewById(R.id.gv1), "太安保险");
        click((GridView) rates.findViewById(R.id.gv2), "商业险");
        rates.findViewById(R.id.btn_right).performClick();
        // One row is left, and its compulsory total is hidden, so it reads "invisible".
        assertEquals(List.of("15.00", "invisible"), shown(list, R.id.tv_total_commercial, R.id.tv_total_compulsory));
    }

    /**
     * Builds each cell afresh through getView with no recycled view, and clicks its title on a
     * text match; every matching cell is clicked.
     */
    private static void click(GridView grid, String option) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView title = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_item_hotarea);
            if (option.contentEquals(title.getText())) title.performClick();
        }
    }

    /** The given texts of every row shown ("invisible" for a hidden one). */
    private static List<String> shown(RecyclerView list, int... ids) {
        // Robolectric runs no layout pass here on its own, so without this getChildCount would be
        // 0 and the result empty. The 4000 px height lets all rows be laid out; rows past it would
        // be missed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int row = 0; row < list.getChildCount(); row++) {
            for (int id : ids) {
                TextView text = list.getChildAt(row).findViewById(id);
                // Both GONE and INVISIBLE read "invisible".
                out.add(text.getVisibility() == View.VISIBLE ? text.getText().toString() : "invisible");
            }
        }
        return out;
    }
}
