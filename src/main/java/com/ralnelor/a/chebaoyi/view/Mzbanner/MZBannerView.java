/*
 * Shows a list as a paging banner with dots and timed page turns. setPages builds the dots and a
 * fresh adapter whose pages come from holders made by the creator. When looping, the adapter
 * reports the list repeated LOOP_TIMES times, and each pager position is reduced modulo the list
 * size both to bind pages and to light the dots through the page listener. start and pause post
 * and remove one runnable on a main-thread handler, which moves the pager one page on and then
 * reposts itself.
 */
package com.ralnelor.a.chebaoyi.view.Mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralnelor.a.chebaoyi.view.Mzbanner.holder.MZHolderCreator;
import com.ralnelor.a.chebaoyi.view.Mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging banner: pages built by holders from a list, a row of dots, and turning every few seconds
 * once started. When it loops, paging past the last item comes back to the first. Clicks report
 * the item's position in the list.
 */
public class MZBannerView<T> extends RelativeLayout {
    /**
     * Time between automatic page turns, in milliseconds.
     */
    private static final int DELAY_MILLIS = 3000;
    /**
     * Number of times the list is repeated in a looping pager, so swiping never reaches an end.
     */
    private static final int LOOP_TIMES = 500;
    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    /**
     * Tied to the main looper, so turnPage always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> datas = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder<T>> holderCreator;
    private BannerPageClickListener bannerPageClickListener;
    /**
     * Read through isLooping when setPages, getCount and turnPage run.
     */
    private boolean canLoop = true;
    private boolean isPlaying = false;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dots sit over the bottom of the pager, 8dp above its lower edge.
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.bottomMargin = dp(8);
        addView(indicatorLayout, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is reduced first, so the correct dot lights at any repeat of the
                // list.
                updateIndicator(realPosition(position));
            }
        });
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        bannerPageClickListener = listener;
    }

    /**
     * Call before setPages; a banner that does not loop stops at its ends and its turning goes
     * back to the first page after the last.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the list (null shows nothing), each page made by a holder from the creator.
     */
    public void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        // A null list becomes an empty one, so no other method ever sees null.
        this.datas = datas != null ? datas : new ArrayList<T>();
        this.holderCreator = creator;
        indicatorLayout.removeAllViews();
        // One 6dp dot with 3dp on each side per item; updateIndicator gives the dots their
        // colours.
        for (int i = 0; i < this.datas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicatorLayout.addView(dot, params);
        }
        // A new adapter on each call, so getCount reflects the new list and the loop setting.
        viewPager.setAdapter(new BannerAdapter());
        // A looping pager starts in the middle of its repeats, on the list's first item.
        viewPager.setCurrentItem(isLooping() ? this.datas.size() * (LOOP_TIMES / 2) : 0, false);
        // Lights the first dot directly, since the pager starts on the list's first item.
        updateIndicator(0);
    }

    /**
     * Starts turning the pages; does nothing with fewer than two.
     */
    public void start() {
        // Any pending turn is removed first, so calling start twice never schedules two turns.
        pause();
        if (datas.size() > 1) {
            isPlaying = true;
            handler.postDelayed(turnPage, DELAY_MILLIS);
        }
    }

    public void pause() {
        isPlaying = false;
        handler.removeCallbacks(turnPage);
    }

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // Returns without reposting when paused or when no pages were set, which ends the
            // cycle.
            if (!isPlaying || viewPager.getAdapter() == null) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            // Past the end. With 3 looping items there are 1500 positions, and from 1499 the pager
            // jumps without animation to 750, which is list item 0. A banner that does not loop
            // jumps to 0.
            if (next >= viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(isLooping() ? datas.size() * (LOOP_TIMES / 2) : 0, false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            // Reposts itself, so the turning continues until pause.
            handler.postDelayed(this, DELAY_MILLIS);
        }
    };

    private boolean isLooping() {
        // A single item never loops, so its pager has exactly one page.
        return canLoop && datas.size() > 1;
    }

    private int realPosition(int pagerPosition) {
        // With 3 items, positions 750, 751, 752 and 753 map to 0, 1, 2 and 0; an empty list gives
        // 0.
        return datas.isEmpty() ? 0 : pagerPosition % datas.size();
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // A new oval for each dot on every call: white for the selected dot, half-transparent
            // white for the rest.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicatorLayout.getChildAt(i).setBackground(drawable);
        }
    }

    private int dp(int value) {
        // Converts dp to whole pixels at the screen density; for example, 8dp at density 2.0 gives
        // 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // For example, 4 looping items report 2000 pages.
            return isLooping() ? datas.size() * LOOP_TIMES : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key object, because instantiateItem returns the view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int realPosition = realPosition(position);
            // Each page built gets a new holder and view; nothing is reused, and destroyItem
            // removes the view.
            MZViewHolder<T> holder = holderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), realPosition, datas.get(realPosition));
            // The click reports the captured list position, not the pager position.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerPageClickListener != null) {
                        bannerPageClickListener.onPageClick(v, realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
