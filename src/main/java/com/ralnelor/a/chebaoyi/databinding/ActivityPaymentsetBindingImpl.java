/*
 * Wires the two clickable rows of the payment settings layout to commands on a
 * WalletPaymentSetViewModel. The constructor maps five views, clears the tags of the bound ones
 * and calls invalidateAll. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2; when either
 * bit is present, executeBindings reads editCommand and forgetCommand and passes them to
 * ViewAdapter.onClickCommand for rlEdit and rlFoget. Nothing is observed, so the commands are
 * re-read only when the view model is replaced or everything is invalidated.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.payment.WalletPaymentSetViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityPaymentsetBindingImpl extends ActivityPaymentsetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and tv_msg are found by id at slots 3 and 4. Slots 0 to 2 come from binding
        // tags.
        sViewsWithIds.put(R.id.title_paymentset, 3);
        sViewsWithIds.put(R.id.tv_msg, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityPaymentsetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentsetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0 because no observable is registered. Slot 2 is rlEdit and slot 1 is
        // rlFoget, so their order here follows the parent constructor's parameters, not the slot
        // numbers.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlEdit.setTag(null);
        this.rlFoget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still meets the 0x3 mask in executeBindings, so the first pass
                // binds both click commands.
                mDirtyFlags = 0x2L;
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
        // Accepts only variable id 2; any other id returns false. An object of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.wallet.payment.WalletPaymentSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.wallet.payment.WalletPaymentSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the new view model, so the next pass re-reads both commands from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ViewModel
        WalletPaymentSetViewModel ViewModel = mViewModel;
        // ViewModelEditCommand
        BindingCommand ViewModelEditCommand = null;
        // ViewModelForgetCommand
        BindingCommand ViewModelForgetCommand = null;


        // if variable ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;


        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        // With a null view model both commands stay null but are still passed to onClickCommand
        // below. Clearing the view model therefore also replaces the click commands of both rows
        // with null.
        if (ViewModelJavaLangObjectNull) {


            if ((dirtyFlags & 0x3L) != 0) {

                    // read ViewModel.forgetCommand
                    ViewModelForgetCommand = ViewModel.forgetCommand;
                    // read ViewModel.editCommand
                    ViewModelEditCommand = ViewModel.editCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.rlEdit, ViewModelEditCommand, false);
            ViewAdapter.onClickCommand(this.rlFoget, ViewModelForgetCommand, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
