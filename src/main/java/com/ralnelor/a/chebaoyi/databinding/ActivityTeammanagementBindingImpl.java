/*
 * Keeps the team-management screen's views in step with a TeamManagementViewModel. Three text
 * views show its totalRevenue, indirectBenefit and billingIncome strings, a container's visibility
 * follows isShowTeamMember, a RecyclerView is wired to its item list, adapter and item binding,
 * and two text views get click commands. Each observable it reads is registered under a local
 * field id. Any change to one of them, or a new view model, sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose masks are hit, while the included action bar binding gets the same view
 * model, invalidation and lifecycle owner.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnelor.a.chebaoyi.BR;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityTeammanagementBindingImpl extends ActivityTeammanagementBinding {

    /**
     * Tells mapBindings that root slot 0 contains an included layout_actionbar binding, which is
     * stored in slot 8 of the 12-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions go in slots 9 to 11, so the constructor can
     * pass them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_actionbar"},
            new int[] {8},
            new int[] {com.ralnelor.a.chebaoyi.R.layout.layout_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.ll_bg, 9);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tablayout_team, 10);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.recyclerview_team, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTeammanagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-element array. The private
        // constructor depends on this slot order when it casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTeammanagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 given as local field count matches ids 0 through 5 handled in onFieldChange. The
        // slots are cast in the order in which the base class constructor declares its views.
        super(bindingComponent, root, 6
            , (com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.ralnelor.a.chebaoyi.view.MyRecyclerView) bindings[7]
            , (com.flyco.tablayout.CommonTabLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the included action bar as a child binding, so it is tracked along with this
        // one.
        setContainedBinding(this.includeActionbar);
        // Clears the tag that each bound view carried while mapBindings located it.
        this.llayoutTeam.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTeam.setTag(null);
        this.tvCount.setTag(null);
        this.tvFriend.setTag(null);
        this.tvTeamGotostatistics.setTag(null);
        this.tvTeamNextcount.setTag(null);
        this.tvTeamSelfcount.setTag(null);
        setRootTag(root);
        // Sets the initial-binding flag, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        includeActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.team.TeamManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, which may be null, then sets bit 0x40. Every view-model block in
     * executeBindings tests that bit, so all its properties are read again and registered again on
     * the next pass.
     */
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.team.TeamManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies this binding's own listeners that property 2 changed, then schedules the
        // rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeActionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalRevenue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIncludeActionbar((com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowTeamMember((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelBillingIncome((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIndirectBenefit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMList((androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.team.TeamManagementItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets only its own bit from the flag mapping, and only when the
     * notification carries BR._all. Any other field id returns false and leaves mDirtyFlags
     * untouched.
     */
    private boolean onChangeViewModelTotalRevenue(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalRevenue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is outside every view mask in executeBindings, so a change here only leads to
     * executeBindingsOn(includeActionbar).
     */
    private boolean onChangeIncludeActionbar(com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding IncludeActionbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTeamMember(androidx.databinding.ObservableInt ViewModelIsShowTeamMember, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBillingIncome(androidx.databinding.ObservableField<java.lang.String> ViewModelBillingIncome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndirectBenefit(androidx.databinding.ObservableField<java.lang.String> ViewModelIndirectBenefit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The mList bit 0x20 feeds only the RecyclerView adapter block.
     */
    private boolean onChangeViewModelMList(androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.team.TeamManagementItemViewModel> ViewModelMList, int fieldId) {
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
        // The flags are copied and zeroed in one locked step, so changes that arrive during the
        // pass set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0. With a null view model the text views therefore get null
        // text, the container gets visibility 0 (View.VISIBLE) and both click commands are null.
        java.lang.String viewModelTotalRevenueGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ralnelor.a.chebaoyi.ui.team.TeamManagementItemViewModel> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.ralnelor.a.chebaoyi.ui.team.TeamManagementItemViewModel> viewModelAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelViewDetailsOnClickCommand = null;
        java.lang.String viewModelIndirectBenefitGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelInviteFriendsOnClickCommand = null;
        com.ralnelor.a.chebaoyi.ui.team.TeamManagementViewModel viewModel = mViewModel;
        int viewModelIsShowTeamMemberGet = 0;
        java.lang.String viewModelBillingIncomeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalRevenue = null;
        androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.team.TeamManagementItemViewModel> viewModelMList = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBillingIncome = null;
        androidx.databinding.ObservableInt viewModelIsShowTeamMember = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIndirectBenefit = null;
        // reverseLayout is always false here, which gives a top-to-bottom vertical list.
        boolean reverseLayout = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.FALSE);

        // 0xfd is every bit except 0x2, so a pass triggered only by the action bar skips reading
        // the view model.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0xc1 = initial (0x80) | viewModel (0x40) | totalRevenue (0x1). For example,
            // totalRevenue notifying BR._all sets 0x1 and reaches this block without entering the
            // other read blocks.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalRevenue
                        viewModelTotalRevenue = viewModel.totalRevenue;
                    }
                    // Registering before reading keeps the listener on the field the view model
                    // holds now. Passing null drops any earlier registration for id 0.
                    updateRegistration(0, viewModelTotalRevenue);


                    if (viewModelTotalRevenue != null) {
                        // read viewModel.totalRevenue.get()
                        viewModelTotalRevenueGet = viewModelTotalRevenue.get();
                    }
            }
            // 0xe0 adds mList (0x20). Only the list is registered as an observable; itemBinding
            // and adapter are read again but not observed.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.mList
                        viewModelMList = viewModel.mList;
                    }
                    updateRegistration(5, viewModelMList);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowTeamMember
                        viewModelIsShowTeamMember = viewModel.isShowTeamMember;
                    }
                    updateRegistration(2, viewModelIsShowTeamMember);


                    // This int is handed straight to setVisibility below, so it must hold a View
                    // visibility constant.
                    if (viewModelIsShowTeamMember != null) {
                        // read viewModel.isShowTeamMember.get()
                        viewModelIsShowTeamMemberGet = viewModelIsShowTeamMember.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.billingIncome
                        viewModelBillingIncome = viewModel.billingIncome;
                    }
                    updateRegistration(3, viewModelBillingIncome);


                    if (viewModelBillingIncome != null) {
                        // read viewModel.billingIncome.get()
                        viewModelBillingIncomeGet = viewModelBillingIncome.get();
                    }
            }
            // The two click commands are plain fields, not observables, so they are read only on
            // initial binding or after a new view model.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewDetailsOnClickCommand
                        viewModelViewDetailsOnClickCommand = viewModel.viewDetailsOnClickCommand;
                        // read viewModel.inviteFriendsOnClickCommand
                        viewModelInviteFriendsOnClickCommand = viewModel.inviteFriendsOnClickCommand;
                    }
            }
            // 0xd0 covers indirectBenefit (0x10) plus the view-model and initial bits.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indirectBenefit
                        viewModelIndirectBenefit = viewModel.indirectBenefit;
                    }
                    updateRegistration(4, viewModelIndirectBenefit);


                    if (viewModelIndirectBenefit != null) {
                        // read viewModel.indirectBenefit.get()
                        viewModelIndirectBenefitGet = viewModelIndirectBenefit.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // Runs on initial binding or a view-model change. A null view model passes null to the
            // action bar and null commands to both text views.
            this.includeActionbar.setViewModel(viewModel);
            ViewAdapter.onClickCommand(this.tvFriend, viewModelInviteFriendsOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvTeamGotostatistics, viewModelViewDetailsOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.llayoutTeam.setVisibility(viewModelIsShowTeamMemberGet);
        }
        // The layout manager depends on no view-model value, so it is set only on the initial
        // pass.
        if ((dirtyFlags & 0x80L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rlTeam, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.VERTICAL, reverseLayout));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Runs when the list, the view model or the initial flag is dirty. No item-id source
            // or view-holder factory is supplied.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rlTeam, viewModelItemBinding, viewModelMList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Each setText block tests the same mask used when its string was read, so a text view is
        // written only in a pass that fetched its value.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelTotalRevenueGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamNextcount, viewModelIndirectBenefitGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamSelfcount, viewModelBillingIncomeGet);
        }
        // Runs the included action bar's own pending bindings at the end of every pass, after its
        // view model may have been set above.
        executeBindingsOn(includeActionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalRevenue
        flag 1 (0x2L): includeActionbar
        flag 2 (0x4L): viewModel.isShowTeamMember
        flag 3 (0x8L): viewModel.billingIncome
        flag 4 (0x10L): viewModel.indirectBenefit
        flag 5 (0x20L): viewModel.mList
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): initial binding
    flag mapping end*/
}
