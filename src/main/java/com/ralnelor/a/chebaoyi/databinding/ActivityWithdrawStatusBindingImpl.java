/*
 * Keeps the withdraw status screen in step with a WithdrawStatusViewModel. The model's
 * ObservableBoolean status decides which of tvSuccess and tvFail is shown, formatMsg() supplies
 * the tvMsg text, and onclickCommand goes to btn. Setting the model, or a change of the observed
 * status, sets bits in mDirtyFlags and requests a rebind. executeBindings then copies and clears
 * those bits under a lock on this object and runs only the matching updates. The constructor's
 * invalidateAll marks the first pass as complete.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.withdraw.WithdrawStatusViewModel;

public class ActivityWithdrawStatusBindingImpl extends ActivityWithdrawStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title has an id entry, giving it slot 5. The other five views fill slots 0 to 4
        // through mapBindings and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.title_eithdraw_status, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWithdrawStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed local field, id 0, is the status boolean. The casts keep the superclass
        // parameter order: btn, title, tvFail, tvMsg, tvSuccess.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.btn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFail.setTag(null);
        this.tvMsg.setTag(null);
        this.tvSuccess.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value; 0x4 passes both the 0x7 and 0x6 masks
                // below, so the status, message and command are all read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, and any other id returns false. A value that is not a
        // WithdrawStatusViewModel throws ClassCastException.
        if (2 == variableId) {
            setViewModel((WithdrawStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WithdrawStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread formatMsg() and onclickCommand as well as the
            // status.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableBoolean ViewModelStatus, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. A status change alone therefore updates
        // visibility but leaves the message and click command as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass sets fresh bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStatusGetValue = false;
        java.lang.String viewModelFormatMsg = null;
        int viewModelStatusViewVISIBLEViewGONE = 0;
        com.ralnelor.a.chebaoyi.ui.wallet.withdraw.WithdrawStatusViewModel viewModel = mViewModel;
        int viewModelStatusViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelStatus = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnclickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status;
                }
                // Moves the listener onto the current status object, or drops it when the model is
                // null. A null model leaves the value false, so tvFail is shown and tvSuccess
                // hidden.
                updateRegistration(0, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGetValue = viewModelStatus.get();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelStatusGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !viewModelStatusGetValue
                viewModelStatusGetValue = !viewModelStatusGetValue;
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelStatusGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !viewModelStatusGetValue ? View.VISIBLE : View.GONE
                viewModelStatusViewVISIBLEViewGONE = ((viewModelStatusGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !viewModelStatusGetValue ? View.GONE : View.VISIBLE
                viewModelStatusViewGONEViewVISIBLE = ((viewModelStatusGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // The message and command are read only when the model was replaced or everything
                // was invalidated.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.formatMsg()
                        viewModelFormatMsg = viewModel.formatMsg();
                        // read viewModel.onclickCommand
                        viewModelOnclickCommand = viewModel.onclickCommand;
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The click command and the message text are applied together, on the same passes that
            // read them; false is passed as the third argument.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btn, viewModelOnclickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, viewModelFormatMsg);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: status true is negated to false above, so tvFail gets GONE and tvSuccess
            // VISIBLE. Status false gives the reverse, so exactly one of the two is visible.
            this.tvFail.setVisibility(viewModelStatusViewVISIBLEViewGONE);
            this.tvSuccess.setVisibility(viewModelStatusViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !viewModel.status.get() is false
        flag 4 (0x10L): !viewModel.status.get() is true
        flag 5 (0x20L): viewModel.status.get() is false
        flag 6 (0x40L): viewModel.status.get() is true
    flag mapping end*/
}
