/*
 * Keeps the select-city list screen in step with a SelectCityViewModel. Observable changes and
 * setViewModel set bits in mDirtyFlags and request a rebind. executeBindings then takes a snapshot
 * of those bits, re-reads only the view-model fields whose bits are set, moves its listeners onto
 * the current observables, and writes the values to the search box, hint, index-letter dialog,
 * current-city row and popular-city panel. Text typed into et flows back into searchCityName
 * through etandroidTextAttrChanged. The included action-bar binding is kept in step for
 * invalidation, pending checks, lifecycle owner, view model and execution.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.team.selectcity.SelectCityViewModel;

/**
 * Concrete binding; setViewModel and the dirty-flag logic live here.
 */
public class ActivitySortlistviewBindingImpl extends ActivitySortlistviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view tree maps into 11 slots. Slot 0, the root, includes layout_actionbar, whose
        // binding lands in bindings[7].
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_actionbar"},
            new int[] {7},
            new int[] {com.ralnelor.a.chebaoyi.R.layout.layout_actionbar});
        // Views that have an id but no expression get fixed slots 8, 9 and 10, so mapBindings can
        // place them in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gv_header_selectarea, 8);
        sViewsWithIds.put(R.id.country_lvcountry, 9);
        sViewsWithIds.put(R.id.sidrbar, 10);
    }
    /**
     * Root LinearLayout taken from bindings[0]; its tag is cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * LinearLayout from bindings[5]; its visibility follows popularCityVisible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    // Writes the edited text back into viewModel.searchCityName
    private InverseBindingListener etandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text. If the view model or its searchCityName field is
            // null, the text is not stored anywhere.
            String text = TextViewBindingAdapter.getTextString(et);
            SelectCityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelSearchCityName = viewModel.searchCityName;
                if (viewModelSearchCityName != null) {
                    viewModelSearchCityName.set(text);
                }
            }
        }
    };

    public ActivitySortlistviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 11-slot array using sIncludes and sViewsWithIds;
        // the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySortlistviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields matches ids 0 to 6 in onFieldChange. The slot indices must match the
        // mapping: 7 action bar, 9 list, 6 dialog, 2 et, 8 grid, 3 llLocation, 10 sidrbar, 4
        // tvCity, 1 tvSearch.
        super(bindingComponent, root, 7
            , (com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding) bindings[7]
            , (android.widget.ListView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.ralnelor.a.chebaoyi.view.MyGridView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ralnelor.a.chebaoyi.view.sortlistview.SideBar) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.actionBar);
        // Clears the tags that were used while mapping views; setRootTag then marks the root with
        // this binding.
        this.dialog.setTag(null);
        this.et.setTag(null);
        this.llLocation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCity.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag, so the first executeBindings applies every value and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is bit 8, listed as null in the flag mapping. Every mask tested in
                // executeBindings contains it (0x182, 0x184, 0x188, 0x190, 0x1a0, 0x1c0, 0x180,
                // 0x100), so this single bit forces every read and view update. Assigning it
                // instead of OR-ing loses no work.
                mDirtyFlags = 0x100L;
        }
        // Invalidates the included binding as well, so its views refresh too.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the change handlers use to write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value of the
        // wrong type fails at the cast.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.team.selectcity.SelectCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.team.selectcity.SelectCityViewModel ViewModel) {
        // The model is stored before bit 0x80 is set. Every field mask includes 0x80, so the next
        // executeBindings re-reads all fields from the new model and re-registers the listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that property 2 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the included binding.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings: 0 is the action bar and 1
        // to 6 are the view-model observables. A true result makes the base class request a
        // rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPopularCityVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSearchCityName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentCityVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelIndexLetterText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCurrentCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSearchCityHintText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding ActionBar, int fieldId) {
        // A change counts only when reported for BR._all, which is the id ObservableField and
        // ObservableInt use in set(). Any other field id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPopularCityVisible(androidx.databinding.ObservableInt ViewModelPopularCityVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchCityName(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchCityName, int fieldId) {
        // Sets bit 0x4, which also fires after the inverse listener stores typed text. The
        // resulting setText on et is skipped by TextViewBindingAdapter when the text is unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCityVisible(androidx.databinding.ObservableInt ViewModelCurrentCityVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndexLetterText(androidx.databinding.ObservableField<java.lang.String> ViewModelIndexLetterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCity(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchCityHintText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchCityHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated therefore sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stay 0 or null when the view model or a field is null. Views then receive
        // visibility 0 (View.VISIBLE) and null text.
        int viewModelPopularCityVisibleGet = 0;
        java.lang.String viewModelSearchCityNameGet = null;
        int viewModelCurrentCityVisibleGet = 0;
        java.lang.String viewModelIndexLetterTextGet = null;
        com.ralnelor.a.chebaoyi.ui.team.selectcity.SelectCityViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchIconOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchCityHintText = null;
        androidx.databinding.ObservableInt viewModelCurrentCityVisible = null;
        java.lang.String viewModelSearchCityHintTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIndexLetterText = null;
        androidx.databinding.ObservableInt viewModelPopularCityVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchCityName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentCity = null;
        java.lang.String viewModelCurrentCityGet = null;

        // 0x1fe covers bits 1 to 8, meaning any view-model field, the view model itself, or a full
        // refresh. When only bit 0 (actionBar) is set, all reads are skipped.
        if ((dirtyFlags & 0x1feL) != 0) {


            // 0x182 is 0x2 (popularCityVisible) | 0x80 (view model) | 0x100 (full refresh). For
            // example, a set() on popularCityVisible gives dirty 0x2, so only this block and the
            // mboundView5 update run.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.popularCityVisible
                        viewModelPopularCityVisible = viewModel.popularCityVisible;
                    }
                    // Moves listener slot 1 from any previous ObservableInt to the current one, or
                    // clears it when null, so later set() calls reach onFieldChange case 1.
                    updateRegistration(1, viewModelPopularCityVisible);


                    if (viewModelPopularCityVisible != null) {
                        // read viewModel.popularCityVisible.get()
                        viewModelPopularCityVisibleGet = viewModelPopularCityVisible.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchCityName
                        viewModelSearchCityName = viewModel.searchCityName;
                    }
                    // Slot 2 follows searchCityName, so both model changes and typed text mark bit
                    // 0x4.
                    updateRegistration(2, viewModelSearchCityName);


                    if (viewModelSearchCityName != null) {
                        // read viewModel.searchCityName.get()
                        viewModelSearchCityNameGet = viewModelSearchCityName.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentCityVisible
                        viewModelCurrentCityVisible = viewModel.currentCityVisible;
                    }
                    // Slot 3 follows currentCityVisible, which drives llLocation's visibility.
                    updateRegistration(3, viewModelCurrentCityVisible);


                    if (viewModelCurrentCityVisible != null) {
                        // read viewModel.currentCityVisible.get()
                        viewModelCurrentCityVisibleGet = viewModelCurrentCityVisible.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indexLetterText
                        viewModelIndexLetterText = viewModel.indexLetterText;
                    }
                    // Slot 4 follows indexLetterText, the text shown in dialog.
                    updateRegistration(4, viewModelIndexLetterText);


                    if (viewModelIndexLetterText != null) {
                        // read viewModel.indexLetterText.get()
                        viewModelIndexLetterTextGet = viewModelIndexLetterText.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentCity
                        viewModelCurrentCity = viewModel.currentCity;
                    }
                    // Slot 5 follows currentCity, which is shown in tvCity.
                    updateRegistration(5, viewModelCurrentCity);


                    if (viewModelCurrentCity != null) {
                        // read viewModel.currentCity.get()
                        viewModelCurrentCityGet = viewModelCurrentCity.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchCityHintText
                        viewModelSearchCityHintText = viewModel.searchCityHintText;
                    }
                    // Slot 6 follows searchCityHintText, used as et's hint.
                    updateRegistration(6, viewModelSearchCityHintText);


                    if (viewModelSearchCityHintText != null) {
                        // read viewModel.searchCityHintText.get()
                        viewModelSearchCityHintTextGet = viewModelSearchCityHintText.get();
                    }
            }
            // searchIconOnClickCommand is a plain field with no registration, so it is re-read
            // only when the view model changes or on a full refresh.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchIconOnClickCommand
                        viewModelSearchIconOnClickCommand = viewModel.searchIconOnClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The included action bar receives the same view model whenever it changes.
            this.actionBar.setViewModel(viewModel);
            // Attaches the current command to tvSearch's clicks; a null command is passed through
            // when there is no view model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSearch, viewModelSearchIconOnClickCommand, false);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The index letter reaches dialog only when bit 0x10, the view model or a full refresh
            // is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialog, viewModelIndexLetterTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Applied as a plain setHint, with no inverse binding.
            this.et.setHint(viewModelSearchCityHintTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et, viewModelSearchCityNameGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The watcher is installed only on a full refresh (0x100), which invalidateAll sets.
            // The three null callbacks leave etandroidTextAttrChanged as the only listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The int is passed straight to setVisibility, so currentCityVisible must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.llLocation.setVisibility(viewModelCurrentCityVisibleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // popularCityVisible must likewise hold a View visibility constant.
            this.mboundView5.setVisibility(viewModelPopularCityVisibleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // tvCity receives null text when the view model or currentCity is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, viewModelCurrentCityGet);
        }
        // Runs the included binding after this one has passed it the view model, so it binds
        // against the current model.
        executeBindingsOn(actionBar);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x100
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): viewModel.popularCityVisible
        flag 2 (0x4L): viewModel.searchCityName
        flag 3 (0x8L): viewModel.currentCityVisible
        flag 4 (0x10L): viewModel.indexLetterText
        flag 5 (0x20L): viewModel.currentCity
        flag 6 (0x40L): viewModel.searchCityHintText
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
