/*
 * Lets the user pick a city and returns it to the caller with result code 2 and a Serializable
 * "area" extra. It reads a company id and an optional located city from the intent, hands them to
 * the view model, and loads either that company's areas or the full list. The view model signals
 * through uc observables when to build the hot-city header and when to attach the sorted list
 * adapter. The letter side bar jumps to the first city with the touched initial, and typing
 * filters the list while hiding the header.
 */
package com.ralnelor.a.chebaoyi.ui.team.selectcity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.HotAreaAdapter;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivitySortlistviewBinding;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.util.PinyinComparator;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.view.MyGridView;
import com.ralnelor.a.chebaoyi.view.sortlistview.SideBar;
import com.umeng.analytics.MobclickAgent;

public class SelectCityActivity extends CcBaseActivity<ActivitySortlistviewBinding, SelectCityViewModel> {

    private View headerView;
    private PinyinComparator pinyinComparator;
    private String companyId = "";
    private OpenArea mCity;

    @Override
    public void initParam() {
        // May be null when the extra is missing; initData treats null and empty alike.
        companyId = getIntent().getStringExtra("companyId");
        if (getIntent().getExtras() != null) {
            // Optional located city; it is returned when the location text is tapped and
            // highlighted in the hot-city grid.
            mCity = (OpenArea) getIntent().getExtras().getSerializable("getLocation");
        }
    }

    @Override
    public void initData() {
        viewModel.initActionBar();
        pinyinComparator = new PinyinComparator();
        // Copied into the view model before the load calls below.
        viewModel.pinyinComparator = pinyinComparator;
        viewModel.mCity = mCity;
        viewModel.companyId = companyId;
        // The count uses the size of listOpenArea at this moment, before either load call below
        // has run.
        viewModel.searchCityHintText.set("搜索城市（" + "共" + viewModel.listOpenArea.size() + "个" + "）");
        // The side bar shows the touched letter in this dialog view.
        binding.sidrbar.setTextView(binding.dialog);

        //有公司时按公司加载城市，否则加载全部城市
        if (!(companyId == null || "".equals(companyId))) {
            viewModel.getAreasByCompanyId();
        } else {
            viewModel.getAreasList();
        }
        setListener();
    }


    @Override
    public void initViewObservable() {
        viewModel.uc.setHeaderObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Builds and adds a header each time the view model flips this flag.
                initHeader();
            }
        });
        viewModel.uc.setAdapterObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                binding.countryLvcountry.setAdapter(viewModel.adapterSort);
            }
        });
    }

    private void setListener() {
        binding.countryLvcountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Reads from the ListView's own adapter, so the position already takes header rows
                // into account.
                OpenArea area = (OpenArea) arg0.getAdapter().getItem(position);
                doSelectArea(area);
            }
        });

        // 设置右侧触摸监听
        binding.sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                if ("#".equals(s)) {
                    // "#" jumps to the first row, which is the header when one was added.
                    if (viewModel.listOpenArea.size() > 0) {
                        binding.countryLvcountry.setSelection(0);
                    }
                } else {
                    // Compares the uppercased first pinyin letter of each city in list order.
                    for (int i = 0; i < viewModel.listOpenArea.size(); i++) {
                        String letter = viewModel.listOpenArea.get(i)
                                .getPinyin().substring(0, 1).toUpperCase();
                        if (letter.equals(s)) {
                            // The offset is the number of header rows added in initHeader, so
                            // position i in listOpenArea maps to its row in the ListView, with or
                            // without a header.
                            binding.countryLvcountry.setSelection(i + binding.countryLvcountry.getHeaderViewsCount());
                            // Stopping at the first match lands on the first city with that
                            // letter.
                            break;
                        }
                    }
                }
            }
        });
        // 根据输入框输入值的改变来过滤搜索
        binding.et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //调用viewModel的过滤方法
                viewModel.filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // headerView is still null when there were no hot cities, so there is nothing to
                // toggle.
                if (headerView != null) {
                    checkET();
                }
            }
        });
    }

    private void checkET() {
        // Text that is only whitespace counts as empty and brings the header back.
        if ("".equals(binding.et.getText().toString().trim())) {
            headerView.setVisibility(View.VISIBLE);
            headerView.setPadding(0, 0, 0, 0);
        } else {
            headerView.setVisibility(View.GONE);
            // A negative top padding equal to the header's height collapses its space, e.g. a
            // 300px header gets a top padding of -300.
            headerView.setPadding(0, -headerView.getHeight(), 0, 0);
        }
    }

    /**
     * 选择区域并返回
     *
     * @param area
     */
    private void doSelectArea(OpenArea area) {
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("area", area);
        intent.putExtras(mBundle);
        // Result code 2 and the "area" key are what the caller reads back.
        setResult(2, intent);
        finish();
    }

    private void initHeader() {
        // The header is built only when the view model has at least one hot city.
        if (viewModel.listHot != null && viewModel.listHot.size() > 0) {
            headerView = getLayoutInflater().inflate(R.layout.header_selectarea, null);
            MyGridView gv = headerView.findViewById(R.id.gv_header_selectarea);
            LinearLayout llLocation = headerView.findViewById(R.id.ll_location);
            TextView tvCity = headerView.findViewById(R.id.tv_city);
            // The location row is hidden when the stored "location" string is empty; the same
            // string is shown as the city text.
            llLocation.setVisibility(TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("location")) ? View.GONE : View.VISIBLE);
            tvCity.setText(TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("location")) ? "" : SPUtils.getInstance("userCheChe").getString("location"));
            tvCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap returns mCity, not the stored location text, and does nothing when
                    // no city came with the intent.
                    if (mCity != null) {
                        doSelectArea(mCity);
                    }
                }
            });
            // A transparent selector removes the grid's press highlight.
            gv.setSelector(new ColorDrawable(0));
            // mCity's name, or "" without one, is passed to the adapter for highlighting.
            HotAreaAdapter hotAreaAdapter = new HotAreaAdapter(getApplicationContext(), viewModel.listHot, mCity == null ? "" : mCity.getName());
            gv.setAdapter(hotAreaAdapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    doSelectArea(viewModel.listHot.get(position));
                }
            });

            // headerView is wrapped, so checkET's visibility and padding changes apply inside the
            // wrapper, which is the row the ListView holds.
            LinearLayout linearLayout = new LinearLayout(getApplicationContext());
            linearLayout.addView(headerView);
            binding.countryLvcountry.addHeaderView(linearLayout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking; it is paired with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sortlistview;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id used for the view model in the layout.
        return 2;
    }

}
