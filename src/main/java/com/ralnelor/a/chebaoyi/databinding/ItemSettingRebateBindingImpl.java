/*
 * Binds one list-item layout to a SettingRebateItemViewModel, copying its observable texts,
 * drawables, visibility ints, logo URL and click commands onto the item's views. The constructor
 * locates every view once through mapBindings. After that, each observable change reaches
 * onFieldChange, which sets one bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits, re-reads only the dirty view-model fields, re-registers listeners
 * on them and writes the values to the matching views. Two extra bits, set by setViewModel and
 * invalidateAll, force every field and view to refresh. All reads and writes of mDirtyFlags happen
 * under the instance lock, so a bit set during a pass is kept for the next one.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * Holds 34 dirty bits in one long: bits 0 to 31 stand one each for an observable field of the view
 * model, bit 32 (0x100000000) marks a new view model and bit 33 (0x200000000) marks invalidateAll.
 * Every read block and every view update in executeBindings tests its own bit together with bits
 * 32 and 33.
 */
public class ItemSettingRebateBindingImpl extends ItemSettingRebateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings has no nested bindings to create for
        // this item.
        sIncludes = null;
        // Lists views that are found by their resource id rather than by a binding tag; each entry
        // gives the id and the slot it fills in the bindings array.
        sViewsWithIds = new SparseIntArray();
        // Slots 21 to 24 follow the slots 0 to 20 used by the root and the views that carry
        // expressions, which is why the array is sized 25: the highest index, 24, needs 25
        // entries.
        sViewsWithIds.put(R.id.ll_only_commercial, 21);
        sViewsWithIds.put(R.id.ll_only_compulsory, 22);
        sViewsWithIds.put(R.id.ll_total_commercial, 23);
        sViewsWithIds.put(R.id.ll_total_compulsory, 24);
    }
    /**
     * Root of the item at slot 0; only its tag is reset here, and no expression in executeBindings
     * writes to it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Public entry point: mapBindings walks the view tree under root once and returns a 25-slot
     * array, with each slot holding the view found for that index. The private constructor then
     * unpacks that array.
     */
    public ItemSettingRebateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the located views to the parent, resets their lookup tags, attaches this binding to
     * the root and schedules the first full pass.
     */
    private ItemSettingRebateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 32 sizes the table of observable registrations and must cover the local ids 0 to 31
        // that updateRegistration and onFieldChange use; adding a 33rd observable would need a
        // larger count. The casts must follow the parent constructor's parameter order, and a slot
        // holding a different view type fails here with a ClassCastException.
        super(bindingComponent, root, 32
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        // Views that carry binding expressions had a tag that mapBindings used to find them; these
        // lines reset those tags to null. The four views at slots 21 to 24 were found by id and
        // are not touched.
        this.imgLogo.setTag(null);
        this.ivOnlyCommercial.setTag(null);
        this.ivOnlyCompulsory.setTag(null);
        this.ivSelected.setTag(null);
        this.ivTotalCommercial.setTag(null);
        this.ivTotalCompulsory.setTag(null);
        this.ll1.setTag(null);
        this.ll2.setTag(null);
        this.ll3.setTag(null);
        // The root is not passed to the parent constructor, so this class keeps it in its own
        // final field, which must be assigned here in the constructor.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCompany.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tvOnlyCommercial.setTag(null);
        this.tvOnlyCommercialError.setTag(null);
        this.tvOnlyCompulsory.setTag(null);
        this.tvOnlyCompulsoryError.setTag(null);
        this.tvTotalCommercial.setTag(null);
        this.tvTotalCommercialError.setTag(null);
        this.tvTotalCompulsory.setTag(null);
        this.tvTotalCompulsoryError.setTag(null);
        // Stores this binding on the root view, so it can be retrieved from that view later.
        setRootTag(root);
        // Called last, once every view field is set. It replaces the field initializer's -1 with
        // bit 33 alone, and because every mask in executeBindings contains 0x200000000, the first
        // pass reads and writes everything.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: bit 33 already passes every mask, so any pending per-field bits
     * would add nothing. requestRebind then schedules executeBindings instead of running it
     * inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting for executeBindings, including right after construction; there
     * are no included bindings whose pending state would also need checking.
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
     * Only variable id 2 is recognised; it is cast to SettingRebateItemViewModel, so passing
     * another type with that id throws ClassCastException. Any other id returns false, signalling
     * that this layout has no such variable, and leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and sets bit 32, so the next pass re-reads every observable field and
     * every command from it. The model object itself is not registered as an observable; only its
     * fields are, and they are re-registered during executeBindings. A null model makes that pass
     * fall back to 0 for every visibility (View.VISIBLE) and null for every text, drawable, URL
     * and command.
     */
    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateItemViewModel ViewModel) {
        // Written before taking the lock; the dirty bit set just below is what makes
        // executeBindings pick up the new reference.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        // Notifies listeners of this binding that property 2 changed, then asks for a rebind
        // through the parent so the pass is scheduled even if no field notification follows.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Entry point for every observable notification. localFieldId is the id given to
     * updateRegistration when the observable was registered, and case i sets bit 1L << i. The
     * casts rely on each id having been registered with the matching observable type. An id
     * outside 0 to 31 returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSingleStrongVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSingleBusinessLinearVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelBusinessAndStrongBackGround((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelBusinessAndStrong((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 4 :
                return onChangeViewModelBusinessAndStrongRedTextVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelStrongAndBusinessRedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTv1Visible((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelSingleBusinessRedTextVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelBusinessAndStrongRedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelLogoURL((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelBusinessAndStrongLinearVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelStrongAndBusinessBackGround((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 12 :
                return onChangeViewModelTv2Visible((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelSingleStrong((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 14 :
                return onChangeViewModelStrongAndBusinessRedTextVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelSingleStrongLinearVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelStrongAndBusinessVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelStrongAndBusinessCheckMarkVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelStrongAndBusiness((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 19 :
                return onChangeViewModelSingleStrongBackGround((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 20 :
                return onChangeViewModelCornerLabel((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 21 :
                return onChangeViewModelCornerLabelVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 22 :
                return onChangeViewModelSingleBusiness((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 23 :
                return onChangeViewModelSingleBusinessCheckMarkVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 24 :
                return onChangeViewModelSingleBusinessVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 25 :
                return onChangeViewModelSingleBusinessBackGround((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 26 :
                return onChangeViewModelSingleStrongCheckMarkVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 27 :
                return onChangeViewModelSingleStrongRedTextVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 28 :
                return onChangeViewModelSingleStrongRedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeViewModelBusinessAndStrongVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 30 :
                return onChangeViewModelBusinessAndStrongCheckMarkVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 31 :
                return onChangeViewModelSingleBusinessRedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableInt and ObservableField report a value change with BR._all, so that is the only
     * fieldId acted on. It ORs in bit 0x1 (local id 0) without clearing other pending bits and
     * returns true so the parent schedules a rebind; the next pass then re-reads
     * singleStrongVisible and updates the visibility of tvOnlyCompulsory. Any other fieldId
     * returns false and marks nothing.
     */
    private boolean onChangeViewModelSingleStrongVisible(androidx.databinding.ObservableInt ViewModelSingleStrongVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 gives bit 1L << 1 = 0x2, which selects the singleBusinessLinearVisible read and
     * the ll1 visibility update and nothing else.
     */
    private boolean onChangeViewModelSingleBusinessLinearVisible(androidx.databinding.ObservableInt ViewModelSingleBusinessLinearVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, bit 0x4: the next pass re-reads the businessAndStrongBackGround drawable and
     * applies it as the background of tvTotalCommercial.
     */
    private boolean onChangeViewModelBusinessAndStrongBackGround(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBusinessAndStrongBackGround, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, bit 0x8, drives the text of tvTotalCommercial. ObservableField.set notifies only
     * when it is handed a different object, so editing the same SpannableStringBuilder in place
     * never reaches this method.
     */
    private boolean onChangeViewModelBusinessAndStrong(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelBusinessAndStrong, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, bit 0x10 (16): only the businessAndStrongRedTextVisible read and the visibility
     * of tvTotalCommercialError depend on it.
     */
    private boolean onChangeViewModelBusinessAndStrongRedTextVisible(androidx.databinding.ObservableInt ViewModelBusinessAndStrongRedTextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, bit 0x20 (32), carries strongAndBusinessRedText to the text of
     * tvTotalCompulsoryError.
     */
    private boolean onChangeViewModelStrongAndBusinessRedText(androidx.databinding.ObservableField<java.lang.String> ViewModelStrongAndBusinessRedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, bit 0x40 (64): the next pass re-reads tv1Visible and sets the visibility of tv1.
     */
    private boolean onChangeViewModelTv1Visible(androidx.databinding.ObservableInt ViewModelTv1Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, bit 0x80 (128), controls the visibility of tvOnlyCommercialError; its text is
     * driven separately by bit 0x80000000.
     */
    private boolean onChangeViewModelSingleBusinessRedTextVisible(androidx.databinding.ObservableInt ViewModelSingleBusinessRedTextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, bit 0x100 (256), carries businessAndStrongRedText to the text of
     * tvTotalCommercialError; that view's visibility is driven separately by bit 0x10.
     */
    private boolean onChangeViewModelBusinessAndStrongRedText(androidx.databinding.ObservableField<java.lang.String> ViewModelBusinessAndStrongRedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, bit 1L << 9 = 0x200 (512): a new logoURL makes the next pass reload imgLogo
     * through ViewAdapter.setImageUri.
     */
    private boolean onChangeViewModelLogoURL(androidx.databinding.ObservableField<java.lang.String> ViewModelLogoURL, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10, bit 0x400 (1024), drives the visibility of ll3.
     */
    private boolean onChangeViewModelBusinessAndStrongLinearVisible(androidx.databinding.ObservableInt ViewModelBusinessAndStrongLinearVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11, bit 0x800 (2048), applies the strongAndBusinessBackGround drawable to
     * tvTotalCompulsory.
     */
    private boolean onChangeViewModelStrongAndBusinessBackGround(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStrongAndBusinessBackGround, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12, bit 0x1000 (4096), drives the visibility of tv2.
     */
    private boolean onChangeViewModelTv2Visible(androidx.databinding.ObservableInt ViewModelTv2Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13, bit 0x2000, sets the text of tvOnlyCompulsory from singleStrong; as with the
     * other text fields, only setting a new object triggers it.
     */
    private boolean onChangeViewModelSingleStrong(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelSingleStrong, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14, bit 0x4000, controls the visibility of tvTotalCompulsoryError; its text comes
     * from bit 0x20.
     */
    private boolean onChangeViewModelStrongAndBusinessRedTextVisible(androidx.databinding.ObservableInt ViewModelStrongAndBusinessRedTextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15, bit 0x8000 (32768), drives the visibility of ll2.
     */
    private boolean onChangeViewModelSingleStrongLinearVisible(androidx.databinding.ObservableInt ViewModelSingleStrongLinearVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16, bit 1L << 16 = 0x10000, sets the visibility of tvTotalCompulsory.
     */
    private boolean onChangeViewModelStrongAndBusinessVisible(androidx.databinding.ObservableInt ViewModelStrongAndBusinessVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 17, bit 0x20000, sets the visibility of the ivTotalCompulsory check mark.
     */
    private boolean onChangeViewModelStrongAndBusinessCheckMarkVisible(androidx.databinding.ObservableInt ViewModelStrongAndBusinessCheckMarkVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 18, bit 0x40000, drives the text of tvTotalCompulsory from strongAndBusiness.
     */
    private boolean onChangeViewModelStrongAndBusiness(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelStrongAndBusiness, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 19, bit 0x80000, applies the singleStrongBackGround drawable to tvOnlyCompulsory.
     */
    private boolean onChangeViewModelSingleStrongBackGround(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelSingleStrongBackGround, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 20, bit 0x100000, sets the background drawable of ivSelected. The visibility of
     * ivSelected has its own bit, 0x200000, so each of the two can change without the other being
     * touched.
     */
    private boolean onChangeViewModelCornerLabel(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelCornerLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 21, bit 0x200000, drives only the visibility of ivSelected.
     */
    private boolean onChangeViewModelCornerLabelVisible(androidx.databinding.ObservableInt ViewModelCornerLabelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 22, bit 0x400000, sets the text of tvOnlyCommercial from singleBusiness.
     */
    private boolean onChangeViewModelSingleBusiness(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelSingleBusiness, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 23, bit 0x800000, drives the visibility of the ivOnlyCommercial check mark.
     */
    private boolean onChangeViewModelSingleBusinessCheckMarkVisible(androidx.databinding.ObservableInt ViewModelSingleBusinessCheckMarkVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 24, bit 1L << 24 = 0x1000000, sets the visibility of tvOnlyCommercial.
     */
    private boolean onChangeViewModelSingleBusinessVisible(androidx.databinding.ObservableInt ViewModelSingleBusinessVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 25, bit 0x2000000, applies the singleBusinessBackGround drawable to
     * tvOnlyCommercial.
     */
    private boolean onChangeViewModelSingleBusinessBackGround(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelSingleBusinessBackGround, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 26, bit 0x4000000, drives the visibility of the ivOnlyCompulsory check mark.
     */
    private boolean onChangeViewModelSingleStrongCheckMarkVisible(androidx.databinding.ObservableInt ViewModelSingleStrongCheckMarkVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 27, bit 0x8000000, sets the visibility of tvOnlyCompulsoryError.
     */
    private boolean onChangeViewModelSingleStrongRedTextVisible(androidx.databinding.ObservableInt ViewModelSingleStrongRedTextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 28, bit 0x10000000, carries singleStrongRedText to the text of
     * tvOnlyCompulsoryError.
     */
    private boolean onChangeViewModelSingleStrongRedText(androidx.databinding.ObservableField<java.lang.String> ViewModelSingleStrongRedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 29, bit 0x20000000, sets the visibility of tvTotalCommercial.
     */
    private boolean onChangeViewModelBusinessAndStrongVisible(androidx.databinding.ObservableInt ViewModelBusinessAndStrongVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 30, bit 0x40000000, drives the visibility of the ivTotalCommercial check mark.
     */
    private boolean onChangeViewModelBusinessAndStrongCheckMarkVisible(androidx.databinding.ObservableInt ViewModelBusinessAndStrongCheckMarkVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 31 is the highest per-field bit, 0x80000000 (2147483648), and sets the text of
     * tvOnlyCommercialError. The L suffix keeps that literal a positive long; an int literal
     * 0x80000000 would be negative and, once widened to long, would also set bits 32 to 63.
     */
    private boolean onChangeViewModelSingleBusinessRedText(androidx.databinding.ObservableField<java.lang.String> ViewModelSingleBusinessRedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pass that requestRebind scheduled. It takes the pending bits; then, for each
     * observable whose own bit or a shared bit is set, it fetches the observable from the current
     * model, re-registers it under its local id and reads its value; finally it writes each value
     * just read to its view. Fields whose bits are clear are neither read nor written, so their
     * views keep what an earlier pass set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a notification that arrives
        // mid-pass sets a fresh bit, which leads to another pass instead of being wiped by a reset
        // at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or one of its fields is null:
        // 0, which setVisibility treats as View.VISIBLE, and null for texts, drawables, the URL
        // and the commands.
        int viewModelSingleStrongVisibleInt0 = 0;
        // Read once into a local, so one pass uses a single model even if setViewModel runs
        // meanwhile; that call sets bit 32 again and leads to a further pass with the new model.
        com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateItemViewModel viewModel = mViewModel;
        int viewModelSingleBusinessLinearVisibleInt0 = 0;
        android.graphics.drawable.Drawable viewModelBusinessAndStrongBackGroundGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSingleStrongOnClickCommand = null;
        int viewModelSingleStrongCheckMarkVisibleInt = 0;
        int viewModelBusinessAndStrongRedTextVisibleInt = 0;
        android.text.SpannableStringBuilder viewModelSingleBusinessGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSingleBusinessOnClickCommand = null;
        android.text.SpannableStringBuilder viewModelStrongAndBusinessGet = null;
        android.graphics.drawable.Drawable viewModelStrongAndBusinessBackGroundGet = null;
        android.text.SpannableStringBuilder viewModelSingleStrongGet = null;
        java.lang.String viewModelSingleBusinessRedTextGet = null;
        int viewModelTv1VisibleInt = 0;
        int viewModelStrongAndBusinessRedTextVisibleInt = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBusinessAndStrongOnClickCommand = null;
        android.graphics.drawable.Drawable viewModelCornerLabelGet = null;
        android.graphics.drawable.Drawable viewModelSingleBusinessBackGroundGet = null;
        android.graphics.drawable.Drawable viewModelSingleStrongBackGroundGet = null;
        int viewModelSingleBusinessCheckMarkVisibleInt = 0;
        java.lang.String viewModelSingleStrongRedTextGet = null;
        int viewModelStrongAndBusinessVisibleInt = 0;
        int viewModelSingleBusinessVisibleInt = 0;
        int viewModelCornerLabelVisibleInt = 0;
        java.lang.String viewModelBusinessAndStrongRedTextGet = null;
        android.text.SpannableStringBuilder viewModelBusinessAndStrongGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRlCompanyOnClickCommand = null;
        int viewModelSingleStrongLinearVisibleInt = 0;
        int viewModelStrongAndBusinessCheckMarkVisibleInt = 0;
        java.lang.String viewModelStrongAndBusinessRedTextGet = null;
        int viewModelSingleBusinessRedTextVisibleInt = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelStrongAndBusinessOnClickCommand = null;
        int viewModelBusinessAndStrongLinearVisibleInt = 0;
        java.lang.String viewModelLogoURLGet = null;
        int viewModelBusinessAndStrongVisibleInt = 0;
        int viewModelSingleStrongRedTextVisibleInt = 0;
        int viewModelBusinessAndStrongCheckMarkVisibleInt = 0;
        int viewModelTv2VisibleInt = 0;

        // The mask 0x3ffffffff covers bits 0 to 33, so every read is skipped only when nothing at
        // all is pending; the setter masks below then all fail as well, and no view is touched.
        if ((dirtyFlags & 0x3ffffffffL) != 0) {

                // Each mask is its field's bit plus 0x300000000. Example: after a change to
                // singleStrongVisible alone, the flags are 0x1 and this block runs, while 0x1 &
                // 0x300000002 is 0, so the next block is skipped. After setViewModel the flags are
                // 0x100000000, which passes every block.
                if ((dirtyFlags & 0x300000001L) != 0) {
                    androidx.databinding.ObservableInt viewModelSingleStrongVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.singleStrongVisible
                        viewModelSingleStrongVisible = viewModel.singleStrongVisible;
                    }
                    // Moves the listener for local id 0 onto whatever observable the current model
                    // holds, dropping the one on the previous observable, or dropping it entirely
                    // when this is null; later changes of that observable arrive at onFieldChange
                    // as localFieldId 0.
                    updateRegistration(0, viewModelSingleStrongVisible);
                    // A null observable leaves the local at 0, so tvOnlyCompulsory is made visible
                    // rather than keeping its old state.
                    if (viewModelSingleStrongVisible != null) {
                        viewModelSingleStrongVisibleInt0 = viewModelSingleStrongVisible.get();
                    }
                }

                if ((dirtyFlags & 0x300000002L) != 0) {
                    androidx.databinding.ObservableInt viewModelSingleBusinessLinearVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.singleBusinessLinearVisible
                        viewModelSingleBusinessLinearVisible = viewModel.singleBusinessLinearVisible;
                    }
                    updateRegistration(1, viewModelSingleBusinessLinearVisible);
                    if (viewModelSingleBusinessLinearVisible != null) {
                        viewModelSingleBusinessLinearVisibleInt0 = viewModelSingleBusinessLinearVisible.get();
                    }
                }

                if ((dirtyFlags & 0x300000004L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBusinessAndStrongBackGround = null;
                    if (viewModel != null) {
                        // read ViewModel.businessAndStrongBackGround
                        viewModelBusinessAndStrongBackGround = viewModel.businessAndStrongBackGround;
                    }
                    updateRegistration(2, viewModelBusinessAndStrongBackGround);
                    if (viewModelBusinessAndStrongBackGround != null) {
                        viewModelBusinessAndStrongBackGroundGet = viewModelBusinessAndStrongBackGround.get();
                    }
                }

                if ((dirtyFlags & 0x300000008L) != 0) {
                    androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelBusinessAndStrong = null;
                    if (viewModel != null) {
                        // read ViewModel.businessAndStrong
                        viewModelBusinessAndStrong = viewModel.businessAndStrong;
                    }
                    updateRegistration(3, viewModelBusinessAndStrong);
                    if (viewModelBusinessAndStrong != null) {
                        viewModelBusinessAndStrongGet = viewModelBusinessAndStrong.get();
                    }
                }

                if ((dirtyFlags & 0x300000010L) != 0) {
                    androidx.databinding.ObservableInt viewModelBusinessAndStrongRedTextVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.businessAndStrongRedTextVisible
                        viewModelBusinessAndStrongRedTextVisible = viewModel.businessAndStrongRedTextVisible;
                    }
                    updateRegistration(4, viewModelBusinessAndStrongRedTextVisible);
                    if (viewModelBusinessAndStrongRedTextVisible != null) {
                        viewModelBusinessAndStrongRedTextVisibleInt = viewModelBusinessAndStrongRedTextVisible.get();
                    }
                }

                // The five click commands are plain fields, not observables, so they get no
                // registration and no bit of their own. They are re-read only when bit 32 or 33 is
                // set, so a command replaced inside the model after binding reaches the views only
                // after setViewModel or invalidateAll.
                if ((dirtyFlags & 0x300000000L) != 0 && viewModel != null) {
                    // read ViewModel.singleStrongOnClickCommand
                    viewModelSingleStrongOnClickCommand = viewModel.singleStrongOnClickCommand;
                    // read ViewModel.singleBusinessOnClickCommand
                    viewModelSingleBusinessOnClickCommand = viewModel.singleBusinessOnClickCommand;
                    // read ViewModel.rlCompanyOnClickCommand
                    viewModelRlCompanyOnClickCommand = viewModel.rlCompanyOnClickCommand;
                    // read ViewModel.businessAndStrongOnClickCommand
                    viewModelBusinessAndStrongOnClickCommand = viewModel.businessAndStrongOnClickCommand;
                    // read ViewModel.strongAndBusinessOnClickCommand
                    viewModelStrongAndBusinessOnClickCommand = viewModel.strongAndBusinessOnClickCommand;
                }

                if ((dirtyFlags & 0x300000020L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelStrongAndBusinessRedText = null;
                    if (viewModel != null) {
                        // read ViewModel.strongAndBusinessRedText
                        viewModelStrongAndBusinessRedText = viewModel.strongAndBusinessRedText;
                    }
                    updateRegistration(5, viewModelStrongAndBusinessRedText);
                    if (viewModelStrongAndBusinessRedText != null) {
                        viewModelStrongAndBusinessRedTextGet = viewModelStrongAndBusinessRedText.get();
                    }
                }

                if ((dirtyFlags & 0x300000040L) != 0) {
                    androidx.databinding.ObservableInt viewModelTv1Visible = null;
                    if (viewModel != null) {
                        // read ViewModel.tv1Visible
                        viewModelTv1Visible = viewModel.tv1Visible;
                    }
                    updateRegistration(6, viewModelTv1Visible);
                    if (viewModelTv1Visible != null) {
                        viewModelTv1VisibleInt = viewModelTv1Visible.get();
                    }
                }

                if ((dirtyFlags & 0x300000080L) != 0) {
                    androidx.databinding.ObservableInt viewModelSingleBusinessRedTextVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.singleBusinessRedTextVisible
                        viewModelSingleBusinessRedTextVisible = viewModel.singleBusinessRedTextVisible;
                    }
                    updateRegistration(7, viewModelSingleBusinessRedTextVisible);
                    if (viewModelSingleBusinessRedTextVisible != null) {
                        viewModelSingleBusinessRedTextVisibleInt = viewModelSingleBusinessRedTextVisible.get();
                    }
                }

                if ((dirtyFlags & 0x300000100L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelBusinessAndStrongRedText = null;
                    if (viewModel != null) {
                        // read ViewModel.businessAndStrongRedText
                        viewModelBusinessAndStrongRedText = viewModel.businessAndStrongRedText;
                    }
                    updateRegistration(8, viewModelBusinessAndStrongRedText);
                    if (viewModelBusinessAndStrongRedText != null) {
                        viewModelBusinessAndStrongRedTextGet = viewModelBusinessAndStrongRedText.get();
                    }
                }

                // A null model or a null logoURL field leaves the URL null, and that null is still
                // handed to setImageUri further down.
                if ((dirtyFlags & 0x300000200L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelLogoURL = null;
                    if (viewModel != null) {
                        // read ViewModel.logoURL
                        viewModelLogoURL = viewModel.logoURL;
                    }
                    updateRegistration(9, viewModelLogoURL);
                    if (viewModelLogoURL != null) {
                        viewModelLogoURLGet = viewModelLogoURL.get();
                    }
                }

                if ((dirtyFlags & 0x300000400L) != 0) {
                    androidx.databinding.ObservableInt viewModelBusinessAndStrongLinearVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.businessAndStrongLinearVisible
                        viewModelBusinessAndStrongLinearVisible = viewModel.businessAndStrongLinearVisible;
                    }
                    updateRegistration(10, viewModelBusinessAndStrongLinearVisible);
                    if (viewModelBusinessAndStrongLinearVisible != null) {
                        viewModelBusinessAndStrongLinearVisibleInt = viewModelBusinessAndStrongLinearVisible.get();
                    }
                }

                if ((dirtyFlags & 0x300000800L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStrongAndBusinessBackGround = null;
                    if (viewModel != null) {
                        // read ViewModel.strongAndBusinessBackGround
                        viewModelStrongAndBusinessBackGround = viewModel.strongAndBusinessBackGround;
                    }
                    updateRegistration(11, viewModelStrongAndBusinessBackGround);
                    if (viewModelStrongAndBusinessBackGround != null) {
                        viewModelStrongAndBusinessBackGroundGet = viewModelStrongAndBusinessBackGround.get();
                    }
                }

                if ((dirtyFlags & 0x300001000L) != 0) {
                    androidx.databinding.ObservableInt viewModelTv2Visible = null;
                    if (viewModel != null) {
                        // read ViewModel.tv2Visible
                        viewModelTv2Visible = viewModel.tv2Visible;
                    }
                    updateRegistration(12, viewModelTv2Visible);
                    if (viewModelTv2Visible != null) {
                        viewModelTv2VisibleInt = viewModelTv2Visible.get();
                    }
                }

                if ((dirtyFlags & 0x300002000L) != 0) {
                    androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelSingleStrong = null;
                    if (viewModel != null) {
                        // read ViewModel.singleStrong
                        viewModelSingleStrong = viewModel.singleStrong;
                    }
                    updateRegistration(13, viewModelSingleStrong);
                    if (viewModelSingleStrong != null) {
                        viewModelSingleStrongGet = viewModelSingleStrong.get();
                    }
                }

                if ((dirtyFlags & 0x300004000L) != 0) {
                    androidx.databinding.ObservableInt viewModelStrongAndBusinessRedTextVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.strongAndBusinessRedTextVisible
                        viewModelStrongAndBusinessRedTextVisible = viewModel.strongAndBusinessRedTextVisible;
                    }
                    updateRegistration(14, viewModelStrongAndBusinessRedTextVisible);
                    if (viewModelStrongAndBusinessRedTextVisible != null) {
                        viewModelStrongAndBusinessRedTextVisibleInt = viewModelStrongAndBusinessRedTextVisible.get();
                    }
                }

                if ((dirtyFlags & 0x300008000L) != 0) {
                    androidx.databinding.ObservableInt viewModelSingleStrongLinearVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.singleStrongLinearVisible
                        viewModelSingleStrongLinearVisible = viewModel.singleStrongLinearVisible;
                    }
                    updateRegistration(15, viewModelSingleStrongLinearVisible);
                    if (viewModelSingleStrongLinearVisible != null) {
                        viewModelSingleStrongLinearVisibleInt = viewModelSingleStrongLinearVisible.get();
                    }
                }

                if ((dirtyFlags & 0x300010000L) != 0) {
                    androidx.databinding.ObservableInt viewModelStrongAndBusinessVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.strongAndBusinessVisible
                        viewModelStrongAndBusinessVisible = viewModel.strongAndBusinessVisible;
                    }
                    updateRegistration(16, viewModelStrongAndBusinessVisible);
                    if (viewModelStrongAndBusinessVisible != null) {
                        viewModelStrongAndBusinessVisibleInt = viewModelStrongAndBusinessVisible.get();
                    }
                }

                if ((dirtyFlags & 0x300020000L) != 0) {
                    androidx.databinding.ObservableInt viewModelStrongAndBusinessCheckMarkVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.strongAndBusinessCheckMarkVisible
                        viewModelStrongAndBusinessCheckMarkVisible = viewModel.strongAndBusinessCheckMarkVisible;
                    }
                    updateRegistration(17, viewModelStrongAndBusinessCheckMarkVisible);
                    if (viewModelStrongAndBusinessCheckMarkVisible != null) {
                        viewModelStrongAndBusinessCheckMarkVisibleInt = viewModelStrongAndBusinessCheckMarkVisible.get();
                    }
                }

                if ((dirtyFlags & 0x300040000L) != 0) {
                    // Names cross over here: strongAndBusiness feeds tvTotalCompulsory, while
                    // businessAndStrong feeds tvTotalCommercial. Keep this pairing when adding
                    // fields.
                    androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelStrongAndBusiness = null;
                    if (viewModel != null) {
                        // read ViewModel.strongAndBusiness
                        viewModelStrongAndBusiness = viewModel.strongAndBusiness;
                    }
                    updateRegistration(18, viewModelStrongAndBusiness);
                    if (viewModelStrongAndBusiness != null) {
                        viewModelStrongAndBusinessGet = viewModelStrongAndBusiness.get();
                    }
                }

                if ((dirtyFlags & 0x300080000L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelSingleStrongBackGround = null;
                    if (viewModel != null) {
                        // read ViewModel.singleStrongBackGround
                        viewModelSingleStrongBackGround = viewModel.singleStrongBackGround;
                    }
                    updateRegistration(19, viewModelSingleStrongBackGround);
                    if (viewModelSingleStrongBackGround != null) {
                        viewModelSingleStrongBackGroundGet = viewModelSingleStrongBackGround.get();
                    }
                }

                if ((dirtyFlags & 0x300100000L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelCornerLabel = null;
                    if (viewModel != null) {
                        // read ViewModel.cornerLabel
                        viewModelCornerLabel = viewModel.cornerLabel;
                    }
                    updateRegistration(20, viewModelCornerLabel);
                    if (viewModelCornerLabel != null) {
                        viewModelCornerLabelGet = viewModelCornerLabel.get();
                    }
                }

                if ((dirtyFlags & 0x300200000L) != 0) {
                    androidx.databinding.ObservableInt viewModelCornerLabelVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.cornerLabelVisible
                        viewModelCornerLabelVisible = viewModel.cornerLabelVisible;
                    }
                    updateRegistration(21, viewModelCornerLabelVisible);
                    if (viewModelCornerLabelVisible != null) {
                        viewModelCornerLabelVisibleInt = viewModelCornerLabelVisible.get();
                    }
                }

                if ((dirtyFlags & 0x300400000L) != 0) {
                    androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelSingleBusiness = null;
                    if (viewModel != null) {
                        // read ViewModel.singleBusiness
                        viewModelSingleBusiness = viewModel.singleBusiness;
                    }
                    updateRegistration(22, viewModelSingleBusiness);
                    if (viewModelSingleBusiness != null) {
                        viewModelSingleBusinessGet = viewModelSingleBusiness.get();
                    }
                }

                if ((dirtyFlags & 0x300800000L) != 0) {
                    androidx.databinding.ObservableInt viewModelSingleBusinessCheckMarkVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.singleBusinessCheckMarkVisible
                        viewModelSingleBusinessCheckMarkVisible = viewModel.singleBusinessCheckMarkVisible;
                    }
                    updateRegistration(23, viewModelSingleBusinessCheckMarkVisible);
                    if (viewModelSingleBusinessCheckMarkVisible != null) {
                        viewModelSingleBusinessCheckMarkVisibleInt = viewModelSingleBusinessCheckMarkVisible.get();
                    }
                }

                if ((dirtyFlags & 0x301000000L) != 0) {
                    androidx.databinding.ObservableInt viewModelSingleBusinessVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.singleBusinessVisible
                        viewModelSingleBusinessVisible = viewModel.singleBusinessVisible;
                    }
                    updateRegistration(24, viewModelSingleBusinessVisible);
                    if (viewModelSingleBusinessVisible != null) {
                        viewModelSingleBusinessVisibleInt = viewModelSingleBusinessVisible.get();
                    }
                }

                if ((dirtyFlags & 0x302000000L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelSingleBusinessBackGround = null;
                    if (viewModel != null) {
                        // read ViewModel.singleBusinessBackGround
                        viewModelSingleBusinessBackGround = viewModel.singleBusinessBackGround;
                    }
                    updateRegistration(25, viewModelSingleBusinessBackGround);
                    if (viewModelSingleBusinessBackGround != null) {
                        viewModelSingleBusinessBackGroundGet = viewModelSingleBusinessBackGround.get();
                    }
                }

                if ((dirtyFlags & 0x304000000L) != 0) {
                    androidx.databinding.ObservableInt viewModelSingleStrongCheckMarkVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.singleStrongCheckMarkVisible
                        viewModelSingleStrongCheckMarkVisible = viewModel.singleStrongCheckMarkVisible;
                    }
                    updateRegistration(26, viewModelSingleStrongCheckMarkVisible);
                    if (viewModelSingleStrongCheckMarkVisible != null) {
                        viewModelSingleStrongCheckMarkVisibleInt = viewModelSingleStrongCheckMarkVisible.get();
                    }
                }

                if ((dirtyFlags & 0x308000000L) != 0) {
                    androidx.databinding.ObservableInt viewModelSingleStrongRedTextVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.singleStrongRedTextVisible
                        viewModelSingleStrongRedTextVisible = viewModel.singleStrongRedTextVisible;
                    }
                    updateRegistration(27, viewModelSingleStrongRedTextVisible);
                    if (viewModelSingleStrongRedTextVisible != null) {
                        viewModelSingleStrongRedTextVisibleInt = viewModelSingleStrongRedTextVisible.get();
                    }
                }

                if ((dirtyFlags & 0x310000000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelSingleStrongRedText = null;
                    if (viewModel != null) {
                        // read ViewModel.singleStrongRedText
                        viewModelSingleStrongRedText = viewModel.singleStrongRedText;
                    }
                    updateRegistration(28, viewModelSingleStrongRedText);
                    if (viewModelSingleStrongRedText != null) {
                        viewModelSingleStrongRedTextGet = viewModelSingleStrongRedText.get();
                    }
                }

                if ((dirtyFlags & 0x320000000L) != 0) {
                    androidx.databinding.ObservableInt viewModelBusinessAndStrongVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.businessAndStrongVisible
                        viewModelBusinessAndStrongVisible = viewModel.businessAndStrongVisible;
                    }
                    updateRegistration(29, viewModelBusinessAndStrongVisible);
                    if (viewModelBusinessAndStrongVisible != null) {
                        viewModelBusinessAndStrongVisibleInt = viewModelBusinessAndStrongVisible.get();
                    }
                }

                if ((dirtyFlags & 0x340000000L) != 0) {
                    androidx.databinding.ObservableInt viewModelBusinessAndStrongCheckMarkVisible = null;
                    if (viewModel != null) {
                        // read ViewModel.businessAndStrongCheckMarkVisible
                        viewModelBusinessAndStrongCheckMarkVisible = viewModel.businessAndStrongCheckMarkVisible;
                    }
                    updateRegistration(30, viewModelBusinessAndStrongCheckMarkVisible);
                    if (viewModelBusinessAndStrongCheckMarkVisible != null) {
                        viewModelBusinessAndStrongCheckMarkVisibleInt = viewModelBusinessAndStrongCheckMarkVisible.get();
                    }
                }

                if ((dirtyFlags & 0x380000000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelSingleBusinessRedText = null;
                    if (viewModel != null) {
                        // read ViewModel.singleBusinessRedText
                        viewModelSingleBusinessRedText = viewModel.singleBusinessRedText;
                    }
                    updateRegistration(31, viewModelSingleBusinessRedText);
                    if (viewModelSingleBusinessRedText != null) {
                        viewModelSingleBusinessRedTextGet = viewModelSingleBusinessRedText.get();
                    }
                }
        }
        // Each setter tests exactly the mask of the read block that filled its local. A wider mask
        // would push that local's default 0 or null onto the view, even though the field was not
        // read in this pass.
        if ((dirtyFlags & 0x300000200L) != 0) {
            ViewAdapter.setImageUri(this.imgLogo, viewModelLogoURLGet, 0);
        }
        // Visibility ints are passed through unchanged, so the model should hold View.VISIBLE (0),
        // INVISIBLE (4) or GONE (8).
        if ((dirtyFlags & 0x300800000L) != 0) {
            this.ivOnlyCommercial.setVisibility(viewModelSingleBusinessCheckMarkVisibleInt);
        }
        if ((dirtyFlags & 0x304000000L) != 0) {
            this.ivOnlyCompulsory.setVisibility(viewModelSingleStrongCheckMarkVisibleInt);
        }
        if ((dirtyFlags & 0x300100000L) != 0) {
            // ivSelected takes its drawable from cornerLabel and its visibility from
            // cornerLabelVisible, under separate bits, so a drawable change does not reapply
            // visibility.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivSelected, viewModelCornerLabelGet);
        }
        if ((dirtyFlags & 0x300200000L) != 0) {
            this.ivSelected.setVisibility(viewModelCornerLabelVisibleInt);
        }
        if ((dirtyFlags & 0x340000000L) != 0) {
            this.ivTotalCommercial.setVisibility(viewModelBusinessAndStrongCheckMarkVisibleInt);
        }
        if ((dirtyFlags & 0x300020000L) != 0) {
            this.ivTotalCompulsory.setVisibility(viewModelStrongAndBusinessCheckMarkVisibleInt);
        }
        // The ll1 to ll3 containers take their visibility from the three LinearVisible fields, in
        // the order singleBusiness, singleStrong, businessAndStrong.
        if ((dirtyFlags & 0x300000002L) != 0) {
            this.ll1.setVisibility(viewModelSingleBusinessLinearVisibleInt0);
        }
        if ((dirtyFlags & 0x300008000L) != 0) {
            this.ll2.setVisibility(viewModelSingleStrongLinearVisibleInt);
        }
        if ((dirtyFlags & 0x300000400L) != 0) {
            this.ll3.setVisibility(viewModelBusinessAndStrongLinearVisibleInt);
        }
        // All five commands are rebound together whenever the model is new or everything is
        // invalidated; with a null model each view receives a null command.
        if ((dirtyFlags & 0x300000000L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlCompany, viewModelRlCompanyOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvOnlyCommercial, viewModelSingleBusinessOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvOnlyCompulsory, viewModelSingleStrongOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvTotalCommercial, viewModelBusinessAndStrongOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvTotalCompulsory, viewModelStrongAndBusinessOnClickCommand, false);
        }
        if ((dirtyFlags & 0x300000040L) != 0) {
            this.tv1.setVisibility(viewModelTv1VisibleInt);
        }
        if ((dirtyFlags & 0x300001000L) != 0) {
            this.tv2.setVisibility(viewModelTv2VisibleInt);
        }
        // tvOnlyCommercial is driven by the four singleBusiness fields: visibility from bit
        // 0x1000000, text from 0x400000 and background from 0x2000000; its check mark and error
        // line use 0x800000, 0x80 and 0x80000000.
        if ((dirtyFlags & 0x301000000L) != 0) {
            this.tvOnlyCommercial.setVisibility(viewModelSingleBusinessVisibleInt);
        }
        if ((dirtyFlags & 0x300400000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnlyCommercial, viewModelSingleBusinessGet);
        }
        if ((dirtyFlags & 0x302000000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOnlyCommercial, viewModelSingleBusinessBackGroundGet);
        }
        // The error text and its visibility have separate bits, so the text can be changed while
        // the view stays hidden, and shown later without resetting it.
        if ((dirtyFlags & 0x380000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnlyCommercialError, viewModelSingleBusinessRedTextGet);
        }
        if ((dirtyFlags & 0x300000080L) != 0) {
            this.tvOnlyCommercialError.setVisibility(viewModelSingleBusinessRedTextVisibleInt);
        }
        // tvOnlyCompulsory is the singleStrong counterpart of tvOnlyCommercial, using bits 0x1
        // (visibility), 0x2000 (text) and 0x80000 (background).
        if ((dirtyFlags & 0x300000001L) != 0) {
            this.tvOnlyCompulsory.setVisibility(viewModelSingleStrongVisibleInt0);
        }
        if ((dirtyFlags & 0x300002000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnlyCompulsory, viewModelSingleStrongGet);
        }
        if ((dirtyFlags & 0x300080000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOnlyCompulsory, viewModelSingleStrongBackGroundGet);
        }
        if ((dirtyFlags & 0x310000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnlyCompulsoryError, viewModelSingleStrongRedTextGet);
        }
        if ((dirtyFlags & 0x308000000L) != 0) {
            this.tvOnlyCompulsoryError.setVisibility(viewModelSingleStrongRedTextVisibleInt);
        }
        // tvTotalCommercial and its error line use the businessAndStrong fields: bits 0x20000000,
        // 0x8, 0x4, 0x100 and 0x10.
        if ((dirtyFlags & 0x320000000L) != 0) {
            this.tvTotalCommercial.setVisibility(viewModelBusinessAndStrongVisibleInt);
        }
        if ((dirtyFlags & 0x300000008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCommercial, viewModelBusinessAndStrongGet);
        }
        if ((dirtyFlags & 0x300000004L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTotalCommercial, viewModelBusinessAndStrongBackGroundGet);
        }
        if ((dirtyFlags & 0x300000100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCommercialError, viewModelBusinessAndStrongRedTextGet);
        }
        if ((dirtyFlags & 0x300000010L) != 0) {
            this.tvTotalCommercialError.setVisibility(viewModelBusinessAndStrongRedTextVisibleInt);
        }
        // tvTotalCompulsory and its error line use the strongAndBusiness fields: bits 0x10000,
        // 0x40000, 0x800, 0x20 and 0x4000. These are the last updates in the pass.
        if ((dirtyFlags & 0x300010000L) != 0) {
            this.tvTotalCompulsory.setVisibility(viewModelStrongAndBusinessVisibleInt);
        }
        if ((dirtyFlags & 0x300040000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCompulsory, viewModelStrongAndBusinessGet);
        }
        if ((dirtyFlags & 0x300000800L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTotalCompulsory, viewModelStrongAndBusinessBackGroundGet);
        }
        if ((dirtyFlags & 0x300000020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCompulsoryError, viewModelStrongAndBusinessRedTextGet);
        }
        if ((dirtyFlags & 0x300004000L) != 0) {
            this.tvTotalCompulsoryError.setVisibility(viewModelStrongAndBusinessRedTextVisibleInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.singleStrongVisible
        flag 1 (0x2L): viewModel.singleBusinessLinearVisible
        flag 2 (0x4L): viewModel.businessAndStrongBackGround
        flag 3 (0x8L): viewModel.businessAndStrong
        flag 4 (0x10L): viewModel.businessAndStrongRedTextVisible
        flag 5 (0x20L): viewModel.strongAndBusinessRedText
        flag 6 (0x40L): viewModel.tv1Visible
        flag 7 (0x80L): viewModel.singleBusinessRedTextVisible
        flag 8 (0x100L): viewModel.businessAndStrongRedText
        flag 9 (0x200L): viewModel.logoURL
        flag 10 (0x400L): viewModel.businessAndStrongLinearVisible
        flag 11 (0x800L): viewModel.strongAndBusinessBackGround
        flag 12 (0x1000L): viewModel.tv2Visible
        flag 13 (0x2000L): viewModel.singleStrong
        flag 14 (0x4000L): viewModel.strongAndBusinessRedTextVisible
        flag 15 (0x8000L): viewModel.singleStrongLinearVisible
        flag 16 (0x10000L): viewModel.strongAndBusinessVisible
        flag 17 (0x20000L): viewModel.strongAndBusinessCheckMarkVisible
        flag 18 (0x40000L): viewModel.strongAndBusiness
        flag 19 (0x80000L): viewModel.singleStrongBackGround
        flag 20 (0x100000L): viewModel.cornerLabel
        flag 21 (0x200000L): viewModel.cornerLabelVisible
        flag 22 (0x400000L): viewModel.singleBusiness
        flag 23 (0x800000L): viewModel.singleBusinessCheckMarkVisible
        flag 24 (0x1000000L): viewModel.singleBusinessVisible
        flag 25 (0x2000000L): viewModel.singleBusinessBackGround
        flag 26 (0x4000000L): viewModel.singleStrongCheckMarkVisible
        flag 27 (0x8000000L): viewModel.singleStrongRedTextVisible
        flag 28 (0x10000000L): viewModel.singleStrongRedText
        flag 29 (0x20000000L): viewModel.businessAndStrongVisible
        flag 30 (0x40000000L): viewModel.businessAndStrongCheckMarkVisible
        flag 31 (0x80000000L): viewModel.singleBusinessRedText
        flag 32 (0x100000000L): viewModel
        flag 33 (0x200000000L): null
    flag mapping end*/
}
