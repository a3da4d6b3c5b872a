/*
 * Binds a TeamStatisticsItemViewModel to a team statistics row with nine views. Eight text views
 * show strings from observable fields, and tv4 also takes its visibility from an observable int.
 * One long bit mask, mDirtyFlags, records what changed: bits 0x1 through 0x100 stand for the nine
 * observed fields, 0x200 for a newly set view model and 0x400 for a full invalidation.
 * setViewModel, invalidateAll and the onChange handlers only set bits and request a rebind.
 * executeBindings then takes and clears the mask under the lock, re-reads and re-registers just
 * the fields whose bit or one of the two high bits is set, and writes those values into the views.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralnelor.a.chebaoyi.ui.team.statistics.TeamStatisticsItemViewModel;

public class ItemTeamStatisticsBindingImpl extends ItemTeamStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set. The constructor's invalidateAll call overwrites it with 0x400,
     * which still matches every mask tested in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemTeamStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 9 tagged views into an array by index. The null
        // sIncludes and sViewsWithIds mean there are no included layouts and no views located by
        // id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTeamStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 here is the number of observable slots, 0 to 8, matching the cases in
        // onFieldChange. The view arguments follow the base class's parameter order, not the array
        // order: the second view argument is bindings[1], but the third is bindings[5].
        super(bindingComponent, root, 9
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        // Each view's tag is cleared once mapBindings has located the view through it.
        this.layoutRebatesetting.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tvItemGroupmemberDescription.setTag(null);
        this.tvItemGroupmemberMobile.setTag(null);
        this.tvItemrebateCostname.setTag(null);
        this.tvItemrebateOrdername.setTag(null);
        // setRootTag links the root view back to this binding, so the binding can later be looked
        // up from the view.
        setRootTag(root);
        // Called last, so the first rebind runs only after all view fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. 0x400 is part of every mask in executeBindings (0x601,
                // 0x602 … 0x700), so it already covers any pending field bits and refreshes every
                // view.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this binding accepts. Any other id returns false so the
        // caller knows nothing was applied, and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setViewModel((TeamStatisticsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TeamStatisticsItemViewModel ViewModel) {
        // Bit 0x200 is in every mask, so a new view model re-reads and re-registers all nine
        // fields. A null view model is read as null strings and a visibility of 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that variable 2 changed, before the views themselves are
        // refreshed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Slot n
        // sets dirty bit 1<<n, so slot 0 gives 0x1 and slot 8 gives 0x100. Unknown slots return
        // false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSingleQuantity((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPremiumObservableText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMobileObservable((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSingleQuantityText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelNameObservable((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSuperiorVisible((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelPremiumObservable((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelSuperiorObservable((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelLevelObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSingleQuantity(ObservableField<String> ViewModelSingleQuantity, int fieldId) {
        // A fieldId of 0 is the notice these observables send when their whole value changes. Any
        // other id leaves the mask alone and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPremiumObservableText(ObservableField<String> ViewModelPremiumObservableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobileObservable(ObservableField<String> ViewModelMobileObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSingleQuantityText(ObservableField<String> ViewModelSingleQuantityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameObservable(ObservableField<String> ViewModelNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the ObservableInt slot. Bit 0x20 drives only tv4's visibility, not its
     * text.
     */
    private boolean onChangeViewModelSuperiorVisible(ObservableInt ViewModelSuperiorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPremiumObservable(ObservableField<String> ViewModelPremiumObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuperiorObservable(ObservableField<String> ViewModelSuperiorObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelObservable(ObservableField<String> ViewModelLevelObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use. A change that arrives during
        // binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so every section below works from the same instance even if
        // setViewModel runs meanwhile.
        TeamStatisticsItemViewModel viewModel = mViewModel;
        // Locals start as null (or 0 for visibility). A value stays at its default when the view
        // model or its field is null, and that default is written to the view.
        String viewModelSingleQuantityGet = null;
        String viewModelPremiumObservableTextGet = null;
        String viewModelMobileObservableGet = null;
        String viewModelSingleQuantityTextGet = null;
        ObservableField<String> viewModelSuperiorObservable = null;
        String viewModelNameObservableGet = null;
        String viewModelPremiumObservableGet = null;
        String viewModelSuperiorObservableGet = null;
        ObservableInt viewModelSuperiorVisible = null;
        int viewModelSuperiorVisibleGet = 0;
        ObservableField<String> viewModelLevelObservable = null;
        String viewModelLevelObservableGet = null;
        ObservableField<String> viewModelPremiumObservable = null;
        ObservableField<String> viewModelSingleQuantity = null;
        ObservableField<String> viewModelPremiumObservableText = null;
        ObservableField<String> viewModelMobileObservable = null;
        ObservableField<String> viewModelSingleQuantityText = null;
        ObservableField<String> viewModelNameObservable = null;

        // 0x601 is field bit 0x1 plus 0x200 and 0x400. Example: right after setViewModel the mask
        // is 0x200, and 0x200 & 0x601 = 0x200, so this block runs.
        if ((dirtyFlags & 0x601L) != 0) {


                if (viewModel != null) {
                    // read viewModel.singleQuantity
                    viewModelSingleQuantity = viewModel.singleQuantity;
                }
                // Runs even when the field is null. It moves slot 0's listener from the previous
                // observable to the current one, so later set() calls on singleQuantity reach
                // onFieldChange case 0.
                updateRegistration(0, viewModelSingleQuantity);


                // The observable itself may be absent, so its value is read only when it exists.
                if (viewModelSingleQuantity != null) {
                    // read viewModel.singleQuantity.get()
                    viewModelSingleQuantityGet = viewModelSingleQuantity.get();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {


                if (viewModel != null) {
                    // read viewModel.premiumObservableText
                    viewModelPremiumObservableText = viewModel.premiumObservableText;
                }
                updateRegistration(1, viewModelPremiumObservableText);


                if (viewModelPremiumObservableText != null) {
                    // read viewModel.premiumObservableText.get()
                    viewModelPremiumObservableTextGet = viewModelPremiumObservableText.get();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mobileObservable
                    viewModelMobileObservable = viewModel.mobileObservable;
                }
                updateRegistration(2, viewModelMobileObservable);


                if (viewModelMobileObservable != null) {
                    // read viewModel.mobileObservable.get()
                    viewModelMobileObservableGet = viewModelMobileObservable.get();
                }
        }
        if ((dirtyFlags & 0x608L) != 0) {


                if (viewModel != null) {
                    // read viewModel.singleQuantityText
                    viewModelSingleQuantityText = viewModel.singleQuantityText;
                }
                updateRegistration(3, viewModelSingleQuantityText);


                if (viewModelSingleQuantityText != null) {
                    // read viewModel.singleQuantityText.get()
                    viewModelSingleQuantityTextGet = viewModelSingleQuantityText.get();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {


                if (viewModel != null) {
                    // read viewModel.nameObservable
                    viewModelNameObservable = viewModel.nameObservable;
                }
                updateRegistration(4, viewModelNameObservable);


                if (viewModelNameObservable != null) {
                    // read viewModel.nameObservable.get()
                    viewModelNameObservableGet = viewModelNameObservable.get();
                }
        }
        // Slot 6 and bit 0x40 hold premiumObservable, whose value goes to tv3.
        if ((dirtyFlags & 0x640L) != 0) {


                if (viewModel != null) {
                    // read viewModel.premiumObservable
                    viewModelPremiumObservable = viewModel.premiumObservable;
                }
                updateRegistration(6, viewModelPremiumObservable);


                if (viewModelPremiumObservable != null) {
                    // read viewModel.premiumObservable.get()
                    viewModelPremiumObservableGet = viewModelPremiumObservable.get();
                }
        }
        if ((dirtyFlags & 0x680L) != 0) {


                if (viewModel != null) {
                    // read viewModel.superiorObservable
                    viewModelSuperiorObservable = viewModel.superiorObservable;
                }
                updateRegistration(7, viewModelSuperiorObservable);


                if (viewModelSuperiorObservable != null) {
                    // read viewModel.superiorObservable.get()
                    viewModelSuperiorObservableGet = viewModelSuperiorObservable.get();
                }
        }
        // If superiorVisible is missing, the value stays 0, which equals View.VISIBLE, so tv4 is
        // shown.
        if ((dirtyFlags & 0x620L) != 0) {


                if (viewModel != null) {
                    // read viewModel.superiorVisible
                    viewModelSuperiorVisible = viewModel.superiorVisible;
                }
                updateRegistration(5, viewModelSuperiorVisible);


                if (viewModelSuperiorVisible != null) {
                    // read viewModel.superiorVisible.get()
                    viewModelSuperiorVisibleGet = viewModelSuperiorVisible.get();
                }
        }
        // 0x700 is 0x100 | 0x200 | 0x400, covering levelObservable in slot 8.
        if ((dirtyFlags & 0x700L) != 0) {


                if (viewModel != null) {
                    // read viewModel.levelObservable
                    viewModelLevelObservable = viewModel.levelObservable;
                }
                updateRegistration(8, viewModelLevelObservable);


                if (viewModelLevelObservable != null) {
                    // read viewModel.levelObservable.get()
                    viewModelLevelObservableGet = viewModelLevelObservable.get();
                }
        }
        // This pass tests the same masks as the reads above, so each view is written only when its
        // value was just read.
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.tv1, viewModelNameObservableGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.tv2, viewModelSingleQuantityGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.tv3, viewModelPremiumObservableGet);
        }
        // tv4's text and visibility use separate bits, 0x80 and 0x20. A change to one leaves the
        // other as it was.
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.tv4, viewModelSuperiorObservableGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The int is passed straight to setVisibility, so superiorVisible must hold one of
            // View.VISIBLE, INVISIBLE or GONE.
            this.tv4.setVisibility(viewModelSuperiorVisibleGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // levelObservable feeds the description view; mobileObservable, premiumObservableText
            // and singleQuantityText feed the next three.
            TextViewBindingAdapter.setText(this.tvItemGroupmemberDescription, viewModelLevelObservableGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.tvItemGroupmemberMobile, viewModelMobileObservableGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.tvItemrebateCostname, viewModelPremiumObservableTextGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.tvItemrebateOrdername, viewModelSingleQuantityTextGet);
        }
    }
}
