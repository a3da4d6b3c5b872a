/*
 * Checks the order pager's adapter inside a bare FragmentActivity. It has three pages, and each
 * page's title and "position" argument go together: page 0 to 2 map to positions 1 to 3.
 */
package com.ralnelor.a.chebaoyi.adapter;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderAdapterTest {

    @Test
    public void threeOrderPagesInTheOrderOfTheirTitles() {
        // A plain FragmentActivity gives the fragment manager that the adapter is built on.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderAdapter adapter = new OrderAdapter(activity.getSupportFragmentManager());

        assertEquals(3, adapter.getCount());
        String[] titles = {"待付款", "已完成", "全部"};
        for (int page = 0; page < 3; page++) {
            assertEquals(titles[page], adapter.getPageTitle(page));
            // Each page is a TabOrder for its selector, 1 to 3.
            assertEquals(page + 1, adapter.getItem(page).getArguments().getInt("position"));
        }
    }
}
