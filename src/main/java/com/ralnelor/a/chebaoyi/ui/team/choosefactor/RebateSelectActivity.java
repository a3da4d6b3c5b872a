/*
 * Lets the user tick entries in one of three alphabetically indexed lists (open areas, insurance
 * companies or team members), picked by the "selectType" intent extra, and hands the full list
 * back to the caller. initData fills the view model's lists either from a passed "selectedData"
 * list, shown at once, or by asking the view model to load, after which the isFinished callback
 * binds the adapter and side-bar letters. Taps flip a flag on the tapped item, the side bar
 * scrolls to a letter, and the search field rebuilds the adapter's list from the view model's
 * master list. Every branch picks its item type by comparing adapterSort.getClassType() with a
 * model's simple class name, and a signal from the view model's carryOutObservable triggers
 * doneSelect.
 */
package com.ralnelor.a.chebaoyi.ui.team.choosefactor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.Observable;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityRebateSelectBinding;
import com.ralnelor.a.chebaoyi.model.InsuranceCompany;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.TeamMember;
import com.ralnelor.a.chebaoyi.util.PinyinComparator;
import com.ralnelor.a.chebaoyi.view.sortlistview.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity holds no list data itself; lists, adapter and visibility flags all live in the view
 * model and are read back from it in every callback.
 */
public class RebateSelectActivity extends CcBaseActivity<ActivityRebateSelectBinding, RebateSelectViewModel> {

    /**
     * Label chosen by selectType in initData and prefixed to build both the title and the search
     * hint.
     */
    private String selectStr;
    /**
     * Raw "selectType" extra; only "city", "company" and "member" set up a list.
     */
    private String selectType;

    /**
     * Created in initData and also handed to the view model, so lists sorted here and there use
     * the same ordering.
     */
    private PinyinComparator pinyinComparator;

    /**
     * Called at the end of initData, after any preselected data has been put into the adapter.
     */
    private void setListener() {

        binding.countryLvcountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The selection flag is kept on the item object itself, not in a separate set, so
                // the flag on these objects is what doneSelect sends back; if the class type
                // matches none of the three, nothing is toggled but the list still redraws.
                if (viewModel.adapterSort.getClassType().equals(OpenArea.class.getSimpleName())) {
                    ((OpenArea) adapterView.getAdapter().getItem(i)).setSelect(!((OpenArea) adapterView.getAdapter().getItem(i)).isSelect());
                } else if (viewModel.adapterSort.getClassType().equals(InsuranceCompany.class.getSimpleName())) {
                    ((InsuranceCompany) adapterView.getAdapter().getItem(i)).setSelectedState(!((InsuranceCompany) adapterView.getAdapter().getItem(i)).getSelectedState());
                } else if (viewModel.adapterSort.getClassType().equals(TeamMember.class.getSimpleName())) {
                    ((TeamMember) adapterView.getAdapter().getItem(i)).setSelectedState(!((TeamMember) adapterView.getAdapter().getItem(i)).getSelectedState());
                }

                // Needed so the row's checked look follows the flag just flipped.
                viewModel.adapterSort.notifyDataSetChanged();
            }
        });

