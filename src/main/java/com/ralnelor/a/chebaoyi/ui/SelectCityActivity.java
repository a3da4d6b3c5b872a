/*
 * Shows a searchable, alphabetically indexed list of open areas and returns the one the user picks
 * to the calling screen. onCreate reads an optional companyId and a preselected city from the
 * intent, then loads either that company's areas or the general area list. Each success callback
 * fills listOpenArea and listHot, sorts by pinyin, and then builds the hot-area header, the list
 * adapter and the listeners, in that order. A pick from the list, the hot grid or the location row
 * goes through doSelectArea. Typing in the search box filters the list and hides the header while
 * text is present.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.HotAreaAdapter;
import com.ralnelor.a.chebaoyi.adapter.SortLvAdapter;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.util.CnToSpell;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.PinyinComparator;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.view.MyGridView;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.sortlistview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SelectCityActivity extends BaseInputActivity {

    private ProcessLoading processLoading;

    private ListView lvSort;
    private SortLvAdapter adapterSort;
    private TextView tvSearch;
    private SideBar sideBar;
    private TextView dialog;
    private EditText mEt;
    private View headerView;
    private PinyinComparator pinyinComparator;
    /**
     * Every loaded area, sorted by pinyin once loading ends. The adapter is built over this list,
     * the side bar scans it, and filterData falls back to it when the search text is empty.
     */
    private List<OpenArea> listOpenArea = new ArrayList<>();
    /**
     * The subset shown in the header grid. It is collected before sorting, so it keeps the order
     * the areas were loaded in. Grid positions index it directly.
     */
    private List<OpenArea> listHot = new ArrayList<>();
    private String companyId = "";
    /**
     * The area highlighted as the current city. It comes from the intent extras or, on the
     * general-list path only, from the first area whose name equals the saved location.
     */
    private OpenArea mCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sortlistview);

        // getStringExtra gives null when the extra is absent, which the check below treats the
        // same as an empty id.
        companyId = getIntent().getStringExtra("companyId");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCity = (OpenArea) bundle.getSerializable("getLocation");
        }
        // Views, including the loading dialog, must exist before either load method runs, because
        // both call processLoading.show() first.
        findViews();
        // A non-empty companyId loads that company's areas; otherwise the general area list is
        // loaded.
        if (companyId != null && !"".equals(companyId)) {
            getAreasByCompanyId();
        } else {
            getAreasList();
        }
    }


    private void findViews() {
        View view = findViewById(R.id.include_sortlv_title);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("城市选择");
        ImageView imgBack = (ImageView) view.findViewById(R.id.img_titlecommon_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView imgSobot = (ImageView) view.findViewById(R.id.img_titlecommon_sobot);
        imgSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SelectCityActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });
        processLoading = new ProcessLoading(this, "获取地区...");
        lvSort = (ListView) findViewById(R.id.country_lvcountry);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        // The side bar shows the touched letter in this overlay text view.
        sideBar.setTextView(dialog);
        mEt = (EditText) findViewById(R.id.et);
        pinyinComparator = new PinyinComparator();
    }

    private void setAdapter() {
        // The hint includes the total number of loaded areas, so 300 areas put 300 into the hint.
        mEt.setHint("搜索城市（共" + listOpenArea.size() + "个）");
        // The current city's name, or an empty string, is handed to the adapter for highlighting.
        adapterSort = new SortLvAdapter(this, listOpenArea, mCity != null ? mCity.getName() : "");
        lvSort.setAdapter(adapterSort);
    }

    private void setListener() {
        lvSort.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int positon, long id) {
                        // Looking the row up through the list view's own adapter keeps the
                        // position in line with any header rows and with whatever rows the adapter
                        // currently holds.
                        OpenArea openArea = (OpenArea) adapterView.getAdapter().getItem(positon);
                        doSelectArea(openArea);
                    }
                }
        );
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String str) {
                // "#" jumps to position 0, which is the header row when one was added.
                if ("#".equals(str)) {
                    if (listOpenArea.size() > 0) {
                        lvSort.setSelection(0);
                    }
                } else {
                    // Takes the first area in listOpenArea whose pinyin starts with the touched
                    // letter. For example, with one header row and a match at index 1, the
                    // selection becomes 2.
                    for (int i = 0; i < listOpenArea.size(); i++) {
                        String pinyin = listOpenArea.get(i).getPinyin();
                        // The first pinyin character is upper-cased to compare with the side bar's
                        // letter, so every pinyin must be non-empty here.
                        String str_get = pinyin.substring(0, 1).toUpperCase();
                        if (str_get.equals(str)) {
                            // Any hot-area header added in initHeader comes first, so the city at
                            // index i of listOpenArea sits after the list's header rows.
                            lvSort.setSelection(lvSort.getHeaderViewsCount() + i);
                            return;
                        }
                    }
                }
            }
        });

        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is filtered on every keystroke. afterTextChanged then shows or hides
                // the header for the new text.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkET();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search button reruns the filter on the current text without trimming it.
                filterData(mEt.getText().toString());
            }
        });


    }

    private void checkET() {
        // the header only exists when there are hot areas
        if (headerView == null) {
            return;
        }
        // Trimming makes whitespace-only text count as empty, so the header stays visible.
        if ("".equals(mEt.getText().toString().trim())) {
            headerView.setVisibility(View.VISIBLE);
            headerView.setPadding(0, 0, 0, 0);
        } else {
            headerView.setVisibility(View.GONE);
            // Besides GONE, a negative top padding equal to the header's height collapses the row.
            // For example, a 400 px header gets a top padding of -400.
            headerView.setPadding(0, -headerView.getHeight(), 0, 0);
        }
    }

    /**
     * Hands the area back under "area" with result code 2 and closes the screen. The list, the hot
     * grid and the location row all end here.
     */
    private void doSelectArea(OpenArea openArea) {
        Intent intent = new Intent();
        Bundle bundleInside = new Bundle();
        bundleInside.putSerializable("area", openArea);
        intent.putExtras(bundleInside);
        setResult(2, intent);
        finish();
    }

    private void getAreasList() {
        // The dialog is dismissed in both onResponse and onFailure.
        processLoading.show();
        Retrofit retrofitList = new Retrofit.Builder()
                .baseUrl("https://www.insurance-app.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.TabTopicLocation tabTopicLocation = retrofitList.create(RetrofitUtils.TabTopicLocation.class);
        Call<JSONObject> call = tabTopicLocation.setLocation("0");
        call.clone();
        // Retrofit on Android runs these callbacks on the main thread, so they can touch the views
        // directly.
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {

                    try {
                        // Areas are shown only when code is 200 and both data and data.areaList
                        // are non-null. In any other case the screen stays empty, but the dialog
                        // is still dismissed.
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data")) {
                                if (!response.body().getJSONObject("data").isNull("areaList")) {
                                    List<OpenArea> list = JsonParser.parserOpenArea(response.body().getJSONObject("data").getString("areaList"));
                                    listOpenArea.addAll(list);
                                    // A single pass collects popular areas into listHot. When no
                                    // city came with the intent, it also picks the first area
                                    // whose name equals the location saved in the "userCheChe"
                                    // preferences. Once mCity is set, later matches are skipped.
                                    for (OpenArea hotAreas : listOpenArea) {
                                        if (hotAreas.isPopularArea()) {
                                            listHot.add(hotAreas);
                                        }
                                        if (null == mCity) {
                                            String city = SPUtils.getInstance("userCheChe").getString("location");
                                            if (city.equals(hotAreas.getName())) {
                                                mCity = hotAreas;
                                            }
                                        }
                                    }
                                    // Sorting happens before the adapter and side bar use the
                                    // list. The header is added before setAdapter, the order older
                                    // ListView versions require.
                                    Collections.sort(listOpenArea, pinyinComparator);
                                    initHeader();
                                    setAdapter();
                                    setListener();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Retrofit leaves the body null for unsuccessful HTTP responses, so this toast
                    // covers those.
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                // The loading dialog is dismissed whenever a response arrives, including when the
                // body is null, code is not 200 or a JSONException was caught.
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike getAreasList, this uses the generic client, and data is the area array itself. Pinyin
     * is computed locally, hot areas come from a fixed id set, and no city is matched from
     * preferences.
     */
    private void getAreasByCompanyId() {
        processLoading.show();
        Retrofit retrofitList = new Retrofit.Builder()
                .baseUrl("https://www.insurance-app.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getAreasByCompanyId getAreas = retrofitList.create(RetrofitUtils.getAreasByCompanyId.class);
        Call<JSONObject> call = getAreas.getId(companyId);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {

                    try {
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data")) {
                                List<OpenArea> list = JsonParser.parserOpenArea(response.body().getString("data"));
                                listOpenArea.addAll(list);
                                for (int i = 0; i < listOpenArea.size(); i++) {
                                    // Pinyin is set from each name before sorting, so the
                                    // comparator, the side bar and the filter can use it.
                                    listOpenArea.get(i).setPinyin(CnToSpell.converterToSpell(listOpenArea.get(i).getName()));
                                    // Only areas whose id is one of these five values go into the
                                    // hot grid.
                                    if (listOpenArea.get(i).getId() == 110000 ||
                                            listOpenArea.get(i).getId() == 310000 ||
                                            listOpenArea.get(i).getId() == 440100 ||
                                            listOpenArea.get(i).getId() == 440300 ||
                                            listOpenArea.get(i).getId() == 500000) {
                                        listHot.add(listOpenArea.get(i));
                                    }
                                }
                                Collections.sort(listOpenArea, pinyinComparator);
                                initHeader();
                                setAdapter();
                                setListener();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
            }
        });
    }

    /**
     * The header is built only when listHot has entries. Otherwise headerView stays null and
     * checkET does nothing.
     */
    private void initHeader() {
        if (listHot != null && listHot.size() > 0) {
            headerView = getLayoutInflater().inflate(R.layout.header_selectarea, null);
            MyGridView myGridView = (MyGridView) headerView.findViewById(R.id.gv_header_selectarea);
            LinearLayout ll_location = (LinearLayout) headerView.findViewById(R.id.ll_location);
            TextView tv_location_city = (TextView) headerView.findViewById(R.id.tv_city);

            // The location row is hidden when no location is saved, and the city text is set to
            // the saved location or to an empty string.
            ll_location.setVisibility(TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("location")) ? View.GONE : View.VISIBLE);
            tv_location_city.setText(TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("location")) ? "" : SPUtils.getInstance("userCheChe").getString("location"));
            tv_location_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the location text returns mCity, whether it came from the intent or
                    // from the preference match. It does nothing while mCity is null.
                    if (mCity != null) {
                        doSelectArea(mCity);
                    }
                }
            });
            myGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            myGridView.setAdapter(new HotAreaAdapter(getApplicationContext(), listHot, mCity != null ? mCity.getName() : ""));
            myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The grid's adapter is built over listHot, so the grid position indexes it
                    // directly.
                    OpenArea area = listHot.get(position);
                    doSelectArea(area);
                }
            });

            // headerView is wrapped so that checkET's GONE and padding act on the inner view while
            // the list keeps the wrapper as its header row.
            LinearLayout layoutHead = new LinearLayout(getApplicationContext());
            layoutHead.addView(headerView);
            lvSort.addHeaderView(layoutHead);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * With non-empty text, an area matches when its name contains the text, or when its pinyin or
     * short pinyin starts with it, ignoring case. For example, "sh" matches an area whose pinyin
     * is "shanghai". Areas with a null short pinyin are left out.
     */
    private void filterData(String filterStr) {
        List<OpenArea> filterDateList = new ArrayList<OpenArea>();

        if (TextUtils.isEmpty(filterStr)) {
            // For empty text the filtered list is listOpenArea itself, so the sort below reorders
            // that list in place.
            filterDateList = listOpenArea;
        } else {
            filterDateList.clear();
            for (OpenArea sortModel : listOpenArea) {
                if (sortModel.getSimplePinyin() != null && (sortModel.getName().contains(filterStr) ||
                        sortModel.getPinyin().toLowerCase().startsWith(filterStr.toLowerCase()) ||
                        sortModel.getSimplePinyin().toLowerCase().startsWith(filterStr.toLowerCase()))) {
                    filterDateList.add(sortModel);
                }
            }
        }

        Collections.sort(filterDateList, pinyinComparator);

        adapterSort.updateListView(filterDateList);
    }
}
