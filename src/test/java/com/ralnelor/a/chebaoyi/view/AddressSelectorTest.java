/*
 * Drives AddressSelector by clicking its list. Choosing a province at tab 0 calls the listener,
 * which supplies the cities for the next level, and the test then checks each tab's text and
 * visibility. tab() reads tab TextViews from the first child layout, and the ListView is the third
 * child.
 */
package com.ralnelor.a.chebaoyi.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.model.CityBean;
import com.ralnelor.a.chebaoyi.view.addressView.AddressSelector;
import com.ralnelor.a.chebaoyi.view.addressView.CityInterface;
import com.ralnelor.a.chebaoyi.view.addressView.OnItemClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressSelectorTest {

    private static TextView tab(AddressSelector selector, int index) {
        return (TextView) ((ViewGroup) selector.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void pickingAnEntryNamesItsTabAndOpensTheNextLevel() {
        final AddressSelector selector = new AddressSelector(RuntimeEnvironment.getApplication());
        final List<CityBean> cities = Arrays.asList(new CityBean(330100, "杭州市", "", null));
        final List<String> picks = new ArrayList<>();
        selector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector s, CityInterface city, int tabPosition) {
                picks.add(tabPosition + ":" + city.getCityName());
                // Only the pick at tab 0 loads a next level, so the city pick at tab 1 ends the
                // chain.
                if (tabPosition == 0) {
                    s.setCities(cities);
                }
            }
        });
        selector.setCities(Arrays.asList(new CityBean(110000, "北京市", "", null), new CityBean(330000, "浙江省", "", null)));
        ListView list = (ListView) selector.getChildAt(2);

        // Position 1 picks the second of the two provinces.
        list.performItemClick(null, 1, 1);
        assertEquals("浙江省", tab(selector, 0).getText().toString());
        // After a pick, the next tab shows the placeholder text and becomes visible, while the tab
        // after it stays hidden.
        assertEquals("请选择", tab(selector, 1).getText().toString());
        assertEquals(View.VISIBLE, tab(selector, 1).getVisibility());
        assertEquals(View.GONE, tab(selector, 2).getVisibility());

        // The same ListView now holds the city list set in the listener, so position 0 is its only
        // city.
        list.performItemClick(null, 0, 0);
        assertEquals("[0:浙江省, 1:杭州市]", picks.toString());
        assertEquals("杭州市", tab(selector, 1).getText().toString());
        assertEquals(View.VISIBLE, tab(selector, 2).getVisibility());
    }
}
