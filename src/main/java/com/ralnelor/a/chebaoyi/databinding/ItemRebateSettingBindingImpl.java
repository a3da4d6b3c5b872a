/*
 * Binds one row layout to a MyGroupDetailItemViewModel. The constructor maps the inflated views.
 * setViewModel and observable changes mark bits in a shared dirty mask, and executeBindings later
 * pushes only the marked values into the views. Twelve observable fields of the view model each
 * own one registration slot (0–11) and the dirty bit of the same number. Bit 12 stands for the
 * view model reference itself and bit 13 for a full refresh. Every update in executeBindings is
 * gated by its own bit together with 0x3000, so replacing the view model or calling invalidateAll
 * refreshes all views, while a single field change refreshes only the views that read that field.
 * All reads and writes of the mask happen inside synchronized(this) blocks, so a bit marked while
 * a pass takes its snapshot is not lost.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * The view fields and mViewModel used below are inherited from ItemRebateSettingBinding through
 * its constructor; this class adds change tracking and the value-to-view updates.
 */
public class ItemRebateSettingBindingImpl extends ItemRebateSettingBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that carry an id but no binding expression; mapBindings puts each one at the
     * given index of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_phone goes to slot 13, which the private constructor passes on as the last TextView
        // argument; executeBindings never writes to it.
        sViewsWithIds.put(R.id.tv_phone, 13);
    }

    /**
     * mapBindings walks the inflated tree into an array of 14 view slots (indices 0–13), using
     * sViewsWithIds to place the id-only view.
     */
    public ItemRebateSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemRebateSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields and matches the registration slots 0–11 used
        // by updateRegistration and onFieldChange. The cast order here fixes which array slot
        // becomes which parent field.
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[9]
            );
        // The bound views' tags were only needed by mapBindings to find them, so they are cleared
        // before the views are used.
        this.layoutRebatesetting.setTag(null);
        this.llSettting.setTag(null);
        this.rlPhone.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        this.tvItemrebateCostname.setTag(null);
        this.tvItemrebateOrdername.setTag(null);
        this.tvItemrebateReddot.setTag(null);
        this.v1.setTag(null);
        // Associates this binding with its root view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before a view model is
        // set. With no view model, each text is set to null, each visibility to 0 and tv1 to not
        // clickable.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 13 alone. That is enough for a full refresh because the
     * outer test in executeBindings uses 0x3fff and every inner test includes 0x3000.
     * requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set; there are no included bindings to
        // ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted and routed to setViewModel. Any other id leaves the binding
     * untouched and returns false, so the caller can tell the variable is not part of this layout.
     * A value of the wrong type for id 2 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.team.salesmanager.MyGroupDetailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and sets bit 12, so the next pass re-reads every field and command from
     * it. It then notifies listeners of property 2 and asks for a rebind. Listeners on the twelve
     * observables are moved to the new model's fields in executeBindings, not here.
     */
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.team.salesmanager.MyGroupDetailItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Receives change callbacks from the observables registered in executeBindings. localFieldId
     * is the slot number that was given to updateRegistration, so any new observable needs the
     * same number in both places and a matching dirty bit. A true result asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLevel((ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 1 :
                return onChangeViewModelSingleQuantity((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelViewVisible((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelLinearVisible((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelSingleQuantityText((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPremiumText((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelNameIsClick((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelLevelVisible((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelMobilePhone((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPremium((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelName((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelRedPointVisible((ObservableInt) object, fieldId);
        }
        // Slot numbers outside 0–11 are ignored.
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed, which is how ObservableField.set reports a new
     * value; only then is bit 0 set. Any other property id returns false and requests no rebind.
     */
    private boolean onChangeViewModelLevel(ObservableField<android.text.SpannableStringBuilder> ViewModelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1, marking bit 0x2 so that only tv2's text is refreshed.
     */
    private boolean onChangeViewModelSingleQuantity(ObservableField<java.lang.String> ViewModelSingleQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt.set also reports fieldId 0, so a visibility change marks bit 0x4 and only v1
     * is updated.
     */
    private boolean onChangeViewModelViewVisible(ObservableInt ViewModelViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinearVisible(ObservableInt ViewModelLinearVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSingleQuantityText(ObservableField<java.lang.String> ViewModelSingleQuantityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPremiumText(ObservableField<java.lang.String> ViewModelPremiumText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean.set reports fieldId 0 as well; bit 0x40 touches only tv1's clickable
     * state.
     */
    private boolean onChangeViewModelNameIsClick(ObservableBoolean ViewModelNameIsClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelVisible(ObservableInt ViewModelLevelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobilePhone(ObservableField<java.lang.String> ViewModelMobilePhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPremium(ObservableField<java.lang.String> ViewModelPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedPointVisible(ObservableInt ViewModelRedPointVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases: it reads the values for each dirty group and
     * re-subscribes to their observables, then it writes to the views. For example, after the
     * model's name field is set, 0x400 is the only bit set. 0x3400 & 0x400 is non-zero, so the
     * name is re-read and tv1's text updated, while 0x3040 & 0x400 is zero, so tv1's clickable
     * state is left as it was.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change marked while this pass runs
        // keeps its bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once and every read below uses this local, so a setViewModel during
        // the pass takes effect only in the next pass.
        com.ralnelor.a.chebaoyi.ui.team.salesmanager.MyGroupDetailItemViewModel viewModel = mViewModel;
        // Locals start at null, 0 or false; these are the values the views receive when the model
        // or one of its fields is null.
        ObservableField<android.text.SpannableStringBuilder> viewModelLevel = null;
        android.text.SpannableStringBuilder viewModelLevelJavaLangObjectNull = null;
        ObservableInt viewModelRedPointVisible = null;
        int viewModelRedPointVisibleInt = 0;
        ObservableField<java.lang.String> viewModelSingleQuantity = null;
        java.lang.String viewModelSingleQuantityJavaLangObjectNull = null;
        ObservableField<java.lang.String> viewModelPremium = null;
        java.lang.String viewModelPremiumJavaLangObjectNull = null;
        ObservableBoolean viewModelNameIsClick = null;
        boolean viewModelNameIsClickBoolean = false;
        BindingCommand viewModelLookRatioBinding = null;
        BindingCommand viewModelNameOnClickCommand = null;
        BindingCommand viewModelItemClick = null;
        BindingCommand viewModelCall = null;
        ObservableInt viewModelLevelVisible = null;
        int linearlayoutViewModelLevelVisibleInt = 0;
        ObservableInt viewModelLinearVisible = null;
        int linearlayoutViewModelLinearVisibleInt = 0;
        ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameJavaLangObjectNull = null;
        ObservableField<java.lang.String> viewModelMobilePhone = null;
        java.lang.String viewModelMobilePhoneJavaLangObjectNull = null;
        ObservableInt viewModelViewVisible = null;
        int linearlayoutViewModelViewVisibleInt = 0;
        ObservableField<java.lang.String> viewModelSingleQuantityText = null;
        java.lang.String viewModelSingleQuantityTextJavaLangObjectNull = null;
        ObservableField<java.lang.String> viewModelPremiumText = null;
        java.lang.String viewModelPremiumTextJavaLangObjectNull = null;

        // 0x3fff covers bits 0–13, so the read phase is skipped only when no bit is set.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each read block runs on its own bit or on bit 12 or 13, as the mask 0x3001 shows for
            // level.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.level
                        viewModelLevel = viewModel.level;
                    }
                    // This call runs even when viewModelLevel is null. It moves slot 0 onto the
                    // current field, dropping the listener on an old model's field, or clears the
                    // slot when there is none.
                    updateRegistration(0, viewModelLevel);

                    // get() may return null, which then clears tv4's text.
                    if (viewModelLevel != null) {
                        viewModelLevelJavaLangObjectNull = viewModelLevel.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singleQuantity
                        viewModelSingleQuantity = viewModel.singleQuantity;
                    }
                    updateRegistration(1, viewModelSingleQuantity);

                    if (viewModelSingleQuantity != null) {
                        viewModelSingleQuantityJavaLangObjectNull = viewModelSingleQuantity.get();
                    }
            }
            // The four commands are plain fields with no change listener. They are re-read only
            // when the model is replaced or everything is refreshed.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lookRatio
                        viewModelLookRatioBinding = viewModel.lookRatio;
                        // read viewModel.nameOnClickCommand
                        viewModelNameOnClickCommand = viewModel.nameOnClickCommand;
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                        // read viewModel.call
                        viewModelCall = viewModel.call;
                    }
            }
            // This value is later passed straight to setVisibility, so it must hold a View
            // visibility constant; it is 0 when it is missing.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewVisible
                        viewModelViewVisible = viewModel.viewVisible;
                    }
                    updateRegistration(2, viewModelViewVisible);

                    if (viewModelViewVisible != null) {
                        linearlayoutViewModelViewVisibleInt = viewModelViewVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.linearVisible
                        viewModelLinearVisible = viewModel.linearVisible;
                    }
                    updateRegistration(3, viewModelLinearVisible);

                    if (viewModelLinearVisible != null) {
                        linearlayoutViewModelLinearVisibleInt = viewModelLinearVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singleQuantityText
                        viewModelSingleQuantityText = viewModel.singleQuantityText;
                    }
                    updateRegistration(4, viewModelSingleQuantityText);

                    if (viewModelSingleQuantityText != null) {
                        viewModelSingleQuantityTextJavaLangObjectNull = viewModelSingleQuantityText.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.premiumText
                        viewModelPremiumText = viewModel.premiumText;
                    }
                    updateRegistration(5, viewModelPremiumText);

                    if (viewModelPremiumText != null) {
                        viewModelPremiumTextJavaLangObjectNull = viewModelPremiumText.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameIsClick
                        viewModelNameIsClick = viewModel.nameIsClick;
                    }
                    updateRegistration(6, viewModelNameIsClick);

                    if (viewModelNameIsClick != null) {
                        viewModelNameIsClickBoolean = viewModelNameIsClick.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.levelVisible
                        viewModelLevelVisible = viewModel.levelVisible;
                    }
                    updateRegistration(7, viewModelLevelVisible);

                    if (viewModelLevelVisible != null) {
                        linearlayoutViewModelLevelVisibleInt = viewModelLevelVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobilePhone
                        viewModelMobilePhone = viewModel.mobilePhone;
                    }
                    updateRegistration(8, viewModelMobilePhone);

                    if (viewModelMobilePhone != null) {
                        viewModelMobilePhoneJavaLangObjectNull = viewModelMobilePhone.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.premium
                        viewModelPremium = viewModel.premium;
                    }
                    updateRegistration(9, viewModelPremium);

                    if (viewModelPremium != null) {
                        viewModelPremiumJavaLangObjectNull = viewModelPremium.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(10, viewModelName);

                    if (viewModelName != null) {
                        viewModelNameJavaLangObjectNull = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.redPointVisible
                        viewModelRedPointVisible = viewModel.redPointVisible;
                    }
                    updateRegistration(11, viewModelRedPointVisible);

                    if (viewModelRedPointVisible != null) {
                        viewModelRedPointVisibleInt = viewModelRedPointVisible.get();
                    }
            }
        }
        // Click commands go to four views: the whole row, rlPhone, tv1 and tv6. When no model is
        // set, the commands passed are null.
        if ((dirtyFlags & 0x3000L) != 0) {

            ViewAdapter.onClickCommand(this.layoutRebatesetting, viewModelItemClick, false);
            ViewAdapter.onClickCommand(this.rlPhone, viewModelCall, false);
            ViewAdapter.onClickCommand(this.tv1, viewModelNameOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tv6, viewModelLookRatioBinding, false);
        }
        // llSettting's visibility follows linearVisible (bit 3).
        if ((dirtyFlags & 0x3008L) != 0) {

            this.llSettting.setVisibility(linearlayoutViewModelLinearVisibleInt);
        }
        // tv1 can show the name and still be made non-clickable by nameIsClick; its click command
        // is bound separately above.
        if ((dirtyFlags & 0x3040L) != 0) {

            this.tv1.setClickable(viewModelNameIsClickBoolean);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, viewModelNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, viewModelSingleQuantityJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, viewModelPremiumJavaLangObjectNull);
        }
        // tv4 has two bindings: visibility from levelVisible here and, just below, text from
        // level. Each one updates only on its own bit.
        if ((dirtyFlags & 0x3080L) != 0) {

            this.tv4.setVisibility(linearlayoutViewModelLevelVisibleInt);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4, viewModelLevelJavaLangObjectNull);
        }
        // tv5 shows mobilePhone (bit 8); a null phone clears the text.
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv5, viewModelMobilePhoneJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemrebateCostname, viewModelPremiumTextJavaLangObjectNull);
        }
        // The order-name label shows singleQuantityText, while tv2 shows singleQuantity; the two
        // update independently.
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemrebateOrdername, viewModelSingleQuantityTextJavaLangObjectNull);
        }
        // The red dot's visibility follows redPointVisible (bit 11).
        if ((dirtyFlags & 0x3800L) != 0) {

            this.tvItemrebateReddot.setVisibility(viewModelRedPointVisibleInt);
        }
        // v1's visibility follows viewVisible (bit 2).
        if ((dirtyFlags & 0x3004L) != 0) {

            this.v1.setVisibility(linearlayoutViewModelViewVisibleInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.level
        flag 1 (0x2L): viewModel.singleQuantity
        flag 2 (0x4L): viewModel.viewVisible
        flag 3 (0x8L): viewModel.linearVisible
        flag 4 (0x10L): viewModel.singleQuantityText
        flag 5 (0x20L): viewModel.premiumText
        flag 6 (0x40L): viewModel.nameIsClick
        flag 7 (0x80L): viewModel.levelVisible
        flag 8 (0x100L): viewModel.mobilePhone
        flag 9 (0x200L): viewModel.premium
        flag 10 (0x400L): viewModel.name
        flag 11 (0x800L): viewModel.redPointVisible
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
