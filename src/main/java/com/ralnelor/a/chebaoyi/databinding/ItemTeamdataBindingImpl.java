/*
 * Fills the six text views of the team data row from a Map<String, String>. Counts come from the
 * keys "monthData", "weekData" and "dayData", and labels from "month", "week" and "day". A map
 * sends no change notices, so nothing is observed. Only setViewModel (bit 0x1) and invalidateAll
 * (bit 0x2) mark the binding dirty, and executeBindings then reads all six keys and writes all six
 * views in one pass.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Map;

public class ItemTeamdataBindingImpl extends ItemTeamdataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set. The constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemTeamdataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTeamdataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because a plain Map has no listener to register.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.llayoutItemTeamdata.setTag(null);
        this.tvFirstCount.setTag(null);
        this.tvFirstDec.setTag(null);
        this.tvSecondCount.setTag(null);
        this.tvSecondDec.setTag(null);
        this.tvThirdCount.setTag(null);
        this.tvThirdDec.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means refresh everything. It falls inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false.
        if (2 == variableId) {
            setViewModel((Map<String, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Map<String, String> ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Editing the current map in place sets no bit. Calling setViewModel again, even with
            // the same map, does trigger a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observables are ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Map<String, String> viewModel = mViewModel;
        String monthGet = null;
        String viewModelGetMonthData = null;
        String viewModelGetWeek = null;
        String viewModelGetWeekData = null;
        String viewModelGetDayData = null;
        String viewModelGetDay = null;

        // 0x3 is 0x1 | 0x2, so any dirty state reads every key. There is no tracking per key.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read viewModel.get(month)
                    monthGet = (viewModel != null) ? viewModel.get("month") : null;
                    // read viewModel.get(weekData)
                    viewModelGetWeekData = (viewModel != null) ? viewModel.get("weekData") : null;
                    // read viewModel.get(week)
                    viewModelGetWeek = (viewModel != null) ? viewModel.get("week") : null;
                    // read viewModel.get(dayData)
                    viewModelGetDayData = (viewModel != null) ? viewModel.get("dayData") : null;
                    // read viewModel.get(monthData)
                    viewModelGetMonthData = (viewModel != null) ? viewModel.get("monthData") : null;
                    // read viewModel.get(day)
                    viewModelGetDay = (viewModel != null) ? viewModel.get("day") : null;
        }
        // A null map or a missing key leaves the matching view's value null.
        if ((dirtyFlags & 0x3L) != 0) {

            // The first pair of views shows the month, the second the week and the third the day,
            // each as count then label.
            TextViewBindingAdapter.setText(this.tvFirstCount, viewModelGetMonthData);
            TextViewBindingAdapter.setText(this.tvFirstDec, monthGet);
            TextViewBindingAdapter.setText(this.tvSecondCount, viewModelGetWeekData);
            TextViewBindingAdapter.setText(this.tvSecondDec, viewModelGetWeek);
            TextViewBindingAdapter.setText(this.tvThirdCount, viewModelGetDayData);
            TextViewBindingAdapter.setText(this.tvThirdDec, viewModelGetDay);
        }
    }
}
