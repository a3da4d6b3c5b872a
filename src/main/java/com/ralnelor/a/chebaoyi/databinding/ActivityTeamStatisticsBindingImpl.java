/*
 * Copies values from a `TeamStatisticsViewModel` into the team statistics views and keeps them up
 * to date. Each of nine observables gets a listener slot, numbered 0 to 8, and a dirty bit of the
 * same number. A change sets that bit, and `setViewModel` sets bit 9; a rebind is then requested.
 * `executeBindings` takes and clears all bits under the lock, re-reads only the fields whose bits
 * are set, moves each listener onto the current field object, and pushes the values into the
 * views. It finishes with the included action bar. `invalidateAll` sets bit 10 alone, and every
 * mask includes that bit, so the first pass refreshes everything.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnelor.a.chebaoyi.BR;

public class ActivityTeamStatisticsBindingImpl extends ActivityTeamStatisticsBinding  {

    /**
     * Records that the root, at index 0, includes `layout_actionbar`, and that its binding goes
     * into `bindings[11]`.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in all: indices 0 to 11 hold the tagged views and the include, and 12 and
        // 13 hold views found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_actionbar"},
            new int[] {11},
            new int[] {com.ralnelor.a.chebaoyi.R.layout.layout_actionbar});
        // `tv_type1` and `tv_myorder_none` are located by id into slots 12 and 13; these two views
        // are also absent from the constructor's tag resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tv_type1, 12);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tv_myorder_none, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * `mapBindings` walks the tree once and fills a 14-element array by tag index or by id; the
     * private constructor then unpacks that array.
     */
    public ActivityTeamStatisticsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The array indices must match the layout's tags; for example, `bindings[1]` becomes `tvType`
     * and `bindings[12]` becomes `tvType1`. The count 9 equals the listener slots 0 to 8 used in
     * `onFieldChange`.
     */
    private ActivityTeamStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.includeActionbar);
        // `mapBindings` needed the tags only to place each view in the array, so they are reset to
        // null.
        this.layoutTeamstatisticsFilter.setTag(null);
        this.llayoutNone.setTag(null);
        // The root `LinearLayout` has no public field; it is kept here only so that its tag can be
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerviewOrder.setTag(null);
        this.refreshLayout.setTag(null);
        this.rlSmart.setTag(null);
        this.tvTeamstatisticsAmount.setTag(null);
        this.tvTeamstatisticsFiltericon.setTag(null);
        this.tvTeamstatisticsFiltername.setTag(null);
        this.tvTeamstatisticsOrders.setTag(null);
        this.tvType.setTag(null);
        // Attaches this binding to the root view, so a later lookup from that view returns this
        // object.
        setRootTag(root);
        // Schedules the first full pass, which installs the layout manager and reads every model
        // field.
        invalidateAll();
    }

    /**
     * Assigns the bit instead of OR-ing it in, because 0x400 alone already selects every section
     * of `executeBindings`.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        includeActionbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any local bit is set or the include still has pending work; the include is
     * checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 2, the same id that `setViewModel` passes to
     * `notifyPropertyChanged`. Any other id returns false and leaves state unchanged, while a
     * value of the wrong type for id 2 throws `ClassCastException` at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.team.statistics.TeamStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed: every read in `executeBindings` is null-guarded, so the views
     * receive null text, null drawables and 0 ints.
     */
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.team.statistics.TeamStatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 9 is part of every mask, so a new model re-reads all of its fields and
            // re-registers all of its listeners.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        // Only schedules `executeBindings` instead of running it, so several changes made together
        // are applied in one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner, so both bindings follow the same lifecycle.
        includeActionbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * `localFieldId` is the slot passed to `updateRegistration`; for example, `premiumAmount` is
     * registered at slot 3, so a change to it lands in case 3 and sets bit 0x8. A true result
     * requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelListVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPremiumAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIncludeActionbar((com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding) object, fieldId);
            case 5 :
                return onChangeViewModelOrderQuantity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.team.statistics.TeamStatisticsItemViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelFilterIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeViewModelTitleTextObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (`BR._all`) marks the field dirty, and `ObservableInt.set`
     * reports its changes that way. Any other field id returns false, so no rebind follows.
     */
    private boolean onChangeViewModelFilterTextColor(androidx.databinding.ObservableInt ViewModelFilterTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataVisible(androidx.databinding.ObservableInt ViewModelNoDataVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListVisible(androidx.databinding.ObservableInt ViewModelListVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPremiumAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelPremiumAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which the mask 0x7ef leaves out, so this bit alone skips all model reads.
     */
    private boolean onChangeIncludeActionbar(com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding IncludeActionbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderQuantity(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.team.statistics.TeamStatisticsItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelFilterIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleTextObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives mid-pass sets fresh
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, null and 0, are what the views receive whenever the model or one of its
        // fields is null.
        java.lang.String viewModelPremiumAmountGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ralnelor.a.chebaoyi.ui.team.statistics.TeamStatisticsItemViewModel> viewModelItemBinding = null;
        int viewModelNoDataVisibleGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFilterOnClickCommand = null;
        androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.team.statistics.TeamStatisticsItemViewModel> viewModelObservableList = null;
        android.graphics.drawable.Drawable viewModelFilterIconGet = null;
        com.ralnelor.a.chebaoyi.ui.team.statistics.TeamStatisticsViewModel viewModel = mViewModel;
        int viewModelListVisibleGet = 0;
        java.lang.String viewModelTitleTextObservableGet = null;
        java.lang.String viewModelOrderQuantityGet = null;
        int viewModelFilterTextColorGet = 0;
        androidx.databinding.ObservableInt viewModelFilterTextColor = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.ralnelor.a.chebaoyi.ui.team.statistics.TeamStatisticsItemViewModel> viewModelAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        androidx.databinding.ObservableInt viewModelNoDataVisible = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelFilterIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPremiumAmount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleTextObservable = null;
        androidx.databinding.ObservableInt viewModelListVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderQuantity = null;

        // 0x7ef is every bit from 0 to 10 except 0x10.
        if ((dirtyFlags & 0x7efL) != 0) {


            // For example, a change to `filterTextColor` sets 0x1. Then 0x1 & 0x601 is non-zero,
            // so the color is re-read, while 0x1 & 0x602 is zero, so `noDataVisible` is left
            // alone.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterTextColor
                        viewModelFilterTextColor = viewModel.filterTextColor;
                    }
                    // Moves listener slot 0 onto the current field object and drops the old one; a
                    // null object simply unregisters the slot.
                    updateRegistration(0, viewModelFilterTextColor);


                    if (viewModelFilterTextColor != null) {
                        // read viewModel.filterTextColor.get()
                        viewModelFilterTextColorGet = viewModelFilterTextColor.get();
                    }
            }
            // The commands are plain fields with no listener, so they are re-read only for a new
            // model or a full invalidate.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterOnClickCommand
                        viewModelFilterOnClickCommand = viewModel.filterOnClickCommand;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    }
            }
            // Only `observableList` gets a listener; `itemBinding` and `adapter` are read only
            // when this section runs.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    updateRegistration(6, viewModelObservableList);
            }
            // Visibility is read as a plain int and later passed straight to `setVisibility`, so
            // it should hold a `View` visibility constant.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noDataVisible
                        viewModelNoDataVisible = viewModel.noDataVisible;
                    }
                    updateRegistration(1, viewModelNoDataVisible);


                    if (viewModelNoDataVisible != null) {
                        // read viewModel.noDataVisible.get()
                        viewModelNoDataVisibleGet = viewModelNoDataVisible.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listVisible
                        viewModelListVisible = viewModel.listVisible;
                    }
                    updateRegistration(2, viewModelListVisible);


                    if (viewModelListVisible != null) {
                        // read viewModel.listVisible.get()
                        viewModelListVisibleGet = viewModelListVisible.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.premiumAmount
                        viewModelPremiumAmount = viewModel.premiumAmount;
                    }
                    updateRegistration(3, viewModelPremiumAmount);


                    if (viewModelPremiumAmount != null) {
                        // read viewModel.premiumAmount.get()
                        viewModelPremiumAmountGet = viewModelPremiumAmount.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderQuantity
                        viewModelOrderQuantity = viewModel.orderQuantity;
                    }
                    updateRegistration(5, viewModelOrderQuantity);


                    if (viewModelOrderQuantity != null) {
                        // read viewModel.orderQuantity.get()
                        viewModelOrderQuantityGet = viewModelOrderQuantity.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterIcon
                        viewModelFilterIcon = viewModel.filterIcon;
                    }
                    updateRegistration(7, viewModelFilterIcon);


                    if (viewModelFilterIcon != null) {
                        // read viewModel.filterIcon.get()
                        viewModelFilterIconGet = viewModelFilterIcon.get();
                    }
            }
            // The title text feeds `tvType`; `tvType1` is never set by this binding.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTextObservable
                        viewModelTitleTextObservable = viewModel.titleTextObservable;
                    }
                    updateRegistration(8, viewModelTitleTextObservable);


                    if (viewModelTitleTextObservable != null) {
                        // read viewModel.titleTextObservable.get()
                        viewModelTitleTextObservableGet = viewModelTitleTextObservable.get();
                    }
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The action bar binding receives the same model object, and its own pass runs at the
            // end of this method.
            this.includeActionbar.setViewModel(viewModel);
            // Attaches the click command to the whole filter row, with the final argument false,
            // and not to the icon or text inside it.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutTeamstatisticsFilter, viewModelFilterOnClickCommand, false);
            // Both the refresh handler and the load-more handler are attached in one call; either
            // may be null when there is no model.
            com.ralnelor.a.chebaoyi.base.CcViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.llayoutNone.setVisibility(viewModelNoDataVisibleGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Runs only on a full invalidate (0x400), so the vertical line layout manager is
            // installed once, not each time the model changes.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerviewOrder, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Rebuilds the adapter wiring when the list, the model or everything changes; the null
            // item ids and null view holder factory are passed as the last two arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerviewOrder, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.rlSmart.setVisibility(viewModelListVisibleGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamstatisticsAmount, viewModelPremiumAmountGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // A null drawable, as happens when there is no model, clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tvTeamstatisticsFiltericon, viewModelFilterIconGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // With no model the color is 0, which as an ARGB value is fully transparent text.
            this.tvTeamstatisticsFiltername.setTextColor(viewModelFilterTextColorGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamstatisticsOrders, viewModelOrderQuantityGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, viewModelTitleTextObservableGet);
        }
        // Runs after the include received the model, so its pass sees the current value.
        executeBindingsOn(includeActionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterTextColor
        flag 1 (0x2L): viewModel.noDataVisible
        flag 2 (0x4L): viewModel.listVisible
        flag 3 (0x8L): viewModel.premiumAmount
        flag 4 (0x10L): includeActionbar
        flag 5 (0x20L): viewModel.orderQuantity
        flag 6 (0x40L): viewModel.observableList
        flag 7 (0x80L): viewModel.filterIcon
        flag 8 (0x100L): viewModel.titleTextObservable
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
