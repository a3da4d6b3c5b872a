/*
 * Binds one team list row to a TeamManagementItemViewModel. The level icon goes into iv; the level
 * name, quantity and premium go into three text views; the config text goes into its own view,
 * which shares one visibility value with the arrow view; and the item click command goes on the
 * root layout. Setting the view model, or a whole-value change in any of its six observable
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, re-reads only the fields whose masks hit, and writes each value to
 * its view.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;

public class ItemLvTeamBindingImpl extends ItemLvTeamBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; ll_1 fills slot 7 of the array that
     * mapBindings builds, and the constructor passes that slot as the LinearLayout argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_1, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLvTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 6 hold the tagged views that have bindings, and 7 holds the id-only
        // view registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLvTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, one for each index 0 to 5 that executeBindings
        // passes to updateRegistration.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing these tags removes the markers that mapBindings used to locate the views.
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tvItemTeamArrowright.setTag(null);
        this.tvItemTeamConfig.setTag(null);
        // Stores this binding on the root view so the binding can later be found again from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.team.TeamManagementItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x40, which every branch mask also contains, so a new model (or null) refreshes
     * every view and moves all six registrations onto the new model's observables.
     */
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.team.TeamManagementItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that property id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLevelName((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 1 :
                return onChangeViewModelConfig((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 2 :
                return onChangeViewModelLevelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelQuantity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRightArrowIsShow((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelPremium((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the five handlers below, this reacts only to BR._all, the id an ObservableField or
     * ObservableInt reports when set() replaces its value. It ORs in its own bit: 0x1 here, and
     * 0x2, 0x4, 0x8, 0x10 and 0x20 for config, levelIcon, quantity, rightArrowIsShow and premium.
     */
    private boolean onChangeViewModelLevelName(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelLevelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfig(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelLevelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(androidx.databinding.ObservableField<java.lang.String> ViewModelQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightArrowIsShow(androidx.databinding.ObservableInt ViewModelRightArrowIsShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPremium(androidx.databinding.ObservableField<java.lang.String> ViewModelPremium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        // Values left in place when the model or a field is null are null texts and drawable, and
        // 0 for visibility, which is View.VISIBLE.
        java.lang.String viewModelQuantityGet = null;
        android.text.SpannableStringBuilder viewModelLevelNameGet = null;
        android.text.SpannableStringBuilder viewModelConfigGet = null;
        androidx.databinding.ObservableInt viewModelRightArrowIsShow = null;
        com.ralnelor.a.chebaoyi.ui.team.TeamManagementItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelLevelName = null;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelConfig = null;
        int viewModelRightArrowIsShowGet = 0;
        android.graphics.drawable.Drawable viewModelLevelIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQuantity = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelLevelIcon = null;
        java.lang.String viewModelPremiumGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPremium = null;

        // 0xff is the union of all eight flags, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: levelName.set(...) sets only 0x1; 0x1 & 0xc1 is nonzero, so this branch
            // reads the new text, while every other mask ANDs to 0 and leaves its view untouched.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null

                if (viewModel != null) {
                    // read viewModel.levelName
                    viewModelLevelName = viewModel.levelName;
                }
                // Points slot 0 at the current levelName field and replaces any earlier
                // registration; with a null model, null is passed and the old listener is dropped.
                updateRegistration(0, viewModelLevelName);


                if (viewModelLevelName != null) {
                    // read viewModel.levelName.get()
                    viewModelLevelNameGet = viewModelLevelName.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null

                if (viewModel != null) {
                    // read viewModel.config
                    viewModelConfig = viewModel.config;
                }
                updateRegistration(1, viewModelConfig);


                if (viewModelConfig != null) {
                    // read viewModel.config.get()
                    viewModelConfigGet = viewModelConfig.get();
                }
            }
            // itemClick is a plain field, not an observable, so it is read only when the model
            // changes or everything is invalidated; a later reassignment on the same model is not
            // picked up.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // read viewModel != null

                if (viewModel != null) {
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                }                    
            }
            // 0xc4 is 0x80 | 0x40 | 0x04: the level icon is re-read after a full invalidation, a
            // new model, or a levelIcon change.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel != null

                if (viewModel != null) {
                    // read viewModel.levelIcon
                    viewModelLevelIcon = viewModel.levelIcon;
                }
                updateRegistration(2, viewModelLevelIcon);


                if (viewModelLevelIcon != null) {
                    // read viewModel.levelIcon.get()
                    viewModelLevelIconGet = viewModelLevelIcon.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel != null

                if (viewModel != null) {
                    // read viewModel.quantity
                    viewModelQuantity = viewModel.quantity;
                }
                updateRegistration(3, viewModelQuantity);


                if (viewModelQuantity != null) {
                    // read viewModel.quantity.get()
                    viewModelQuantityGet = viewModelQuantity.get();
                }
            }
            // 0xd0 is 0x80 | 0x40 | 0x10, so the visibility value is re-read only for a full
            // invalidation, a new model, or a rightArrowIsShow change.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel != null

                if (viewModel != null) {
                    // read viewModel.rightArrowIsShow
                    viewModelRightArrowIsShow = viewModel.rightArrowIsShow;
                }
                updateRegistration(4, viewModelRightArrowIsShow);


                if (viewModelRightArrowIsShow != null) {
                    // read viewModel.rightArrowIsShow.get()
                    viewModelRightArrowIsShowGet = viewModelRightArrowIsShow.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel != null

                if (viewModel != null) {
                    // read viewModel.premium
                    viewModelPremium = viewModel.premium;
                }
                updateRegistration(5, viewModelPremium);


                if (viewModelPremium != null) {
                    // read viewModel.premium.get()
                    viewModelPremiumGet = viewModelPremium.get();
                }
            }
        }
        // This second phase writes the values gathered above under the same masks, so a view is
        // written only when its value was re-read in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iv, viewModelLevelIconGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // With no model set, the command passed here is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, viewModelLevelNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, viewModelQuantityGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, viewModelPremiumGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The raw int from rightArrowIsShow goes straight to setVisibility, so it must be
            // View.VISIBLE, INVISIBLE or GONE, and the config text and the arrow always share it.
            this.tvItemTeamArrowright.setVisibility(viewModelRightArrowIsShowGet);
            this.tvItemTeamConfig.setVisibility(viewModelRightArrowIsShowGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The config text and its visibility update independently: mask 0xc2 controls the text
            // and mask 0xd0 controls the visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTeamConfig, viewModelConfigGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.levelName
        flag 1 (0x2L): viewModel.config
        flag 2 (0x4L): viewModel.levelIcon
        flag 3 (0x8L): viewModel.quantity
        flag 4 (0x10L): viewModel.rightArrowIsShow
        flag 5 (0x20L): viewModel.premium
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
