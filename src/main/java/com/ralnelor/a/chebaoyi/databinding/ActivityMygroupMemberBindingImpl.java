/*
 * Binds a MyGroupMemberViewModel to the group-member screen: texts, visibilities, a filter icon
 * and colour, click and refresh commands, and a RecyclerView fed from an observable list. Setting
 * the view model, or a change in one of its observables, ORs a bit into mDirtyFlags under a lock
 * on this object and asks for a rebind. executeBindings then takes the bits and clears them,
 * re-reads only the view-model fields whose bits are set, and moves each observable's listener to
 * its current instance. After that it pushes the values onto the views and finishes by running the
 * included action bar binding. The action bar shares this binding's lifecycle owner and view model
 * and is invalidated together with it.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Each observable the layout reads has a listener slot 0..13 and a dirty bit of the same number.
 * Bit 14 marks a new view model and bit 15 the first pass, and every block that reads a field also
 * tests bits 14 and 15, so either one refreshes all views.
 */
public class ActivityMygroupMemberBindingImpl extends ActivityMygroupMemberBinding {

    /**
     * The 17 binding slots (indices 0..16) hold the views found in the layout. This table tells
     * mapBindings that the root view at index 0 includes layout_actionbar and that the included
     * layout's binding goes in slot 15.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include is declared inside the view at index 0. The three parallel arrays give its
        // layout tag, its target slot and its layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_actionbar"},
            new int[] {15},
            new int[] {com.ralnelor.a.chebaoyi.R.layout.layout_actionbar});
        // tv_myorder_none is found by id rather than by a binding tag and lands in slot 16.
        // Nothing in executeBindings touches it; it is only handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tv_myorder_none, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills a 17-element array, placing each tagged
     * view by its tag number and the included and id-only views by the tables above.
     */
    public ActivityMygroupMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMygroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of listener slots (0..13) used by updateRegistration and
        // onFieldChange. The array indices here must line up with the superclass constructor's
        // parameter order, or views get cast to the wrong fields.
        super(bindingComponent, root, 14
            , (com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding) bindings[15]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Links the included action bar binding to this one as a contained child binding.
        setContainedBinding(this.actionBar);
        // Clears the binding tags that mapBindings used to locate the views, leaving the tag
        // property free for other use.
        this.btnMygroupmenberOthers.setTag(null);
        this.layoutMygroupMemberFilter.setTag(null);
        this.llayoutNone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerviewOrder.setTag(null);
        this.refreshLayout.setTag(null);
        this.rlSmart.setTag(null);
        this.tvMygroupdetailAmount.setTag(null);
        this.tvMygroupdetailOrders.setTag(null);
        this.tvMygroupdetailSuperior.setTag(null);
        this.tvMygroupmemberFiltericon.setTag(null);
        this.tvMygroupmemberFiltername.setTag(null);
        this.tvMygroupmenberUpdaterebate.setTag(null);
        this.tvType.setTag(null);
        this.tvType1.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view can
        // find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, which also installs the
        // initial listeners.
        invalidateAll();
    }

