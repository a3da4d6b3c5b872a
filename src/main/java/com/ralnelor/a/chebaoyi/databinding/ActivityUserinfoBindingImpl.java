/*
 * Keeps a bit set of pending changes and applies them to the profile layout in executeBindings.
 * setViewModel, invalidateAll and the three onChange handlers only set bits and request a rebind.
 * executeBindings then copies and clears the bits and reads from UserInfoViewModel only the values
 * whose bits are set. It also re-registers the three observables it watches and writes the name
 * text, the two icon ints and the two row commands. The constructor must finish wiring every view
 * before its closing invalidateAll, and every later access to mDirtyFlags happens inside
 * synchronized(this).
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;

/**
 * Binds UserInfoViewModel to the profile screen: the agent's name, the two status icons (profile
 * completion and agent approval, given as drawable ids) and the two rows to their commands.
 */
public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layout gets its own binding here, so sIncludes is null. The four views
        // listed have ids but no bound expression, and they receive fixed slots 6 to 9 in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_userinfo_title, 6);
        sViewsWithIds.put(R.id.ll_bg, 7);
        sViewsWithIds.put(R.id.img_my_background, 8);
        sViewsWithIds.put(R.id.img_my_icon, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Multi-dirty -- consider replacing with a dirty flag per variable
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a ten-slot array. Slots 0 to 5 are views found by
     * their binding tags and slots 6 to 9 are the ids listed above; the private constructor casts
     * each slot.
     */
    public ActivityUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the count of observable slots, matching registrations 0 to 2
     * (userName, imgUserCompletion, imgAgentStatus) in executeBindings.
     */
    private ActivityUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags drops the markers mapBindings used to find these views. setRootTag
        // then links root to this binding so it can later be looked up from the view.
        this.imgUserinfoApprove.setTag(null);
        this.imgUserinfoCompletion.setTag(null);
        this.llayoutUserinfoAgent.setTag(null);
        this.llayoutUserinfoInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserinfoName.setTag(null);
        setRootTag(root);
        // Must come last: the pass it schedules writes to the view fields assigned above.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which every mask in executeBindings includes, so the next pass re-reads
     * all three observables and both commands. Assigning rather than OR-ing loses nothing, because
     * 0x10 already triggers every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any change or invalidateAll until the executeBindings pass that zeroes
     * mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; for any other id nothing is stored and false is returned. The
     * cast throws ClassCastException if variable is not a UserInfoViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.agent.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of the masks 0x19, 0x1a, 0x1c and 0x18, so replacing the model, including
     * with null, refreshes every bound view. notifyPropertyChanged informs observers of this
     * binding about the new model.
     */
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.agent.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true lets the base class
     * schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelImgUserCompletion((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelImgAgentStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change marks bit 0x1; BR._all is the id a plain ObservableField.set
     * reports. Any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1, marking bit 0x2.
     */
    private boolean onChangeViewModelImgUserCompletion(androidx.databinding.ObservableInt ViewModelImgUserCompletion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 2, marking bit 0x4.
     */
    private boolean onChangeViewModelImgAgentStatus(androidx.databinding.ObservableInt ViewModelImgAgentStatus, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGet = null;
        androidx.databinding.ObservableInt viewModelImgUserCompletion = null;
        int viewModelImgUserCompletionGet = 0;
        androidx.databinding.ObservableInt viewModelImgAgentStatus = null;
        int viewModelImgAgentStatusGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLayoutUserinfoCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLayoutAgentCommand = null;
        com.ralnelor.a.chebaoyi.ui.agent.UserInfoViewModel viewModel = mViewModel;

        // Each block runs when its own bit, the model bit 0x8 or the full bit 0x10 is set. For
        // example, userName.set(...) sets 0x1: 0x1 & 0x19 is nonzero, so the name is re-read, but
        // 0x1 & 0x1a and 0x1 & 0x1c are zero, so neither icon is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.userName;
                    }
                    // Registering even when the field is null moves listener slot 0 to the current
                    // model, so a replaced model's old field stops triggering rebinds.
                    updateRegistration(0, viewModelUserName);


                    // With no model or no field the value stays null, and null is what reaches
                    // setText below.
                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgUserCompletion
                        viewModelImgUserCompletion = viewModel.imgUserCompletion;
                    }
                    updateRegistration(1, viewModelImgUserCompletion);


                    // A missing model or field leaves the default 0, which is then passed to
                    // setImageRes.
                    if (viewModelImgUserCompletion != null) {
                        // read viewModel.imgUserCompletion.get()
                        viewModelImgUserCompletionGet = viewModelImgUserCompletion.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgAgentStatus
                        viewModelImgAgentStatus = viewModel.imgAgentStatus;
                    }
                    updateRegistration(2, viewModelImgAgentStatus);


                    if (viewModelImgAgentStatus != null) {
                        // read viewModel.imgAgentStatus.get()
                        viewModelImgAgentStatusGet = viewModelImgAgentStatus.get();
                    }
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutUserinfoCommand
                        viewModelLayoutUserinfoCommand = viewModel.layoutUserinfoCommand;
                        // read viewModel.layoutAgentCommand
                        viewModelLayoutAgentCommand = viewModel.layoutAgentCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            com.ralnelor.a.chebaoyi.base.CcViewAdapter.setImageRes(this.imgUserinfoApprove, viewModelImgAgentStatusGet);
        }
        // The writes reuse the read masks, so each view is written only in a pass where its value
        // was just read.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            com.ralnelor.a.chebaoyi.base.CcViewAdapter.setImageRes(this.imgUserinfoCompletion, viewModelImgUserCompletionGet);
        }
        // Both rows are rewired together. When no model is set, both commands are null when passed
        // to onClickCommand.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llayoutUserinfoAgent, viewModelLayoutAgentCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llayoutUserinfoInfo, viewModelLayoutUserinfoCommand, false);
        }
        // Mask 0x19 matches the userName read block, so the name text changes only when that value
        // was refreshed.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserinfoName, viewModelUserNameGet);
        }
    }
    // Listener Utils
    // callback impls
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.imgUserCompletion
        flag 2 (0x4L): viewModel.imgAgentStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
