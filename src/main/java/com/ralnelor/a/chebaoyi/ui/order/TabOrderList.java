/*
 * Shows the order lists as pages of a ViewPager backed by OrderAdapter, under a three-title tab
 * layout. Listeners on each side keep the tabs and the pager in step. The adapter and the tabs are
 * built lazily, the first time the fragment becomes visible after onCreate. The view then reacts
 * to the view model's toggles, switching to the 1-based position it receives or showing or hiding
 * a dot on the first tab.
 */
package com.ralnelor.a.chebaoyi.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.viewpager.widget.ViewPager;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.OrderAdapter;
import com.ralnelor.a.chebaoyi.base.CcBaseFragment;
import com.ralnelor.a.chebaoyi.databinding.FragmentMyorderBinding;
import com.ralnelor.a.chebaoyi.model.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class TabOrderList extends CcBaseFragment<FragmentMyorderBinding, OrderListViewModel> {

    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final String[] tabTitles = {"待付款", "已完成", "全部"};
    private OrderAdapter adapter;
    /**
     * Set true in onCreate and cleared after the first visible setup. It stops setAdapter and
     * setTabData from running again, which would add a second set of listeners and append
     * duplicate tab entities.
     */
    protected boolean isCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not retained across configuration changes, so each new instance and its view get the
        // adapter and tabs built once, at the first visible setup.
        setRetainInstance(false);
        isCreated = true;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // 对于每个Fragment实例，下面的代码只运行一次
        if (isVisible && isCreated) {
            setAdapter();
            setTabData();
            isCreated = false;
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.positionChangeObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (binding.tablayout != null) {
                    // Converts the view model's 1-based position to an index: a position of 1
                    // selects tab and page 0.
                    binding.tablayout.setCurrentTab(viewModel.position.get() - 1);
                }
                if (binding.vp != null) {
                    binding.vp.setCurrentItem(viewModel.position.get() - 1);
                }
            }
        });
        viewModel.uc.redDotChangeObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (binding.tablayout != null) {
                    if (viewModel.redDot.get()) {
                        // The dot is always on the first tab, index 0, which is the first title in
                        // tabTitles.
                        binding.tablayout.showDot(0);
                    } else {
                        binding.tablayout.hideMsg(0);
                    }
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_myorder;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * 设置FragmentViewPager
     */
    private void setAdapter() {
        // Uses the child fragment manager, because the pages are fragments nested inside this one.
        adapter = new OrderAdapter(getChildFragmentManager());
        binding.vp.setAdapter(adapter);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab indicator to match.
                binding.tablayout.setCurrentTab(position);
                binding.vp.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //TabLayout
        binding.tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager, whose page listener then sets the same tab again.
                // Reselecting does the same.
                binding.tablayout.setCurrentTab(position);
                binding.vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                binding.tablayout.setCurrentTab(position);
                binding.vp.setCurrentItem(position);
            }
        });

    }

    /**
     * 设置tablayout数据
     */
    private void setTabData() {
        // Adds one entry per title, with both icon ids set to 0, since icons are turned off below.
        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }

        binding.tablayout.setTabData(mTabEntities);
        binding.tablayout.setIndicatorWidth((float) 15.0);
        binding.tablayout.setTextSelectColor(getResources().getColor(R.color.darkblack_text));
        binding.tablayout.setTextUnselectColor(getResources().getColor(R.color.lightgrey_text));
        binding.tablayout.setIndicatorColor(getResources().getColor(R.color.green));
        binding.tablayout.setIconVisible(false);
    }
}
