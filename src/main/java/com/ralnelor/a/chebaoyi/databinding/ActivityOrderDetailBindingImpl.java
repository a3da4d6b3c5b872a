/*
 * Concrete binding for the order detail layout, where no view is bound by an expression. The tab
 * layout and pager are only found by id, and the included title is the one nested binding.
 * Construction maps the views into four slots, links the title and marks everything dirty. After
 * that, each pass only clears the flags and runs the title's pending bindings.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes the title layout, whose binding goes into slot 1. The size 4
        // matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_sobot_vm"},
            new int[] {1},
            new int[] {com.ralnelor.a.chebaoyi.R.layout.title_sobot_vm});
        // The tab layout and pager have ids but no expressions, so they take slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tablayout, 2);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.viewpager, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used only for the title binding (local id 0 in onFieldChange).
        super(bindingComponent, root, 1
            , (com.ralnelor.a.chebaoyi.databinding.TitleSobotVmBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.ralnelor.a.chebaoyi.view.MyViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title to this binding, so its rebinds go through this binding's
        // executeBindings.
        setContainedBinding(this.orderDetailTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. Because executeBindings never inspects the
                // bits, any nonzero value simply marks the binding as pending.
                mDirtyFlags = 0x4L;
        }
        orderDetailTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title can be pending even when this binding's own flags are clear.
        if (orderDetailTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 2 is the variable id of viewModel
            if (2 == variableId) {
                setViewModel((com.ralnelor.a.chebaoyi.ui.order.detail.OrderDetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.order.detail.OrderDetailViewModel ViewModel) {
        // Only stores the reference for getViewModel. executeBindings reads nothing from it, so no
        // flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderDetailTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title. Other ids return false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetailTitle((com.ralnelor.a.chebaoyi.databinding.TitleSobotVmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDetailTitle(com.ralnelor.a.chebaoyi.databinding.TitleSobotVmBinding OrderDetailTitle, int fieldId) {
        // fieldId 0 is a whole-object change on the title, and it sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are bound here, so the flags are cleared without being read.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included title.
        executeBindingsOn(orderDetailTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderDetailTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
