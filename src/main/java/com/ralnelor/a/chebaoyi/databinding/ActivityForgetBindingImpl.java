/*
 * Binds a ForgetPasswordViewModel to the forget layout. The view model's captchaStr becomes
 * etPsd's text and sendStr becomes tvSendSms's text. Its isBtnEnabled flag sets both the enabled
 * state and the background of btnBuyautoinsBuy, and its two click commands are attached to that
 * button and to tvSendSms. A change comes in through setViewModel or through onFieldChange from
 * one of three registered observables. Each ORs a bit into mDirtyFlags and asks for a rebind, and
 * executeBindings then takes and clears the bits under the lock and refreshes only the views those
 * bits cover. Edits typed into etPsd flow back into captchaStr through
 * etPsdandroidTextAttrChanged, so that text binding is two-way.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityForgetBindingImpl extends ActivityForgetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here, so mapBindings puts
        // ll_forget_title in slot 4 and tv_phone in slot 5; slots 0 to 3 hold the tagged root,
        // etPsd, tvSendSms and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_forget_title, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPsdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever etPsd's text changes and copies it into viewModel.captchaStr; if the view
        // model or the field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.captchaStr.get()
            //         is viewModel.captchaStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPsd);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.captchaStr != null
            boolean viewModelCaptchaStrJavaLangObjectNull = false;
            // viewModel.captchaStr
            androidx.databinding.ObservableField<java.lang.String> viewModelCaptchaStr = null;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.wallet.password.ForgetPasswordViewModel viewModel = mViewModel;



            // Both null checks work on local copies, so the view model can't be swapped between
            // the check and the set call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCaptchaStr = viewModel.captchaStr;

                viewModelCaptchaStrJavaLangObjectNull = (viewModelCaptchaStr) != (null);
                if (viewModelCaptchaStrJavaLangObjectNull) {




                    // This set notifies captchaStr's listeners, which sets flag 0x1 and leads to a
                    // rebind that writes the same text back into etPsd.
                    viewModelCaptchaStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityForgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the total number of view slots: four tagged views plus the two id-only views
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityForgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, and it must match local ids 0, 1 and 2 used in
        // updateRegistration and onFieldChange; the bindings indices are handed on in the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views, leaving each view's
        // tag free.
        this.btnBuyautoinsBuy.setTag(null);
        this.etPsd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSendSms.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Schedules a full first pass, so every view is filled before first use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is set outright instead of ORed because 0x10 lies inside every mask in
                // executeBindings, so the pass refreshes all views and installs the text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any dirty bit is set; this layout has no child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the viewModel variable id, the same one setViewModel passes to
        // notifyPropertyChanged; any other id returns false to say this layout has no such
        // variable.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.wallet.password.ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.wallet.password.ForgetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in masks 0x18, 0x19, 0x1a and 0x1c, so a new view model makes all of its
            // fields be read again, but it is outside 0x10, so the text watcher is not
            // reinstalled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for captchaStr, 1 for sendStr, 2
        // for isBtnEnabled; a true return causes a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptchaStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSendStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUiStatusIsBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptchaStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCaptchaStr, int fieldId) {
        // Only a whole-value notification (BR._all) marks the slot dirty; any other field id
        // returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSendStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiStatusIsBtnEnabled(androidx.databinding.ObservableBoolean ViewModelUiStatusIsBtnEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCaptchaStrGet = null;
        com.ralnelor.a.chebaoyi.ui.wallet.password.ForgetPasswordViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelUiStatusIsBtnEnabledIsBtnEnabledJavaLangObjectDrawableBtnBuyautoinsBuyAndroidDrawableBtnGreyGreenViewModelUiStatusIsBtnEnabledIsBtnEnabledJavaLangObjectDrawableBtnBuyautoinsBuyAndroidDrawableBtnGreyShape = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaptchaStr = null;
        com.ralnelor.a.chebaoyi.ui.wallet.password.ForgetPasswordViewModel.UiStatus viewModelUiStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendStr = null;
        androidx.databinding.ObservableBoolean viewModelUiStatusIsBtnEnabled = null;
        java.lang.String viewModelSendStrGet = null;
        boolean viewModelUiStatusIsBtnEnabledIsBtnEnabled = false;
        BindingCommand viewModelBtnCommand = null;
        BindingCommand viewModelTvSendCommand = null;

        // 0x1f covers flags 0 to 4; bits 0x20 and 0x40 are only set inside this method.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The click commands are plain fields, so they are read again only for a new view
            // model (0x8) or a full pass (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnCommand
                        viewModelBtnCommand = viewModel.btnCommand;
                        // read viewModel.tvSendCommand
                        viewModelTvSendCommand = viewModel.tvSendCommand;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captchaStr
                        viewModelCaptchaStr = viewModel.captchaStr;
                    }
                    // This runs even when the field is null: it moves the listener from the
                    // previously registered observable to the current one, or removes it.
                    updateRegistration(0, viewModelCaptchaStr);


                    if (viewModelCaptchaStr != null) {
                        // read viewModel.captchaStr.get()
                        viewModelCaptchaStrGet = viewModelCaptchaStr.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendStr
                        viewModelSendStr = viewModel.sendStr;
                    }
                    updateRegistration(1, viewModelSendStr);


                    if (viewModelSendStr != null) {
                        // read viewModel.sendStr.get()
                        viewModelSendStrGet = viewModelSendStr.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    // uiStatus is read as a plain field, so this section runs only for
                    // isBtnEnabled changes, a new view model or a full pass.
                    if (viewModel != null) {
                        // read viewModel.uiStatus
                        viewModelUiStatus = viewModel.uiStatus;
                    }


                    if (viewModelUiStatus != null) {
                        // read viewModel.uiStatus.isBtnEnabled
                        viewModelUiStatusIsBtnEnabled = viewModelUiStatus.isBtnEnabled;
                    }
                    updateRegistration(2, viewModelUiStatusIsBtnEnabled);


                    if (viewModelUiStatusIsBtnEnabled != null) {
                        // read viewModel.uiStatus.isBtnEnabled.get()
                        viewModelUiStatusIsBtnEnabledIsBtnEnabled = viewModelUiStatusIsBtnEnabled.get();
                    }
                // For example, if the view model, uiStatus or the observable is null, the flag
                // keeps its default of false, bit 0x20 is set and btn_grey_shape is loaded; if it
                // is true, 0x40 is set and btn_grey_green is loaded.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelUiStatusIsBtnEnabledIsBtnEnabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read ViewModelUiStatusIsBtnEnabledIsBtnEnabled ? @drawable/btn_grey_green : @drawable/btn_grey_shape
                    viewModelUiStatusIsBtnEnabledIsBtnEnabledJavaLangObjectDrawableBtnBuyautoinsBuyAndroidDrawableBtnGreyGreenViewModelUiStatusIsBtnEnabledIsBtnEnabledJavaLangObjectDrawableBtnBuyautoinsBuyAndroidDrawableBtnGreyShape = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnBuyautoinsBuy.getContext(), (viewModelUiStatusIsBtnEnabledIsBtnEnabled) ? R.drawable.btn_grey_green : R.drawable.btn_grey_shape);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

                ViewBindingAdapter.setBackground(this.btnBuyautoinsBuy, viewModelUiStatusIsBtnEnabledIsBtnEnabledJavaLangObjectDrawableBtnBuyautoinsBuyAndroidDrawableBtnGreyGreenViewModelUiStatusIsBtnEnabledIsBtnEnabledJavaLangObjectDrawableBtnBuyautoinsBuyAndroidDrawableBtnGreyShape);
                // The background and the enabled state come from the same boolean, so the button's
                // look and whether it takes clicks stay in step.
                this.btnBuyautoinsBuy.setEnabled(viewModelUiStatusIsBtnEnabledIsBtnEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            ViewAdapter.onClickCommand(this.btnBuyautoinsBuy, viewModelBtnCommand, false);
            // With a null view model both commands are null here.
            ViewAdapter.onClickCommand(this.tvSendSms, viewModelTvSendCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etPsd, viewModelCaptchaStrGet);
        }
        // The watcher is installed only on a full pass (0x10), not on every view model change.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etPsd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPsdandroidTextAttrChanged);
        }
        // tvSendSms shows sendStr's current value, or null text if the view model or field is
        // null.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvSendSms, viewModelSendStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.captchaStr
        flag 1 (0x2L): viewModel.sendStr
        flag 2 (0x4L): viewModel.uiStatus.isBtnEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.uiStatus.isBtnEnabled ? @drawable/btn_grey_green : @drawable/btn_grey_shape
        flag 6 (0x40L): viewModel.uiStatus.isBtnEnabled ? @drawable/btn_grey_green : @drawable/btn_grey_shape
    flag mapping end*/
}
