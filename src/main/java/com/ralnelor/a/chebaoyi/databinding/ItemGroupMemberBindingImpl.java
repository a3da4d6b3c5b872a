/*
 * Binds one group-member list row to a MyGroupMemberItemViewModel. Twelve observable fields of the
 * view model set the text, visibility and clickability of the row's views, and three
 * BindingCommand fields become click handlers. Setting the view model, or a change in any observed
 * field, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits, re-reads only the fields whose bits are set, re-registers listeners on them and
 * pushes the values into the views. Bit 12 marks a new view model and bit 13 a full invalidation,
 * and every update mask includes both, so either one refreshes the whole row. Every read and write
 * of mDirtyFlags after construction happens under the instance lock.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnelor.a.chebaoyi.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Extends ItemGroupMemberBinding, whose constructor receives the views. The bindings array from
 * mapBindings is split here into those fourteen views, and the class tracks which view-model
 * fields need re-reading.
 */
public class ItemGroupMemberBindingImpl extends ItemGroupMemberBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array;
     * only rl_phone needs this here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 13 is the last of the 14 slots given to mapBindings, and the private constructor
        // passes bindings[13] to the superclass as the RelativeLayout.
        sViewsWithIds.put(R.id.rl_phone, 13);
    }

    /**
     * mapBindings walks the root view tree and fills a 14-slot array (indices 0 to 13) with the
     * views it finds; the private constructor then unpacks that array.
     */
    public ItemGroupMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of local observable fields, matching slots 0 to 11 in onFieldChange and
        // updateRegistration. Each array slot is cast to the view type the superclass expects, so
        // a layout whose views change type fails here with ClassCastException.
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            );
        // Clearing the tags removes the markers mapBindings used to find these views. rl_phone was
        // found by its id and is not in this list.
        this.layoutRebatesetting.setTag(null);
        this.llSettting.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv6.setTag(null);
        this.tvGroupmemberReddot.setTag(null);
        this.tvItemGroupmemberMobile.setTag(null);
        this.tvItemrebateCostname.setTag(null);
        this.tvItemrebateOrdername.setTag(null);
        this.tvPhone.setTag(null);
        this.v1.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first binding pass; without it the views would keep their layout defaults
        // until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 13 instead of OR-ing it, which drops any earlier bits. This is
                // enough because every mask in executeBindings includes 0x2000, so this one bit
                // refreshes every view.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set a variable by its id. Any id other than 2 returns false, so the
        // caller knows this layout has no such variable.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            // An object that is not a MyGroupMemberItemViewModel, passed with id 2, throws
            // ClassCastException here.
            setViewModel((com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberItemViewModel ViewModel) {
        // The view model is stored before bit 12 is marked, so the next executeBindings reads the
        // new object. Bit 12 is part of every mask, so all fields are re-read and all listeners
        // are re-registered against the new object's observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding's own viewModel property that it changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSingleQuantity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelViewVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelLinearVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelSingleQuantityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPremiumText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNameIsClick((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelLevelVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelMobilePhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPremium((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelLevels((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelRedPointVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method here follows one rule. Field id 0 is how ObservableField, ObservableInt
     * and ObservableBoolean report a changed value, so only that id sets the field's own bit and
     * returns true. Slot n sets bit 1 << n, e.g. slot 3 sets 0x8; any other id is ignored.
     */
    private boolean onChangeViewModelSingleQuantity(androidx.databinding.ObservableField<java.lang.String> ViewModelSingleQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewVisible(androidx.databinding.ObservableInt ViewModelViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinearVisible(androidx.databinding.ObservableInt ViewModelLinearVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSingleQuantityText(androidx.databinding.ObservableField<java.lang.String> ViewModelSingleQuantityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPremiumText(androidx.databinding.ObservableField<java.lang.String> ViewModelPremiumText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameIsClick(androidx.databinding.ObservableBoolean ViewModelNameIsClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelVisible(androidx.databinding.ObservableInt ViewModelLevelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobilePhone(androidx.databinding.ObservableField<java.lang.String> ViewModelMobilePhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPremium(androidx.databinding.ObservableField<java.lang.String> ViewModelPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevels(androidx.databinding.ObservableField<java.lang.String> ViewModelLevels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedPointVisible(androidx.databinding.ObservableInt ViewModelRedPointVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated then sets fresh bits for a following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberItemViewModel viewModel = mViewModel;
        // Every local starts as null, 0 or false. With a null view model these defaults reach the
        // views: texts become null, visibilities 0 (View.VISIBLE), tv1 unclickable and the click
        // commands null.
        androidx.databinding.ObservableField<java.lang.String> viewModelSingleQuantity = null;
        java.lang.String viewModelSingleQuantityTextGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNameOnClickCommand = null;
        androidx.databinding.ObservableInt viewModelViewVisible = null;
        androidx.databinding.ObservableInt viewModelLinearVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSingleQuantityText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPremiumText = null;
        java.lang.String viewModelSingleQuantityGet = null;
        java.lang.String viewModelPremiumTextGet = null;
        int viewModelLinearVisibleGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCall = null;
        androidx.databinding.ObservableBoolean viewModelNameIsClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLookRatio = null;
        boolean viewModelNameIsClickGet = false;
        int viewModelViewVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelLevelVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobilePhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPremium = null;
        int viewModelLevelVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLevels = null;
        java.lang.String viewModelMobilePhoneGet = null;
        java.lang.String viewModelPremiumGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelLevelsGet = null;
        androidx.databinding.ObservableInt viewModelRedPointVisible = null;
        int viewModelRedPointVisibleGet = 0;

        // 0x3fff covers bits 0 to 13, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each mask joins a field's own bit with bits 12 and 13. With 0x3001, a change of
            // singleQuantity alone (flags 0x1) re-reads just this field, and a new view model
            // (0x1000) or invalidateAll (0x2000) re-reads it too.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singleQuantity
                        viewModelSingleQuantity = viewModel.singleQuantity;
                    }
                    // Registers a listener on the current observable under slot 0 so later changes
                    // reach onFieldChange. Passing null when there is no view model removes the
                    // old registration. The call repeats whenever the block runs, because the view
                    // model may now hold a different observable object.
                    updateRegistration(0, viewModelSingleQuantity);


                    if (viewModelSingleQuantity != null) {
                        // read viewModel.singleQuantity.get()
                        viewModelSingleQuantityGet = viewModelSingleQuantity.get();
                    }
            }
            // The three commands are plain fields, not observables. They are re-read only on bits
            // 12 or 13, and no listener is registered for them.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameOnClickCommand
                        viewModelNameOnClickCommand = viewModel.nameOnClickCommand;
                        // read viewModel.lookRatio
                        viewModelLookRatio = viewModel.lookRatio;
                        // read viewModel.call
                        viewModelCall = viewModel.call;
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewVisible
                        viewModelViewVisible = viewModel.viewVisible;
                    }
                    // Slot 1 here must match case 1 in onFieldChange, or changes to viewVisible
                    // would set the wrong dirty bit.
                    updateRegistration(1, viewModelViewVisible);


                    if (viewModelViewVisible != null) {
                        // read viewModel.viewVisible.get()
                        viewModelViewVisibleGet = viewModelViewVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.linearVisible
                        viewModelLinearVisible = viewModel.linearVisible;
                    }
                    updateRegistration(2, viewModelLinearVisible);


                    if (viewModelLinearVisible != null) {
                        // read viewModel.linearVisible.get()
                        viewModelLinearVisibleGet = viewModelLinearVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singleQuantityText
                        viewModelSingleQuantityText = viewModel.singleQuantityText;
                    }
                    updateRegistration(3, viewModelSingleQuantityText);


                    if (viewModelSingleQuantityText != null) {
                        // read viewModel.singleQuantityText.get()
                        viewModelSingleQuantityTextGet = viewModelSingleQuantityText.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.premiumText
                        viewModelPremiumText = viewModel.premiumText;
                    }
                    updateRegistration(4, viewModelPremiumText);


                    if (viewModelPremiumText != null) {
                        // read viewModel.premiumText.get()
                        viewModelPremiumTextGet = viewModelPremiumText.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameIsClick
                        viewModelNameIsClick = viewModel.nameIsClick;
                    }
                    updateRegistration(5, viewModelNameIsClick);


                    if (viewModelNameIsClick != null) {
                        // read viewModel.nameIsClick.get()
                        viewModelNameIsClickGet = viewModelNameIsClick.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.levelVisible
                        viewModelLevelVisible = viewModel.levelVisible;
                    }
                    updateRegistration(6, viewModelLevelVisible);


                    if (viewModelLevelVisible != null) {
                        // read viewModel.levelVisible.get()
                        viewModelLevelVisibleGet = viewModelLevelVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobilePhone
                        viewModelMobilePhone = viewModel.mobilePhone;
                    }
                    updateRegistration(7, viewModelMobilePhone);


                    if (viewModelMobilePhone != null) {
                        // read viewModel.mobilePhone.get()
                        viewModelMobilePhoneGet = viewModelMobilePhone.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.premium
                        viewModelPremium = viewModel.premium;
                    }
                    updateRegistration(8, viewModelPremium);


                    if (viewModelPremium != null) {
                        // read viewModel.premium.get()
                        viewModelPremiumGet = viewModelPremium.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(9, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.levels
                        viewModelLevels = viewModel.levels;
                    }
                    updateRegistration(10, viewModelLevels);


                    if (viewModelLevels != null) {
                        // read viewModel.levels.get()
                        viewModelLevelsGet = viewModelLevels.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.redPointVisible
                        viewModelRedPointVisible = viewModel.redPointVisible;
                    }
                    updateRegistration(11, viewModelRedPointVisible);


                    if (viewModelRedPointVisible != null) {
                        // read viewModel.redPointVisible.get()
                        viewModelRedPointVisibleGet = viewModelRedPointVisible.get();
                    }
            }
        }
        // The write phase uses the same masks as the read phase, so a view is touched only when
        // the value it shows was just read. With only bit 2 set, for example, llSettting's
        // visibility is the only change.
        if ((dirtyFlags & 0x3004L) != 0) {

            this.llSettting.setVisibility(viewModelLinearVisibleGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // tv1 takes its clickable state, text and click command from three separate bits, so
            // each part updates on its own.
            this.tv1.setClickable(viewModelNameIsClickGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, viewModelNameGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // Runs only on bits 12 or 13, matching the read of these commands. tv6 and tvPhone get
            // only a click command from this binding.
            ViewAdapter.onClickCommand(this.tv1, viewModelNameOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tv6, viewModelLookRatio, false);
            ViewAdapter.onClickCommand(this.tvPhone, viewModelCall, false);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, viewModelSingleQuantityGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, viewModelPremiumGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // tv4's visibility and text come from two fields with separate bits (levelVisible
            // 0x40, levels 0x400), so a visibility change does not re-read its text.
            this.tv4.setVisibility(viewModelLevelVisibleGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4, viewModelLevelsGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            this.tvGroupmemberReddot.setVisibility(viewModelRedPointVisibleGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemGroupmemberMobile, viewModelMobilePhoneGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemrebateCostname, viewModelPremiumTextGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemrebateOrdername, viewModelSingleQuantityTextGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // v1 is the plain View from slot 9; only its visibility is bound.
            this.v1.setVisibility(viewModelViewVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.singleQuantity
        flag 1 (0x2L): viewModel.viewVisible
        flag 2 (0x4L): viewModel.linearVisible
        flag 3 (0x8L): viewModel.singleQuantityText
        flag 4 (0x10L): viewModel.premiumText
        flag 5 (0x20L): viewModel.nameIsClick
        flag 6 (0x40L): viewModel.levelVisible
        flag 7 (0x80L): viewModel.mobilePhone
        flag 8 (0x100L): viewModel.premium
        flag 9 (0x200L): viewModel.name
        flag 10 (0x400L): viewModel.levels
        flag 11 (0x800L): viewModel.redPointVisible
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
