/*
 * Connects the login screen's views to a LoginViewModel. It pushes observable view-model values
 * into the views and copies edited text back into the view model. Every change is tracked as a bit
 * in the mDirtyFlags word: setViewModel, invalidateAll and each observed field's change callback
 * set bits and ask for a rebind. executeBindings later takes a snapshot of those bits and
 * refreshes only the views whose masks match. Ten observables are registered under local ids 0 to
 * 9 and report back through onFieldChange. Five text-change listeners carry edits from four input
 * fields and one text view back into the matching observable fields.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;

/**
 * Holds one inflated login layout. The view references and mViewModel are passed to or kept by
 * ActivityLoginBinding, while this class owns the dirty flags, the inverse listeners and the
 * update logic.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Null, so mapBindings is given no included layouts to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. They take slots 15 to 21, after the tagged views in slots 0 to 14, which gives
     * the 22 slots the public constructor asks for.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_titlecommon, 15);
        sViewsWithIds.put(R.id.tl_phone, 16);
        sViewsWithIds.put(R.id.tl_code, 17);
        sViewsWithIds.put(R.id.tl_account, 18);
        sViewsWithIds.put(R.id.tl_psw, 19);
        sViewsWithIds.put(R.id.v_login_code, 20);
        sViewsWithIds.put(R.id.tv_login_agreement, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * A container with no id, reached only by its slot. executeBindings sets its visibility from
     * useMobileLogin, always opposite to mboundView6.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of etAccount and writes the current text into
        // viewModel.account. If no view model is set, or its account field is null, the edit is
        // dropped and nothing in the view model changes. A successful set notifies the field's
        // observers. onFieldChange then raises flag 5 and a rebind follows, which writes the same
        // text back through TextViewBindingAdapter.setText. That adapter leaves the view alone
        // when the content is unchanged, so typing does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            //         is viewModel.account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // The view model is read from mViewModel at call time, so this one listener keeps
            // following whatever view model setViewModel installed last.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccountJavaLangObjectNull = (viewModel.account) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    viewModel.account.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same flow as the account listener, for etLoginPhone and viewModel.phone, which is flag 1.
     * The field is read once into a local, so the null check and the set act on the same instance.
     */
    private InverseBindingListener etLoginPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginPhone);
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.login.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same flow, for etLoginValidationcode and viewModel.validationCode, which is flag 6. An edit
     * is dropped when the view model or the field is null.
     */
    private InverseBindingListener etLoginValidationcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.validationCode.get()
            //         is viewModel.validationCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginValidationcode);
            // viewModel.validationCode != null
            boolean viewModelValidationCodeJavaLangObjectNull = false;
            // viewModel.validationCode
            androidx.databinding.ObservableField<java.lang.String> viewModelValidationCode = null;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValidationCode = viewModel.validationCode;

                viewModelValidationCodeJavaLangObjectNull = (viewModelValidationCode) != (null);
                if (viewModelValidationCodeJavaLangObjectNull) {




                    viewModelValidationCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same flow, for etPsw and viewModel.psw, which is flag 2. An edit is dropped when the view
     * model or the field is null.
     */
    private InverseBindingListener etPswandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.psw.get()
            //         is viewModel.psw.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPsw);
            // viewModel
            com.ralnelor.a.chebaoyi.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.psw != null
            boolean viewModelPswJavaLangObjectNull = false;
            // viewModel.psw
            androidx.databinding.ObservableField<java.lang.String> viewModelPsw = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPsw = viewModel.psw;

                viewModelPswJavaLangObjectNull = (viewModelPsw) != (null);
                if (viewModelPswJavaLangObjectNull) {




                    viewModelPsw.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Watches tvLoginIdentify, a TextView rather than an input field. The text watcher fires on
     * any change of its text, including the setText that executeBindings performs when
     * validationCodeMsg changes. Each firing writes the text into viewModel.validationCodeMsg,
     * which is flag 9, unless the view model or the field is null.
     */
    private InverseBindingListener tvLoginIdentifyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.validationCodeMsg.get()
            //         is viewModel.validationCodeMsg.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLoginIdentify);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.validationCodeMsg != null
            boolean viewModelValidationCodeMsgJavaLangObjectNull = false;
            // viewModel.validationCodeMsg
            androidx.databinding.ObservableField<java.lang.String> viewModelValidationCodeMsg = null;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.login.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValidationCodeMsg = viewModel.validationCodeMsg;

                viewModelValidationCodeMsgJavaLangObjectNull = (viewModelValidationCodeMsg) != (null);
                if (viewModelValidationCodeMsgJavaLangObjectNull) {




                    viewModelValidationCodeMsg.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // Property fields
    private long mDirtyFlags = -1;

    /**
     * Inflation entry point. mapBindings walks the root's view tree and fills a 22-slot array:
     * tagged views go in by their tag index and id-only views by sViewsWithIds. The private
     * constructor then unpacks that array.
     */
    public ActivityLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of local observable slots and matches ids 0 to 9 used by
        // updateRegistration and onFieldChange. Slots 16 to 21 hold the id-only views: four
        // TextInputLayouts, a TextView and a plain View.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[20]
            );
        // Clears the tags that mapBindings used to find each bound view, now that every reference
        // is held in a field.
        this.btnLoginDologin.setTag(null);
        this.btnRegister.setTag(null);
        this.cbAgent.setTag(null);
        this.etAccount.setTag(null);
        this.etLoginPhone.setTag(null);
        this.etLoginValidationcode.setTag(null);
        this.etPsw.setTag(null);
        this.imgTitlecommonSobot.setTag(null);
        // The root and the two containers are kept here rather than in the base class, because
        // only this class updates them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDebug.setTag(null);
        this.tvForget.setTag(null);
        this.tvLoginIdentify.setTag(null);
        this.tvLoginStyle.setTag(null);
        // Stores the binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // Sets flag 11 and schedules the first executeBindings. That pass fills every view and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because onFieldChange, setViewModel and executeBindings also touch mDirtyFlags.
        synchronized(this) {
                // Assigns rather than ORs. Flag 11 alone is enough because every mask tested in
                // executeBindings includes 0x800; for example 0xc01 is 0x800 | 0x400 | 0x1.
                mDirtyFlags = 0x800L;
        }
        // Called outside the lock; the actual view updates happen later in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. Before the first pass that bit is
            // flag 11 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for viewModel, the same id setViewModel passes to
        // notifyPropertyChanged. A value of another type under id 2 fails the cast with a
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.login.LoginViewModel) variable);
        }
        else {
            // Any other id is not used by this layout: it changes nothing and returns false so the
            // caller can tell.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.login.LoginViewModel ViewModel) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 10 (0x400) is part of every mask in executeBindings. The next pass therefore
            // re-reads every field of the new view model, moves each of the ten registrations to
            // the new observables and rebinds all commands. With a null view model every view
            // falls back to defaults.
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners on this binding object that variable 2 changed.
        notifyPropertyChanged(2);
        // Schedules the rebind now that flag 10 is set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration for the
        // observable that fired. Each case casts the object to the type registered under that id.
        // Ids outside 0 to 9 return false and raise no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUseCheckbox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPsw((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUseMobileLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDebugVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelValidationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelStrLoginStyle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelValidationCodeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelValidationCodeMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Observable fields report a change of their whole value with fieldId 0, so only that id
     * raises flag 0 (0x1) and returns true. A true result makes the base class request a rebind;
     * any other fieldId returns false and causes none.
     */
    private boolean onChangeViewModelUseCheckbox(androidx.databinding.ObservableBoolean ViewModelUseCheckbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 (0x2), tested by the 0xc02 masks that re-read phone and set etLoginPhone's text.
     */
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 (0x4), tested by the 0xc04 masks for etPsw's text.
     */
    private boolean onChangeViewModelPsw(androidx.databinding.ObservableField<java.lang.String> ViewModelPsw, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 (0x8), tested by the 0xc08 masks that switch the two containers' visibility.
     */
    private boolean onChangeViewModelUseMobileLogin(androidx.databinding.ObservableBoolean ViewModelUseMobileLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 (0x10), tested by the 0xc10 masks for tvDebug's visibility.
     */
    private boolean onChangeViewModelDebugVisibility(androidx.databinding.ObservableInt ViewModelDebugVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5 (0x20), tested by the 0xc20 masks for etAccount's text.
     */
    private boolean onChangeViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 (0x40), tested by the 0xc40 masks for etLoginValidationcode's text.
     */
    private boolean onChangeViewModelValidationCode(androidx.databinding.ObservableField<java.lang.String> ViewModelValidationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 7 (0x80), tested by the 0xc80 masks for tvLoginStyle's text.
     */
    private boolean onChangeViewModelStrLoginStyle(androidx.databinding.ObservableField<java.lang.String> ViewModelStrLoginStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 8 (0x100), tested by the 0xd00 masks for tvLoginIdentify's text colour.
     */
    private boolean onChangeViewModelValidationCodeEnabled(androidx.databinding.ObservableBoolean ViewModelValidationCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 9 (0x200), tested by the 0xe00 masks for tvLoginIdentify's text.
     */
    private boolean onChangeViewModelValidationCodeMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelValidationCodeMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs in two phases. The first reads and registers the values whose flags are set; the
        // second applies them to the views under the same masks.
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags under the lock. Changes that arrive while views
        // are being updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0 and keeps that value when the view model or a
        // field is null. Views then show empty text, an unchecked box and a zero visibility value.
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelAccountGet = null;
        boolean viewModelUseCheckboxGet = false;
        com.ralnelor.a.chebaoyi.ui.login.LoginViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginChangeOnClickCommand = null;
        java.lang.String viewModelStrLoginStyleGet = null;
        androidx.databinding.ObservableBoolean viewModelValidationCodeEnabled = null;
        int viewModelDebugVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelDebugVisibility = null;
        java.lang.String viewModelValidationCodeGet = null;
        boolean viewModelUseMobileLoginGet = false;
        int viewModelUseMobileLoginViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelUseCheckbox = null;
        java.lang.String viewModelPswGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelPswFocusChangeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelAccountFocusChangeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelOnFocusChangeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelForgetOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelValidationCodeOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginCheckOnClickCommand = null;
        androidx.databinding.ObservableBoolean viewModelUseMobileLogin = null;
        java.lang.String viewModelValidationCodeMsgGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRegisterOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValidationCodeMsg = null;
        boolean viewModelValidationCodeEnabledGet = false;
        int viewModelValidationCodeEnabledViewTvLoginIdentifyAndroidColorGreenViewTvLoginIdentifyAndroidColorGrey595c65 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPsw = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValidationCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStrLoginStyle = null;
        int viewModelUseMobileLoginViewGONEViewVISIBLE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSobotOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDebugOnClickCommand = null;

        // 0xfff covers flags 0 to 11. The reading phase runs only if some source flag is set.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is invalidateAll, viewModel or useCheckbox. A new view model or a change to
            // useCheckbox both re-read the box state.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.useCheckbox
                        viewModelUseCheckbox = viewModel.useCheckbox;
                    }
                // Moves registration slot 0 to the current observable, or unregisters it when that
                // is null. Later changes to this observable then arrive in onFieldChange as local
                // id 0.
                updateRegistration(0, viewModelUseCheckbox);


                if (viewModelUseCheckbox != null) {
                    // read viewModel.useCheckbox.get()
                    viewModelUseCheckboxGet = viewModelUseCheckbox.get();
                }
            }
            // Commands are plain fields with no change notification. They are re-read only when
            // the view model itself changes or everything is invalidated (0xc00).
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountFocusChangeCommand
                        viewModelAccountFocusChangeCommand = viewModel.accountFocusChangeCommand;
                        // read viewModel.forgetOnClickCommand
                        viewModelForgetOnClickCommand = viewModel.forgetOnClickCommand;
                        // read viewModel.loginOnClickCommand
                        viewModelLoginOnClickCommand = viewModel.loginOnClickCommand;
                        // read viewModel.validationCodeOnClickCommand
                        viewModelValidationCodeOnClickCommand = viewModel.validationCodeOnClickCommand;
                        // read viewModel.loginCheckOnClickCommand
                        viewModelLoginCheckOnClickCommand = viewModel.loginCheckOnClickCommand;
                        // read viewModel.registerOnClickCommand
                        viewModelRegisterOnClickCommand = viewModel.registerOnClickCommand;
                        // read viewModel.pswFocusChangeCommand
                        viewModelPswFocusChangeCommand = viewModel.pswFocusChangeCommand;
                        // read viewModel.sobotOnClickCommand
                        viewModelSobotOnClickCommand = viewModel.sobotOnClickCommand;
                        // read viewModel.debugOnClickCommand
                        viewModelDebugOnClickCommand = viewModel.debugOnClickCommand;
                        // read viewModel.onFocusChangeCommand
                        viewModelOnFocusChangeCommand = viewModel.onFocusChangeCommand;
                        // read viewModel.loginChangeOnClickCommand
                        viewModelLoginChangeOnClickCommand = viewModel.loginChangeOnClickCommand;
                    }
            }
            // 0xc02 is invalidateAll, viewModel or phone.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                updateRegistration(1, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            // 0xc04 is invalidateAll, viewModel or psw.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.psw
                        viewModelPsw = viewModel.psw;
                    }
                updateRegistration(2, viewModelPsw);


                if (viewModelPsw != null) {
                    // read viewModel.psw.get()
                    viewModelPswGet = viewModelPsw.get();
                }
            }
            // 0xc08 is invalidateAll, viewModel or useMobileLogin.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useMobileLogin
                        viewModelUseMobileLogin = viewModel.useMobileLogin;
                    }
                updateRegistration(3, viewModelUseMobileLogin);


                if (viewModelUseMobileLogin != null) {
                    // read viewModel.useMobileLogin.get()
                    viewModelUseMobileLoginGet = viewModelUseMobileLogin.get();
                }
            // Records which branch applies, in the local flag copy only; mDirtyFlags is
            // unaffected.
            if((dirtyFlags & 0xc08L) != 0) {
                if(viewModelUseMobileLoginGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
                // Example: with useMobileLogin true, mboundView2 becomes VISIBLE and mboundView6
                // GONE. When it is false, or when the field or the view model is missing, the
                // default false shows mboundView6 instead.
                if(viewModelUseMobileLoginGet) {
                    viewModelUseMobileLoginViewVISIBLEViewGONE = View.VISIBLE;
                    viewModelUseMobileLoginViewGONEViewVISIBLE = View.GONE;
                } else {
                    viewModelUseMobileLoginViewVISIBLEViewGONE = View.GONE;
                    viewModelUseMobileLoginViewGONEViewVISIBLE = View.VISIBLE;
                }
            }
            // 0xc10 is invalidateAll, viewModel or debugVisibility.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.debugVisibility
                        viewModelDebugVisibility = viewModel.debugVisibility;
                    }
                updateRegistration(4, viewModelDebugVisibility);


                // The int goes straight to setVisibility. The default 0 equals View.VISIBLE, so
                // tvDebug stays shown when the view model or the field is missing.
                if (viewModelDebugVisibility != null) {
                    // read viewModel.debugVisibility.get()
                    viewModelDebugVisibilityGet = viewModelDebugVisibility.get();
                }
            }
            // 0xc20 is invalidateAll, viewModel or account.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.account;
                    }
                updateRegistration(5, viewModelAccount);


                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    viewModelAccountGet = viewModelAccount.get();
                }
            }
            // 0xc40 is invalidateAll, viewModel or validationCode.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validationCode
                        viewModelValidationCode = viewModel.validationCode;
                    }
                updateRegistration(6, viewModelValidationCode);


                if (viewModelValidationCode != null) {
                    // read viewModel.validationCode.get()
                    viewModelValidationCodeGet = viewModelValidationCode.get();
                }
            }
            // 0xc80 is invalidateAll, viewModel or strLoginStyle.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strLoginStyle
                        viewModelStrLoginStyle = viewModel.strLoginStyle;
                    }
                updateRegistration(7, viewModelStrLoginStyle);


                if (viewModelStrLoginStyle != null) {
                    // read viewModel.strLoginStyle.get()
                    viewModelStrLoginStyleGet = viewModelStrLoginStyle.get();
                }
            }
            // 0xd00 is invalidateAll, viewModel or validationCodeEnabled. This mask drives only
            // the text colour, not the text.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validationCodeEnabled
                        viewModelValidationCodeEnabled = viewModel.validationCodeEnabled;
                    }
                updateRegistration(8, viewModelValidationCodeEnabled);


                if (viewModelValidationCodeEnabled != null) {
                    // read viewModel.validationCodeEnabled.get()
                    viewModelValidationCodeEnabledGet = viewModelValidationCodeEnabled.get();
                }
            // Records the chosen colour branch in the local flag copy only.
            if((dirtyFlags & 0xd00L) != 0) {
                if(viewModelValidationCodeEnabledGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // When validationCodeEnabled is true the green colour is used. When it is
                // false, or when it is missing, the grey_595c65 colour is used.
                if(viewModelValidationCodeEnabledGet) {
                    // The colour is resolved through tvLoginIdentify's context at bind time, so it
                    // matches that view's current resources.
                    viewModelValidationCodeEnabledViewTvLoginIdentifyAndroidColorGreenViewTvLoginIdentifyAndroidColorGrey595c65 = getColorFromResource(tvLoginIdentify, R.color.green);
                } else {
                    viewModelValidationCodeEnabledViewTvLoginIdentifyAndroidColorGreenViewTvLoginIdentifyAndroidColorGrey595c65 = getColorFromResource(tvLoginIdentify, R.color.grey_595c65);
                }
            }
            // 0xe00 is invalidateAll, viewModel or validationCodeMsg.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validationCodeMsg
                        viewModelValidationCodeMsg = viewModel.validationCodeMsg;
                    }
                updateRegistration(9, viewModelValidationCodeMsg);


                if (viewModelValidationCodeMsg != null) {
                    // read viewModel.validationCodeMsg.get()
                    viewModelValidationCodeMsgGet = viewModelValidationCodeMsg.get();
                }
            }
        }
        // Binds one command per view from the current view model. The three account, phone and
        // password fields get focus-change commands; the buttons, checkbox, image and text views
        // get click commands. Without a view model every command passed here is null.
        if ((dirtyFlags & 0xc00L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLoginDologin, viewModelLoginOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnRegister, viewModelRegisterOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cbAgent, viewModelLoginCheckOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onFocusChangeCommand(this.etAccount, viewModelAccountFocusChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onFocusChangeCommand(this.etLoginPhone, viewModelOnFocusChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onFocusChangeCommand(this.etPsw, viewModelPswFocusChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imgTitlecommonSobot, viewModelSobotOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvDebug, viewModelDebugOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvForget, viewModelForgetOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLoginIdentify, viewModelValidationCodeOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLoginStyle, viewModelLoginChangeOnClickCommand, false);
        }
        // setChecked skips the call when the box already has that state.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgent, viewModelUseCheckboxGet);
        }
        // Sets etAccount's text from account. The adapter leaves the field untouched when the
        // content already matches, which keeps the cursor while typing.
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelAccountGet);
        }
        // Watchers are attached only on the flag-11 pass. Each listener reads mViewModel when it
        // fires, so after setViewModel it keeps working without being attached again.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginValidationcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginValidationcodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPsw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPswandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLoginIdentify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLoginIdentifyandroidTextAttrChanged);
        }
        // Sets etLoginPhone's text from phone.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginPhone, viewModelPhoneGet);
        }
        // Sets etLoginValidationcode's text from validationCode.
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginValidationcode, viewModelValidationCodeGet);
        }
        // Sets etPsw's text from psw.
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPsw, viewModelPswGet);
        }
        // Both containers change under the same mask, so they never both show from one pass.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.mboundView2.setVisibility(viewModelUseMobileLoginViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelUseMobileLoginViewGONEViewVISIBLE);
        }
        // Applies the debugVisibility value to tvDebug.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.tvDebug.setVisibility(viewModelDebugVisibilityGet);
        }
        // Text and colour of tvLoginIdentify use separate masks. A change to validationCodeMsg
        // leaves the colour alone, and a change to validationCodeEnabled leaves the text alone.
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginIdentify, viewModelValidationCodeMsgGet);
        }
        // Applies the colour chosen in the reading phase.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.tvLoginIdentify.setTextColor(viewModelValidationCodeEnabledViewTvLoginIdentifyAndroidColorGreenViewTvLoginIdentifyAndroidColorGrey595c65);
        }
        // Sets tvLoginStyle's text from strLoginStyle, which is flag 7.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginStyle, viewModelStrLoginStyleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.useCheckbox
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.psw
        flag 3 (0x8L): viewModel.useMobileLogin
        flag 4 (0x10L): viewModel.debugVisibility
        flag 5 (0x20L): viewModel.account
        flag 6 (0x40L): viewModel.validationCode
        flag 7 (0x80L): viewModel.strLoginStyle
        flag 8 (0x100L): viewModel.validationCodeEnabled
        flag 9 (0x200L): viewModel.validationCodeMsg
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
        flag 12 (0x1000L), flag 13 (0x2000L): viewModel.useMobileLogin.get() false / true
        flag 14 (0x4000L), flag 15 (0x8000L): viewModel.validationCodeEnabled.get() false / true
        flag 16 (0x10000L), flag 17 (0x20000L): viewModel.useMobileLogin.get() false / true
    flag mapping end*/
}
