/*
 * Binds the register screen's views to a RegisterViewModel in both directions. executeBindings
 * pushes the view model's observable strings, its boolean and its click and focus commands into
 * the edit fields, the button and the SMS-code text. Five InverseBindingListener fields copy what
 * the user types back into the matching ObservableField. Changes arrive two ways: onFieldChange
 * sets one bit of mDirtyFlags per observed field, and setViewModel sets the view model bit; a
 * rebind request then runs executeBindings, which takes and clears the bits and refreshes only the
 * views whose masks they hit. The included title binding is kept in step by forwarding
 * invalidation, pending checks, the lifecycle owner and executeBindingsOn to it.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ralnelor.a.chebaoyi.R;

// 注册界面
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    /**
     * Describes the only included layout: the root at index 0 includes the title layout, whose
     * binding lands in slot 7 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots 8 through 18 so that mapBindings can collect these views,
     * none of which is used in a binding expression here; slots 0 to 6 hold the root and the views
     * that do take part in expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 is the length of the bindings array, one slot for each index from 0 to 18 used by the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"databinding_title_sobot"},
            new int[] {7},
            new int[] {com.ralnelor.a.chebaoyi.R.layout.databinding_title_sobot});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.ll_invite_code, 8);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.ll_register, 9);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tl_register_invitecode, 10);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tl_name, 11);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tl_phone, 12);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tl_code, 13);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.et_ID, 14);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.ll_shop, 15);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.et_offline_name, 16);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.et_email, 17);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tv_register_agreement, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Two-way listener for the invite-code field: on each text change it reads the field's current
     * text and stores it in viewModel.inviteCode. With no view model, or a null inviteCode field,
     * the typed text is dropped and nothing is thrown.
     */
    private InverseBindingListener etInviteCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inviteCode.get()
            //         is viewModel.inviteCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInviteCode);
            // localize variables for thread safety
            // viewModel
            com.ralnelor.a.chebaoyi.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inviteCode
            ObservableField<java.lang.String> viewModelInviteCode = null;
            // viewModel.inviteCode != null
            boolean viewModelInviteCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInviteCode = viewModel.inviteCode;

                viewModelInviteCodeJavaLangObjectNull = (viewModelInviteCode) != (null);
                if (viewModelInviteCodeJavaLangObjectNull) {




                    // Setting the field notifies its observers, so onChangeViewModelInviteCode
                    // marks 0x8 and a later pass writes the same text back into etInviteCode.
                    viewModelInviteCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way pattern for etName: typed text goes to viewModel.name, and is skipped when the
     * view model or the field is null.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel
            com.ralnelor.a.chebaoyi.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            ObservableField<java.lang.String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etPhone, feeding viewModel.phone; the order of the local declarations
     * differs from the other listeners but the checks are the same.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel
            com.ralnelor.a.chebaoyi.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etValidation, which feeds viewModel.code rather than a field named after
     * the view.
     */
    private InverseBindingListener etValidationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etValidation);
            // localize variables for thread safety
            // viewModel
            com.ralnelor.a.chebaoyi.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.code
            ObservableField<java.lang.String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.code;

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for tvSmsCode, a TextView rather than an EditText; any change to its text,
     * including one made by setText in executeBindings, is copied into
     * viewModel.validationCodeMsg.
     */
    private InverseBindingListener tvSmsCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.validationCodeMsg.get()
            //         is viewModel.validationCodeMsg.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvSmsCode);
            // localize variables for thread safety
            // viewModel.validationCodeMsg != null
            boolean viewModelValidationCodeMsgJavaLangObjectNull = false;
            // viewModel.validationCodeMsg
            ObservableField<java.lang.String> viewModelValidationCodeMsg = null;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValidationCodeMsg = viewModel.validationCodeMsg;

                viewModelValidationCodeMsgJavaLangObjectNull = (viewModelValidationCodeMsg) != (null);
                if (viewModelValidationCodeMsgJavaLangObjectNull) {




                    viewModelValidationCodeMsg.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 19-slot array, using sIncludes for
     * the title binding and sViewsWithIds for the views that have ids; the private constructor
     * then picks each view out by its slot.
     */
    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching the local field ids 0 to 6 handled in
        // onFieldChange. The view arguments follow the base class constructor's parameter order,
        // so each slot number must stay matched to its position.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (com.ralnelor.a.chebaoyi.databinding.DatabindingTitleSobotBinding) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the views that mapBindings found, now that fields hold them.
        this.btnRegister.setTag(null);
        this.etInviteCode.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.etValidation.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included title binding as observed slot 0, so changes in it reach
        // onChangeTitleRegister.
        setContainedBinding(this.titleRegister);
        this.tvSmsCode.setTag(null);
        // Tags the root with this binding so that the binding can be found again from the view.
        setRootTag(root);
        // Queues the first full pass; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit 0x100 and replaces any bits already pending. Every mask
                // tested in executeBindings includes 0x100, so the next pass rereads every view
                // model value, and it also installs the text watchers, which only this bit
                // triggers.
                mDirtyFlags = 0x100L;
        }
        // The title binding keeps its own dirty flags, so it has to be invalidated separately.
        titleRegister.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means that executeBindings has not yet consumed some change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // clear.
        if (titleRegister.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this binding accepts, and it is routed to setViewModel.
        // Any other id leaves the state untouched and returns false.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.register.RegisterViewModel ViewModel) {
        // The field is written before the bit is set, so a pass that sees 0x80 reads the new view
        // model. 0x80 is part of every mask except the watcher-only 0x100 check, so every field is
        // reread and re-registered and all three commands are rebound.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding that property 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title binding observes with the same lifecycle owner.
        titleRegister.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to setContainedBinding (0) or updateRegistration (1 to
        // 6), and each handler turns it into one dirty bit. A true return makes the framework
        // request a rebind; false lets the event pass with no work.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleRegister((com.ralnelor.a.chebaoyi.databinding.DatabindingTitleSobotBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCode((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInviteCode((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelValidationCodeEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelValidationCodeMsg((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleRegister(com.ralnelor.a.chebaoyi.databinding.DatabindingTitleSobotBinding TitleRegister, int fieldId) {
        // Only fieldId 0 is handled and marks 0x1; any other field id returns false and causes no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        // ObservableField reports a change of its value with fieldId 0, which sets 0x2 so that the
        // next pass rereads code and rewrites etValidation.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // 0x4: the next pass rereads phone and rewrites etPhone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInviteCode(ObservableField<java.lang.String> ViewModelInviteCode, int fieldId) {
        // 0x8: the next pass rereads inviteCode and rewrites etInviteCode.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelValidationCodeEnabled(ObservableBoolean ViewModelValidationCodeEnabled, int fieldId) {
        // 0x10: the next pass rereads validationCodeEnabled and recolors tvSmsCode.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelValidationCodeMsg(ObservableField<java.lang.String> ViewModelValidationCodeMsg, int fieldId) {
        // 0x20: the next pass rereads validationCodeMsg and rewrites tvSmsCode's text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // 0x40: the next pass rereads name and rewrites etName.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that lands during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCodeGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelValidationCodeOnClickCommand = null;
        java.lang.String viewModelPhoneGet = null;
        ObservableField<java.lang.String> viewModelCode = null;
        java.lang.String viewModelNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Boolean> viewModelOnFocusChangeCommand = null;
        // mViewModel is read once into a local, so the whole pass works against a single view
        // model even if setViewModel runs meanwhile.
        com.ralnelor.a.chebaoyi.ui.register.RegisterViewModel viewModel = mViewModel;
        ObservableBoolean viewModelValidationCodeEnabled = null;
        ObservableField<java.lang.String> viewModelPhone = null;
        ObservableField<java.lang.String> viewModelInviteCode = null;
        int viewModelValidationCodeEnabledTvSmsCodeAndroidColorColor = 0;
        ObservableField<java.lang.String> viewModelValidationCodeMsg = null;
        java.lang.String viewModelInviteCodeGet = null;
        ObservableField<java.lang.String> viewModelName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRegisterOnClickCommand = null;
        java.lang.String viewModelValidationCodeMsgGet = null;
        boolean viewModelValidationCodeEnabledGet = false;

        // 0x1fe covers bits 1 to 8: any observed field, the view model, or the setup bit. A pass
        // caused only by bit 0 (the title) skips every read, and the title is still rebound
        // through executeBindingsOn at the end.
        if ((dirtyFlags & 0x1feL) != 0) {


            // 0x182 is code (0x2), viewModel (0x80) and setup (0x100). For example, after
            // setViewModel alone dirtyFlags is 0x80; 0x80 & 0x182 is nonzero, so code is reread
            // from the new view model.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.code;
                    }
                    // Moves observation of slot 1 onto whatever field was read. When there is no
                    // view model, null is passed and the old field is no longer observed.
                    updateRegistration(1, viewModelCode);


                    // When the field is null, viewModelCodeGet stays null and setText below
                    // receives null.
                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
            // Slot 2 follows the same read, register and get steps for phone under mask 0x184.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // The three commands are plain fields, not observables, so nothing notifies on them.
            // Only a new view model or a full invalidation (0x180) rebinds them.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validationCodeOnClickCommand
                        viewModelValidationCodeOnClickCommand = viewModel.validationCodeOnClickCommand;
                        // read viewModel.onFocusChangeCommand
                        viewModelOnFocusChangeCommand = viewModel.onFocusChangeCommand;
                        // read viewModel.registerOnClickCommand
                        viewModelRegisterOnClickCommand = viewModel.registerOnClickCommand;
                    }
            }
            // Slot 3: inviteCode under mask 0x188.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inviteCode
                        viewModelInviteCode = viewModel.inviteCode;
                    }
                    updateRegistration(3, viewModelInviteCode);


                    if (viewModelInviteCode != null) {
                        // read viewModel.inviteCode.get()
                        viewModelInviteCodeGet = viewModelInviteCode.get();
                    }
            }
            // Slot 4: the boolean chooses the SMS-code text color, grey_595c65 when it is true and
            // green when it is false.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validationCodeEnabled
                        viewModelValidationCodeEnabled = viewModel.validationCodeEnabled;
                    }
                    updateRegistration(4, viewModelValidationCodeEnabled);


                    // With no view model or no field, the boolean stays false and green is chosen.
                    if (viewModelValidationCodeEnabled != null) {
                        // read viewModel.validationCodeEnabled.get()
                        viewModelValidationCodeEnabledGet = viewModelValidationCodeEnabled.get();
                    }
                    if((dirtyFlags & 0x190L) != 0) {
                        if(viewModelValidationCodeEnabledGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read viewModel.validationCodeEnabled.get() ? @android:color/grey_595c65 : @android:color/green
                        viewModelValidationCodeEnabledTvSmsCodeAndroidColorColor = ((viewModelValidationCodeEnabledGet) ? (getColorFromResource(tvSmsCode, R.color.grey_595c65)) : (getColorFromResource(tvSmsCode, R.color.green)));
            }
            // Slot 5: validationCodeMsg under mask 0x1a0.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validationCodeMsg
                        viewModelValidationCodeMsg = viewModel.validationCodeMsg;
                    }
                    updateRegistration(5, viewModelValidationCodeMsg);


                    if (viewModelValidationCodeMsg != null) {
                        // read viewModel.validationCodeMsg.get()
                        viewModelValidationCodeMsgGet = viewModelValidationCodeMsg.get();
                    }
            }
            // Slot 6: name under mask 0x1c0.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(6, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // The register button's click, the invite-code field's focus change and the SMS-code
            // text's click are bound to the commands read above; each is null when there is no
            // view model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnRegister, viewModelRegisterOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onFocusChangeCommand(this.etInviteCode, viewModelOnFocusChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSmsCode, viewModelValidationCodeOnClickCommand, false);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Runs only when 0x188 is hit, so a change to any other field does not rewrite this
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInviteCode, viewModelInviteCodeGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the setup bit 0x100 installs the watchers, so they are attached on a full
            // invalidation and not on each view model change. Each watcher passes edits to its
            // InverseBindingListener above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInviteCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInviteCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etValidation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etValidationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSmsCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSmsCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Runs only when name (0x40), the view model (0x80) or setup (0x100) is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etValidation, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Writing this text fires tvSmsCode's watcher, which stores the same value back into
            // validationCodeMsg.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmsCode, viewModelValidationCodeMsgGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Applies the color chosen above from validationCodeEnabled.
            this.tvSmsCode.setTextColor(viewModelValidationCodeEnabledTvSmsCodeAndroidColorColor);
        }
        // The included title binding runs its own pending bindings last, after this layout's views
        // are updated.
        executeBindingsOn(titleRegister);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleRegister
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.inviteCode
        flag 4 (0x10L): viewModel.validationCodeEnabled
        flag 5 (0x20L): viewModel.validationCodeMsg
        flag 6 (0x40L): viewModel.name
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.validationCodeEnabled.get() ? @android:color/grey_595c65 : @android:color/green
        flag 10 (0x400L): viewModel.validationCodeEnabled.get() ? @android:color/grey_595c65 : @android:color/green
    flag mapping end*/
}
