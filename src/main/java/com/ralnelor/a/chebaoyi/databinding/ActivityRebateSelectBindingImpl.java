/*
 * Binds the rebate-selection screen's views to a RebateSelectViewModel, using Android data
 * binding. Ten observable fields and seven click commands read from the view model drive the
 * screen's text, hints, visibility and click handlers. A change to any observable, or a new view
 * model, sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads and pushes
 * only the values whose bits are set. The search EditText also writes user input back into the
 * view model's searchBarObservable through an inverse listener, so that field is two-way.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Concrete binding for the layout; the superclass holds the typed view fields and mViewModel, and
 * this class owns the dirty-bit bookkeeping and the view updates.
 */
public class ActivityRebateSelectBindingImpl extends ActivityRebateSelectBinding  {

    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no bound expression; they still get typed fields, filled from
     * slots 12 to 14 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot, so the ListView, the dialog TextView and the
        // SideBar end up at bindings[12], [13] and [14].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.country_lvcountry, 12);
        sViewsWithIds.put(R.id.dialog, 13);
        sViewsWithIds.put(R.id.sidrbar, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes and copies the current string into
        // viewModel.searchBarObservable; nothing is written while the view model or that field is
        // null. The write marks dirty bit 0x1 and causes a rebind that sets the same text back.
        // TextViewBindingAdapter.setText skips text that has not changed, so this does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchBarObservable.get()
            //         is viewModel.searchBarObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et);
            // localize variables for thread safety
            // viewModel.searchBarObservable
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchBarObservable = null;
            // viewModel.searchBarObservable != null
            boolean viewModelSearchBarObservableJavaLangObjectNull2 = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.team.choosefactor.RebateSelectViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is read once into a local above, so a view model swapped in mid-callback
            // cannot be half-read.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchBarObservable = viewModel.searchBarObservable;

                viewModelSearchBarObservableJavaLangObjectNull2 = (viewModelSearchBarObservable) != (null);
                if (viewModelSearchBarObservableJavaLangObjectNull2) {




                    // The same ObservableField is read in executeBindings, so a change made here
                    // comes back to the EditText on the next pass.
                    viewModelSearchBarObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 stand for local fields 0 to 9, 0x400 for the viewModel variable and 0x800
     * for a full invalidation. The constructor's invalidateAll replaces the initial -1 with 0x800.
     */
    private long mDirtyFlags = -1L;

    /**
     * Inflates nothing itself; mapBindings walks the existing root and fills a 15-slot array
     * (indices 0 to 14) that the private constructor then casts into typed fields.
     */
    public ActivityRebateSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to super is the count of observable local fields (ids 0 to 9) that
     * updateRegistration may track. Each bindings index matches a slot filled by mapBindings, and
     * slot 0 is the root LinearLayout.
     */
    private ActivityRebateSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[10]
            , (android.widget.ListView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ralnelor.a.chebaoyi.view.sortlistview.SideBar) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[11]
            );
        // Bound views have their tags cleared after mapping, so they carry no tag of their own.
        this.btnRebateselectCancle.setTag(null);
        this.et.setTag(null);
        this.imgRebateselectBack.setTag(null);
        this.imgRebateselectClearEt.setTag(null);
        this.layoutRebateselectTitle.setTag(null);
        // The root layout has no named field in the superclass, so it is kept here as mboundView0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRebateselectConfirm.setTag(null);
        this.tvRebateselectSearchstatus.setTag(null);
        this.tvRebateselectSelectall.setTag(null);
        this.tvRebateselectTitle.setTag(null);
        this.tvSearch.setTag(null);
        this.viewRebateselectCover.setTag(null);
        // Attaches this binding to the root view, so the binding can later be found from that
        // view.
        setRootTag(root);
        // Schedules the first full bind; nothing is shown from the view model until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets only bit 0x800, yet every mask in executeBindings includes 0x800, so one pass refreshes
     * every view and also installs the EditText text watcher.
     */
    @Override
    public void invalidateAll() {
        // The flags are touched from listener callbacks as well as the binding pass, so every read
        // and write is made under this lock.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Any set bit means some view is out of date; for example, after only a setViewModel call the
     * flags are 0x400 and this returns true until executeBindings clears them.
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
     * Returns false for any variable id other than 2, telling the caller this layout does not
     * declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.team.choosefactor.RebateSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new view model (null allowed) sets bit 0x400. Since every read mask contains 0x400, the
     * next pass re-reads all commands and observables and moves each registration to the new
     * model's fields.
     */
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.team.choosefactor.RebateSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding that property 2 changed, then asks for a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable reports a change; localFieldId is the
     * slot given to updateRegistration (0 to 9). A true result makes the base class request a
     * rebind. Ids outside 0 to 9 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchBarObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCrossVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSelectAllText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchBarHintText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelViewCoverVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelActionBarVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelCancelSearchVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelSearchStatusVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelTitleTextObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSearchVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler below follows the same rule: only fieldId 0 (a change to the whole
     * value) sets that field's bit and returns true, while any other id is ignored. The bits
     * double each time, from 0x1 for searchBarObservable up to 0x200 for searchVisible.
     */
    private boolean onChangeViewModelSearchBarObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchBarObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCrossVisible(androidx.databinding.ObservableInt ViewModelCrossVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectAllText(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectAllText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchBarHintText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchBarHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewCoverVisible(androidx.databinding.ObservableInt ViewModelViewCoverVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionBarVisible(androidx.databinding.ObservableInt ViewModelActionBarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelSearchVisible(androidx.databinding.ObservableInt ViewModelCancelSearchVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchStatusVisible(androidx.databinding.ObservableInt ViewModelSearchStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleTextObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * searchVisible takes the top observable bit, 0x200, which the 0xe00 masks in executeBindings
     * test.
     */
    private boolean onChangeViewModelSearchVisible(androidx.databinding.ObservableInt ViewModelSearchVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits, reads only the view-model values those bits select, then
     * writes the matching views. With no view model, strings stay null and ints stay 0, so the
     * visibility calls receive 0 (View.VISIBLE) and every text and hint is set to null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchBarObservableGet = null;
        int viewModelCrossVisibleGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectAllOnClickCommand = null;
        java.lang.String viewModelSelectAllTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchBarObservable = null;
        com.ralnelor.a.chebaoyi.ui.team.choosefactor.RebateSelectViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchBarHintTextGet = null;
        int viewModelViewCoverVisibleGet = 0;
        int viewModelActionBarVisibleGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        int viewModelCancelSearchVisibleGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCancelSearchOnClickCommand = null;
        int viewModelSearchStatusVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchBarHintText = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchOnClickCommand = null;
        int viewModelSearchVisibleGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelViewCoverOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleTextObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectAllText = null;
        androidx.databinding.ObservableInt viewModelSearchStatusVisible = null;
        java.lang.String viewModelTitleTextObservableGet = null;
        androidx.databinding.ObservableInt viewModelActionBarVisible = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCrossOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCarryOutOnClickCommand = null;
        androidx.databinding.ObservableInt viewModelViewCoverVisible = null;
        androidx.databinding.ObservableInt viewModelSearchVisible1 = null;
        androidx.databinding.ObservableInt viewModelCrossVisible = null;
        androidx.databinding.ObservableInt viewModelCancelSearchVisible = null;

        // 0xfff covers all twelve bits; when none is set, no value is read and each view-update
        // check below also fails.
        if ((dirtyFlags & 0xfffL) != 0) {


            // The seven commands are plain fields, not observables, so they are re-read only for a
            // new view model (0x400) or a full invalidation (0x800).
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                        // read viewModel.cancelSearchOnClickCommand
                        viewModelCancelSearchOnClickCommand = viewModel.cancelSearchOnClickCommand;
                        // read viewModel.searchOnClickCommand
                        viewModelSearchOnClickCommand = viewModel.searchOnClickCommand;
                        // read viewModel.selectAllOnClickCommand
                        viewModelSelectAllOnClickCommand = viewModel.selectAllOnClickCommand;
                        // read viewModel.viewCoverOnClickCommand
                        viewModelViewCoverOnClickCommand = viewModel.viewCoverOnClickCommand;
                        // read viewModel.crossOnClickCommand
                        viewModelCrossOnClickCommand = viewModel.crossOnClickCommand;
                        // read viewModel.carryOutOnClickCommand
                        viewModelCarryOutOnClickCommand = viewModel.carryOutOnClickCommand;
                    }
            }
            // Example: a text change sets only 0x1. It matches 0xc01 here but not 0xc00 or the
            // other field masks, so only the search text is read and pushed.
            if ((dirtyFlags & 0xc01L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchBarObservable
                        viewModelSearchBarObservable = viewModel.searchBarObservable;
                    }
                    // Registers a listener for local slot 0 on the current field and drops the one
                    // on any earlier field, so a replaced view model stops driving this binding;
                    // passing null just unregisters.
                    updateRegistration(0, viewModelSearchBarObservable);


                    if (viewModelSearchBarObservable != null) {
                        // read viewModel.searchBarObservable.get()
                        viewModelSearchBarObservableGet = viewModelSearchBarObservable.get();
                    }
            }
            // Same pattern as above for crossVisible (slot 1, bit 0x2), the visibility of the
            // clear-text icon.
            if ((dirtyFlags & 0xc02L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.crossVisible
                        viewModelCrossVisible = viewModel.crossVisible;
                    }
                    updateRegistration(1, viewModelCrossVisible);


                    if (viewModelCrossVisible != null) {
                        // read viewModel.crossVisible.get()
                        viewModelCrossVisibleGet = viewModelCrossVisible.get();
                    }
            }
            // Slot 2 (bit 0x4) carries the select-all label text.
            if ((dirtyFlags & 0xc04L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectAllText
                        viewModelSelectAllText = viewModel.selectAllText;
                    }
                    updateRegistration(2, viewModelSelectAllText);


                    if (viewModelSelectAllText != null) {
                        // read viewModel.selectAllText.get()
                        viewModelSelectAllTextGet = viewModelSelectAllText.get();
                    }
            }
            // Slot 3 (bit 0x8) carries the EditText hint.
            if ((dirtyFlags & 0xc08L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchBarHintText
                        viewModelSearchBarHintText = viewModel.searchBarHintText;
                    }
                    updateRegistration(3, viewModelSearchBarHintText);


                    if (viewModelSearchBarHintText != null) {
                        // read viewModel.searchBarHintText.get()
                        viewModelSearchBarHintTextGet = viewModelSearchBarHintText.get();
                    }
            }
            // Slot 4 (bit 0x10) carries the cover view's visibility.
            if ((dirtyFlags & 0xc10L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.viewCoverVisible
                        viewModelViewCoverVisible = viewModel.viewCoverVisible;
                    }
                    updateRegistration(4, viewModelViewCoverVisible);


                    if (viewModelViewCoverVisible != null) {
                        // read viewModel.viewCoverVisible.get()
                        viewModelViewCoverVisibleGet = viewModelViewCoverVisible.get();
                    }
            }
            // Slot 5 (bit 0x20) carries the title layout's visibility.
            if ((dirtyFlags & 0xc20L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.actionBarVisible
                        viewModelActionBarVisible = viewModel.actionBarVisible;
                    }
                    updateRegistration(5, viewModelActionBarVisible);


                    if (viewModelActionBarVisible != null) {
                        // read viewModel.actionBarVisible.get()
                        viewModelActionBarVisibleGet = viewModelActionBarVisible.get();
                    }
            }
            // Slot 6 (bit 0x40) carries the cancel button's visibility.
            if ((dirtyFlags & 0xc40L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.cancelSearchVisible
                        viewModelCancelSearchVisible = viewModel.cancelSearchVisible;
                    }
                    updateRegistration(6, viewModelCancelSearchVisible);


                    if (viewModelCancelSearchVisible != null) {
                        // read viewModel.cancelSearchVisible.get()
                        viewModelCancelSearchVisibleGet = viewModelCancelSearchVisible.get();
                    }
            }
            // Slot 7 (bit 0x80) carries the search-status text's visibility.
            if ((dirtyFlags & 0xc80L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchStatusVisible
                        viewModelSearchStatusVisible = viewModel.searchStatusVisible;
                    }
                    updateRegistration(7, viewModelSearchStatusVisible);


                    if (viewModelSearchStatusVisible != null) {
                        // read viewModel.searchStatusVisible.get()
                        viewModelSearchStatusVisibleGet = viewModelSearchStatusVisible.get();
                    }
            }
            // 0xd00 is 0x800, 0x400 and 0x100, so the title text is re-read on a full pass, a new
            // view model or a titleTextObservable change.
            if ((dirtyFlags & 0xd00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.titleTextObservable
                        viewModelTitleTextObservable = viewModel.titleTextObservable;
                    }
                    updateRegistration(8, viewModelTitleTextObservable);


                    if (viewModelTitleTextObservable != null) {
                        // read viewModel.titleTextObservable.get()
                        viewModelTitleTextObservableGet = viewModelTitleTextObservable.get();
                    }
            }
            // 0xe00 is 0x800, 0x400 and 0x200, which select searchVisible.
            if ((dirtyFlags & 0xe00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchVisible
                        viewModelSearchVisible1 = viewModel.searchVisible;
                    }
                    updateRegistration(9, viewModelSearchVisible1);


                    if (viewModelSearchVisible1 != null) {
                        // read viewModel.searchVisible.get()
                        viewModelSearchVisibleGet = viewModelSearchVisible1.get();
                    }
            }
        }
        // Each write below uses the same mask as its read above, so a view is only touched when
        // the value it shows was re-read in this pass.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.btnRebateselectCancle.setVisibility(viewModelCancelSearchVisibleGet);
        }
        // The click handlers of seven views are replaced as a group; a null command is passed
        // as-is to ViewAdapter.onClickCommand when the view model is null.
        if ((dirtyFlags & 0xc00L) != 0) {

            ViewAdapter.onClickCommand(this.btnRebateselectCancle, viewModelCancelSearchOnClickCommand, false);
            ViewAdapter.onClickCommand(this.imgRebateselectBack, viewModelBackOnClickCommand, false);
            ViewAdapter.onClickCommand(this.imgRebateselectClearEt, viewModelCrossOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvRebateselectConfirm, viewModelCarryOutOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvRebateselectSelectall, viewModelSelectAllOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvSearch, viewModelSearchOnClickCommand, false);
            ViewAdapter.onClickCommand(this.viewRebateselectCover, viewModelViewCoverOnClickCommand, false);
        }
        // The same adapter method is the one whose unchanged-text check keeps the inverse listener
        // from looping.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et, viewModelSearchBarObservableGet);
        }
        // Uses a plain setHint because the hint has no inverse binding to keep in step.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.et.setHint(viewModelSearchBarHintTextGet);
        }
        // Only a full invalidation sets 0x800, so the text watcher is installed once, on the first
        // pass. A new view model does not need it again, because the listener reads mViewModel
        // each time it fires.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etandroidTextAttrChanged);
        }
        // The clear icon follows crossVisible; the int is passed straight to setVisibility, so it
        // must be a View visibility constant.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.imgRebateselectClearEt.setVisibility(viewModelCrossVisibleGet);
        }
        // The title bar layout's visibility follows actionBarVisible.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.layoutRebateselectTitle.setVisibility(viewModelActionBarVisibleGet);
        }
        // The search-status text's visibility follows searchStatusVisible.
        if ((dirtyFlags & 0xc80L) != 0) {

            this.tvRebateselectSearchstatus.setVisibility(viewModelSearchStatusVisibleGet);
        }
        // The select-all text is written through the adapter, so an unchanged label is not set
        // again.
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRebateselectSelectall, viewModelSelectAllTextGet);
        }
        // The title is written from titleTextObservable in the same way.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRebateselectTitle, viewModelTitleTextObservableGet);
        }
        // The search text's visibility follows searchVisible.
        if ((dirtyFlags & 0xe00L) != 0) {

            this.tvSearch.setVisibility(viewModelSearchVisibleGet);
        }
        // The cover view's visibility follows viewCoverVisible; with no view model it receives 0
        // and is shown.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.viewRebateselectCover.setVisibility(viewModelViewCoverVisibleGet);
        }
    }
}
