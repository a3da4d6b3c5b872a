/*
 * Connects the rebate-update screen to an UpdateRebateViewModel. Observable fields on the view
 * model fill two EditTexts, the texts and hints of three TextViews, and the visibility of three
 * hint views, and click commands are attached to a button and to those three TextViews. Each
 * observed source has its own bit in mDirtyFlags. A change sets that bit through onFieldChange and
 * requests a rebind, and executeBindings later takes and clears the bits and refreshes only the
 * affected views. Edits in the two EditTexts flow back into the view model through inverse
 * listeners, and an included action-bar binding gets the same view model and lifecycle owner and
 * is bound after this one.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.team.update.UpdateRebateViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityUpdataRebateBindingImpl extends ActivityUpdataRebateBinding  {

    /**
     * Describes the one included layout: the root at binding index 0 holds a layout_actionbar
     * include, whose binding is stored at index 10 of the 13-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that have an id but no binding expression; mapBindings puts them at indexes
     * 11 and 12 so the constructor can pass them to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_actionbar"},
            new int[] {10},
            new int[] {R.layout.layout_actionbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bottom, 11);
        sViewsWithIds.put(R.id.tv_bottom1, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * When the commercial EditText's text changes, this listener reads the current text and writes
     * it into viewModel.businessObservable, so the field follows what the user types. It does
     * nothing while no view model is set or that field is null. The write fires
     * onChangeViewModelBusinessObservable, which sets bit 0x4 and later rebinds the EditText;
     * TextViewBindingAdapter.setText leaves text that is already equal untouched, so the round
     * trip doesn't loop.
     */
    private InverseBindingListener etUpdaterebateCommercialandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etUpdaterebateCommercial);
            // Inverse of viewModel.businessObservable.get()
            //         is viewModel.businessObservable.set((String) callbackArg_0)
            ObservableField<String> viewModelBusinessObservable = null;
            // Reads mViewModel once into a local, so the null check and the write below use the
            // same instance.
            UpdateRebateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBusinessObservable = viewModel.businessObservable;
                // viewModel.businessObservable != null
                boolean viewModelBusinessObservableJavaLangObjectNull = false;

                viewModelBusinessObservableJavaLangObjectNull = (viewModelBusinessObservable) != (null);
                if (viewModelBusinessObservableJavaLangObjectNull) {

                    viewModelBusinessObservable.set(((String) (textString)));
                }
            }
        }
    };
    /**
     * Mirrors the commercial listener for the compulsory EditText: typed text goes into
     * viewModel.strongObservable, whose change then sets bit 0x8. It is skipped while the view
     * model or the field is null.
     */
    private InverseBindingListener etUpdaterebateCompulsoryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etUpdaterebateCompulsory);
            // Inverse of viewModel.strongObservable.get()
            //         is viewModel.strongObservable.set((String) callbackArg_0)
            ObservableField<String> viewModelStrongObservable = null;
            UpdateRebateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelStrongObservable = viewModel.strongObservable;
                // viewModel.strongObservable != null
                boolean viewModelStrongObservableJavaLangObjectNull = false;

                viewModelStrongObservableJavaLangObjectNull = (viewModelStrongObservable) != (null);
                if (viewModelStrongObservableJavaLangObjectNull) {

                    viewModelStrongObservable.set(((String) (textString)));
                }
            }
        }
    };

    /**
     * Holds one bit per tracked source, as given in the flag mapping at the end, and every read
     * and write of it is guarded by synchronized(this). It starts at -1, so every bit counts as
     * pending until the constructor's invalidateAll replaces it with 0x2000.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated root and fills a 13-element array with the tagged views, the
     * id-only views and the include's binding, at the indexes set up in the static block.
     */
    public ActivityUpdataRebateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUpdataRebateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots (0 to 11) used by updateRegistration and
        // onFieldChange. Each cast takes its view from the index reserved for it in the bindings
        // array.
        super(bindingComponent, root, 12
            , (LayoutActionbarBinding) bindings[10]
            , (Button) bindings[9]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // Registers the included action-bar binding as a child of this binding.
        this.setContainedBinding(this.actionBar);
        // Clears the tags that mapBindings used to locate the bound views, so those views keep no
        // leftover tag.
        this.btnUpdaterebateSet.setTag(null);
        this.etUpdaterebateCommercial.setTag(null);
        this.etUpdaterebateCompulsory.setTag(null);
        this.hintUpdaterebateCity.setTag(null);
        this.hintUpdaterebateCompany.setTag(null);
        this.hintUpdaterebateMember.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUpdaterebateCity.setTag(null);
        this.tvUpdaterebateCompany.setTag(null);
        this.tvUpdaterebateMember.setTag(null);
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view shows view-model data and neither
        // text watcher is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with the 0x2000 bit alone. Every mask in executeBindings includes it,
        // so the next pass rereads every field, and only this bit makes that pass attach the two
        // text watchers.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated on its own.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has any dirty bit or when the included action bar
        // still has pending bindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the viewModel variable
        if (2 == variableId) {
            setViewModel((UpdateRebateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UpdateRebateViewModel ViewModel) {
        // Bit 0x1000 is in every field mask, so a new view model, or null, rereads every field and
        // moves each listener onto the new instance's observables. notifyPropertyChanged(2) tells
        // observers of this binding that its viewModel property changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included action bar follows the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((LayoutActionbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSelectCity((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBusinessObservable((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelStrongObservable((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelInsuranceCompany((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelUnderVisible((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelSelectUnder((ObservableField<SpannableString>) object, fieldId);
            case 7 :
                return onChangeViewModelCityVisible((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelCityObservable((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelUnderObservable((ObservableField<SpannableString>) object, fieldId);
            case 10 :
                return onChangeViewModelSelectCompany((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelCompanyVisible((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 when the included action-bar binding reports a whole-object change.
     */
    private boolean onChangeActionBar(LayoutActionbarBinding ActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which drives the city TextView's hint.
     */
    private boolean onChangeViewModelSelectCity(ObservableField<String> ViewModelSelectCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which drives the commercial EditText's text.
     */
    private boolean onChangeViewModelBusinessObservable(ObservableField<String> ViewModelBusinessObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which drives the compulsory EditText's text.
     */
    private boolean onChangeViewModelStrongObservable(ObservableField<String> ViewModelStrongObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which drives the company TextView's text.
     */
    private boolean onChangeViewModelInsuranceCompany(ObservableField<String> ViewModelInsuranceCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which drives the member hint view's visibility.
     */
    private boolean onChangeViewModelUnderVisible(ObservableInt ViewModelUnderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which drives the member TextView's hint.
     */
    private boolean onChangeViewModelSelectUnder(ObservableField<SpannableString> ViewModelSelectUnder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80, which drives the city hint view's visibility.
     */
    private boolean onChangeViewModelCityVisible(ObservableInt ViewModelCityVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x100, which drives the city TextView's text.
     */
    private boolean onChangeViewModelCityObservable(ObservableField<String> ViewModelCityObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x200, which drives the member TextView's text.
     */
    private boolean onChangeViewModelUnderObservable(ObservableField<SpannableString> ViewModelUnderObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x400, which drives the company TextView's hint.
     */
    private boolean onChangeViewModelSelectCompany(ObservableField<String> ViewModelSelectCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x800, which drives the company hint view's visibility.
     */
    private boolean onChangeViewModelCompanyVisible(ObservableInt ViewModelCompanyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets new bits and gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null or 0, which is what the views receive when the view model or a
        // field is null. A visibility of 0 equals View.VISIBLE, so the hint views are shown when
        // no view model is set.
        int viewModelCityVisibleGet = 0;
        int viewModelUnderVisibleGet = 0;
        UpdateRebateViewModel viewModel = mViewModel;
        String viewModelBusinessObservableGet = null;
        SpannableString viewModelUnderObservableGet = null;
        String viewModelInsuranceCompanyGet = null;
        String viewModelSelectCityGet = null;
        String viewModelCityObservableGet = null;
        SpannableString viewModelSelectUnderGet1 = null;
        ObservableField<SpannableString> viewModelSelectUnder = null;
        ObservableField<String> viewModelStrongObservable = null;
        ObservableField<String> viewModelBusinessObservable = null;
        ObservableField<SpannableString> viewModelUnderObservable = null;
        ObservableField<String> viewModelSelectCity = null;
        String viewModelSelectCompanyGet = null;
        ObservableField<String> viewModelInsuranceCompany = null;
        ObservableInt viewModelCompanyVisible = null;
        String viewModelStrongObservableGet = null;
        int viewModelCompanyVisibleGet = 0;
        ObservableInt viewModelCityVisible = null;
        ObservableInt viewModelUnderVisible = null;
        ObservableField<String> viewModelSelectCompany = null;
        ObservableField<String> viewModelCityObservable = null;
        BindingCommand viewModelSelectUnderOnClickCommand = null;
        BindingCommand viewModelSelectCompanyOnClickCommand = null;
        BindingCommand viewModelSubmitOnClickCommand = null;
        BindingCommand viewModelSelectCityOnClickCommand = null;

        // 0x3ffe covers bits 1 to 13, that is every view-model field plus the view-model and
        // full-invalidate bits; a pass whose only bit is 0x1 reads nothing here.
        if ((dirtyFlags & 0x3ffeL) != 0) {

            // Each mask is the field's own bit plus 0x3000, so a field is reread when it changed,
            // when the view model was replaced, or after invalidateAll. For example, after
            // businessObservable.set the flags are 0x4: 0x4 & 0x3004 is nonzero, so only that read
            // and its setText run, while 0x4 & 0x3008 is 0.
            if ((dirtyFlags & 0x3002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectCity
                    viewModelSelectCity = viewModel.selectCity;
                }
                // Moves the slot-1 listener onto the current selectCity object, or drops it when
                // that is null, so later changes to it arrive in onFieldChange case 1.
                updateRegistration(1, viewModelSelectCity);
                if (viewModelSelectCity != null) {
                    // read viewModel.selectCity.get()
                    viewModelSelectCityGet = viewModelSelectCity.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.businessObservable
                    viewModelBusinessObservable = viewModel.businessObservable;
                }
                updateRegistration(2, viewModelBusinessObservable);
                if (viewModelBusinessObservable != null) {
                    // read viewModel.businessObservable.get()
                    viewModelBusinessObservableGet = viewModelBusinessObservable.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.strongObservable
                    viewModelStrongObservable = viewModel.strongObservable;
                }
                updateRegistration(3, viewModelStrongObservable);
                if (viewModelStrongObservable != null) {
                    // read viewModel.strongObservable.get()
                    viewModelStrongObservableGet = viewModelStrongObservable.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.insuranceCompany
                    viewModelInsuranceCompany = viewModel.insuranceCompany;
                }
                updateRegistration(4, viewModelInsuranceCompany);
                if (viewModelInsuranceCompany != null) {
                    // read viewModel.insuranceCompany.get()
                    viewModelInsuranceCompanyGet = viewModelInsuranceCompany.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.underVisible
                    viewModelUnderVisible = viewModel.underVisible;
                }
                updateRegistration(5, viewModelUnderVisible);
                if (viewModelUnderVisible != null) {
                    // read viewModel.underVisible.get()
                    viewModelUnderVisibleGet = viewModelUnderVisible.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectUnder
                    viewModelSelectUnder = viewModel.selectUnder;
                }
                updateRegistration(6, viewModelSelectUnder);
                if (viewModelSelectUnder != null) {
                    // read viewModel.selectUnder.get()
                    viewModelSelectUnderGet1 = viewModelSelectUnder.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cityVisible
                    viewModelCityVisible = viewModel.cityVisible;
                }
                updateRegistration(7, viewModelCityVisible);
                if (viewModelCityVisible != null) {
                    // read viewModel.cityVisible.get()
                    viewModelCityVisibleGet = viewModelCityVisible.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cityObservable
                    viewModelCityObservable = viewModel.cityObservable;
                }
                updateRegistration(8, viewModelCityObservable);
                if (viewModelCityObservable != null) {
                    // read viewModel.cityObservable.get()
                    viewModelCityObservableGet = viewModelCityObservable.get();
                }
            }
            // The four click commands are not observable, so they are read only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectCompanyOnClickCommand
                    viewModelSelectCompanyOnClickCommand = viewModel.selectCompanyOnClickCommand;
                    // read viewModel.selectUnderOnClickCommand
                    viewModelSelectUnderOnClickCommand = viewModel.selectUnderOnClickCommand;
                    // read viewModel.selectCityOnClickCommand
                    viewModelSelectCityOnClickCommand = viewModel.selectCityOnClickCommand;
                    // read viewModel.submitOnClickCommand
                    viewModelSubmitOnClickCommand = viewModel.submitOnClickCommand;
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.underObservable
                    viewModelUnderObservable = viewModel.underObservable;
                }
                updateRegistration(9, viewModelUnderObservable);
                if (viewModelUnderObservable != null) {
                    // read viewModel.underObservable.get()
                    viewModelUnderObservableGet = viewModelUnderObservable.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectCompany
                    viewModelSelectCompany = viewModel.selectCompany;
                }
                updateRegistration(10, viewModelSelectCompany);
                if (viewModelSelectCompany != null) {
                    // read viewModel.selectCompany.get()
                    viewModelSelectCompanyGet = viewModelSelectCompany.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.companyVisible
                    viewModelCompanyVisible = viewModel.companyVisible;
                }
                updateRegistration(11, viewModelCompanyVisible);
                if (viewModelCompanyVisible != null) {
                    // read viewModel.companyVisible.get()
                    viewModelCompanyVisibleGet = viewModelCompanyVisible.get();
                }
            }
        }
        // On a new view model or a full invalidation, the action bar gets the same view model and
        // all four click commands are attached again; when the view model is null the commands
        // passed are null.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.actionBar.setViewModel(viewModel);
            ViewAdapter.onClickCommand(this.btnUpdaterebateSet, viewModelSubmitOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvUpdaterebateCity, viewModelSelectCityOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvUpdaterebateCompany, viewModelSelectCompanyOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvUpdaterebateMember, viewModelSelectUnderOnClickCommand, false);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            TextViewBindingAdapter.setText(this.etUpdaterebateCommercial, viewModelBusinessObservableGet);
        }
        // Only the full-invalidate bit attaches the text watchers, so they are set once after
        // construction. setViewModel sets 0x1000 only and leaves them in place, and since the
        // listeners read mViewModel on each change they follow the new view model anyway.
        if ((dirtyFlags & 0x2000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etUpdaterebateCommercial, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUpdaterebateCommercialandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUpdaterebateCompulsory, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUpdaterebateCompulsoryandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            TextViewBindingAdapter.setText(this.etUpdaterebateCompulsory, viewModelStrongObservableGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // The int from the view model goes straight to setVisibility, so cityVisible has to
            // hold View.VISIBLE, View.INVISIBLE or View.GONE; the same holds for companyVisible
            // and underVisible below.
            this.hintUpdaterebateCity.setVisibility(viewModelCityVisibleGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            this.hintUpdaterebateCompany.setVisibility(viewModelCompanyVisibleGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.hintUpdaterebateMember.setVisibility(viewModelUnderVisibleGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            TextViewBindingAdapter.setText(this.tvUpdaterebateCity, viewModelCityObservableGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // The city TextView takes its text from cityObservable and its hint from selectCity,
            // and the hint shows only while the text is empty.
            this.tvUpdaterebateCity.setHint(viewModelSelectCityGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            TextViewBindingAdapter.setText(this.tvUpdaterebateCompany, viewModelInsuranceCompanyGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.tvUpdaterebateCompany.setHint(viewModelSelectCompanyGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            TextViewBindingAdapter.setText(this.tvUpdaterebateMember, viewModelUnderObservableGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // The member hint is a SpannableString, so any styling spans it carries are shown as
            // part of the hint.
            this.tvUpdaterebateMember.setHint(viewModelSelectUnderGet1);
        }
        // Runs the include's pending bindings after this binding's own, so the include sees the
        // view model handed to it above.
        executeBindingsOn(actionBar);
    }
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): viewModel.selectCity
        flag 2 (0x4L): viewModel.businessObservable
        flag 3 (0x8L): viewModel.strongObservable
        flag 4 (0x10L): viewModel.insuranceCompany
        flag 5 (0x20L): viewModel.underVisible
        flag 6 (0x40L): viewModel.selectUnder
        flag 7 (0x80L): viewModel.cityVisible
        flag 8 (0x100L): viewModel.cityObservable
        flag 9 (0x200L): viewModel.underObservable
        flag 10 (0x400L): viewModel.selectCompany
        flag 11 (0x800L): viewModel.companyVisible
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
