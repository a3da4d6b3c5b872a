/*
 * Builds the guide's pages in code, one colored TextView for each entry of PAGE_COLORS with an "n
 * / total" label, and ties the view model's continue button to the current page. The pager's
 * adapter creates and drops pages on demand, and its page-change listener writes VISIBLE or GONE
 * into viewModel.nextVisibleObservable.
 */
package com.ralnelor.a.chebaoyi.ui.guide;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityGuideBinding;

/**
 * First-run guide: swipe through the pages; the button to go on (GuideViewModel.OnClickCommand)
 * shows on the last page.
 */
public class GuideActivity extends CcBaseActivity<ActivityGuideBinding, GuideViewModel> {
    /**
     * One ARGB background per page; the length of this array is also the page count and the total
     * in each label.
     */
    private static final int[] PAGE_COLORS = {0xFF3F8CFF, 0xFF2BB673, 0xFFFF8A00};

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        binding.guidePages.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGE_COLORS.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity compare
                // is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setBackgroundColor(PAGE_COLORS[position]);
                page.setTextColor(Color.WHITE);
                page.setGravity(Gravity.CENTER);
                // The label is one-based: position 2 of three pages reads "3 / 3".
                page.setText((position + 1) + " / " + PAGE_COLORS.length);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages are removed when the pager releases them and rebuilt by instantiateItem if
                // the user swipes back.
                container.removeView((View) object);
            }
        });
        binding.guidePages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three colors, position 2 gives VISIBLE and positions 0 and 1 give GONE.
                // ViewPager does not report the first page as selected during setup, so before any
                // swipe the button keeps the view model's initial value.
                viewModel.nextVisibleObservable.set(position == PAGE_COLORS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