    /**
     * Invalidates this binding and its included action bar together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough: bit 15 is in every mask tested in
                // executeBindings, so it alone forces every field to be re-read and every view to
                // be set.
                mDirtyFlags = 0x8000L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work counts both this binding's own bits and anything the included action bar still
     * has to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 2 is the view model, the same id passed to notifyPropertyChanged in
     * setViewModel. Any other id returns false so the caller knows this layout has no such
     * variable; the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference, then sets bit 14 (0x4000). Because every field-reading mask contains
     * that bit, the next pass re-reads all fields of the new view model and moves every listener
     * off the old observables.
     */
    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies observers of this binding that its viewModel property (id 2) changed, then
        // schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner on to the included action bar binding, so both observe
     * lifecycle-aware data under one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so slot n
     * maps to dirty bit 1 << n. Returning true asks for a rebind; an unknown slot returns false
     * and nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelFilterTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSeeOthersVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelGrade((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelListDataVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelSuperiorVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelPremium((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelNoMessageVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelConfigurePromotionVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelOrderQuantity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberItemViewModel>) object, fieldId);
            case 11 :
                return onChangeViewModelFilterIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 12 :
                return onChangeViewModelSuperior((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelNumberOfPeople((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (a whole-object change) marks bit 0. Bit 0 is outside every mask in
     * executeBindings except that pending work is reported, so this only leads to a pass that ends
     * in executeBindingsOn(actionBar).
     */
    private boolean onChangeActionBar(com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding ActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableInt reports a set() with fieldId 0. This marks bit 1 (0x2), which the 0xc002
     * blocks in executeBindings use to re-read the colour and call setTextColor.
     */
    private boolean onChangeViewModelFilterTextColor(androidx.databinding.ObservableInt ViewModelFilterTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) drives only the visibility of the see-others button through the 0xc004 blocks.
     */
    private boolean onChangeViewModelSeeOthersVisible(androidx.databinding.ObservableInt ViewModelSeeOthersVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) re-reads grade and sets it as the text of tvType.
     */
    private boolean onChangeViewModelGrade(androidx.databinding.ObservableField<java.lang.String> ViewModelGrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) controls the visibility of rlSmart, the container around the refresh layout and
     * list.
     */
    private boolean onChangeViewModelListDataVisible(androidx.databinding.ObservableInt ViewModelListDataVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuperiorVisible(androidx.databinding.ObservableInt ViewModelSuperiorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) re-reads premium into tvMygroupdetailAmount.
     */
    private boolean onChangeViewModelPremium(androidx.databinding.ObservableField<java.lang.String> ViewModelPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) toggles the visibility of llayoutNone.
     */
    private boolean onChangeViewModelNoMessageVisible(androidx.databinding.ObservableInt ViewModelNoMessageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) toggles the visibility of tvMygroupmenberUpdaterebate.
     */
    private boolean onChangeViewModelConfigurePromotionVisible(androidx.databinding.ObservableInt ViewModelConfigurePromotionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) re-reads orderQuantity into tvMygroupdetailOrders.
     */
    private boolean onChangeViewModelOrderQuantity(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) fires when the list reports a change with fieldId 0. It makes the 0xc400
     * blocks re-read the list, item binding and adapter and call setAdapter again.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) re-reads the drawable for tvMygroupmemberFiltericon.
     */
    private boolean onChangeViewModelFilterIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelFilterIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) updates only the text of tvMygroupdetailSuperior; its visibility has its own
     * bit 5.
     */
    private boolean onChangeViewModelSuperior(androidx.databinding.ObservableField<java.lang.String> ViewModelSuperior, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) re-reads numberOfPeople into tvType1.
     */
    private boolean onChangeViewModelNumberOfPeople(androidx.databinding.ObservableField<java.lang.String> ViewModelNumberOfPeople, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock. A change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being wiped out by this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null or 0 when the view model or an observable is null. For example,
        // with no view model the seeOthersVisible value stays 0 and setVisibility(0) makes the
        // button VISIBLE, while texts are set to null.
        androidx.databinding.ObservableField<java.lang.String> viewModelPremium = null;
        java.lang.String viewModelPremiumGet = null;
        androidx.databinding.ObservableInt viewModelNoMessageVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelNoMessageVisiblePojoGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelGrade = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelGradeGet = null;
        androidx.databinding.ObservableInt viewModelFilterTextColor = null;
        int viewModelFilterTextColorValue = 0;
        androidx.databinding.ObservableInt viewModelSeeOthersVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSeeOthersVisibleValue = 0;
        com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberItemViewModel> viewModelObservableList = null;
        androidx.databinding.ObservableInt viewModelListDataVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelListDataVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelConfigurePromotionVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelConfigurePromotionVisibleGet = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelFilterIcon = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelFilterIconGet = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelAdapter = null;
        androidx.databinding.ObservableInt viewModelSuperiorVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSuperiorVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderQuantity = null;
        java.lang.String viewModelOrderQuantityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSuperior = null;
        java.lang.String viewModelSuperiorGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFilterOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelConfigurePromotion = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNumberOfPeople = null;
        java.lang.String viewModelNumberOfPeopleGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSeeOthersOnClickCommand = null;

        // 0xfffe is every bit except bit 0, so a pass caused only by the action bar skips all
        // view-model reads.
        if ((dirtyFlags & 0xfffeL) != 0) {


            // 0xc002 is bit 1 plus bits 14 and 15. For example, when only filterTextColor changes,
            // dirtyFlags is 0x2 and 0x2 & 0xc002 is nonzero, so only this read and the matching
            // setTextColor below run.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.filterTextColor
                        viewModelFilterTextColor = viewModel.filterTextColor;
                    }
                    // Moves slot 1's listener to the current observable, or drops it when that is
                    // null. This runs even with no view model, so an old view model's observable
                    // stops triggering rebinds.
                    updateRegistration(1, viewModelFilterTextColor);


                    if (viewModelFilterTextColor != null) {
                        // read ViewModel.filterTextColor.get()
                        viewModelFilterTextColorValue = viewModelFilterTextColor.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.seeOthersVisible
                        viewModelSeeOthersVisible = viewModel.seeOthersVisible;
                    }
                    updateRegistration(2, viewModelSeeOthersVisible);


                    if (viewModelSeeOthersVisible != null) {
                        // read ViewModel.seeOthersVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSeeOthersVisibleValue = viewModelSeeOthersVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.grade
                        viewModelGrade = viewModel.grade;
                    }
                    updateRegistration(3, viewModelGrade);


                    if (viewModelGrade != null) {
                        // read ViewModel.grade.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGradeGet = viewModelGrade.get();
                    }
            }
            // The commands are plain fields, not observables, so they have no listener slot. They
            // are re-read only on the first pass or when the view model itself is replaced.
            if ((dirtyFlags & 0xc000L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read ViewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read ViewModel.filterOnClickCommand
                        viewModelFilterOnClickCommand = viewModel.filterOnClickCommand;
                        // read ViewModel.configurePromotion
                        viewModelConfigurePromotion = viewModel.configurePromotion;
                        // read ViewModel.seeOthersOnClickCommand
                        viewModelSeeOthersOnClickCommand = viewModel.seeOthersOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.listDataVisible
                        viewModelListDataVisible = viewModel.listDataVisible;
                    }
                    updateRegistration(4, viewModelListDataVisible);


                    if (viewModelListDataVisible != null) {
                        // read ViewModel.listDataVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelListDataVisibleGet = viewModelListDataVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.superiorVisible
                        viewModelSuperiorVisible = viewModel.superiorVisible;
                    }
                    updateRegistration(5, viewModelSuperiorVisible);


                    if (viewModelSuperiorVisible != null) {
                        // read ViewModel.superiorVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSuperiorVisibleGet = viewModelSuperiorVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.premium
                        viewModelPremium = viewModel.premium;
                    }
                    updateRegistration(6, viewModelPremium);


                    if (viewModelPremium != null) {
                        // read ViewModel.premium.get()
                        viewModelPremiumGet = viewModelPremium.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.noMessageVisible
                        viewModelNoMessageVisible = viewModel.noMessageVisible;
                    }
                    updateRegistration(7, viewModelNoMessageVisible);


                    if (viewModelNoMessageVisible != null) {
                        // read ViewModel.noMessageVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNoMessageVisiblePojoGet = viewModelNoMessageVisible.get();
                    }
            }
            // The item binding and adapter are read together with the list so that setAdapter
            // below always receives all three from the same view model.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    // Slot 10 makes a list change come back through
                    // onChangeViewModelObservableList as bit 0x400.
                    updateRegistration(10, viewModelObservableList);




                    if (viewModel != null) {
                        // read ViewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read ViewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.configurePromotionVisible
                        viewModelConfigurePromotionVisible = viewModel.configurePromotionVisible;
                    }
                    updateRegistration(8, viewModelConfigurePromotionVisible);


                    if (viewModelConfigurePromotionVisible != null) {
                        // read ViewModel.configurePromotionVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelConfigurePromotionVisibleGet = viewModelConfigurePromotionVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.orderQuantity
                        viewModelOrderQuantity = viewModel.orderQuantity;
                    }
                    updateRegistration(9, viewModelOrderQuantity);


                    if (viewModelOrderQuantity != null) {
                        // read ViewModel.orderQuantity.get()
                        viewModelOrderQuantityGet = viewModelOrderQuantity.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.filterIcon
                        viewModelFilterIcon = viewModel.filterIcon;
                    }
                    updateRegistration(11, viewModelFilterIcon);


                    if (viewModelFilterIcon != null) {
                        // read ViewModel.filterIcon.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFilterIconGet = viewModelFilterIcon.get();
                    }
            }
            // 0xd000 is bit 12 (superior) plus bits 14 and 15.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.superior
                        viewModelSuperior = viewModel.superior;
                    }
                    updateRegistration(12, viewModelSuperior);


                    if (viewModelSuperior != null) {
                        // read ViewModel.superior.get()
                        viewModelSuperiorGet = viewModelSuperior.get();
                    }
            }
            // 0xe000 is bit 13 (numberOfPeople) plus bits 14 and 15.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.numberOfPeople
                        viewModelNumberOfPeople = viewModel.numberOfPeople;
                    }
                    updateRegistration(13, viewModelNumberOfPeople);


                    if (viewModelNumberOfPeople != null) {
                        // read ViewModel.numberOfPeople.get()
                        viewModelNumberOfPeopleGet = viewModelNumberOfPeople.get();
                    }
            }
        }
        // These targets change only with the view model (bit 14) or on the first pass (bit 15).
        // Here the action bar is given the same view model, and the click, refresh and load-more
        // commands are attached to their views.
        if ((dirtyFlags & 0xc000L) != 0) {

            this.actionBar.setViewModel(viewModel);
            ViewAdapter.onClickCommand(this.btnMygroupmenberOthers, viewModelSeeOthersOnClickCommand, false);
            ViewAdapter.onClickCommand(this.layoutMygroupMemberFilter, viewModelFilterOnClickCommand, false);
            com.ralnelor.a.chebaoyi.base.CcViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
            ViewAdapter.onClickCommand(this.tvMygroupmenberUpdaterebate, viewModelConfigurePromotion, false);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            this.btnMygroupmenberOthers.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSeeOthersVisibleValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            this.llayoutNone.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelNoMessageVisiblePojoGet);
        }
        // Bit 15 alone: the line manager depends on no view-model value, so it is applied on the
        // first pass and not repeated when only setViewModel runs.
        if ((dirtyFlags & 0x8000L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerviewOrder, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // Item ids and the view holder factory are passed as null; only the item binding, list
            // and adapter come from the view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerviewOrder, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            this.rlSmart.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelListDataVisibleGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMygroupdetailAmount, viewModelPremiumGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMygroupdetailOrders, viewModelOrderQuantityGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // The same view takes its visibility from bit 5 and its text from bit 12 under
            // separate masks, so a change to one does not rewrite the other.
            this.tvMygroupdetailSuperior.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSuperiorVisibleGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMygroupdetailSuperior, viewModelSuperiorGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tvMygroupmemberFiltericon, androidxDatabindingViewDataBindingSafeUnboxViewModelFilterIconGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            this.tvMygroupmemberFiltername.setTextColor(viewModelFilterTextColorValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            this.tvMygroupmenberUpdaterebate.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelConfigurePromotionVisibleGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, androidxDatabindingViewDataBindingSafeUnboxViewModelGradeGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType1, viewModelNumberOfPeopleGet);
        }
        // Runs last so the included action bar applies its pending bindings after receiving this
        // pass's view model above.
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): viewModel.filterTextColor
        flag 2 (0x4L): viewModel.seeOthersVisible
        flag 3 (0x8L): viewModel.grade
        flag 4 (0x10L): viewModel.listDataVisible
        flag 5 (0x20L): viewModel.superiorVisible
        flag 6 (0x40L): viewModel.premium
        flag 7 (0x80L): viewModel.noMessageVisible
        flag 8 (0x100L): viewModel.configurePromotionVisible
        flag 9 (0x200L): viewModel.orderQuantity
        flag 10 (0x400L): viewModel.observableList
        flag 11 (0x800L): viewModel.filterIcon
        flag 12 (0x1000L): viewModel.superior
        flag 13 (0x2000L): viewModel.numberOfPeople
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): initial binding
    flag mapping end*/
}
