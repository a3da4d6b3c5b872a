/*
 * Connects a settings screen layout to a SettingRebateViewModel. It finds the layout's views once,
 * watches the view model's observable fields and item list, and copies their values into the
 * views. A change in any watched value reaches onFieldChange, which sets one bit in mDirtyFlags;
 * executeBindings later takes and clears those bits and refreshes only the views whose masks
 * match. Setting a new view model sets bit 0x20000 and invalidateAll sets 0x40000, and these bits
 * appear in nearly every mask, so either one re-reads the whole screen. Text typed into etDetain
 * flows the other way into viewModel.deductionPoint through an inverse listener, and the included
 * action bar binding receives the same view model and is bound at the end of each pass.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ralnelor.a.chebaoyi.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds the setting layout, whose views are fields of ActivitySettingBinding. All pending-change
 * state lives in mDirtyFlags, and every read or write of that field happens inside
 * synchronized(this), so observers on other threads and the binding pass never see a half-updated
 * value.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * Describes the one included layout. layout_actionbar sits under the view at binding index 1,
     * and its binding is stored at index 23 of the array that mapBindings fills. The private
     * constructor reads that slot as actionBar.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry only an id and no binding expression from resource id to their slot,
     * 24 to 32, in the same array. This lets them be handed to the superclass constructor like the
     * tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the length of the bindings array: indexes 0 to 22 are tagged views, 23 is the
        // include, and 24 to 32 are the id-only views listed below. Adding a view to the layout
        // means every one of these numbers and the casts in the private constructor must stay in
        // step.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"layout_actionbar"},
            new int[] {23},
            new int[] {R.layout.layout_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dlShow, 24);
        sViewsWithIds.put(R.id.rl_edit, 25);
        sViewsWithIds.put(R.id.tv_business, 26);
        sViewsWithIds.put(R.id.tv_base, 27);
        sViewsWithIds.put(R.id.rl_smart, 28);
        sViewsWithIds.put(R.id.tv_bottom1, 29);
        sViewsWithIds.put(R.id.gv1, 30);
        sViewsWithIds.put(R.id.gv2, 31);
        sViewsWithIds.put(R.id.gv3, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the layout at slot 1, which hosts the included action bar according to sIncludes. No
     * expression writes to it after its tag is cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etDetainandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etDetain's text changes, because executeBindings installs this listener as
        // etDetain's after-change text watcher on a full pass. It reads the current text and
        // writes it into viewModel.deductionPoint, so that field mirrors what the user types.
        @Override
        public void onChange() {
            // Inverse of viewModel.deductionPoint.get()
            //         is viewModel.deductionPoint.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDetain);
            // localize variables for thread safety
            // viewModel
            com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateViewModel viewModel = mViewModel;
            // viewModel.deductionPoint != null
            boolean viewModelDeductionPointJavaLangObjectNull = false;
            // viewModel.deductionPoint
            androidx.databinding.ObservableField<java.lang.String> viewModelDeductionPoint = null;



            // Copies mViewModel into a local first, so a view model swapped in on another thread
            // cannot change mid-callback. With no view model, the typed text is discarded and
            // nothing is written.
            viewModelDeductionPointJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDeductionPointJavaLangObjectNull) {


                // Reads deductionPoint straight from the view model field. The field is not
                // re-registered here; registration happens only in executeBindings.
                viewModelDeductionPoint = viewModel.deductionPoint;

                // Discards the text when the view model's deductionPoint field is null, instead of
                // throwing.
                viewModelDeductionPointJavaLangObjectNull = (viewModelDeductionPoint) != (null);
                if (viewModelDeductionPointJavaLangObjectNull) {




                    // Setting the field notifies its observers, which reaches onFieldChange as
                    // slot 11 and marks bit 0x800. The next pass then calls setText on etDetain
                    // with equal text, and TextViewBindingAdapter.setText returns early for equal
                    // text, which ends the round trip there.
                    viewModelDeductionPoint.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End of Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the inflated root once and places each tagged view,
     * each id-mapped view and the included binding into a 33-element array, which the private
     * constructor then unpacks by fixed index.
     */
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the bindings array into typed view fields, each read from its fixed slot.
     */
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 17 as the number of local observable slots, matching local field ids 0 to 16 used
        // by onFieldChange and updateRegistration. Each view is cast from a fixed slot, so a slot
        // holding a different view type would fail here with ClassCastException.
        super(bindingComponent, root, 17
            , (com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding) bindings[23]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[22]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[24]
            , (android.widget.EditText) bindings[19]
            , (android.widget.GridView) bindings[30]
            , (android.widget.GridView) bindings[31]
            , (android.widget.GridView) bindings[32]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the action bar binding as contained in this one, so a rebind the child
        // requests is routed through this binding rather than run on its own.
        setContainedBinding(this.actionBar);
        // Clears the tag that mapBindings used to locate each bound view, so later code sees no
        // layout tag on these views.
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.etDetain.setTag(null);
        this.ivBase.setTag(null);
        this.ivBaseSelected.setTag(null);
        this.ivBusiness.setTag(null);
        this.ivBusinessSelected.setTag(null);
        this.llBase.setTag(null);
        this.llBusiness.setTag(null);
        this.llEdit.setTag(null);
        // Takes the two outer LinearLayouts from slots 0 and 1 and keeps them in this class's own
        // fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerviewOrder.setTag(null);
        this.refreshLayout.setTag(null);
        this.rlBottom.setTag(null);
        this.tv1.setTag(null);
        this.tvBottomSubmit.setTag(null);
        this.tvChoose.setTag(null);
        this.tvCity.setTag(null);
        this.tvEditAll.setTag(null);
        this.tvEditCancel.setTag(null);
        this.tvEditDetain.setTag(null);
        this.tvSeerebateTips.setTag(null);
        // Stores this binding on the root view, so it can be looked up again from the view.
        setRootTag(root);
        // Schedules the first full pass. Until executeBindings runs, every view keeps the state
        // given in the layout file.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with only 0x40000, flag 18, which every mask in executeBindings
     * contains. The next pass therefore re-reads every value and also runs the one-time setup that
     * only this bit triggers. The field's starting value of -1 is overwritten by the constructor's
     * call to this method before any pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because 0x40000 already matches every
                // block that any other bit would.
                mDirtyFlags = 0x40000L;
        }
        // Invalidates the included binding too, so the action bar also refreshes completely on the
        // same pass through executeBindingsOn.
        actionBar.invalidateAll();
        // Defers the pass rather than binding now, so several invalidations made together lead to
        // one executeBindings call.
        requestRebind();
    }

    /**
     * Returns true when this binding has any unprocessed bit or the included action bar has its
     * own pending work. The lock covers only the read of mDirtyFlags, so the child is queried
     * outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a variable by numeric id, for callers that hold only the id. Id 2 is the only id this
     * binding handles. Any other id leaves all state unchanged and returns false, and an object of
     * the wrong type for id 2 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model before marking bit 0x20000, so the pass that sees the bit reads
     * the new object. That bit is in every mask except the 0x40000-only setup block. Swapping
     * models therefore re-registers all observables and rebinds every click command, but does not
     * attach the text watcher or the divider again.
     */
    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Reports that variable 2 changed to anything observing this binding itself, separately
        // from the rebind requested next.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the included action bar, so both bindings follow the same
     * lifecycle when deciding whether to observe and rebind.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Handles a change from an observable that was registered through updateRegistration, where
     * localFieldId is the slot number given at registration. Each handler sets that slot's bit and
     * returns true to request a rebind, but only for fieldId 0, the code for a whole-object
     * change. Other field ids, and slots outside 0 to 16, return false and cause no rebind. For
     * example, viewModel.cityName.set(...) arrives as slot 8 and sets 0x100; the next pass matches
     * mask 0x60100 and updates tvCity's text.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBusinessQuestionVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelBusinessLinearBackGround((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelEditRlVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelNoticeAgent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStrongLinearBackGround((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelStrongCheckMarkVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelSelectAllAndCancelVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelConfigurePromotionVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelCityName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                // Handles slot 9, which belongs to the action bar binding. Its bit 0x200 is left
                // out of the read mask 0x7fdff and out of every write mask, so it causes no
                // view-model value to be re-read.
                return onChangeActionBar((com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding) object, fieldId);
            case 10 :
                return onChangeViewModelFilterTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelDeductionPoint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSelectAllText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelBusinessCheckMarkVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelStrongQuestionVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                // Handles slot 15. Changes to the list's contents also arrive with fieldId 0, so
                // adding or removing items sets 0x8000 and re-runs setAdapter on the RecyclerView.
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateItemViewModel>) object, fieldId);
            case 16 :
                return onChangeViewModelFilterIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which re-reads businessQuestionVisible and drives ivBusiness's visibility.
     */
    private boolean onChangeViewModelBusinessQuestionVisible(androidx.databinding.ObservableInt ViewModelBusinessQuestionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which re-reads businessLinearBackGround and drives llBusiness's background.
     */
    private boolean onChangeViewModelBusinessLinearBackGround(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBusinessLinearBackGround, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which re-reads editRlVisible and drives rlBottom's visibility.
     */
    private boolean onChangeViewModelEditRlVisible(androidx.databinding.ObservableInt ViewModelEditRlVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which re-reads noticeAgent and drives both the text and the visibility of
     * tvSeerebateTips.
     */
    private boolean onChangeViewModelNoticeAgent(androidx.databinding.ObservableField<java.lang.String> ViewModelNoticeAgent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which re-reads strongLinearBackGround and drives llBase's background.
     */
    private boolean onChangeViewModelStrongLinearBackGround(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStrongLinearBackGround, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which re-reads strongCheckMarkVisible and drives ivBaseSelected's visibility.
     */
    private boolean onChangeViewModelStrongCheckMarkVisible(androidx.databinding.ObservableInt ViewModelStrongCheckMarkVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which re-reads selectAllAndCancelVisible and drives llEdit's visibility.
     */
    private boolean onChangeViewModelSelectAllAndCancelVisible(androidx.databinding.ObservableInt ViewModelSelectAllAndCancelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80, which re-reads configurePromotionVisible and drives tvEditDetain's
     * visibility.
     */
    private boolean onChangeViewModelConfigurePromotionVisible(androidx.databinding.ObservableInt ViewModelConfigurePromotionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x100, which re-reads cityName and drives tvCity's text.
     */
    private boolean onChangeViewModelCityName(androidx.databinding.ObservableField<java.lang.String> ViewModelCityName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x200, which only records the action bar change in mDirtyFlags and makes
     * hasPendingBindings report true until the next pass clears it.
     */
    private boolean onChangeActionBar(com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBinding ActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x400, which re-reads filterTextColor and drives tv1's text color.
     */
    private boolean onChangeViewModelFilterTextColor(androidx.databinding.ObservableInt ViewModelFilterTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x800, which re-reads deductionPoint and drives etDetain's text. It is also the bit
     * the inverse listener's own write ends up setting.
     */
    private boolean onChangeViewModelDeductionPoint(androidx.databinding.ObservableField<java.lang.String> ViewModelDeductionPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1000, which re-reads selectAllText and drives tvEditAll's text.
     */
    private boolean onChangeViewModelSelectAllText(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectAllText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2000, which re-reads businessCheckMarkVisible and drives ivBusinessSelected's
     * visibility.
     */
    private boolean onChangeViewModelBusinessCheckMarkVisible(androidx.databinding.ObservableInt ViewModelBusinessCheckMarkVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4000, which re-reads strongQuestionVisible and drives ivBase's visibility.
     */
    private boolean onChangeViewModelStrongQuestionVisible(androidx.databinding.ObservableInt ViewModelStrongQuestionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8000, which re-reads the list together with itemBinding and adapter and
     * re-applies them to recyclerviewOrder.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10000, which re-reads filterIcon and drives tvChoose's background.
     */
    private boolean onChangeViewModelFilterIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelFilterIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. It first reads each changed view-model value into
     * locals, re-registering the observable it came from, then writes those locals to the views,
     * and finally binds the action bar. A value whose bit is not set is neither read nor written,
     * so its view keeps what an earlier pass gave it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives during this pass then
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelBusinessQuestionVisible
        androidx.databinding.ObservableInt viewModelBusinessQuestionVisible = null;
        // viewModelBusinessQuestionOnClickCommand
        BindingCommand viewModelBusinessQuestionOnClickCommand = null;
        // viewModelBusinessLinearBackGround
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBusinessLinearBackGround = null;
        // viewModelBusinessLinearBackGroundGet
        android.graphics.drawable.Drawable viewModelBusinessLinearBackGroundGet = null;
        // viewModelDetermineOnClickCommand
        BindingCommand viewModelDetermineOnClickCommand = null;
        // viewModelItemBinding
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateItemViewModel> viewModelItemBinding = null;
        // viewModelEditRlVisible
        androidx.databinding.ObservableInt viewModelEditRlVisible = null;
        // viewModelEditRlVisibleGet
        int viewModelEditRlVisibleGet = 0;
        // viewModelNoticeAgent
        androidx.databinding.ObservableField<java.lang.String> viewModelNoticeAgent = null;
        // viewModel
        com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateViewModel viewModel = mViewModel;
        // viewModelCancelOnClickCommand
        BindingCommand viewModelCancelOnClickCommand = null;
        // viewModelStrongLinearBackGround
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStrongLinearBackGround = null;
        // viewModelStrongLinearBackGroundGet
        android.graphics.drawable.Drawable viewModelStrongLinearBackGroundGet = null;
        // viewModelAdapter
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateItemViewModel> viewModelAdapter = null;
        // viewModelStrongCheckMarkVisible
        androidx.databinding.ObservableInt viewModelStrongCheckMarkVisible = null;
        // viewModelStrongCheckMarkVisibleGet
        int viewModelStrongCheckMarkVisibleGet = 0;
        // viewModelSelectAllAndCancelVisible
        androidx.databinding.ObservableInt viewModelSelectAllAndCancelVisible = null;
        // viewModelSelectAllAndCancelVisibleGet
        int viewModelSelectAllAndCancelVisibleGet = 0;
        // viewModelConfigurePromotionVisible
        androidx.databinding.ObservableInt viewModelConfigurePromotionVisible = null;
        // viewModelConfigurePromotionVisibleGet
        int viewModelConfigurePromotionVisibleGet = 0;
        // viewModelCityName
        androidx.databinding.ObservableField<java.lang.String> viewModelCityName = null;
        // viewModelCityNameGet
        java.lang.String viewModelCityNameGet = null;
        // viewModelFilterTextColor
        androidx.databinding.ObservableInt viewModelFilterTextColor = null;
        // viewModelFilterTextColorGet
        int viewModelFilterTextColorGet = 0;
        // viewModelBusinessQuestionVisibleGet
        int viewModelBusinessQuestionVisibleGet = 0;
        // viewModelDeductionPoint
        androidx.databinding.ObservableField<java.lang.String> viewModelDeductionPoint = null;
        // viewModelDeductionPointGet
        java.lang.String viewModelDeductionPointGet = null;
        // viewModelResetOnClickCommand
        BindingCommand viewModelResetOnClickCommand = null;
        // viewModelSelectAllText
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectAllText = null;
        // viewModelSelectAllTextGet
        java.lang.String viewModelSelectAllTextGet = null;
        // viewModelCitySelectOnClick
        BindingCommand viewModelCitySelectOnClick = null;
        // viewModelBusinessCheckMarkVisible
        androidx.databinding.ObservableInt viewModelBusinessCheckMarkVisible = null;
        // viewModelBusinessCheckMarkVisibleGet
        int viewModelBusinessCheckMarkVisibleGet = 0;
        // viewModelStrongQuestionVisible
        androidx.databinding.ObservableInt viewModelStrongQuestionVisible = null;
        // viewModelStrongQuestionVisibleGet
        int viewModelStrongQuestionVisibleGet = 0;
        // viewModelStrongQuestionOnClickCommand
        BindingCommand viewModelStrongQuestionOnClickCommand = null;
        // viewModelObservableList
        androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateItemViewModel> viewModelObservableList = null;
        // viewModelOnRefreshCommand
        BindingCommand viewModelOnRefreshCommand = null;
        // viewModelBusinessLinearOnClickCommand
        BindingCommand viewModelBusinessLinearOnClickCommand = null;
        // viewModelNoticeAgentNull
        boolean viewModelNoticeAgentNull = false;
        // viewModelStrongLinearOnClickCommand
        BindingCommand viewModelStrongLinearOnClickCommand = null;
        // viewModelFilterIcon
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelFilterIcon = null;
        // viewModelFilterIconGet
        android.graphics.drawable.Drawable viewModelFilterIconGet = null;
        // viewModelFilterOnClickCommand
        BindingCommand viewModelFilterOnClickCommand = null;
        // viewModelConfirmOnClickCommand
        BindingCommand viewModelConfirmOnClickCommand = null;
        // viewModelConfigurePromotionOnClickCommand
        BindingCommand viewModelConfigurePromotionOnClickCommand = null;
        // viewModelSelectAllOnClickCommand
        BindingCommand viewModelSelectAllOnClickCommand = null;
        // viewModelNoticeAgentNullViewGONEViewVISIBLE
        int viewModelNoticeAgentNullViewGONEViewVISIBLE = 0;
        // viewModelNoticeAgentGet
        java.lang.String viewModelNoticeAgentGet = null;

        // 0x7fdff covers bits 0 to 18 except 0x200, the action bar's bit. A pass caused only by
        // the action bar therefore skips every view-model read below.
        if ((dirtyFlags & 0x7fdffL) != 0) {


            // Each read block has the same shape. It takes the observable off the view model,
            // re-registers slot N on it, which drops the listener on whatever object slot N held
            // before or clears it when null, and then reads the value. When the view model or the
            // field is null, the value stays at its default of 0 or null. For example, with no
            // view model the visibility stays 0, which equals View.VISIBLE, so ivBusiness is
            // shown.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessQuestionVisible
                        viewModelBusinessQuestionVisible = viewModel.businessQuestionVisible;
                    }
                    // Registers the listener before get(), so a change made right after the read
                    // still marks bit 0x1 for another pass.
                    updateRegistration(0, viewModelBusinessQuestionVisible);


                    if (viewModelBusinessQuestionVisible != null) {
                        // read viewModel.businessQuestionVisible.get()
                        viewModelBusinessQuestionVisibleGet = viewModelBusinessQuestionVisible.get();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessLinearBackGround
                        viewModelBusinessLinearBackGround = viewModel.businessLinearBackGround;
                    }
                    updateRegistration(1, viewModelBusinessLinearBackGround);


                    if (viewModelBusinessLinearBackGround != null) {
                        // read viewModel.businessLinearBackGround.get()
                        viewModelBusinessLinearBackGroundGet = viewModelBusinessLinearBackGround.get();
                    }
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editRlVisible
                        viewModelEditRlVisible = viewModel.editRlVisible;
                    }
                    updateRegistration(2, viewModelEditRlVisible);


                    if (viewModelEditRlVisible != null) {
                        // read viewModel.editRlVisible.get()
                        viewModelEditRlVisibleGet = viewModelEditRlVisible.get();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noticeAgent
                        viewModelNoticeAgent = viewModel.noticeAgent;
                    }
                    // Keeps slot 3 registered on noticeAgent, so both tips-view writes below
                    // follow every change to it.
                    updateRegistration(3, viewModelNoticeAgent);


                    if (viewModelNoticeAgent != null) {
                        // read viewModel.noticeAgent.get()
                        viewModelNoticeAgentGet = viewModelNoticeAgent.get();
                    }


                    // read (viewModel.noticeAgent.get()) == (null)
                    viewModelNoticeAgentNull = (viewModelNoticeAgentGet) == (null);
                // Records in the local copy of the flags which branch of the visibility choice was
                // taken: 0x100000 when the text is null and 0x80000 when it is present.
                // mDirtyFlags itself is not touched. For example, a null noticeAgent value gives
                // View.GONE and sets 0x100000, while any non-null text gives View.VISIBLE and sets
                // 0x80000.
                if((dirtyFlags & 0x60008L) != 0) {
                    if(viewModelNoticeAgentNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read (viewModel.noticeAgent.get()) == (null) ? View.GONE : View.VISIBLE
                    viewModelNoticeAgentNullViewGONEViewVISIBLE = ((viewModelNoticeAgentNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strongLinearBackGround
                        viewModelStrongLinearBackGround = viewModel.strongLinearBackGround;
                    }
                    updateRegistration(4, viewModelStrongLinearBackGround);


                    if (viewModelStrongLinearBackGround != null) {
                        // read viewModel.strongLinearBackGround.get()
                        viewModelStrongLinearBackGroundGet = viewModelStrongLinearBackGround.get();
                    }
            }
            // Reads the click and refresh commands, which are plain fields rather than
            // observables. They are read only when the view model itself is set or everything is
            // invalidated, so assigning a new command to one of these fields later has no effect
            // until one of those happens.
            if ((dirtyFlags & 0x60000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessQuestionOnClick
                        viewModelBusinessQuestionOnClickCommand = viewModel.businessQuestionOnClick;
                        // read viewModel.determineOnClickCommand
                        viewModelDetermineOnClickCommand = viewModel.determineOnClickCommand;
                        // read viewModel.cancelOnClickCommand
                        viewModelCancelOnClickCommand = viewModel.cancelOnClickCommand;
                        // read viewModel.resetOnClickCommand
                        viewModelResetOnClickCommand = viewModel.resetOnClickCommand;
                        // read viewModel.citySelectOnClick
                        viewModelCitySelectOnClick = viewModel.citySelectOnClick;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.strongQuestionOnClick
                        viewModelStrongQuestionOnClickCommand = viewModel.strongQuestionOnClick;
                        // read viewModel.businessLinearClick
                        viewModelBusinessLinearOnClickCommand = viewModel.businessLinearClick;
                        // read viewModel.selectAllOnClickCommand
                        viewModelSelectAllOnClickCommand = viewModel.selectAllOnClickCommand;
                        // read viewModel.filterOnClick
                        viewModelFilterOnClickCommand = viewModel.filterOnClick;
                        // read viewModel.confirmOnClickCommand
                        viewModelConfirmOnClickCommand = viewModel.confirmOnClickCommand;
                        // read viewModel.configurePromotionOnClick
                        viewModelConfigurePromotionOnClickCommand = viewModel.configurePromotionOnClick;
                        // read viewModel.strongLinearClick
                        viewModelStrongLinearOnClickCommand = viewModel.strongLinearClick;
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strongCheckMarkVisible
                        viewModelStrongCheckMarkVisible = viewModel.strongCheckMarkVisible;
                    }
                    updateRegistration(5, viewModelStrongCheckMarkVisible);


                    if (viewModelStrongCheckMarkVisible != null) {
                        // read viewModel.strongCheckMarkVisible.get()
                        viewModelStrongCheckMarkVisibleGet = viewModelStrongCheckMarkVisible.get();
                    }
            }
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectAllAndCancelVisible
                        viewModelSelectAllAndCancelVisible = viewModel.selectAllAndCancelVisible;
                    }
                    updateRegistration(6, viewModelSelectAllAndCancelVisible);


                    if (viewModelSelectAllAndCancelVisible != null) {
                        // read viewModel.selectAllAndCancelVisible.get()
                        viewModelSelectAllAndCancelVisibleGet = viewModelSelectAllAndCancelVisible.get();
                    }
            }
            // Reads the adapter, item binding and list together because setAdapter needs all
            // three. Only the list is observed, in slot 15, so replacing itemBinding or adapter on
            // the view model by itself does not trigger this block.
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    updateRegistration(15, viewModelObservableList);
            }
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.configurePromotionVisible
                        viewModelConfigurePromotionVisible = viewModel.configurePromotionVisible;
                    }
                    updateRegistration(7, viewModelConfigurePromotionVisible);


                    if (viewModelConfigurePromotionVisible != null) {
                        // read viewModel.configurePromotionVisible.get()
                        viewModelConfigurePromotionVisibleGet = viewModelConfigurePromotionVisible.get();
                    }
            }
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityName
                        viewModelCityName = viewModel.cityName;
                    }
                    updateRegistration(8, viewModelCityName);


                    if (viewModelCityName != null) {
                        // read viewModel.cityName.get()
                        viewModelCityNameGet = viewModelCityName.get();
                    }
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterTextColor
                        viewModelFilterTextColor = viewModel.filterTextColor;
                    }
                    updateRegistration(10, viewModelFilterTextColor);


                    if (viewModelFilterTextColor != null) {
                        // read viewModel.filterTextColor.get()
                        viewModelFilterTextColorGet = viewModelFilterTextColor.get();
                    }
            }
            // Reads deductionPoint for etDetain's text; the inverse listener writes the same field
            // back.
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deductionPoint
                        viewModelDeductionPoint = viewModel.deductionPoint;
                    }
                    updateRegistration(11, viewModelDeductionPoint);


                    if (viewModelDeductionPoint != null) {
                        // read viewModel.deductionPoint.get()
                        viewModelDeductionPointGet = viewModelDeductionPoint.get();
                    }
            }
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectAllText
                        viewModelSelectAllText = viewModel.selectAllText;
                    }
                    updateRegistration(12, viewModelSelectAllText);


                    if (viewModelSelectAllText != null) {
                        // read viewModel.selectAllText.get()
                        viewModelSelectAllTextGet = viewModelSelectAllText.get();
                    }
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessCheckMarkVisible
                        viewModelBusinessCheckMarkVisible = viewModel.businessCheckMarkVisible;
                    }
                    updateRegistration(13, viewModelBusinessCheckMarkVisible);


                    if (viewModelBusinessCheckMarkVisible != null) {
                        // read viewModel.businessCheckMarkVisible.get()
                        viewModelBusinessCheckMarkVisibleGet = viewModelBusinessCheckMarkVisible.get();
                    }
            }
            if ((dirtyFlags & 0x64000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strongQuestionVisible
                        viewModelStrongQuestionVisible = viewModel.strongQuestionVisible;
                    }
                    updateRegistration(14, viewModelStrongQuestionVisible);


                    if (viewModelStrongQuestionVisible != null) {
                        // read viewModel.strongQuestionVisible.get()
                        viewModelStrongQuestionVisibleGet = viewModelStrongQuestionVisible.get();
                    }
            }
            // Reads filterIcon under mask 0x70000, which is slot 16's bit 0x10000 together with
            // the view-model bit 0x20000 and the full-refresh bit 0x40000.
            if ((dirtyFlags & 0x70000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterIcon
                        viewModelFilterIcon = viewModel.filterIcon;
                    }
                    updateRegistration(16, viewModelFilterIcon);


                    if (viewModelFilterIcon != null) {
                        // read viewModel.filterIcon.get()
                        viewModelFilterIconGet = viewModelFilterIcon.get();
                    }
            }
        }
        // Starts the write phase. Each write block uses the same mask as the read block that
        // filled its locals, so a view is written exactly when its value was read. This first
        // group runs only for a new view model or a full invalidation and wires each clickable
        // view to its command. tv1 and tvChoose share filterOnClick.
        if ((dirtyFlags & 0x60000L) != 0) {

            // Passes the same view model to the included action bar binding, which applies it when
            // executeBindingsOn runs at the end of this pass.
            this.actionBar.setViewModel(viewModel);
            ViewAdapter.onClickCommand(this.btnLeft, viewModelResetOnClickCommand, false);
            ViewAdapter.onClickCommand(this.btnRight, viewModelDetermineOnClickCommand, false);
            ViewAdapter.onClickCommand(this.ivBase, viewModelStrongQuestionOnClickCommand, false);
            ViewAdapter.onClickCommand(this.ivBusiness, viewModelBusinessQuestionOnClickCommand, false);
            ViewAdapter.onClickCommand(this.llBase, viewModelStrongLinearOnClickCommand, false);
            ViewAdapter.onClickCommand(this.llBusiness, viewModelBusinessLinearOnClickCommand, false);
            // Wires pull-to-refresh on refreshLayout to onRefreshCommand and passes null for the
            // second command argument.
            com.ralnelor.a.chebaoyi.base.CcViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, null);
            ViewAdapter.onClickCommand(this.tv1, viewModelFilterOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvBottomSubmit, viewModelConfirmOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvChoose, viewModelFilterOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvCity, viewModelCitySelectOnClick, false);
            ViewAdapter.onClickCommand(this.tvEditAll, viewModelSelectAllOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvEditCancel, viewModelCancelOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvEditDetain, viewModelConfigurePromotionOnClickCommand, false);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            // Calls setText, which compares against the current text and returns when equal. This
            // keeps the caret in place while the user types and stops the round trip started by
            // the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDetain, viewModelDeductionPointGet);
        }
        // Runs only when bit 0x40000 is set, and only invalidateAll sets that bit. The text
        // watcher and the vertical divider are therefore attached on the first pass and again only
        // on a later invalidateAll, never on a view model swap. Without this watcher, typing into
        // etDetain would not reach deductionPoint.
        if ((dirtyFlags & 0x40000L) != 0) {

            // Passes only the inverse-binding listener; the before, on and after text callbacks
            // are all null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDetain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDetainandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerviewOrder, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            // Passes visibility ints to setVisibility unchanged, so the view model's ObservableInt
            // fields are expected to hold View.VISIBLE, View.INVISIBLE or View.GONE.
            this.ivBase.setVisibility(viewModelStrongQuestionVisibleGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            this.ivBaseSelected.setVisibility(viewModelStrongCheckMarkVisibleGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            this.ivBusiness.setVisibility(viewModelBusinessQuestionVisibleGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            this.ivBusinessSelected.setVisibility(viewModelBusinessCheckMarkVisibleGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            // Clears llBase's background when the drawable is null because the view model or its
            // field is missing.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llBase, viewModelStrongLinearBackGroundGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llBusiness, viewModelBusinessLinearBackGroundGet);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            this.llEdit.setVisibility(viewModelSelectAllAndCancelVisibleGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            // Passes null for ItemIds and ViewHolderFactory, so the library's defaults apply. The
            // list, item layout binding and adapter all come from the view model as read above,
            // and when the view model's adapter is null the library provides one itself.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerviewOrder, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            this.rlBottom.setVisibility(viewModelEditRlVisibleGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            // Uses 0, fully transparent in ARGB, when filterTextColor is unavailable, which makes
            // tv1's text invisible rather than default-colored.
            this.tv1.setTextColor(viewModelFilterTextColorGet);
        }
        if ((dirtyFlags & 0x70000L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvChoose, viewModelFilterIconGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, viewModelCityNameGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEditAll, viewModelSelectAllTextGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            this.tvEditDetain.setVisibility(viewModelConfigurePromotionVisibleGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            // Sets the tips view's text and visibility in the same block because both come from
            // noticeAgent: null text hides the view, and any other value shows it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeerebateTips, viewModelNoticeAgentGet);
            this.tvSeerebateTips.setVisibility(viewModelNoticeAgentNullViewGONEViewVISIBLE);
        }
        // Binds the action bar last, after it received the view model above. executeBindingsOn
        // runs the child's pending work within this same pass.
        executeBindingsOn(actionBar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.businessQuestionVisible
        flag 1 (0x2L): viewModel.businessLinearBackGround
        flag 2 (0x4L): viewModel.editRlVisible
        flag 3 (0x8L): viewModel.noticeAgent
        flag 4 (0x10L): viewModel.strongLinearBackGround
        flag 5 (0x20L): viewModel.strongCheckMarkVisible
        flag 6 (0x40L): viewModel.selectAllAndCancelVisible
        flag 7 (0x80L): viewModel.configurePromotionVisible
        flag 8 (0x100L): viewModel.cityName
        flag 9 (0x200L): actionBar
        flag 10 (0x400L): viewModel.filterTextColor
        flag 11 (0x800L): viewModel.deductionPoint
        flag 12 (0x1000L): viewModel.selectAllText
        flag 13 (0x2000L): viewModel.businessCheckMarkVisible
        flag 14 (0x4000L): viewModel.strongQuestionVisible
        flag 15 (0x8000L): viewModel.observableList
        flag 16 (0x10000L): viewModel.filterIcon
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
        flag 19 (0x80000L): viewModel.noticeAgent == null ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): viewModel.noticeAgent == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
