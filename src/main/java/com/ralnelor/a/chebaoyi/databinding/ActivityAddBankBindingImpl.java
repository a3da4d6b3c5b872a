/*
 * Keeps the add-bank-card screen and its AddBankCardViewModel in step in both directions. The view
 * model's banNo, bankName and userName strings fill the three EditTexts, typing in those views
 * writes the text back into the same fields, and the button runs addBankCommand. Each change is
 * recorded as a bit in mDirtyFlags and requestRebind schedules a pass. executeBindings then reads
 * and clears the bits and refreshes only the views whose mask matches. The three observable fields
 * are watched under local ids 0 to 2 through updateRegistration, and their change callbacks come
 * back through onFieldChange, which sets the matching bit.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;

public class ActivityAddBankBindingImpl extends ActivityAddBankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id go into fixed slots 5 to 8 of the nine-entry bindings array;
        // slots 0 to 4 hold the root, the three EditTexts and the button, and the constructor
        // reads them all by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addbank_title, 5);
        sViewsWithIds.put(R.id.username_wrapper, 6);
        sViewsWithIds.put(R.id.bank_wrapper, 7);
        sViewsWithIds.put(R.id.banknum_wrapper, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAddbankNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bankName.get()
            //         is viewModel.bankName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddbankName);
            // localize variables for thread safety
            // viewModel.bankName != null
            boolean viewModelBankNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.wallet.bank.AddBankCardViewModel viewModel = mViewModel;



            // Runs when the user edits etAddbankName: the current text is copied into
            // viewModel.bankName, and nothing is written while the view model or that field is
            // null, so typing before setViewModel is ignored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelBankNameJavaLangObjectNull = (viewModel.bankName) != (null);
                if (viewModelBankNameJavaLangObjectNull) {




                    viewModel.bankName.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etAddbankNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.banNo.get()
            //         is viewModel.banNo.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddbankNum);
            // localize variables for thread safety
            // viewModel.banNo != null
            boolean viewModelBanNoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.wallet.bank.AddBankCardViewModel viewModel = mViewModel;



            // Same write-back for etAddbankNum into banNo, skipped while the view model or banNo
            // is null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelBanNoJavaLangObjectNull = (viewModel.banNo) != (null);
                if (viewModelBanNoJavaLangObjectNull) {




                    viewModel.banNo.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etAddbankUserandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddbankUser);
            // localize variables for thread safety
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.wallet.bank.AddBankCardViewModel viewModel = mViewModel;



            // Same write-back for etAddbankUser into userName.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelUserNameJavaLangObjectNull = (viewModel.userName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    viewModel.userName.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    // Multi-dirty -- consider replacing with a dirty flag per variable
    private long mDirtyFlags = -1L;

    public ActivityAddBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills nine slots, using view tags and the ids in
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding watches: banNo, bankName and userName
        // as local ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        this.btn.setTag(null);
        this.etAddbankName.setTag(null);
        this.etAddbankNum.setTag(null);
        this.etAddbankUser.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the full-rebind bit, so the first pass fills every view and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough for a full rebind because every mask tested in
                // executeBindings includes it; this also replaces the starting value of -1.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the viewModel variable, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false to tell the caller this layout has no such
        // variable.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.wallet.bank.AddBankCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.wallet.bank.AddBankCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model as replaced. It lies in every mask except the
            // full-rebind-only one, so all three texts and the button command are reread from the
            // new object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 for banNo, 1
        // for bankName, 2 for userName.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBanNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBanNo(androidx.databinding.ObservableField<java.lang.String> ViewModelBanNo, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification BR._all, which an ObservableField sends when set,
            // marks the field dirty; any other property id is ignored and returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBankName(androidx.databinding.ObservableField<java.lang.String> ViewModelBankName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBanNoGet = null;
        // viewModel.userName.get()
        java.lang.String viewModelUserNameGet = null;
        // viewModel.bankName.get()
        java.lang.String viewModelBankNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBanNo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBankName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ralnelor.a.chebaoyi.ui.wallet.bank.AddBankCardViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModel_addBankCommand = null;

        // 0x1f is the union of all five bits, so the view model is read only when something is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {



                viewModelJavaLangObjectNull = (viewModel) != (null);


            // 0x19 means banNo, the view model or a full rebind. Example: typing in etAddbankNum
            // sets banNo, onFieldChange(0) sets 0x1, and in this pass only 0x19 matches; 0x1a and
            // 0x1c do not, so the other two EditTexts are not rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.banNo
                        viewModelBanNo = viewModel.banNo;
                    }
                    // Re-points local id 0 at the banNo field of whichever view model is bound, so
                    // later changes to it arrive in onFieldChange as id 0.
                    updateRegistration(0, viewModelBanNo);


                    if (viewModelBanNo != null) {
                        // read viewModel.banNo.get()
                        viewModelBanNoGet = viewModelBanNo.get();
                    }
            }
            // 0x1a means bankName, the view model or a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.bankName
                        viewModelBankName = viewModel.bankName;
                    }
                    updateRegistration(1, viewModelBankName);


                    if (viewModelBankName != null) {
                        // read viewModel.bankName.get()
                        viewModelBankNameGet = viewModelBankName.get();
                    }
            }
            // 0x1c means userName, the view model or a full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.userName;
                    }
                    updateRegistration(2, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            // addBankCommand is a plain field, not an observable, so it is reread only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.addBankCommand
                        viewModel_addBankCommand = viewModel.addBankCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btn, viewModel_addBankCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddbankName, viewModelBankNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watchers that feed the three inverse listeners are installed only on a full
            // rebind, so later passes caused by typing do not install them again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddbankName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddbankNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddbankNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddbankNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddbankUser, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddbankUserandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddbankNum, viewModelBanNoGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddbankUser, viewModelUserNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.banNo
        flag 1 (0x2L): viewModel.bankName
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
