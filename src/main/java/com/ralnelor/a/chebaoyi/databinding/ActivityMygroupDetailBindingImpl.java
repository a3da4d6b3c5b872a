/*
 * Keeps a screen's views in step with a MyGroupDetailViewModel: its observable ints, strings,
 * drawable and list, and its click, refresh and load-more commands, drive buttons, text views, an
 * image, a refresh layout, a recycler view and an included action bar binding. setViewModel, or a
 * change reported by a registered observable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, reads only the matching view model fields,
 * re-registers their listeners, and pushes the values to the views. mDirtyFlags is shared state
 * and is only touched under synchronized(this). The constructor ends with invalidateAll, so the
 * first pass refreshes everything, and the included action bar is invalidated and executed along
 * with this binding.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.ui.team.salesmanager.MyGroupDetailItemViewModel;
import com.ralnelor.a.chebaoyi.ui.team.salesmanager.MyGroupDetailViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityMygroupDetailBindingImpl extends ActivityMygroupDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots match the sixteen entries that mapBindings fills; slot 0, the root,
        // includes the action bar layout, whose binding lands at index 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_actionbar"},
            new int[] {14},
            new int[] {com.ralnelor.a.chebaoyi.R.layout.layout_actionbar});
        // The no-orders text view has no expression but is still looked up by its id and stored at
        // index 15, the last slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tv_myorder_none, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the tree under root and returns the 16 views and the included binding by
     * index, which the private constructor then casts into fields.
     */
    public ActivityMygroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMygroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of local observable ids, 0 to 11, used by updateRegistration and
        // onFieldChange. The casts below must keep the parameter order of the superclass
        // constructor, or a view lands in the wrong field or a ClassCastException is thrown.
        super(bindingComponent, root, 12
            , (android.widget.Button) bindings[10]
            , (com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once the views are mapped; the root instead receives this binding
        // through setRootTag below.
        this.btnMygroupOthers.setTag(null);
        // Marks the action bar binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.includeActionbar);
        this.layoutMygroupdetailFilter.setTag(null);
        this.llayoutNone.setTag(null);
        // The root LinearLayout is kept here, since it has no field in the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerviewOrder.setTag(null);
        this.refreshLayout.setTag(null);
        this.rlSmart.setTag(null);
        this.tvMygroupdetailAmount.setTag(null);
        this.tvMygroupdetailFiltericon.setTag(null);
        this.tvMygroupdetailFiltername.setTag(null);
        this.tvMygroupdetailOrders.setTag(null);
        this.tvMygroupdetailUpdaterebate.setTag(null);
        this.tvType.setTag(null);
        this.tvType1.setTag(null);
        setRootTag(root);
        // Runs last, so every field is set before the first full pass is scheduled; it replaces
        // the all-ones starting value of mDirtyFlags with 0x2000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: bit 13 is in every mask in
                // executeBindings, so one pass refreshes every view, including the line manager
                // that only this bit triggers.
                mDirtyFlags = 0x2000L;
        }
        // The included action bar keeps its own flags, so it has to be invalidated separately.
        includeActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or the included action bar still has
        // work.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the id that setViewModel announces through notifyPropertyChanged, is
        // accepted. Any other id returns false and the value is ignored; a value of the wrong type
        // throws ClassCastException.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.team.salesmanager.MyGroupDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.team.salesmanager.MyGroupDetailViewModel ViewModel) {
        // The field is written before the lock is taken; executeBindings copies it once into a
        // local after taking its flag snapshot.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 12 is in every mask that reads from the view model, so a new view model re-reads
            // every field and rebinds the commands and the action bar's view model.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include shares this owner, so both bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeActionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the first argument of each updateRegistration call in
        // executeBindings; id 8 is the included action bar. An unknown id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelConfigurationVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelNoDataVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelUnderPeople((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPremium((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLookAtOtherVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelSingleQuantity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelListVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeIncludeActionbar((com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding) object, fieldId);
            case 9 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.team.salesmanager.MyGroupDetailItemViewModel>) object, fieldId);
            case 10 :
                return onChangeViewModelFilterIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeViewModelLevelObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0 and returns true, which asks for a rebind;
     * any other field id is ignored. Each handler below follows the same pattern with its own bit.
     */
    private boolean onChangeViewModelFilterTextColor(androidx.databinding.ObservableInt ViewModelFilterTextColor, int fieldId) {
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfigurationVisible(androidx.databinding.ObservableInt ViewModelConfigurationVisible, int fieldId) {
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataVisible(androidx.databinding.ObservableInt ViewModelNoDataVisible, int fieldId) {
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnderPeople(androidx.databinding.ObservableField<java.lang.String> ViewModelUnderPeople, int fieldId) {
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPremium(androidx.databinding.ObservableField<java.lang.String> ViewModelPremium, int fieldId) {
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLookAtOtherVisible(androidx.databinding.ObservableInt ViewModelLookAtOtherVisible, int fieldId) {
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSingleQuantity(androidx.databinding.ObservableField<java.lang.String> ViewModelSingleQuantity, int fieldId) {
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListVisible(androidx.databinding.ObservableInt ViewModelListVisible, int fieldId) {
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 is outside 0x3eff and outside every view mask, so a change reported by the action bar
     * alone re-reads no view model field here.
     */
    private boolean onChangeIncludeActionbar(com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding IncludeActionbar, int fieldId) {
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * A reported list change sets bit 9, so the list, item binding and adapter are read again and
     * handed to setAdapter again.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.team.salesmanager.MyGroupDetailItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelFilterIcon, int fieldId) {
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelLevelObservable, int fieldId) {
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are being updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or an observable is null: null text, no
        // drawable, and 0 for ints. 0 is View.VISIBLE, so with no view model every
        // visibility-bound view is shown and the filter text color is 0.
        ObservableInt viewModelFilterTextColor = null;
        java.lang.String viewModelUnderPeopleGet = null;
        java.lang.String viewModelPremiumGet = null;
        MyGroupDetailViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelUnderPeople = null;
        ObservableField<java.lang.String> viewModelPremium = null;
        ObservableField<java.lang.String> viewModelLevelObservable = null;
        java.lang.String viewModelLevelObservableGet = null;
        ObservableField<java.lang.String> viewModelSingleQuantity = null;
        java.lang.String viewModelSingleQuantityGet = null;
        ItemBinding<MyGroupDetailItemViewModel> viewModelItemBinding = null;
        ObservableInt viewModelConfigurationVisible = null;
        int viewModelConfigurationVisibleGet = 0;
        ObservableField<Drawable> viewModelFilterIcon = null;
        Drawable viewModelFilterIconGet = null;
        ObservableInt viewModelListVisible = null;
        int viewModelListVisibleGet = 0;
        ObservableList<MyGroupDetailItemViewModel> viewModelObservableList = null;
        int viewModelFilterTextColorGet = 0;
        ObservableInt viewModelLookAtOtherVisible = null;
        int viewModelLookAtOtherVisibleGet = 0;
        BindingRecyclerViewAdapter<MyGroupDetailItemViewModel> viewModelAdapter = null;
        ObservableInt viewModelNoDataVisible = null;
        int viewModelNoDataVisibleGet = 0;
        BindingCommand viewModelOnRefreshCommand = null;
        BindingCommand viewModelOnLoadMoreCommand = null;
        BindingCommand viewModelFilterOnClickCommand = null;
        BindingCommand viewModelConfigurationOnClickCommand = null;
        BindingCommand viewModelLookAtOther = null;


        // 0x3eff covers bits 0 to 7 and 9 to 13 but not bit 8, so a change that only the action
        // bar reports skips every read.
        if ((dirtyFlags & 0x3effL) != 0) {


            // Each block runs for its own bit, for a new view model (0x1000) or for full
            // invalidation (0x2000). For example, dirtyFlags 0x10 from a premium change enters
            // only the 0x3010 block, so only the amount text is read and set.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterTextColor
                        viewModelFilterTextColor = viewModel.filterTextColor;
                    }
                    // Re-registers local id 0 on the current instance, which drops the listener on
                    // any older one; passing null just unregisters it.
                    updateRegistration(0, viewModelFilterTextColor);


                    // get() runs only if the observable exists, and its value is captured once so
                    // the view update below uses the same snapshot.
                    if (viewModelFilterTextColor != null) {
                        // read viewModel.filterTextColor.get()
                        viewModelFilterTextColorGet = viewModelFilterTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.configurationVisible
                        viewModelConfigurationVisible = viewModel.configurationVisible;
                    }
                    updateRegistration(1, viewModelConfigurationVisible);


                    if (viewModelConfigurationVisible != null) {
                        // read viewModel.configurationVisible.get()
                        viewModelConfigurationVisibleGet = viewModelConfigurationVisible.get();
                    }
            }
            // The commands are plain fields, not observables, so they are read only when the view
            // model is set or everything is invalidated. Reassigning one later does not reach the
            // views until then.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read viewModel.filterOnClickCommand
                        viewModelFilterOnClickCommand = viewModel.filterOnClickCommand;
                        // read viewModel.configurationOnClickCommand
                        viewModelConfigurationOnClickCommand = viewModel.configurationOnClickCommand;
                        // read viewModel.lookAtOther
                        viewModelLookAtOther = viewModel.lookAtOther;
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noDataVisible
                        viewModelNoDataVisible = viewModel.noDataVisible;
                    }
                    updateRegistration(2, viewModelNoDataVisible);


                    if (viewModelNoDataVisible != null) {
                        // read viewModel.noDataVisible.get()
                        viewModelNoDataVisibleGet = viewModelNoDataVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.underPeople
                        viewModelUnderPeople = viewModel.underPeople;
                    }
                    updateRegistration(3, viewModelUnderPeople);


                    if (viewModelUnderPeople != null) {
                        // read viewModel.underPeople.get()
                        viewModelUnderPeopleGet = viewModelUnderPeople.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.premium
                        viewModelPremium = viewModel.premium;
                    }
                    updateRegistration(4, viewModelPremium);


                    if (viewModelPremium != null) {
                        // read viewModel.premium.get()
                        viewModelPremiumGet = viewModelPremium.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lookAtOtherVisible
                        viewModelLookAtOtherVisible = viewModel.lookAtOtherVisible;
                    }
                    updateRegistration(5, viewModelLookAtOtherVisible);


                    if (viewModelLookAtOtherVisible != null) {
                        // read viewModel.lookAtOtherVisible.get()
                        viewModelLookAtOtherVisibleGet = viewModelLookAtOtherVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singleQuantity
                        viewModelSingleQuantity = viewModel.singleQuantity;
                    }
                    updateRegistration(6, viewModelSingleQuantity);


                    if (viewModelSingleQuantity != null) {
                        // read viewModel.singleQuantity.get()
                        viewModelSingleQuantityGet = viewModelSingleQuantity.get();
                    }
            }


            // The item binding and adapter are read under the list's bit too, so all three reach
            // setAdapter together, but only the list is observed.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    // Observing the list under id 9 lets a reported change set bit 9 and run this
                    // block again.
                    updateRegistration(9, viewModelObservableList);
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listVisible
                        viewModelListVisible = viewModel.listVisible;
                    }
                    updateRegistration(7, viewModelListVisible);


                    if (viewModelListVisible != null) {
                        // read viewModel.listVisible.get()
                        viewModelListVisibleGet = viewModelListVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterIcon
                        viewModelFilterIcon = viewModel.filterIcon;
                    }
                    updateRegistration(10, viewModelFilterIcon);


                    if (viewModelFilterIcon != null) {
                        // read viewModel.filterIcon.get()
                        viewModelFilterIconGet = viewModelFilterIcon.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.levelObservable
                        viewModelLevelObservable = viewModel.levelObservable;
                    }
                    updateRegistration(11, viewModelLevelObservable);


                    if (viewModelLevelObservable != null) {
                        // read viewModel.levelObservable.get()
                        viewModelLevelObservableGet = viewModelLevelObservable.get();
                    }
            }
        }
        // Click handlers, refresh commands and the action bar's view model are rebound only for a
        // new view model or full invalidation. A null view model passes null commands and a null
        // view model to the include.
        if ((dirtyFlags & 0x3000L) != 0) {

            ViewAdapter.onClickCommand(this.btnMygroupOthers, viewModelLookAtOther, false);
            // The included action bar gets the same view model instance as this screen.
            this.includeActionbar.setViewModel(viewModel);
            ViewAdapter.onClickCommand(this.layoutMygroupdetailFilter, viewModelFilterOnClickCommand, false);
            // One adapter call wires both the refresh command and the load-more command to the
            // refresh layout.
            com.ralnelor.a.chebaoyi.base.CcViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
            ViewAdapter.onClickCommand(this.tvMygroupdetailUpdaterebate, viewModelConfigurationOnClickCommand, false);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.btnMygroupOthers.setVisibility(viewModelLookAtOtherVisibleGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.llayoutNone.setVisibility(viewModelNoDataVisibleGet);
        }
        // Only bit 13 guards the vertical divider, so it is applied on full invalidation and not
        // again when the view model changes.
        if ((dirtyFlags & 0x2000L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerviewOrder, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // Null ItemIds and ViewHolderFactory leave both unset for this recycler view.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerviewOrder, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.rlSmart.setVisibility(viewModelListVisibleGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMygroupdetailAmount, viewModelPremiumGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tvMygroupdetailFiltericon, viewModelFilterIconGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // The raw int goes straight to setTextColor; with no view model it is 0.
            this.tvMygroupdetailFiltername.setTextColor(viewModelFilterTextColorGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMygroupdetailOrders, viewModelSingleQuantityGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.tvMygroupdetailUpdaterebate.setVisibility(viewModelConfigurationVisibleGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, viewModelLevelObservableGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType1, viewModelUnderPeopleGet);
        }
        // Runs the action bar's own pending bindings after setViewModel above, so it binds against
        // the view model that was just passed.
        executeBindingsOn(includeActionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterTextColor
        flag 1 (0x2L): viewModel.configurationVisible
        flag 2 (0x4L): viewModel.noDataVisible
        flag 3 (0x8L): viewModel.underPeople
        flag 4 (0x10L): viewModel.premium
        flag 5 (0x20L): viewModel.lookAtOtherVisible
        flag 6 (0x40L): viewModel.singleQuantity
        flag 7 (0x80L): viewModel.listVisible
        flag 8 (0x100L): includeActionbar
        flag 9 (0x200L): viewModel.observableList
        flag 10 (0x400L): viewModel.filterIcon
        flag 11 (0x800L): viewModel.levelObservable
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
