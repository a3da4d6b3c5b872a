/*
 * Builds the picker from a tab row, a one-pixel divider and a list fed by setCities. tabIndex is
 * the state these parts share: it marks the current level, chooses the tab whose text the list
 * rows are compared against to colour the picked entry, and decides which tab pickCity writes to.
 * The selector loads no entries itself, so after each pick or tab tap the listener has to supply
 * the list for the level now current. resetTabs is the only place that puts the hint back on tabs
 * and hides them.
 */
package com.ralnelor.a.chebaoyi.view.addressView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-level region picker: a row of tabs (province, city, county) above the list of the current
 * level. Picking an entry writes its name on the current tab, opens the next tab and tells the
 * listener, which then hands over the next level with setCities. Tapping an earlier tab goes back
 * to that level.
 */
public class AddressSelector extends LinearLayout {
    private static final int TAB_AMOUNT = 3;
    private static final String TAB_HINT = "请选择";
    /**
     * One tab per level, index 0 to 2; a tab's index is fixed when it is built.
     */
    private final Tab[] tabs = new Tab[TAB_AMOUNT];
    private final ListView listView;
    private final CityAdapter cityAdapter = new CityAdapter();
    /**
     * Entries of the level now shown; never null, because setCities swaps null for an empty list.
     */
    private List<? extends CityInterface> cities = new ArrayList<>();
    /**
     * The current level, 0 to TAB_AMOUNT - 1; the adapter reads the tab at this index on every row
     * it draws.
     */
    private int tabIndex = 0;
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        for (int i = 0; i < TAB_AMOUNT; i++) {
            tabs[i] = new Tab(context, i);
            tabs[i].setOnClickListener(tabClickListener);
            // Each tab is as wide as its text and 44 dp high.
            tabLayout.addView(tabs[i], new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        }
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        listView = new ListView(context);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter shows, so the row tapped is the entry
                // picked.
                pickCity(cities.get(position));
            }
        });
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts on the first level: tab 0 shows the hint and is selected, tabs 1 and 2 are
        // hidden.
        resetTabs(0);
    }

    /**
     * Shows the entries of the current level; null shows an empty list.
     */
    public void setCities(List<? extends CityInterface> cities) {
        this.cities = cities != null ? cities : new ArrayList<CityInterface>();
        cityAdapter.notifyDataSetChanged();
        // Scrolls back to the top so a new level does not open at the previous level's scroll
        // offset.
        listView.setSelection(0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    private void pickCity(CityInterface city) {
        // Kept before resetTabs moves tabIndex on, so the listener is told the level the entry
        // came from; e.g. a pick on tab 0 reports 0 although tab 1 is already current.
        int pickedTab = tabIndex;
        tabs[pickedTab].setText(city.getCityName());
        // On the last level there is no next tab; the list is only redrawn so the row just picked
        // turns green.
        if (pickedTab + 1 < TAB_AMOUNT) {
            resetTabs(pickedTab + 1);
        } else {
            cityAdapter.notifyDataSetChanged();
        }
        // The list still holds the picked level's entries here; nothing in this method replaces
        // them, so the next level appears only once the listener calls setCities.
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, pickedTab);
        }
    }

    /**
     * Makes the given tab current with the hint text and hides the tabs after it; the tabs before
     * it keep the names picked on them.
     */
    private void resetTabs(int current) {
        // Example: resetTabs(1) leaves tab 0 with its picked name, visible and unselected, puts
        // the hint on tab 1 and selects it, and hides tab 2.
        tabIndex = current;
        for (int i = 0; i < TAB_AMOUNT; i++) {
            if (i >= current) {
                tabs[i].setText(TAB_HINT);
            }
            tabs[i].setVisibility(i <= current ? View.VISIBLE : View.GONE);
            tabs[i].setSelected(i == current);
        }
    }

    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Tab tab = (Tab) v;
            // Compared before tabIndex is overwritten, so a tap on the tab already current is
            // reported as a reselection.
            boolean reselected = tab.getIndex() == tabIndex;
            // Only the current level and the tab colours change; later tabs keep their text and
            // stay visible, and the list keeps its entries until setCities is called. The next
            // pick on this tab resets the tabs after it.
            tabIndex = tab.getIndex();
            for (Tab each : tabs) {
                each.setSelected(each == tab);
            }
            if (onTabSelectedListener != null) {
                if (reselected) {
                    onTabSelectedListener.onTabReselected(AddressSelector.this, tab);
                } else {
                    onTabSelectedListener.onTabSelected(AddressSelector.this, tab);
                }
            }
        }
    };

    private int dp(int value) {
        // Converts dp to pixels with the screen density and truncates, e.g. 44 dp at density 1.5
        // gives 66.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    /**
     * One level's tab; the current one is drawn green.
     */
    public static class Tab extends AppCompatTextView {
        private final int index;

        Tab(Context context, int index) {
            super(context);
            this.index = index;
            setGravity(Gravity.CENTER);
            // Side padding is in raw pixels, not dp.
            setPadding(30, 0, 30, 0);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setTextColor(Color.parseColor("#191C20"));
        }

        public int getIndex() {
            return index;
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            // Recolours on every selection change, both from resetTabs and from tab taps.
            setTextColor(Color.parseColor(selected ? "#02D698" : "#191C20"));
        }
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the entries' own ids, not their positions.
            return cities.get(position).getCityId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled TextView keeps the styling set when it was made; only text and colour are
            // set again below.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(dp(15), 0, dp(15), 0);
                textView.setMinHeight(dp(44));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            String name = cities.get(position).getCityName();
            textView.setText(name);
            // The entry already picked on the current tab shows green.
            textView.setTextColor(Color.parseColor(name != null && name.equals(tabs[tabIndex].getText().toString()) ? "#02D698" : "#191C20"));
            return textView;
        }
    }
}
