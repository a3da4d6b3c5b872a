/*
 * Binds the views of an inviting screen to an InvitingFriendsViewModel. The constructor takes the
 * views out of the inflated layout. After that, any change to the view model or to one of its
 * observable fields sets a bit in mDirtyFlags and requests a rebind. executeBindings later copies
 * and clears those bits, reads only the fields whose bits are set, re-registers listeners on them,
 * and pushes the values into text, visibility, color, background and click handlers. Text typed
 * into the two edit texts flows back through their inverse listeners into businessPoint and
 * strongPoint, and the included action bar binding gets the same view model and lifecycle owner.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import com.ralnelor.a.chebaoyi.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityInvitingBindingImpl extends ActivityInvitingBinding {

    /**
     * Slot table for the layout: 17 binding slots, with slot 0 (the root) holding one included
     * layout whose binding lands in slot 11.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 must match the count passed to mapBindings in the public constructor, because every
        // index used in the private constructor falls in 0 to 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Its binding object ends up in bindings[11], which the private constructor hands to the
        // superclass as actionBar.
        sIncludes.setIncludes(0, 
            new String[] {"layout_actionbar"},
            new int[] {11},
            new int[] {R.layout.layout_actionbar});
        // Views that have ids but no bound expressions, placed in slots 12 to 16 so they are still
        // exposed as fields on the binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner, 12);
        sViewsWithIds.put(R.id.ll_top, 13);
        sViewsWithIds.put(R.id.tv_highinsurance, 14);
        sViewsWithIds.put(R.id.tv_percentage, 15);
        sViewsWithIds.put(R.id.tv_business, 16);
    }
    /**
     * Root RelativeLayout from slot 0; it is kept only so its tag can be reset in the constructor.
     */
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etBusinessandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etBusiness text changes: reads the current text and stores it in
        // viewModel.businessPoint, and does nothing when viewModel or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.businessPoint.get()
            //         is viewModel.businessPoint.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBusiness);
            // localize variables for thread safety
            // viewModel
            com.ralnelor.a.chebaoyi.ui.invitefriends.InvitingFriendsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.businessPoint
            androidx.databinding.ObservableField<java.lang.String> viewModelBusinessPoint = null;
            // viewModel.businessPoint != null
            boolean viewModelBusinessPointJavaLangObjectNull = false;



            // mViewModel is read once into a local so that a concurrent setViewModel cannot swap
            // it between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBusinessPoint = viewModel.businessPoint;

                viewModelBusinessPointJavaLangObjectNull = (viewModelBusinessPoint) != (null);
                if (viewModelBusinessPointJavaLangObjectNull) {




                    // This set raises bit 0x100 through onChangeViewModelBusinessPoint, so the
                    // next executeBindings writes the text back; TextViewBindingAdapter.setText
                    // skips unchanged text, which stops the cycle.
                    viewModelBusinessPoint.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for etIghinsurance, installed by executeBindings on the first pass together
     * with the one for etBusiness.
     */
    private androidx.databinding.InverseBindingListener etIghinsuranceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etIghinsurance text into viewModel.strongPoint, skipping the write when viewModel
        // or strongPoint is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.strongPoint.get()
            //         is viewModel.strongPoint.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIghinsurance);
            // localize variables for thread safety
            // viewModel.strongPoint
            androidx.databinding.ObservableField<java.lang.String> viewModelStrongPoint = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.invitefriends.InvitingFriendsViewModel viewModel = mViewModel;
            // viewModel.strongPoint != null
            boolean viewModelStrongPointJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelStrongPoint = viewModel.strongPoint;

                viewModelStrongPointJavaLangObjectNull = (viewModelStrongPoint) != (null);
                if (viewModelStrongPointJavaLangObjectNull) {




                    // Setting strongPoint raises bit 0x80 through onChangeViewModelStrongPoint,
                    // which then re-runs the setText for etIghinsurance with the value just typed.
                    viewModelStrongPoint.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and fills a 17-slot array: tagged bound views, views
     * listed in sViewsWithIds, and the included action bar binding.
     */
    public ActivityInvitingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityInvitingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots this binding can watch; localFieldId values 0 to 8
        // in onFieldChange line up with it.
        super(bindingComponent, root, 9
            , (com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Links the included binding so that its changes come back into onFieldChange as
        // localFieldId 0.
        setContainedBinding(this.actionBar);
        // The tags that mapBindings used to find bound views are reset to null once the views have
        // been located.
        this.etBusiness.setTag(null);
        this.etIghinsurance.setTag(null);
        this.ivSwitcharrow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBucklepoint.setTag(null);
        this.tvCode.setTag(null);
        this.tvCopy.setTag(null);
        this.tvInvitationpermission.setTag(null);
        this.tvQr.setTag(null);
        this.tvSave.setTag(null);
        this.tvShare.setTag(null);
        // Stores this binding on the root view so it can later be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 on its own is enough, because every mask in
                // executeBindings except 0x1 contains bit 0x400, so all branches run.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated as well, since its state is not covered by
        // mDirtyFlags.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; otherwise the included action bar is asked
            // too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the viewModel variable, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id is not accepted and returns false.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.invitefriends.InvitingFriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ralnelor.a.chebaoyi.ui.invitefriends.InvitingFriendsViewModel ViewModel) {
        // Sets bit 0x200. Every mask in executeBindings except 0x1 and 0x400 contains 0x200, so a
        // new view model rereads every field and command and re-registers all listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included action bar observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (1 to 8) or to setContainedBinding
        // (0). A true result means a bit was set and a rebind follows; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelConfigurationVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelConfigurationTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelArrowIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelDeductionPointRlVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelArrowVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelInvitationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelStrongPoint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelBusinessPoint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which reports a change of the whole object, sets bit 0x1; changes of a
     * single property are ignored.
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
     * Same pattern for every observable below: slot n sets bit 1 << n, so slot 1 sets 0x2 and slot
     * 8 sets 0x100.
     */
    private boolean onChangeViewModelConfigurationVisible(androidx.databinding.ObservableInt ViewModelConfigurationVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfigurationTextColor(androidx.databinding.ObservableInt ViewModelConfigurationTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArrowIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelArrowIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeductionPointRlVisible(androidx.databinding.ObservableInt ViewModelDeductionPointRlVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArrowVisible(androidx.databinding.ObservableInt ViewModelArrowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which drives only the tvCode text.
     */
    private boolean onChangeViewModelInvitationCode(androidx.databinding.ObservableField<java.lang.String> ViewModelInvitationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which also fires when the etIghinsurance inverse listener writes
     * strongPoint.
     */
    private boolean onChangeViewModelStrongPoint(androidx.databinding.ObservableField<java.lang.String> ViewModelStrongPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, which is also reached through the etBusiness inverse listener.
     */
    private boolean onChangeViewModelBusinessPoint(androidx.databinding.ObservableField<java.lang.String> ViewModelBusinessPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelBusinessPointGet = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelArrowIconGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSaveOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCopyOnClickCommand = null;
        com.ralnelor.a.chebaoyi.ui.invitefriends.InvitingFriendsViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelArrowVisibleGet = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelStrongPointGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelArrowIcon = null;
        androidx.databinding.ObservableInt viewModelArrowVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInvitationCode = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFaceToFaceOnClickCommand = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationCodeGet = null;
        androidx.databinding.ObservableInt viewModelConfigurationVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelConfigurationVisibleGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShareOnClickCommand = null;
        androidx.databinding.ObservableInt viewModelDeductionPointRlVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBusinessPoint = null;
        androidx.databinding.ObservableInt viewModelConfigurationTextColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelConfigurationTextColorGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDeductionPointRlVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelStrongPoint = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelConfigurationOnClickCommand = null;

        // 0x7fe covers bits 1 to 10. Bit 0x1 (actionBar) is left out because nothing here reads
        // from it; only executeBindingsOn at the end handles it.
        if ((dirtyFlags & 0x7feL) != 0) {


            // The commands are plain fields with no observable slot, so they are reread only when
            // the view model changes (0x200) or on a full invalidate (0x400).
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveOnClickCommand
                        viewModelSaveOnClickCommand = viewModel.saveOnClickCommand;
                        // read viewModel.faceToFaceOnClickCommand
                        viewModelFaceToFaceOnClickCommand = viewModel.faceToFaceOnClickCommand;
                        // read viewModel.configurationOnClickCommand
                        viewModelConfigurationOnClickCommand = viewModel.configurationOnClickCommand;
                        // read viewModel.copyOnClickCommand
                        viewModelCopyOnClickCommand = viewModel.copyOnClickCommand;
                        // read viewModel.shareOnClickCommand
                        viewModelShareOnClickCommand = viewModel.shareOnClickCommand;
                    }
            }
            // Example: after configurationVisible fires, dirtyFlags is 0x2, and 0x2 & 0x602 is
            // nonzero, so this branch runs; 0x2 & 0x604 is zero, so the text color branch is
            // skipped.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.configurationVisible
                        viewModelConfigurationVisible = viewModel.configurationVisible;
                    }
                    // This call runs even when viewModel is null; passing null detaches the
                    // listener from any field observed before.
                    updateRegistration(1, viewModelConfigurationVisible);


                    // If the field is missing, the default 0 is used, which is View.VISIBLE when
                    // it is passed to setVisibility.
                    if (viewModelConfigurationVisible != null) {
                        // read viewModel.configurationVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelConfigurationVisibleGet = viewModelConfigurationVisible.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.configurationTextColor
                        viewModelConfigurationTextColor = viewModel.configurationTextColor;
                    }
                    updateRegistration(2, viewModelConfigurationTextColor);


                    if (viewModelConfigurationTextColor != null) {
                        // read viewModel.configurationTextColor.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelConfigurationTextColorGet = viewModelConfigurationTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.arrowIcon
                        viewModelArrowIcon = viewModel.arrowIcon;
                    }
                    // Slot 3 is re-registered on every pass that touches arrowIcon, so replacing
                    // the view model moves the listener to the new field.
                    updateRegistration(3, viewModelArrowIcon);


                    // A null field leaves the drawable null, which clears the ivSwitcharrow
                    // background.
                    if (viewModelArrowIcon != null) {
                        // read viewModel.arrowIcon.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelArrowIconGet = viewModelArrowIcon.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deductionPointRlVisible
                        viewModelDeductionPointRlVisible = viewModel.deductionPointRlVisible;
                    }
                    updateRegistration(4, viewModelDeductionPointRlVisible);


                    // Defaults to 0, so rlBucklepoint is shown when the view model or the field is
                    // null.
                    if (viewModelDeductionPointRlVisible != null) {
                        // read viewModel.deductionPointRlVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDeductionPointRlVisibleGet = viewModelDeductionPointRlVisible.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.arrowVisible
                        viewModelArrowVisible = viewModel.arrowVisible;
                    }
                    updateRegistration(5, viewModelArrowVisible);


                    // Defaults to 0, so ivSwitcharrow stays visible when arrowVisible is absent.
                    if (viewModelArrowVisible != null) {
                        // read viewModel.arrowVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelArrowVisibleGet = viewModelArrowVisible.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invitationCode
                        viewModelInvitationCode = viewModel.invitationCode;
                    }
                    updateRegistration(6, viewModelInvitationCode);


                    // A null field or value leaves tvCode with null text.
                    if (viewModelInvitationCode != null) {
                        // read viewModel.invitationCode.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationCodeGet = viewModelInvitationCode.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strongPoint
                        viewModelStrongPoint = viewModel.strongPoint;
                    }
                    updateRegistration(7, viewModelStrongPoint);


                    if (viewModelStrongPoint != null) {
                        // read viewModel.strongPoint.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStrongPointGet = viewModelStrongPoint.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessPoint
                        viewModelBusinessPoint = viewModel.businessPoint;
                    }
                    updateRegistration(8, viewModelBusinessPoint);


                    if (viewModelBusinessPoint != null) {
                        // read viewModel.businessPoint.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelBusinessPointGet = viewModelBusinessPoint.get();
                    }
            }
        }
        // Click commands and the action bar view model change only with the view model itself or a
        // full invalidate.
        if ((dirtyFlags & 0x600L) != 0) {

                // The included action bar receives the same view model object as this layout.
                this.actionBar.setViewModel(viewModel);
                ViewAdapter.onClickCommand(this.tvCopy, viewModelCopyOnClickCommand, false);
                ViewAdapter.onClickCommand(this.tvInvitationpermission, viewModelConfigurationOnClickCommand, false);
                ViewAdapter.onClickCommand(this.tvQr, viewModelFaceToFaceOnClickCommand, false);
                ViewAdapter.onClickCommand(this.tvSave, viewModelSaveOnClickCommand, false);
                ViewAdapter.onClickCommand(this.tvShare, viewModelShareOnClickCommand, false);
        }
        // Runs on a change of businessPoint (0x100), a new view model, or the first pass.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBusiness, androidxDatabindingViewDataBindingSafeUnboxViewModelBusinessPointGet);
        }
        // Only bit 0x400 (invalidateAll) installs the watchers. setViewModel sets 0x200 alone, so
        // the watchers attached on the first pass stay in place and keep reading mViewModel at the
        // moment they fire.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBusiness, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBusinessandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIghinsurance, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIghinsuranceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIghinsurance, androidxDatabindingViewDataBindingSafeUnboxViewModelStrongPointGet);
        }
        // The int goes straight to setVisibility, so arrowVisible must hold one of the View
        // visibility constants.
        if ((dirtyFlags & 0x620L) != 0) {

            this.ivSwitcharrow.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelArrowVisibleGet);
        }
        // The drawable is applied as a background, not as an image source.
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivSwitcharrow, androidxDatabindingViewDataBindingSafeUnboxViewModelArrowIconGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.rlBucklepoint.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDeductionPointRlVisibleGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationCodeGet);
        }
        // The value is used as a packed color; the default 0 gives a fully transparent text color.
        if ((dirtyFlags & 0x604L) != 0) {

            this.tvInvitationpermission.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelConfigurationTextColorGet);
        }
        // Visibility and text color of tvInvitationpermission are driven by separate bits, so each
        // one updates on its own.
        if ((dirtyFlags & 0x602L) != 0) {

            this.tvInvitationpermission.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelConfigurationVisibleGet);
        }
        // Runs the included binding's pending work after this layout's views, including a pass
        // where only bit 0x1 was set.
        executeBindingsOn(actionBar);
    }
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): viewModel.configurationVisible
        flag 2 (0x4L): viewModel.configurationTextColor
        flag 3 (0x8L): viewModel.arrowIcon
        flag 4 (0x10L): viewModel.deductionPointRlVisible
        flag 5 (0x20L): viewModel.arrowVisible
        flag 6 (0x40L): viewModel.invitationCode
        flag 7 (0x80L): viewModel.strongPoint
        flag 8 (0x100L): viewModel.businessPoint
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
