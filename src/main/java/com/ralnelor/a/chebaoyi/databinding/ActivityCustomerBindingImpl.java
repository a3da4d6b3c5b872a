/*
 * Binds a CustomerViewModel to a customer list screen made of three filter TextViews, a "more"
 * TextView, a SmartRefreshLayout and a RecyclerView. Each observable the view model exposes is
 * registered with updateRegistration. When one changes, onFieldChange sets that observable's bit
 * in mDirtyFlags and the framework later runs executeBindings. That method takes a snapshot of the
 * flags, clears them, re-reads only the values whose bits are set and pushes them to the views.
 * Text typed into the three filter views flows back through the InverseBindingListeners into the
 * view model's filterSection fields, which makes those bindings two-way.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcViewAdapter;
import com.ralnelor.a.chebaoyi.ui.customer.CustomerViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * The superclass supplies mViewModel, refreshLayoutCustomer and tvCustomerCars; this class uses
 * all three without declaring them.
 */
public class ActivityCustomerBindingImpl extends ActivityCustomerBinding  {

    /**
     * With both values null, mapBindings has no included layouts and no id-only views to resolve,
     * so the seven-slot binding array is filled only from the layout's tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    /**
     * Customer filter view: its text comes from filterSectionCustomer, its colour and right icon
     * come from uc.showCustomerPopWindow, and clicks go to customerOnClickCommand.
     */
    private final TextView mboundView2;
    /**
     * Date filter view: it gets its text from filterSectionDate and its style from
     * uc.showDatePopWindow, and clicks go to dateOnClickCommand.
     */
    private final TextView mboundView3;
    /**
     * Only a click command is bound here (moreOnClickCommand); nothing else is set on this view.
     */
    private final TextView mboundView4;
    /**
     * List of MultiItemViewModel rows; it gets a linear layout manager once and its adapter
     * whenever the list or the view model changes.
     */
    private final RecyclerView mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Fires when the customer filter text changes and copies the new text into
        // viewModel.filterSectionCustomer. That set() comes back as local field 3 (flag 0x8) and
        // rebinds the same text; the library's setText adapter leaves the view alone when the text
        // is unchanged, so the round trip stops there.
        @Override
        public void onChange() {
            // Inverse of viewModel.filterSectionCustomer.get()
            //         is viewModel.filterSectionCustomer.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.filterSectionCustomer != null
            boolean viewModelFilterSectionCustomerJavaLangObjectNull = false;
            // viewModel.filterSectionCustomer
            ObservableField<java.lang.String> viewModelFilterSectionCustomer = null;
            // viewModel
            CustomerViewModel viewModel = mViewModel;

            // If there is no view model yet, or its field is null, the edit is simply not stored
            // and no exception is thrown.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFilterSectionCustomer = viewModel.filterSectionCustomer;

                viewModelFilterSectionCustomerJavaLangObjectNull = (viewModelFilterSectionCustomer) != (null);
                if (viewModelFilterSectionCustomerJavaLangObjectNull) {

                    viewModelFilterSectionCustomer.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same two-way path as the customer listener, but it reads mboundView3 and writes
     * filterSectionDate, which then returns as flag 0x10.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.filterSectionDate.get()
            //         is viewModel.filterSectionDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.filterSectionDate != null
            boolean viewModelFilterSectionDateJavaLangObjectNull = false;
            // viewModel.filterSectionDate
            ObservableField<java.lang.String> viewModelFilterSectionDate = null;
            // viewModel
            CustomerViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFilterSectionDate = viewModel.filterSectionDate;

                viewModelFilterSectionDateJavaLangObjectNull = (viewModelFilterSectionDate) != (null);
                if (viewModelFilterSectionDateJavaLangObjectNull) {

                    viewModelFilterSectionDate.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same two-way path for the cars filter: it reads tvCustomerCars and writes filterSectionCar,
     * which then returns as flag 0x4.
     */
    private InverseBindingListener tvCustomerCarsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.filterSectionCar.get()
            //         is viewModel.filterSectionCar.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvCustomerCars);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.filterSectionCar != null
            boolean viewModelFilterSectionCarJavaLangObjectNull = false;
            // viewModel.filterSectionCar
            ObservableField<java.lang.String> viewModelFilterSectionCar = null;
            // viewModel
            CustomerViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFilterSectionCar = viewModel.filterSectionCar;

                viewModelFilterSectionCarJavaLangObjectNull = (viewModelFilterSectionCar) != (null);
                if (viewModelFilterSectionCarJavaLangObjectNull) {

                    viewModelFilterSectionCar.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the layout under root and collects the seven bound views into an array
     * indexed 0 to 6; the private constructor below unpacks that array.
     */
    public ActivityCustomerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (the refresh layout) and slot 1 (the cars TextView) are passed to the superclass;
        // later lines reach them as refreshLayoutCustomer and tvCustomerCars.
        super(bindingComponent, root, 7
            , (SmartRefreshLayout) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags marked these views for mapBindings; once each view is stored in a field, the
        // tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.refreshLayoutCustomer.setTag(null);
        this.tvCustomerCars.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Sets the full-invalidation flag so the first executeBindings pass fills every view, even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bit 8 alone remains. Every apply mask in
                // executeBindings (0x180, 0x182, 0x184 and so on) contains 0x100, so this one bit
                // refreshes every view. It is also the only bit that attaches the text watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from an observable, from setViewModel or from invalidateAll,
            // means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((CustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CustomerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding's own viewModel property about the change, then
        // schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUcShowCarsPopWindow((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUcShowCustomerPopWindow((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFilterSectionCar((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFilterSectionCustomer((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFilterSectionDate((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelObservableList((ObservableList<MultiItemViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelUcShowDatePopWindow((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that an ObservableBoolean or ObservableField reports
     * on set(), marks the flag. Any other fieldId returns false and causes no rebind. Every
     * handler below follows this same pattern for its own bit.
     */
    private boolean onChangeViewModelUcShowCarsPopWindow(ObservableBoolean ViewModelUcShowCarsPopWindow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUcShowCustomerPopWindow(ObservableBoolean ViewModelUcShowCustomerPopWindow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterSectionCar(ObservableField<java.lang.String> ViewModelFilterSectionCar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterSectionCustomer(ObservableField<java.lang.String> ViewModelFilterSectionCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterSectionDate(ObservableField<java.lang.String> ViewModelFilterSectionDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * List changes also arrive with fieldId 0. They set 0x20, which makes executeBindings re-read
     * the list, the item binding and the adapter together.
     */
    private boolean onChangeViewModelObservableList(ObservableList<MultiItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUcShowDatePopWindow(ObservableBoolean ViewModelUcShowDatePopWindow, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets a fresh bit for the next pass instead of being wiped out by
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        CustomerViewModel viewModel = mViewModel;
        // viewModel.uc.showCustomerPopWindow ? green : black_text
        int viewModelUcShowCustomerPopWindowIsTrue2GreenColorBlack_text = 0;
        // viewModel.uc.showCarsPopWindow ? green : black_text
        int viewModelUcShowCarsPopWindowIsTrue2GreenColorBlack_text = 0;
        // viewModel.uc.showDatePopWindow ? green : black_text
        int viewModelUcShowDatePopWindowIsTrue2GreenColorBlack_text = 0;
        // viewModel.uc.showCustomerPopWindow ? customer_filter_green : customer_filter_black
        Drawable viewModelUcShowCustomerPopWindowIsTrue2GetDrawableMboundView2ContextCustomer_filter_green = null;
        // viewModel.uc.showCarsPopWindow ? customer_filter_green : customer_filter_black
        Drawable viewModelUcShowCarsPopWindowIsTrue2GetDrawableTvCustomerCarsContextCustomer_filter_green = null;
        // viewModel.uc.showDatePopWindow ? customer_filter_green : customer_filter_black
        Drawable viewModelUcShowDatePopWindowIsTrue2GetDrawableMboundView3ContextCustomer_filter_green = null;
        // viewModel.filterSectionCar
        java.lang.String viewModelFilterSectionCar = null;
        // viewModel.filterSectionCustomer
        java.lang.String viewModelFilterSectionCustomer = null;
        // viewModel.filterSectionDate
        java.lang.String viewModelFilterSectionDate = null;
        // viewModel.itemBinding
        ItemBinding viewModelItemBinding = null;
        // viewModel.adapter
        BindingRecyclerViewAdapter viewModelAdapter = null;
        // viewModel.observableList
        ObservableList viewModelObservableList = null;
        // viewModel.dateOnClickCommand
        BindingCommand viewModelDateOnClickCommand = null;
        // viewModel.customerOnClickCommand
        BindingCommand viewModelCustomerOnClickCommand = null;
        // viewModel.moreOnClickCommand
        BindingCommand viewModelMoreOnClickCommand = null;
        // viewModel.carsOnClickCommand
        BindingCommand viewModelCarsOnClickCommand = null;
        // viewModel.onRefreshCommand
        BindingCommand viewModelOnRefreshCommand = null;
        // viewModel.onLoadMoreCommand
        BindingCommand viewModelOnLoadMoreCommand = null;

        // 0x1ff covers bits 0 to 8, the only bits mDirtyFlags can hold; the higher bits are set
        // later in this pass on the local copy only.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced (0x80) or everything is invalidated (0x100). Assigning a new
            // command object to the same view model is not picked up until then.
            if (((dirtyFlags & 0x180L) != 0) && (viewModel != null)) {
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.dateOnClickCommand
                    viewModelDateOnClickCommand = viewModel.dateOnClickCommand;
                    // read viewModel.moreOnClickCommand
                    viewModelMoreOnClickCommand = viewModel.moreOnClickCommand;
                    // read viewModel.carsOnClickCommand
                    viewModelCarsOnClickCommand = viewModel.carsOnClickCommand;
                    // read viewModel.customerOnClickCommand
                    viewModelCustomerOnClickCommand = viewModel.customerOnClickCommand;
            }

            // 0x184 is the car-text bit plus bits 7 and 8. Example: filterSectionCar.set("x") sets
            // 0x4, and 0x4 & 0x184 = 0x4, so only this block, the popup blocks' shared check and
            // the matching apply step run.
            if ((dirtyFlags & 0x184L) != 0) {
                    ObservableField<java.lang.String> viewModelFilterSectionCarField = null;
                    if (viewModel != null) {
                        // read viewModel.filterSectionCar
                        viewModelFilterSectionCarField = viewModel.filterSectionCar;
                    }
                    // Registering before reading makes later set() calls on this field return as
                    // slot 2. Passing null, when there is no view model or no field, removes any
                    // listener left on that slot.
                    updateRegistration(2, viewModelFilterSectionCarField);

                    // If the field is missing, the text stays null and setText below clears the
                    // view.
                    if (viewModelFilterSectionCarField != null) {
                        viewModelFilterSectionCar = viewModelFilterSectionCarField.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    ObservableField<java.lang.String> viewModelFilterSectionCustomerField = null;
                    if (viewModel != null) {
                        // read viewModel.filterSectionCustomer
                        viewModelFilterSectionCustomerField = viewModel.filterSectionCustomer;
                    }
                    updateRegistration(3, viewModelFilterSectionCustomerField);

                    if (viewModelFilterSectionCustomerField != null) {
                        viewModelFilterSectionCustomer = viewModelFilterSectionCustomerField.get();
                    }
            }
            // 0x1a0 adds the list bit 5, so a list change also re-reads itemBinding and adapter.
            // Only the list is observed; replacing itemBinding or adapter alone does not rebind.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    updateRegistration(5, viewModelObservableList);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    ObservableField<java.lang.String> viewModelFilterSectionDateField = null;
                    if (viewModel != null) {
                        // read viewModel.filterSectionDate
                        viewModelFilterSectionDateField = viewModel.filterSectionDate;
                    }
                    updateRegistration(4, viewModelFilterSectionDateField);

                    if (viewModelFilterSectionDateField != null) {
                        viewModelFilterSectionDate = viewModelFilterSectionDateField.get();
                    }
            }
            // 0x1c3 joins the three popup bits (0, 1 and 6) with bits 7 and 8. uc is read once
            // here and shared by the three style blocks below; each of them has its own narrower
            // mask.
            if ((dirtyFlags & 0x1c3L) != 0) {
                    CustomerViewModel.UIChangeObservable viewModelUc = null;
                    if (viewModel != null) {
                        // read viewModel.uc
                        viewModelUc = viewModel.uc;
                    }

                // 0x181: cars popup state, view model swap or full invalidation.
                if ((dirtyFlags & 0x181L) != 0) {
                        ObservableBoolean viewModelUcShowCarsPopWindow = null;
                        if (viewModelUc != null) {
                            // read viewModel.uc.showCarsPopWindow
                            viewModelUcShowCarsPopWindow = viewModelUc.showCarsPopWindow;
                        }
                        // If uc or showCarsPopWindow is null, the registration is dropped and the
                        // value is treated as false, which gives the black style.
                        updateRegistration(0, viewModelUcShowCarsPopWindow);
                        boolean viewModelUcShowCarsPopWindowIsTrue = false;
                        if (viewModelUcShowCarsPopWindow != null) {
                            viewModelUcShowCarsPopWindowIsTrue = viewModelUcShowCarsPopWindow.get();
                        }
                        if(viewModelUcShowCarsPopWindowIsTrue) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                        }

                        // Example: when showCarsPopWindow is true, the text colour is
                        // R.color.green and the icon is customer_filter_green; when it is false or
                        // missing, they are black_text and customer_filter_black. Both are
                        // resolved through tvCustomerCars's own context.
                        viewModelUcShowCarsPopWindowIsTrue2GreenColorBlack_text = getColorFromResource(tvCustomerCars, viewModelUcShowCarsPopWindowIsTrue ? R.color.green : R.color.black_text);
                        viewModelUcShowCarsPopWindowIsTrue2GetDrawableTvCustomerCarsContextCustomer_filter_green = AppCompatResources.getDrawable(tvCustomerCars.getContext(), viewModelUcShowCarsPopWindowIsTrue ? R.drawable.customer_filter_green : R.drawable.customer_filter_black);
                }
                // 0x182 does the same for the customer popup. Its result styles mboundView2, and
                // it is observed through slot 1.
                if ((dirtyFlags & 0x182L) != 0) {
                        ObservableBoolean viewModelUcShowCustomerPopWindow = null;
                        if (viewModelUc != null) {
                            // read viewModel.uc.showCustomerPopWindow
                            viewModelUcShowCustomerPopWindow = viewModelUc.showCustomerPopWindow;
                        }
                        updateRegistration(1, viewModelUcShowCustomerPopWindow);
                        boolean viewModelUcShowCustomerPopWindowIsTrue = false;
                        if (viewModelUcShowCustomerPopWindow != null) {
                            viewModelUcShowCustomerPopWindowIsTrue = viewModelUcShowCustomerPopWindow.get();
                        }
                        if(viewModelUcShowCustomerPopWindowIsTrue) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }

                        viewModelUcShowCustomerPopWindowIsTrue2GreenColorBlack_text = getColorFromResource(mboundView2, viewModelUcShowCustomerPopWindowIsTrue ? R.color.green : R.color.black_text);
                        viewModelUcShowCustomerPopWindowIsTrue2GetDrawableMboundView2ContextCustomer_filter_green = AppCompatResources.getDrawable(mboundView2.getContext(), viewModelUcShowCustomerPopWindowIsTrue ? R.drawable.customer_filter_green : R.drawable.customer_filter_black);
                }
                // 0x1c0 does the same for the date popup. It is observed through slot 6 and styles
                // mboundView3, using the same green/black choice.
                if ((dirtyFlags & 0x1c0L) != 0) {
                        ObservableBoolean viewModelUcShowDatePopWindow = null;
                        if (viewModelUc != null) {
                            // read viewModel.uc.showDatePopWindow
                            viewModelUcShowDatePopWindow = viewModelUc.showDatePopWindow;
                        }
                        updateRegistration(6, viewModelUcShowDatePopWindow);
                        boolean viewModelUcShowDatePopWindowIsTrue = false;
                        if (viewModelUcShowDatePopWindow != null) {
                            viewModelUcShowDatePopWindowIsTrue = viewModelUcShowDatePopWindow.get();
                        }
                        if(viewModelUcShowDatePopWindowIsTrue) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }

                        viewModelUcShowDatePopWindowIsTrue2GetDrawableMboundView3ContextCustomer_filter_green = AppCompatResources.getDrawable(mboundView3.getContext(), viewModelUcShowDatePopWindowIsTrue ? R.drawable.customer_filter_green : R.drawable.customer_filter_black);
                        viewModelUcShowDatePopWindowIsTrue2GreenColorBlack_text = getColorFromResource(mboundView3, viewModelUcShowDatePopWindowIsTrue ? R.color.green : R.color.black_text);
                }
            }
        }
        // From here on, each setter uses the same mask as the block that computed its value. A
        // view is touched only when its value was freshly read; otherwise the local defaults (0
        // and null) would overwrite the view.
        if ((dirtyFlags & 0x182L) != 0) {
            this.mboundView2.setTextColor(viewModelUcShowCustomerPopWindowIsTrue2GreenColorBlack_text);
            TextViewBindingAdapter.setDrawableRight(this.mboundView2, viewModelUcShowCustomerPopWindowIsTrue2GetDrawableMboundView2ContextCustomer_filter_green);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The customer text is pushed on 0x188: filterSectionCustomer change, model swap or
            // invalidation.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelFilterSectionCustomer);
        }
        // Only a full invalidation attaches the three text watchers that call the inverse
        // listeners and sets the linear layout manager. A view model swap alone does not repeat
        // this, so each view gets its watcher once.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView6, LayoutManagers.linear());
            TextViewBindingAdapter.setTextWatcher(this.tvCustomerCars, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvCustomerCarsandroidTextAttrChanged);
        }
        // Click and refresh handlers are rebound whenever the view model changes. With a null
        // model, null commands are passed to every adapter.
        if ((dirtyFlags & 0x180L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView2, viewModelCustomerOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelDateOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelMoreOnClickCommand, false);
            // Hands both the pull-to-refresh command and the load-more command to the refresh
            // layout in one call.
            CcViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayoutCustomer, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
            ViewAdapter.onClickCommand(this.tvCustomerCars, viewModelCarsOnClickCommand, false);
        }
        // The date popup style is applied with the same 0x1c0 mask that computed it.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.mboundView3.setTextColor(viewModelUcShowDatePopWindowIsTrue2GreenColorBlack_text);
            TextViewBindingAdapter.setDrawableRight(this.mboundView3, viewModelUcShowDatePopWindowIsTrue2GetDrawableMboundView3ContextCustomer_filter_green);
        }
        // The date text is pushed on 0x190: filterSectionDate change, model swap or invalidation.
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelFilterSectionDate);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The list, item binding and adapter instance are handed over together, so the
            // RecyclerView always gets all three values read in the same pass.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView6, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // The cars style is applied to tvCustomerCars with the same 0x181 mask used for the colour
        // and drawable above.
        if ((dirtyFlags & 0x181L) != 0) {
            this.tvCustomerCars.setTextColor(viewModelUcShowCarsPopWindowIsTrue2GreenColorBlack_text);
            TextViewBindingAdapter.setDrawableRight(this.tvCustomerCars, viewModelUcShowCarsPopWindowIsTrue2GetDrawableTvCustomerCarsContextCustomer_filter_green);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The cars text is pushed on 0x184, which completes the two-way loop started by
            // tvCustomerCarsandroidTextAttrChanged.
            TextViewBindingAdapter.setText(this.tvCustomerCars, viewModelFilterSectionCar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uc.showCarsPopWindow
        flag 1 (0x2L): viewModel.uc.showCustomerPopWindow
        flag 2 (0x4L): viewModel.filterSectionCar
        flag 3 (0x8L): viewModel.filterSectionCustomer
        flag 4 (0x10L): viewModel.filterSectionDate
        flag 5 (0x20L): viewModel.observableList
        flag 6 (0x40L): viewModel.uc.showDatePopWindow
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flags 9-20 (0x200L-0x100000L): chosen branches of the pop window colour and icon selections
    flag mapping end*/
}
