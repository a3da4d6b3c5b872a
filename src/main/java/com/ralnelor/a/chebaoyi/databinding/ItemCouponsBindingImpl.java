/*
 * Keeps one coupon row in step with its CouponsRecycleItemViewModel by pushing the view model's
 * observable values, and the Coupon inside objItem, onto the row's frame, texts, backgrounds,
 * check image and limit panel. Each observable is registered under a local slot from 0 to 6, and a
 * change to it sets that slot's bit in mDirtyFlags. A new view model sets 0x80, invalidateAll sets
 * 0x100, and each of these paths ends by requesting a rebind. executeBindings then takes and
 * clears the bits under the lock, and it recomputes and applies only the groups whose mask shares
 * a set bit. Every read and write of mDirtyFlags happens while synchronized on this binding.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Coupon;
import com.ralnelor.a.chebaoyi.ui.coupons.CouponsRecycleItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemCouponsBindingImpl extends ItemCouponsBinding  {

    /**
     * No included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; they take array slots 12 to 15, after the
     * twelve bound views in slots 0 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlayout_item_coupons, 12);
        sViewsWithIds.put(R.id.llayout_item_coupons, 13);
        sViewsWithIds.put(R.id.tv_item_coupons_price, 14);
        sViewsWithIds.put(R.id.tv_item_coupons_info, 15);
    }

    /**
     * Maps the inflated tree into a 16-entry array: bound views land at 0 to 11 and id-only views
     * at 12 to 15. The array is then passed to the private constructor.
     */
    public ItemCouponsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots and matches cases 0 to 6 in onFieldChange.
        // Each cast ties an array index to a view type, so the layout's binding indexes must stay
        // aligned with this list.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Tags on the bound views are cleared once they have been mapped, and setRootTag then
        // records this binding on the root view.
        this.flayoutItemCoupons.setTag(null);
        this.imgItemCouponsChecked.setTag(null);
        this.layoutItemCouponsPoint.setTag(null);
        this.layoutItemCouponsTiaojian.setTag(null);
        this.tvCouponsTiaojian.setTag(null);
        this.tvItemCouponsArea.setTag(null);
        this.tvItemCouponsCompany.setTag(null);
        this.tvItemCouponsEffectivdata.setTag(null);
        this.tvItemCouponsPkglimit.setTag(null);
        this.tvItemCouponsPoint.setTag(null);
        this.tvItemCouponsTitle.setTag(null);
        this.tvItemCouponsType.setTag(null);
        setRootTag(root);
        // Starts with every group pending, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 replaces any bits set so far, including the all-ones initial value. Every
                // mask in executeBindings contains 0x100, so every group runs on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new view model or invalidateAll, means a
            // rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for viewModel, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false, so
        // the caller knows it was not accepted.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.coupons.CouponsRecycleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.coupons.CouponsRecycleItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask of executeBindings. Swapping the view model, even to null,
            // therefore recomputes every view and re-registers all seven observables against the
            // new instance.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // maps to dirty bit 1 << n. For example, slot 5 (objItem) sets 0x20. Unknown slots return
        // false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiStatusIsShowLimit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCouponTypeColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCheckedBackGroud((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelUiStatusIsEffective((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelCouponTypeBackGround((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelObjItem((androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.Coupon>) object, fieldId);
            case 6 :
                return onChangeViewModelLayoutBackGround((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, which these observables send when their whole value
     * changes. It sets its slot's bit and returns true so a rebind follows; any other id returns
     * false and changes nothing.
     */
    private boolean onChangeViewModelUiStatusIsShowLimit(androidx.databinding.ObservableBoolean ViewModelUiStatusIsShowLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponTypeColor(androidx.databinding.ObservableInt ViewModelCouponTypeColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckedBackGroud(androidx.databinding.ObservableInt ViewModelCheckedBackGroud, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiStatusIsEffective(androidx.databinding.ObservableInt ViewModelUiStatusIsEffective, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponTypeBackGround(androidx.databinding.ObservableInt ViewModelCouponTypeBackGround, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObjItem(androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.Coupon> ViewModelObjItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoutBackGround(androidx.databinding.ObservableInt ViewModelLayoutBackGround, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets a fresh bit. That change triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one view model instance.
        CouponsRecycleItemViewModel viewModel = mViewModel;
        SpannableString viewModelFormatArea = null;
        SpannableString viewModelFormatCompany = null;
        String viewModelFormatCategoryName = null;
        BindingCommand viewModelItemCommand = null;
        BindingCommand viewModelLimitCommand = null;
        int viewModelCouponTypeColor = 0;
        Drawable viewModelCheckedBackGroudDrawable = null;
        Drawable viewModelCouponTypeBackGroundDrawable = null;
        Drawable viewModelLayoutBackGroundDrawable = null;
        Drawable viewModelUiStatusIsShowLimitDrawable = null;
        String viewObjItemGiftTypeName = null;
        String viewModelObjItemExpireDateText = null;
        String viewModelObjItemPercent = null;
        String viewModelObjItemUsageRuleFormatPkgLimit = null;
        float viewModelUiStatusIsEffectiveAlpha = 0.0f;
        int viewModelUiStatusIsEffectiveVisibility = 0;
        int viewModelUiStatusIsShowLimitVisibility = 0;

        // 0x1ff covers all nine input bits; if none is set, nothing is read. Worked case: only
        // objItem changed, so dirtyFlags is 0x20, only the 0x1a0 read block runs, and only the
        // four coupon texts below are rewritten.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each mask is the group's own slot bit plus 0x80 and 0x100; here 0x182 is 0x2 + 0x80
            // + 0x100. Without a view model the colour resource id falls back to 0 before
            // ContextCompat.getColor.
            if ((dirtyFlags & 0x182L) != 0) {
                // read viewModel.couponTypeColor
                ObservableInt couponTypeColor = viewModel != null ? viewModel.couponTypeColor : null;
                // Called even with null, so an observable from a previous view model is dropped
                // from slot 1 and the new one, if any, is listened to.
                updateRegistration(1, couponTypeColor);
                int colorRes = couponTypeColor != null ? couponTypeColor.get() : 0;
                viewModelCouponTypeColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel.checkedBackGroud
                ObservableInt checkedBackGroud = viewModel != null ? viewModel.checkedBackGroud : null;
                updateRegistration(2, checkedBackGroud);
                int drawableRes = checkedBackGroud != null ? checkedBackGroud.get() : 0;
                viewModelCheckedBackGroudDrawable = ContextCompat.getDrawable(getRoot().getContext(), drawableRes);
            }
            // These five values are plain reads with no observable behind them. They refresh only
            // when the view model is set or everything is invalidated. With no view model they
            // stay null, and the texts and click commands below receive null.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                // read viewModel.formatArea()
                viewModelFormatArea = viewModel.formatArea();
                // read viewModel.limitCommand
                viewModelLimitCommand = viewModel.limitCommand;
                // read viewModel.formatCompany()
                viewModelFormatCompany = viewModel.formatCompany();
                // read viewModel.itemCommand
                viewModelItemCommand = viewModel.itemCommand;
                // read viewModel.formatCategoryName()
                viewModelFormatCategoryName = viewModel.formatCategoryName();
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read viewModel.couponTypeBackGround
                ObservableInt couponTypeBackGround = viewModel != null ? viewModel.couponTypeBackGround : null;
                updateRegistration(4, couponTypeBackGround);
                int drawableRes = couponTypeBackGround != null ? couponTypeBackGround.get() : 0;
                viewModelCouponTypeBackGroundDrawable = ContextCompat.getDrawable(getRoot().getContext(), drawableRes);
            }
            // The Coupon is read once, and each of its getters is called only when it exists. A
            // null objItem or coupon leaves the gift type name, percent and package-limit text
            // null.
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read viewModel.objItem
                ObservableField<Coupon> viewModelObjItem = viewModel != null ? viewModel.objItem : null;
                updateRegistration(5, viewModelObjItem);
                Coupon coupon = viewModelObjItem != null ? viewModelObjItem.get() : null;
                Coupon.GiftType giftType = null;
                String expireDate = null;
                Coupon.UsageRule usageRule = null;
                if (coupon != null) {
                    giftType = coupon.getGiftType();
                    expireDate = coupon.getExpireDate();
                    viewModelObjItemPercent = coupon.getPercent();
                    usageRule = coupon.getUsageRule();
                }
                viewObjItemGiftTypeName = giftType != null ? giftType.getName() : null;
                // "有效期至" = "valid until"
                viewModelObjItemExpireDateText = "\u6709\u6548\u671f\u81f3\n" + expireDate;
                viewModelObjItemUsageRuleFormatPkgLimit = usageRule != null ? usageRule.formatPkgLimit() : null;
            }
            // uiStatus is shared by the limit group and the effective group. 0x189 is the union of
            // their masks 0x181 and 0x188, so uiStatus is read whenever either one needs it, and
            // each inner block then checks its own mask.
            if ((dirtyFlags & 0x189L) != 0) {
                // read viewModel.uiStatus
                CouponsRecycleItemViewModel.UiStatus uiStatus = viewModel != null ? viewModel.uiStatus : null;
                if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.uiStatus.isShowLimit
                    ObservableBoolean isShowLimit = uiStatus != null ? uiStatus.isShowLimit : null;
                    updateRegistration(0, isShowLimit);
                    boolean showLimit = isShowLimit != null ? isShowLimit.get() : false;
                    if(showLimit) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    // 0 and 8 are View.VISIBLE and View.GONE, so the limit panel shows only while
                    // isShowLimit is true. The arrow on the limit text uses the up corner while
                    // the panel is shown and the down corner while it is hidden.
                    viewModelUiStatusIsShowLimitVisibility = ((showLimit) ? (0) : (8));
                    // This drawable is resolved through AppCompatResources using the limit text's
                    // own context, while the other drawables use the root's context.
                    Context context = tvCouponsTiaojian.getContext();
                    viewModelUiStatusIsShowLimitDrawable = AppCompatResources.getDrawable(context,
                            showLimit ? R.drawable.item_coupon_cornor_up : R.drawable.item_coupon_cornor_down);
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    // read viewModel.uiStatus.isEffective
                    ObservableInt isEffective = uiStatus != null ? uiStatus.isEffective : null;
                    updateRegistration(3, isEffective);
                    // A missing uiStatus or isEffective counts as 0.
                    int effective = isEffective != null ? isEffective.get() : 0;
                    boolean effectiveIsMinusOne = (effective == -1);
                    boolean effectiveIsZero = (effective == 0);
                    if(effectiveIsMinusOne) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                    if(effectiveIsZero) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    // Worked values: effective -1 gives alpha 0.5 and hides the check image.
                    // Effective 0 gives alpha 1.0 and shows it. Any other value, such as 1, gives
                    // alpha 1.0 and hides it.
                    viewModelUiStatusIsEffectiveAlpha = ((effectiveIsMinusOne) ? (0.5f) : (1.0f));
                    viewModelUiStatusIsEffectiveVisibility = ((effectiveIsZero) ? (0) : (8));
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read viewModel.layoutBackGround
                ObservableInt layoutBackGround = viewModel != null ? viewModel.layoutBackGround : null;
                updateRegistration(6, layoutBackGround);
                int drawableRes = layoutBackGround != null ? layoutBackGround.get() : 0;
                viewModelLayoutBackGroundDrawable = ContextCompat.getDrawable(getRoot().getContext(), drawableRes);
            }
        }
        // Only the effective group's bits drive alpha and check image visibility, so an
        // isShowLimit change on its own leaves both as they were.
        if ((dirtyFlags & 0x188L) != 0) {
            // View.setAlpha exists only from API level 11, so on older platforms the frame keeps
            // its current opacity.
            if(getBuildSdkInt() >= 11) {
                this.flayoutItemCoupons.setAlpha(viewModelUiStatusIsEffectiveAlpha);
            }
            this.imgItemCouponsChecked.setVisibility(viewModelUiStatusIsEffectiveVisibility);
        }
        // The whole item frame runs itemCommand on click and the limit text runs limitCommand.
        // Both are rebound only on a view model change or full invalidation.
        if ((dirtyFlags & 0x180L) != 0) {
            ViewAdapter.onClickCommand(this.flayoutItemCoupons, viewModelItemCommand, false);
            ViewAdapter.onClickCommand(this.tvCouponsTiaojian, viewModelLimitCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCouponsArea, viewModelFormatArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCouponsCompany, viewModelFormatCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCouponsType, viewModelFormatCategoryName);
        }
        // The check image's background comes from checkedBackGroud while its visibility comes from
        // isEffective. Separate groups set them, so each can change without the other.
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgItemCouponsChecked, viewModelCheckedBackGroudDrawable);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItemCouponsPoint, viewModelLayoutBackGroundDrawable);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.layoutItemCouponsTiaojian.setVisibility(viewModelUiStatusIsShowLimitVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvCouponsTiaojian, viewModelUiStatusIsShowLimitDrawable);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCouponsEffectivdata, viewModelObjItemExpireDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCouponsPkglimit, viewModelObjItemUsageRuleFormatPkgLimit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCouponsPoint, viewModelObjItemPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCouponsTitle, viewObjItemGiftTypeName);
        }
        // tvItemCouponsType is fed by three independent groups: text from the 0x180 group,
        // background from couponTypeBackGround, and colour from couponTypeColor.
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvItemCouponsType, viewModelCouponTypeBackGroundDrawable);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.tvItemCouponsType.setTextColor(viewModelCouponTypeColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