//      字母表的滚动
        binding.sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置

                if (viewModel.adapterSort != null) {
                    if (viewModel.adapterSort.getList() != null && viewModel.adapterSort.getList().size() > 0) {
                        // The "#" entry always scrolls to the top rather than searching for a
                        // matching row.
                        if ("#".equals(s)) {
                            binding.countryLvcountry.setSelection(0);
                        } else {
                            // Linear scan for the first row whose letter equals the touched one;
                            // if none matches the scroll position stays where it was. For example,
                            // touching "B" on a list whose first three items start with A and the
                            // fourth with B selects index 3.
                            for (int i = 0; i < viewModel.adapterSort.getList().size(); i++) {
                                if (viewModel.adapterSort.getClassType().equals(OpenArea.class.getSimpleName())) {
                                    // Areas derive their letter from the first character of the
                                    // full pinyin, upper-cased, while companies and members
                                    // compare a stored first letter exactly, without changing
                                    // case.
                                    if (((OpenArea) viewModel.adapterSort.getList().get(i)).getPinyin().substring(0, 1).toUpperCase().equals(s)) {
                                        binding.countryLvcountry.setSelection(i); // 选择到首字母出现的位置
                                        return;
                                    }
                                } else if (viewModel.adapterSort.getClassType().equals(InsuranceCompany.class.getSimpleName())) {
                                    if (((InsuranceCompany) viewModel.adapterSort.getList().get(i)).getFirstLetter().equals(s)) {
                                        binding.countryLvcountry.setSelection(i); // 选择到首字母出现的位置
                                        return;
                                    }
                                } else if (viewModel.adapterSort.getClassType().equals(TeamMember.class.getSimpleName())) {
                                    if (((TeamMember) viewModel.adapterSort.getList().get(i)).getFirstLetter().equals(s)) {
                                        binding.countryLvcountry.setSelection(i); // 选择到首字母出现的位置
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // Filtering runs on every keystroke through onTextChanged; the other two callbacks are
        // left empty.
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // While the field has focus, the search-status view and action bar hide and the cancel
        // control shows; losing focus reverses all three.
        binding.et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                viewModel.searchStatusVisible.set(hasFocus ? View.GONE : View.VISIBLE);
                viewModel.cancelSearchVisible.set(hasFocus ? View.VISIBLE : View.GONE);
                viewModel.actionBarVisible.set(hasFocus ? View.GONE : View.VISIBLE);

                // Focus alone can change whether the cover should show, so it is refreshed here as
                // well as on each text change.
                setCoverViewStatus();
            }
        });
    }

    /**
     * The cover shows only when the field is focused and empty: focusing with no text gives
     * VISIBLE, and typing one character hides it again through filterData.
     */
    public void setCoverViewStatus() {
        if (binding.et.hasFocus() && TextUtils.isEmpty(binding.et.getText().toString())) {
            viewModel.viewCoverVisible.set(View.VISIBLE);
        } else {
            viewModel.viewCoverVisible.set(View.GONE);
        }
    }

    /**
     * Returns the whole master list of the active kind, not the filtered view, so unticked items
     * travel too and the caller must read their flags.
     */
    private void doneSelect() {
        // When there is no adapter or its list is null, the screen closes without setting a
        // result.
        if (viewModel.adapterSort != null) {
            if (viewModel.adapterSort.getList() != null) {
                if (viewModel.adapterSort.getClassType().equals(OpenArea.class.getSimpleName())) {
                    Intent intent = new Intent();
                    intent.putExtra("selected", (Serializable) viewModel.listOpenArea);
                    // Result code 200 is a literal, not RESULT_OK, so the caller must check for
                    // 200.
                    setResult(200, intent);
                    finish();
                } else if (viewModel.adapterSort.getClassType().equals(InsuranceCompany.class.getSimpleName())) {
                    Intent intent = new Intent();
                    intent.putExtra("selected", (Serializable) viewModel.listCompany);
                    setResult(200, intent);
                    finish();
                } else if (viewModel.adapterSort.getClassType().equals(TeamMember.class.getSimpleName())) {
                    Intent intent = new Intent();
                    intent.putExtra("selected", (Serializable) viewModel.listTeamMember);
                    setResult(200, intent);
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * MobclickAgent.onResume here and onPause below are paired so analytics sessions open and
     * close with this screen's visibility.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rebate_select;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Four view-model signals drive the screen; each callback fires on any property change and
     * ignores which property changed.
     */
    @Override
    public void initViewObservable() {
        // Ties the view model's carryOutObservable signal to doneSelect.
        viewModel.uc.carryOutObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                doneSelect();
            }
        });

        viewModel.uc.focusChange.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Clearing focus fires the focus listener, which restores the bars and hides the
                // cancel control.
                binding.et.clearFocus();
            }
        });

        viewModel.uc.isFinished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs after an asynchronous load, so the list and side-bar letters appear only
                // once data has arrived.
                binding.countryLvcountry.setAdapter(viewModel.adapterSort);
                binding.sidrbar.updateLetters(viewModel.adapterSort.getLetters());
            }
        });

        viewModel.uc.searchObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Filters with the search bar's stored text rather than reading the edit field
                // directly.
                filterData(viewModel.searchBarObservable.get());
            }
        });
    }

    /**
     * 为ListView填充数据
     */
    public void filterData(String filterStr) {
        // The cover and clear-cross visibility are updated first, even when no adapter exists yet.
        setCoverViewStatus();

        if (TextUtils.isEmpty(filterStr)) {
            viewModel.crossVisible.set(View.GONE);
        } else {
            viewModel.crossVisible.set(View.VISIBLE);
        }

        if (viewModel.adapterSort != null) {
            if (viewModel.adapterSort.getList() != null) {
                if (viewModel.adapterSort.getClassType().equals(OpenArea.class.getSimpleName())) {
                    List<OpenArea> filterDateList = new ArrayList<>();

                    if (TextUtils.isEmpty(filterStr)) {
                        // An empty query reuses the master list itself, so the sort below reorders
                        // viewModel.listOpenArea in place, not a copy.
                        filterDateList = viewModel.listOpenArea;
                    } else {
                        filterDateList.clear();
                        for (OpenArea area : viewModel.listOpenArea) {
                            // Areas without simple pinyin are dropped from search results, though
                            // they still show when the query is empty.
                            if (area.getSimplePinyin() == null) {
                                continue;
                            }
                            // Name matching is a case-sensitive substring test, while full pinyin
                            // and initials are case-insensitive prefix tests; a query "bj" matches
                            // any area whose initials begin with "BJ".
                            if (area.getName().contains(filterStr)
                                    || area.getPinyin().toLowerCase().startsWith(filterStr.toLowerCase())
                                    || area.getSimplePinyin().toLowerCase().startsWith(filterStr.toLowerCase())) {
                                filterDateList.add(area);
                            }
                        }
                    }

                    // 根据a-z进行排序
                    Collections.sort(filterDateList, pinyinComparator);
                    viewModel.adapterSort.updateListView(filterDateList);
                } else if (viewModel.adapterSort.getClassType().equals(InsuranceCompany.class.getSimpleName())) {
                    List<InsuranceCompany> filterDateList = new ArrayList<>();

                    if (TextUtils.isEmpty(filterStr)) {
                        filterDateList = viewModel.listCompany;
                    } else {
                        filterDateList.clear();
                        for (InsuranceCompany company : viewModel.listCompany) {
                            // The first-letter test compares the whole query, so it only helps for
                            // one-letter queries: typing "a" lists every company filed under A;
                            // this branch does not re-sort its results.
                            if (company.getName().contains(filterStr) || company.getFirstLetter().equalsIgnoreCase(filterStr)) {
                                filterDateList.add(company);
                            }
                        }
                    }
                    viewModel.adapterSort.updateListView(filterDateList);
                } else if (viewModel.adapterSort.getClassType().equals(TeamMember.class.getSimpleName())) {
                    List<TeamMember> filterDateList = new ArrayList<>();

                    if (TextUtils.isEmpty(filterStr)) {
                        filterDateList = viewModel.listTeamMember;
                    } else {
                        filterDateList.clear();
                        for (TeamMember member : viewModel.listTeamMember) {
                            // Members also match on a substring of their mobile number, so typing
                            // digits finds people by phone.
                            if (member.getName().contains(filterStr) || member.getMobile().contains(filterStr) || member.getFirstLetter().equalsIgnoreCase(filterStr)) {
                                filterDateList.add(member);
                            }
                        }
                    }
                    viewModel.adapterSort.updateListView(filterDateList);

                }
            }
        }
    }

    /**
     * Sets up the comparator first because the sorts below and the view model's own loading both
     * rely on it.
     */
    @Override
    public void initData() {
        //实例化拼音排序比较器
        pinyinComparator = new PinyinComparator();
        //设置给viewModel进行排序使用
        viewModel.pinyinComparator = pinyinComparator;

        Intent intent = getIntent();

        selectType = intent.getStringExtra("selectType");
        // A preselected list skips the network: it is sorted by pinyin and bound at once,
        // otherwise the view model loads areas and binding waits for isFinished.
        if (selectType.equals("city")) {
            selectStr = "城市";
            if (intent.getSerializableExtra("selectedData") != null) {
                viewModel.listOpenArea.addAll((List<OpenArea>) intent.getSerializableExtra("selectedData"));
                Collections.sort(viewModel.listOpenArea, pinyinComparator);
                viewModel.setAdapter(viewModel.listOpenArea);
                binding.countryLvcountry.setAdapter(viewModel.adapterSort);
                binding.sidrbar.updateLetters(viewModel.adapterSort.getLetters());
            } else {
                viewModel.getAreasList();
            }
        } else if (selectType.equals("company")) {
            selectStr = "保险公司";
            if (intent.getSerializableExtra("selectedData") != null) {
                viewModel.listCompany.addAll((List<InsuranceCompany>) intent.getSerializableExtra("selectedData"));
                // Companies use their natural ordering from Comparable instead of
                // pinyinComparator.
                Collections.sort(viewModel.listCompany);
                viewModel.setAdapter(viewModel.listCompany);
                binding.countryLvcountry.setAdapter(viewModel.adapterSort);
                binding.sidrbar.updateLetters(viewModel.adapterSort.getLetters());
            } else {
                viewModel.getCompanies(null);
            }
        } else if (selectType.equals("member")) {
            selectStr = "下级";
            if (intent.getSerializableExtra("selectedData") != null) {
                // Passed-in members go to a separate status list rather than the display list, and
                // the member list is always fetched afterwards.
                viewModel.listTeamMemberStatus.addAll((List<TeamMember>) intent.getSerializableExtra("selectedData"));
                if (viewModel.listTeamMemberStatus != null && viewModel.listTeamMemberStatus.size() > 0) {
                    //移除未选中的成员
                    for (int i = 0; i < viewModel.listTeamMemberStatus.size(); i++) {
                        if (!viewModel.listTeamMemberStatus.get(i).getSelectedState()) {
                            viewModel.listTeamMemberStatus.remove(i);
                            // Stepping back after a removal re-checks the index that the next
                            // element shifted into; with [ticked, unticked, unticked], removing
                            // index 1 moves the second unticked item to index 1, which is then
                            // checked instead of skipped.
                            i--;
                        }
                    }
                }
            }
            viewModel.getTeamMembers(null);
        }

        // Listeners are attached only after data setup, so the initial adapter assignment does not
        // trigger them.
        setListener();

        // Title and hint share the label, so both update together for each select type.
        viewModel.titleTextObservable.set("选择" + selectStr);
        viewModel.searchBarHintText.set("搜索" + selectStr);
    }
}
