/*
 * Runs SelectCityActivity against the areas the server returns. listOf waits until the list holds
 * at least one row beyond its headers, which both tests need before they read items. One test
 * types a name to filter the list, picks the match and checks the result the activity returns. The
 * other passes a companyId extra and checks that only that insurer's three areas are listed.
 */
package com.ralnelor.a.chebaoyi.ui.team.selectcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.model.OpenArea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Choosing the insurance city (all open areas, search, an insurer's areas). */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private static ListView listOf(SelectCityActivity activity) {
        ListView list = activity.findViewById(R.id.country_lvcountry);
        // getCount includes header rows, so with one header this waits for at least two items,
        // meaning at least one real area.
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        return list;
    }

    @Test
    public void allAreasSearchAndPickReturnsTheArea() {
        ActivityController<SelectCityActivity> controller = Robolectric.buildActivity(SelectCityActivity.class, new Intent()).setup();
        SelectCityActivity activity = controller.get();
        ListView list = listOf(activity);
        assertEquals("hot cities header", 1, list.getHeaderViewsCount());

        ((EditText) activity.findViewById(R.id.et)).setText("上海");
        ListAdapter adapter = list.getAdapter();
        // After typing, the filter must leave exactly one area plus the header.
        assertEquals(1 + list.getHeaderViewsCount(), adapter.getCount());
        // Area items start after the headers, at index 1 with a single header.
        OpenArea shanghai = (OpenArea) adapter.getItem(list.getHeaderViewsCount());
        assertEquals("上海", shanghai.getName());

        // Clicks position headerCount, the first area; this call works here with a null view.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertTrue(activity.isFinishing());
        // The caller reads result code 2 and the area extra; SettingRebateActivityTest feeds this
        // same result back to its own screen.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("上海", ((OpenArea) shadowOf(activity).getResultIntent().getSerializableExtra("area")).getName());
    }

    @Test
    public void anInsurersAreasOnly() {
        Intent intent = new Intent().putExtra("companyId", "30000");
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
        ListView list = listOf(activity);
        java.util.List<String> names = new java.util.ArrayList<>();
        // Starts past the headers so that only area rows are cast to OpenArea.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            names.add(((OpenArea) list.getAdapter().getItem(i)).getName());
        }
        // Exactly three areas, with both named cities among them; the list of names becomes the
        // failure message.
        assertEquals(3, names.size());
        assertTrue(names.toString(), names.contains("北京") && names.contains("上海"));
    }
}
