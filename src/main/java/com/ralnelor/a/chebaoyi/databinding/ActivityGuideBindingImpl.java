/*
 * Binds a GuideViewModel to the guide layout: nextVisibleObservable sets btnCloseGuide's
 * visibility and OnClickCommand becomes its click handler. Three dirty bits drive it: 0x1 when the
 * observable changes, 0x2 when a new view model is set, and 0x4 for a full pass. executeBindings
 * takes and clears these bits under the lock. It rebinds the click command when any bit in 0x6 is
 * set and updates visibility when any bit in 0x7 is set.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityGuideBindingImpl extends ActivityGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // guidePages has no binding expression, so it is found by id and put in slot 2; slots 0
        // and 1 are the tagged root and close button.
        sViewsWithIds.put(R.id.guidePages, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the total number of view slots, matching indexes 0 to 2 read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, local id 0, used for nextVisibleObservable.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.btnCloseGuide.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both 0x7 and 0x6, so the first pass sets both visibility and the
                // click command.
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
        // 2 is the viewModel variable id, the same value setViewModel passes to
        // notifyPropertyChanged.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.guide.GuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.guide.GuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also lies in both masks, so a new view model refreshes both the click command
            // and visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNextVisibleObservable(androidx.databinding.ObservableInt ViewModelNextVisibleObservable, int fieldId) {
        // Bit 0x1 is inside 0x7 but outside 0x6, so a change to the observable updates visibility
        // without rebinding the click command.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnelor.a.chebaoyi.ui.guide.GuideViewModel viewModel = mViewModel;
        int viewModelNextVisibleObservableGet = 0;
        androidx.databinding.ObservableInt viewModelNextVisibleObservable = null;
        BindingCommand viewModelOnClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.OnClickCommand
                        viewModelOnClickCommand = viewModel.OnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextVisibleObservable
                        viewModelNextVisibleObservable = viewModel.nextVisibleObservable;
                    }
                    // This moves the listener to the current observable, or removes it when the
                    // view model or the field is null.
                    updateRegistration(0, viewModelNextVisibleObservable);


                    // If the view model or observable is null, the value stays 0, which is
                    // View.VISIBLE, so the button shows; a value of 8 (View.GONE) hides it.
                    if (viewModelNextVisibleObservable != null) {
                        // read viewModel.nextVisibleObservable.get()
                        viewModelNextVisibleObservableGet = viewModelNextVisibleObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.btnCloseGuide.setVisibility(viewModelNextVisibleObservableGet);
        }
        // A null view model leaves a null command on the button.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            ViewAdapter.onClickCommand(this.btnCloseGuide, viewModelOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nextVisibleObservable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
