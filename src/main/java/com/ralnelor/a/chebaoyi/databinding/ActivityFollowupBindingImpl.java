/*
 * Concrete binding for activity_followup that feeds a FollowUpViewModel into a RecyclerView list,
 * a confirm button and a two-way text field. Changes set bits in mDirtyFlags: 0x1 for the
 * observable list, 0x2 for followUpStr, 0x4 for a new view model and 0x8 for a full invalidate.
 * executeBindings copies and clears those bits under the lock and reads only the model members
 * that the set bits need. It then re-registers the two observables and pushes the values through
 * binding adapters. Text typed into the message field flows back into followUpStr through the
 * inverse listener.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.followup.FollowUpViewModel;

public class ActivityFollowupBindingImpl extends ActivityFollowupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression; their indexes 4 to 6 follow the root at 0 and the
        // bound views at 1 to 3 in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_followup, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.tv_followup_num, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    /**
     * Every bit is set at the start, so hasPendingBindings is true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ActivityFollowupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root 0, etFollowupMsg 1, button 2, RecyclerView 3 and the three id-only views 4
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFollowupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the observable list slot 0 and followUpStr slot 1,
        // matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.btnFollowupConfirm.setTag(null);
        this.etFollowupMsg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask executeBindings tests (0xd, 0xc, 0xe), so all values
                // are reread; on its own it also triggers the text watcher and layout manager
                // setup.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than viewModel's, so the caller can tell the variable was
        // not taken.
        boolean variableSet = true;
        // 2 is the binding id of viewModel
        if (2 == variableId) {
            setViewModel((FollowUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FollowUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside the masks 0xd, 0xc and 0xe, so a new model rereads the adapter, the
            // command and the text, but not the 0x8-only setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 is the list and 1 is
        // followUpStr. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelFollowUpStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> ViewModelObservableList, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the binding dirty; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 appears only in mask 0xd, so a list change redoes just the adapter
                    // binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowUpStr(androidx.databinding.ObservableField<java.lang.String> ViewModelFollowUpStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 appears only in mask 0xe, so only the text is reread and set.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change arriving mid-pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFollowUpStrGet = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelAdapter = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelObservableList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelConfirmOnClickCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelItemBinding = null;
        com.ralnelor.a.chebaoyi.ui.followup.FollowUpViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelFollowUpStr1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a list change alone gives 0x1, which passes 0xd but fails 0xc and 0xe, so
            // only this block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Runs even when viewModel is null; registering null drops the listener on
                    // slot 0, so an old list stops triggering rebinds.
                    updateRegistration(0, viewModelObservableList);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmOnClickCommand
                        viewModelConfirmOnClickCommand = viewModel.confirmOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.followUpStr
                        viewModelFollowUpStr1 = viewModel.followUpStr;
                    }
                    // The same applies to slot 1: a null field unregisters the previous
                    // followUpStr.
                    updateRegistration(1, viewModelFollowUpStr1);


                    if (viewModelFollowUpStr1 != null) {
                        // read viewModel.followUpStr.get()
                        viewModelFollowUpStrGet = viewModelFollowUpStr1.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnFollowupConfirm, viewModelConfirmOnClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the
            // rebind that follows the user's own edit does not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFollowupMsg, viewModelFollowUpStrGet);
        }
        // Only invalidateAll sets 0x8, so the watcher and the linear layout manager are attached
        // once per full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFollowupMsg, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFollowupMsgandroidTextAttrChanged);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the item binding, list and adapter read above; all three are null when
            // viewModel is null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // Listener Utils
    private androidx.databinding.InverseBindingListener etFollowupMsgandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits etFollowupMsg. It reads the current text and writes it into
        // viewModel.followUpStr, and does nothing when the model or the field is null. That set
        // fires onChangeViewModelFollowUpStr, which schedules a rebind that finds the same text.
        @Override
        public void onChange() {
            // Inverse of viewModel.followUpStr.get()
            //         is viewModel.followUpStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFollowupMsg);
            // localize variables for thread safety
            // viewModel
            com.ralnelor.a.chebaoyi.ui.followup.FollowUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.followUpStr
            androidx.databinding.ObservableField<java.lang.String> viewModelFollowUpStr = null;
            // viewModel.followUpStr != null
            boolean viewModelFollowUpStrJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFollowUpStr = viewModel.followUpStr;

                viewModelFollowUpStrJavaLangObjectNull = (viewModelFollowUpStr) != (null);
                if (viewModelFollowUpStrJavaLangObjectNull) {




                    viewModelFollowUpStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
