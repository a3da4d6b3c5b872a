/*
 * Binds an ActionBarViewModel to the action bar: the background color, the title text and color,
 * the back icon, two right icons with their visibility, and three click commands. The eight
 * observable fields of the view model get listener slots 0 to 7, and a change in slot n sets bit
 * 1<<n. Replacing the view model sets 0x100 and full invalidation sets 0x200. executeBindings
 * takes and clears the bits under a lock, re-reads and re-registers only the fields whose masks
 * match, and writes only the affected views. The commands are plain fields, so they refresh only
 * on 0x100 or 0x200.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.base.viewModel.ActionBarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LayoutActionbarBindingImpl extends LayoutActionbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all five are found through their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView4;

    public LayoutActionbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutActionbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 matches the eight onFieldChange cases; bindings[1] becomes imageBack and
        // bindings[3] becomes imageRight.
        super(bindingComponent, root, 8
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.imageBack.setTag(null);
        this.imageRight.setTag(null);
        this.mboundView0 =  (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 =  (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 =  (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 lies in every mask used (0x3ff, 0x301 to 0x380, and 0x300), so it
                // alone makes the next pass rewrite every view.
                mDirtyFlags = 0x200L;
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
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((ActionBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ActionBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 also lies in every mask, because each bound value is reached through the
            // view model.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 rightIcon, 1 actionBarBackGround, 2 rightTwoIcon, 3 leftText, 4
        // leftBackIcon, 5 rightTwoVisibleObservable, 6 leftTitleTextColor and 7
        // rightIconVisibleObservable; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightIcon((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelActionBarBackGround((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelRightTwoIcon((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelLeftText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLeftBackIcon((ObservableField<Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelRightTwoVisibleObservable((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelLeftTitleTextColor((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelRightIconVisibleObservable((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRightIcon(ObservableField<Drawable> ViewModelRightIcon, int fieldId) {
        // Each handler below follows the same rule: a set() on ObservableField or ObservableInt
        // reports BR._all and ORs that slot's bit, while any other id returns false and triggers
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionBarBackGround(ObservableInt ViewModelActionBarBackGround, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightTwoIcon(ObservableField<Drawable> ViewModelRightTwoIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftText(ObservableField<String> ViewModelLeftText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftBackIcon(ObservableField<Drawable> ViewModelLeftBackIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightTwoVisibleObservable(ObservableInt ViewModelRightTwoVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftTitleTextColor(ObservableInt ViewModelLeftTitleTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightIconVisibleObservable(ObservableInt ViewModelRightIconVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelRightIconVisibleObservableGet = 0;
        Drawable viewModelLeftBackIconGet = null;
        String viewModelLeftTextGet = null;
        ObservableInt viewModelLeftTitleTextColor = null;
        BindingCommand viewModelRightTwoIconOnClick = null;
        // Snapshot and clear under the lock, so a change that arrives mid-pass is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt viewModelRightTwoVisibleObservable = null;
        BindingCommand viewModelBackOnClick = null;
        Drawable viewModelRightIconGet = null;
        int viewModelActionBarBackGroundGet = 0;
        BindingCommand viewModelRightIconOnClick = null;
        ObservableField<Drawable> viewModelRightIcon = null;
        int viewModelLeftTitleTextColorGet = 0;
        ObservableInt viewModelRightIconVisibleObservable = null;
        ObservableField<Drawable> viewModelRightTwoIcon = null;
        Drawable viewModelRightTwoIconGet = null;
        // These defaults apply when the view model or a field is null. Images get a null drawable,
        // the title gets null text and color 0, the background gets color 0, and visibility gets
        // 0, which is View.VISIBLE.
        ActionBarViewModel viewModel = mViewModel;
        int viewModelRightTwoVisibleObservableGet = 0;
        ObservableField<String> viewModelLeftText = null;
        ObservableInt viewModelActionBarBackGround = null;
        ObservableField<Drawable> viewModelLeftBackIcon2 = null;

        // 0x3ff covers all ten bits, so any pending change leads to reading the view model.
        if ((dirtyFlags & 0x3ffL) != 0) {



                // All eleven references are read whichever bit fired; only the get() calls and the
                // registrations below are gated by their masks.
                if (viewModel != null) {
                    // read viewModel.rightIcon
                    viewModelRightIcon = viewModel.rightIcon;
                    // read viewModel.actionBarBackGround
                    viewModelActionBarBackGround = viewModel.actionBarBackGround;
                    // read viewModel.rightTwoIcon
                    viewModelRightTwoIcon = viewModel.rightTwoIcon;
                    // read viewModel.leftText
                    viewModelLeftText = viewModel.leftText;
                    // read viewModel.leftBackIcon
                    viewModelLeftBackIcon2 = viewModel.leftBackIcon;
                    // read viewModel.rightTwoVisibleObservable
                    viewModelRightTwoVisibleObservable = viewModel.rightTwoVisibleObservable;
                    // read viewModel.rightTwoIconOnClick
                    viewModelRightTwoIconOnClick = viewModel.rightTwoIconOnClick;
                    // read viewModel.leftTitleTextColor
                    viewModelLeftTitleTextColor = viewModel.leftTitleTextColor;
                    // read viewModel.backOnClick
                    viewModelBackOnClick = viewModel.backOnClick;
                    // read viewModel.rightIconVisibleObservable
                    viewModelRightIconVisibleObservable = viewModel.rightIconVisibleObservable;
                    // read viewModel.rightIconOnClick
                    viewModelRightIconOnClick = viewModel.rightIconOnClick;
                }


                // Each mask is the field's own bit plus 0x300. For example, a set() on
                // rightTwoIcon sets 0x4, so only the 0x304 read and the 0x304 write run.
                if ((dirtyFlags & 0x301L) != 0) {
                        // Moves the slot-0 listener onto the current rightIcon field, or drops it
                        // when that field is null.
                        updateRegistration(0, viewModelRightIcon);

                        if (viewModelRightIcon != null) {
                            // read viewModel.rightIcon.get()
                            viewModelRightIconGet = viewModelRightIcon.get();
                        }
                }


                if ((dirtyFlags & 0x302L) != 0) {
                        updateRegistration(1, viewModelActionBarBackGround);

                        if (viewModelActionBarBackGround != null) {
                            // read viewModel.actionBarBackGround.get()
                            viewModelActionBarBackGroundGet = viewModelActionBarBackGround.get();
                        }
                }


                if ((dirtyFlags & 0x304L) != 0) {
                        updateRegistration(2, viewModelRightTwoIcon);

                        if (viewModelRightTwoIcon != null) {
                            // read viewModel.rightTwoIcon.get()
                            viewModelRightTwoIconGet = viewModelRightTwoIcon.get();
                        }
                }


                if ((dirtyFlags & 0x308L) != 0) {
                        updateRegistration(3, viewModelLeftText);

                        if (viewModelLeftText != null) {
                            // read viewModel.leftText.get()
                            viewModelLeftTextGet = viewModelLeftText.get();
                        }
                }


                if ((dirtyFlags & 0x310L) != 0) {
                        updateRegistration(4, viewModelLeftBackIcon2);

                        if (viewModelLeftBackIcon2 != null) {
                            // read viewModel.leftBackIcon.get()
                            viewModelLeftBackIconGet = viewModelLeftBackIcon2.get();
                        }
                }


                if ((dirtyFlags & 0x320L) != 0) {
                        updateRegistration(5, viewModelRightTwoVisibleObservable);

                        if (viewModelRightTwoVisibleObservable != null) {
                            // read viewModel.rightTwoVisibleObservable.get()
                            viewModelRightTwoVisibleObservableGet = viewModelRightTwoVisibleObservable.get();
                        }
                }


                if ((dirtyFlags & 0x340L) != 0) {
                        updateRegistration(6, viewModelLeftTitleTextColor);

                        if (viewModelLeftTitleTextColor != null) {
                            // read viewModel.leftTitleTextColor.get()
                            viewModelLeftTitleTextColorGet = viewModelLeftTitleTextColor.get();
                        }
                }


                if ((dirtyFlags & 0x380L) != 0) {
                        updateRegistration(7, viewModelRightIconVisibleObservable);

                        if (viewModelRightIconVisibleObservable != null) {
                            // read viewModel.rightIconVisibleObservable.get()
                            viewModelRightIconVisibleObservableGet = viewModelRightIconVisibleObservable.get();
                        }
                }
        }
        // Each write uses the same mask as its read, so a view is touched only when its source
        // changed.
        if ((dirtyFlags & 0x310L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageBack, viewModelLeftBackIconGet);
        }
        // 0x300 has no field bit because these commands are not observed.
        if ((dirtyFlags & 0x300L) != 0) {

            ViewAdapter.onClickCommand(this.imageBack, viewModelBackOnClick, false);
            ViewAdapter.onClickCommand(this.imageRight, viewModelRightIconOnClick, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelRightTwoIconOnClick, false);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The int goes straight to setVisibility, so it must hold View.VISIBLE, INVISIBLE or
            // GONE.
            this.imageRight.setVisibility(viewModelRightIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageRight, viewModelRightIconGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The color int is turned into a ColorDrawable; the default 0 gives a transparent
            // background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelActionBarBackGroundGet));
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelLeftTextGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // setTextColor takes a color value, not a resource id.
            this.mboundView2.setTextColor(viewModelLeftTitleTextColorGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelRightTwoIconGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Like imageRight, the int must be a View visibility constant.
            this.mboundView4.setVisibility(viewModelRightTwoVisibleObservableGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rightIcon
        flag 1 (0x2L): viewModel.actionBarBackGround
        flag 2 (0x4L): viewModel.rightTwoIcon
        flag 3 (0x8L): viewModel.leftText
        flag 4 (0x10L): viewModel.leftBackIcon
        flag 5 (0x20L): viewModel.rightTwoVisibleObservable
        flag 6 (0x40L): viewModel.leftTitleTextColor
        flag 7 (0x80L): viewModel.rightIconVisibleObservable
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
