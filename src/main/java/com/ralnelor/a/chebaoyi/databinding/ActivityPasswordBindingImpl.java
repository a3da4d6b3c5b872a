/*
 * Keeps the views of the wallet password screen in step with a WalletPasswordViewModel, in both
 * directions. Changes are recorded as bits in mDirtyFlags by invalidateAll, setViewModel and the
 * six onChange handlers. Each of those requests a rebind, and executeBindings later takes and
 * clears the bits under the object's lock. It re-reads only the view-model values whose bits are
 * set, re-registers observers on them, and then pushes the results into the views. The two
 * InverseBindingListener fields work the other way, copying text typed into the two password
 * inputs back into mPassword and mResetPsd.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.password.WalletPasswordViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityPasswordBindingImpl extends ActivityPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the included title view is looked up by its id, at slot 7 of the eight-slot
        // bindings array. Slots 0 to 6 are filled by mapBindings from the views' binding tags.
        sViewsWithIds.put(R.id.include_password_title, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is shown when isReSet is false and mboundView4 when it is true, so after a pass
     * over that flag exactly one of the two is visible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView3 and mboundView5 are the two password inputs. Their text is bound both ways, to
     * mPassword and mResetPsd respectively.
     */
    @NonNull
    private final com.ralnelor.a.chebaoyi.view.PasswordInputView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.ralnelor.a.chebaoyi.view.PasswordInputView mboundView5;
    /**
     * mboundView6 is the submit button. Its visibility, clickability, background and click command
     * all come from the view model.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in mboundView3, once executeBindings has attached it as a text
        // watcher. It does nothing if the view model or its mPassword field is null at that
        // moment.
        @Override
        public void onChange() {
            // Inverse of ViewModel.mPassword.get()
            //         is ViewModel.mPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // ViewModel.mPassword
            androidx.databinding.ObservableField<java.lang.String> mPassword = null;
            // ViewModel
            WalletPasswordViewModel mViewModel = ActivityPasswordBindingImpl.this.mViewModel;
            // ViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // ViewModel.mPassword != null
            boolean mViewModelMPasswordJavaLangObjectNull = false;



            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {


                mPassword = mViewModel.mPassword;

                mViewModelMPasswordJavaLangObjectNull = (mPassword) != (null);
                if (mViewModelMPasswordJavaLangObjectNull) {




                    // Setting the field notifies its observers, which sets bit 0x2 and schedules a
                    // rebind that writes the same text back into mboundView3.
                    // TextViewBindingAdapter.setText skips unchanged text, which stops that round
                    // trip from repeating.
                    mPassword.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for mboundView5: typed text goes into ViewModel.mResetPsd, and the write is
        // dropped when the view model or the field is null.
        @Override
        public void onChange() {
            // Inverse of ViewModel.mResetPsd.get()
            //         is ViewModel.mResetPsd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // ViewModel.mResetPsd != null
            boolean mViewModelMResetPsdJavaLangObjectNull = false;
            // ViewModel.mResetPsd
            androidx.databinding.ObservableField<java.lang.String> mResetPsd = null;
            // ViewModel
            WalletPasswordViewModel mViewModel = ActivityPasswordBindingImpl.this.mViewModel;
            // ViewModel != null
            boolean mViewModelJavaLangObjectNull = false;



            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {


                mResetPsd = mViewModel.mResetPsd;

                mViewModelMResetPsdJavaLangObjectNull = (mResetPsd) != (null);
                if (mViewModelMResetPsdJavaLangObjectNull) {




                    mResetPsd.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Pending changes, one bit per input as listed in the flag mapping at the end of the class. It
     * starts with all bits set, and the constructor's invalidateAll narrows it to 0x80 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the eight views by slot number, and the
        // private constructor unpacks them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable slots that executeBindings registers through
        // updateRegistration (slots 0 to 5). bindings[7] is the included title, handed to the
        // parent class.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each binding tag read by mapBindings is cleared once its view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ralnelor.a.chebaoyi.view.PasswordInputView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ralnelor.a.chebaoyi.view.PasswordInputView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // Ties this binding to the root view, so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced rather than ORed. Every group mask in executeBindings
                // contains 0x80, so the next pass re-reads every value; the 0x80 bit also attaches
                // the text watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2, the viewModel variable, is accepted; any other id returns false so
        // the caller can tell the layout has no such variable. An object of the wrong type for id
        // 2 throws ClassCastException at the cast.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.wallet.password.WalletPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.wallet.password.WalletPasswordViewModel ViewModel) {
        // The view model is stored before bit 0x40 is set, so the rebind reads the new one. Every
        // group mask contains 0x40, so replacing the model re-reads and re-registers all six
        // observables. Only the 0x80 check controls the text watchers, so they are not
        // re-attached. With null, every read yields null or false: the texts are cleared, the
        // submit button becomes GONE, mboundView1 becomes VISIBLE and mboundView4 GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration.
        // Returning true asks for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUISIsSubmitBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsReSet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMResetPsd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUISIsSubmitBtnClickable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole observable changed
    private boolean onChangeViewModelUISIsSubmitBtnVisible(androidx.databinding.ObservableBoolean ViewModelUISIsSubmitBtnVisible, int fieldId) {
        // Each of the six handlers ignores events for a single property id (any non-zero fieldId).
        // For a whole-value change it ORs in its own bit (here 0x1, submit visibility) and returns
        // true.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Bit 0x2; in the next pass it drives only the mboundView3 text group, mask 0xc2.
     */
    private boolean onChangeViewModelMPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelMPassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Bit 0x4; it drives the 0xc4 group, which swaps the visibility of mboundView1 and
     * mboundView4.
     */
    private boolean onChangeViewModelIsReSet(androidx.databinding.ObservableBoolean ViewModelIsReSet, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Bit 0x8; it drives only the mboundView5 text group, mask 0xc8.
     */
    private boolean onChangeViewModelMResetPsd(androidx.databinding.ObservableField<java.lang.String> ViewModelMResetPsd, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Bit 0x10; it drives only the mboundView2 message text, mask 0xd0.
     */
    private boolean onChangeViewModelMMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelMMsg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Bit 0x20; it drives the submit button's background and clickability, mask 0xe0.
     */
    private boolean onChangeViewModelUISIsSubmitBtnClickable(androidx.databinding.ObservableBoolean ViewModelUISIsSubmitBtnClickable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Works in two phases under the same masks. First it reads values and registers observers
        // for each group whose mask meets the dirty bits; then it writes those values into the
        // views. A view is therefore touched only when one of its inputs changed.
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step. A change flagged while this pass is
        // running stays in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ViewModel.UIS.isSubmitBtnVisible ? View.VISIBLE : View.GONE
        int ViewModelUISIsSubmitBtnVisibleJavaLangBooleanFalseViewVISIBLEViewGONE = 0;
        // ViewModelIsReSet
        ObservableBoolean ViewModelIsReSet = null;
        // ViewModelUISIsSubmitBtnClickableJavaLangBooleanFalse
        boolean ViewModelUISIsSubmitBtnClickableJavaLangBooleanFalse = false;
        // ViewModel.isReSet ? View.GONE : View.VISIBLE
        int ViewModelIsReSetJavaLangBooleanFalseViewGONEViewVISIBLE = 0;
        // ViewModel.isReSet ? View.VISIBLE : View.GONE
        int ViewModelIsReSetJavaLangBooleanFalseViewVISIBLEViewGONE = 0;
        // ViewModel
        WalletPasswordViewModel ViewModel = mViewModel;
        // ViewModelIsReSetJavaLangBooleanFalse
        boolean ViewModelIsReSetJavaLangBooleanFalse = false;
        // ViewModelMPasswordGet
        java.lang.String ViewModelMPasswordGet = null;
        // ViewModelMResetPsdGet
        java.lang.String ViewModelMResetPsdGet = null;
        // ViewModelMsgGet
        java.lang.String ViewModelMsgGet = null;
        // ViewModelMPassword
        ObservableField<java.lang.String> ViewModelMPassword = null;
        // ViewModelUISIsSubmitBtnClickable
        ObservableBoolean ViewModelUISIsSubmitBtnClickable = null;
        // ViewModelMMsg
        ObservableField<java.lang.String> ViewModelMMsg = null;
        // ViewModelMMsg != null
        boolean ViewModelMMsgJavaLangObjectNull = false;
        // ViewModel.UIS.isSubmitBtnClickable ? btn_grey_green : btn_grey_shape
        Drawable ViewModelUISIsSubmitBtnClickableJavaLangBooleanFalseDrawableViewBindingAdaptersGetDrawableViewMboundView60xffded200xff932d2b1607569 = null;
        // ViewModelMResetPsd != null
        boolean ViewModelMResetPsdJavaLangObjectNull = false;
        // ViewModelUIS
        WalletPasswordViewModel.UIStatusObservable ViewModelUIS = null;
        // ViewModelUISIsSubmitBtnVisible
        ObservableBoolean ViewModelUISIsSubmitBtnVisible = null;
        // ViewModelUISIsSubmitBtnVisibleJavaLangBooleanFalse
        boolean ViewModelUISIsSubmitBtnVisibleJavaLangBooleanFalse = false;

        // ViewModelMResetPsd
        ObservableField<java.lang.String> ViewModelMResetPsd = null;
        // ViewModelSubmitCommand
        BindingCommand ViewModelSubmitCommand = null;


        // if variable ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;


        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        // 0xff covers all eight input bits, so an empty flag set skips every read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc2 is the mPassword bit 0x2 plus the view-model bit 0x40 and the invalidate bit
            // 0x80. For example, after only mMsg changes the bits are 0x10: 0x10 & 0xc2 is 0, so
            // this read is skipped, while 0x10 & 0xd0 is 0x10, so the mMsg read below runs.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (ViewModelJavaLangObjectNull) {
                    // read ViewModel.mPassword
                    ViewModelMPassword = ViewModel.mPassword;
                }
                // Registering slot 1 on each pass of this group moves the listener onto a replaced
                // field or view model. Passing null removes the old listener.
                updateRegistration(1, ViewModelMPassword);

                if (ViewModelMPassword != null) {
                    // read ViewModel.mPassword.get()
                    ViewModelMPasswordGet = ViewModelMPassword.get();
                }
            }
            // submitCommand is a plain field, not an observable, so only the view-model or
            // invalidate bits re-read it.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (ViewModelJavaLangObjectNull) {
                    // read ViewModel.submitCommand
                    ViewModelSubmitCommand = ViewModel.submitCommand;
                }
            }
            // 0xe1 is both UIS booleans (0x1 and 0x20) plus 0xc0, so UIS is fetched if either of
            // its two groups below will run.
            if ((dirtyFlags & 0xe1L) != 0) {

                if (ViewModelJavaLangObjectNull) {
                    // read ViewModel.UIS
                    ViewModelUIS = ViewModel.UIS;
                }

                if ((dirtyFlags & 0xc1L) != 0) {

                    if (ViewModelUIS != null) {
                        // read ViewModel.UIS.isSubmitBtnVisible
                        ViewModelUISIsSubmitBtnVisible = ViewModelUIS.isSubmitBtnVisible;
                    }
                    // Slot 0 tracks isSubmitBtnVisible; a null UIS or null field leaves the flag
                    // false, which gives View.GONE.
                    updateRegistration(0, ViewModelUISIsSubmitBtnVisible);

                    if (ViewModelUISIsSubmitBtnVisible != null) {
                        // read ViewModel.UIS.isSubmitBtnVisible.get()
                        ViewModelUISIsSubmitBtnVisibleJavaLangBooleanFalse = ViewModelUISIsSubmitBtnVisible.get();
                    }
                    // These branch bits are set only in the local copy of the flags; they are not
                    // written back to mDirtyFlags.
                    if(ViewModelUISIsSubmitBtnVisibleJavaLangBooleanFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }

                    // read View.VISIBLE : View.GONE
                    ViewModelUISIsSubmitBtnVisibleJavaLangBooleanFalseViewVISIBLEViewGONE = ViewModelUISIsSubmitBtnVisibleJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
                }
                // 0xe0 is the clickable bit 0x20 plus the view-model and invalidate bits.
                if ((dirtyFlags & 0xe0L) != 0) {

                    if (ViewModelUIS != null) {
                        // read ViewModel.UIS.isSubmitBtnClickable
                        ViewModelUISIsSubmitBtnClickable = ViewModelUIS.isSubmitBtnClickable;
                    }
                    updateRegistration(5, ViewModelUISIsSubmitBtnClickable);

                    if (ViewModelUISIsSubmitBtnClickable != null) {
                        // read ViewModel.UIS.isSubmitBtnClickable.get()
                        ViewModelUISIsSubmitBtnClickableJavaLangBooleanFalse = ViewModelUISIsSubmitBtnClickable.get();
                    }
                    // true selects R.drawable.btn_grey_green and false selects btn_grey_shape. The
                    // drawable is loaded through AppCompatResources using the button's own
                    // context.
                    if(ViewModelUISIsSubmitBtnClickableJavaLangBooleanFalse) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }

                    // read AppCompatResources.getDrawable(mboundView6.getContext(), isClickable ? R.drawable.btn_grey_green : R.drawable.btn_grey_shape)
                    ViewModelUISIsSubmitBtnClickableJavaLangBooleanFalseDrawableViewBindingAdaptersGetDrawableViewMboundView60xffded200xff932d2b1607569 = AppCompatResources.getDrawable(mboundView6.getContext(), ViewModelUISIsSubmitBtnClickableJavaLangBooleanFalse ? R.drawable.btn_grey_green : R.drawable.btn_grey_shape);
                }
            }
            // A true isReSet gives mboundView1 GONE and mboundView4 VISIBLE; false or null gives
            // the reverse.
            if ((dirtyFlags & 0xc4L) != 0) {


                if (ViewModelJavaLangObjectNull) {
                    // read ViewModel.isReSet
                    ViewModelIsReSet = ViewModel.isReSet;
                }
                updateRegistration(2, ViewModelIsReSet);

                if (ViewModelIsReSet != null) {
                    // read ViewModel.isReSet.get()
                    ViewModelIsReSetJavaLangBooleanFalse = ViewModelIsReSet.get();
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(ViewModelIsReSetJavaLangBooleanFalse) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read View.GONE : View.VISIBLE
                ViewModelIsReSetJavaLangBooleanFalseViewGONEViewVISIBLE = ViewModelIsReSetJavaLangBooleanFalse ? View.GONE : View.VISIBLE;
                // read View.VISIBLE : View.GONE
                ViewModelIsReSetJavaLangBooleanFalseViewVISIBLEViewGONE = ViewModelIsReSetJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
            }
            // A null mResetPsd leaves the text null, which clears mboundView5 on the write below.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (ViewModelJavaLangObjectNull) {
                    // read ViewModel.mResetPsd
                    ViewModelMResetPsd = ViewModel.mResetPsd;
                }
                updateRegistration(3, ViewModelMResetPsd);

                ViewModelMResetPsdJavaLangObjectNull = (ViewModelMResetPsd) != (null);
                if (ViewModelMResetPsdJavaLangObjectNull) {
                    // read ViewModel.mResetPsd.get()
                    ViewModelMResetPsdGet = ViewModelMResetPsd.get();
                }
            }
            // A null view model or null mMsg leaves the text null, which clears mboundView2.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (ViewModelJavaLangObjectNull) {
                    // read ViewModel.mMsg
                    ViewModelMMsg = ViewModel.mMsg;
                }
                updateRegistration(4, ViewModelMMsg);


                    ViewModelMMsgJavaLangObjectNull = (ViewModelMMsg) != (null);
                    if (ViewModelMMsgJavaLangObjectNull) {




                        // read ViewModel.mMsg.get()
                        ViewModelMsgGet = ViewModelMMsg.get();
                    }
            }
        }

        // The write phase starts here; every write follows all reads and uses the same mask as its
        // read group.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView1.setVisibility(ViewModelIsReSetJavaLangBooleanFalseViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(ViewModelIsReSetJavaLangBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, ViewModelMsgGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, ViewModelMPasswordGet);

        }
        // Only the invalidate bit attaches the watchers, so they are set on each invalidateAll and
        // not on value changes. Each call reuses the same two listener fields.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, ViewModelMResetPsdGet);
        }
        // The background and clickability come from the same boolean, so the button never looks
        // enabled while it ignores clicks, or the reverse.
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView6, ViewModelUISIsSubmitBtnClickableJavaLangBooleanFalseDrawableViewBindingAdaptersGetDrawableViewMboundView60xffded200xff932d2b1607569);
            this.mboundView6.setClickable(ViewModelUISIsSubmitBtnClickableJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView6.setVisibility(ViewModelUISIsSubmitBtnVisibleJavaLangBooleanFalseViewVISIBLEViewGONE);
        }
        // Rebinds the click handler only when the view model is set or everything is invalidated,
        // because submitCommand is never observed.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView6, ViewModelSubmitCommand, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.UIS.isSubmitBtnVisible
        flag 1 (0x2L): viewModel.mPassword
        flag 2 (0x4L): viewModel.isReSet
        flag 3 (0x8L): viewModel.mResetPsd
        flag 4 (0x10L): viewModel.mMsg
        flag 5 (0x20L): viewModel.UIS.isSubmitBtnClickable
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.UIS.isSubmitBtnVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.UIS.isSubmitBtnVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isReSet ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.isReSet ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.UIS.isSubmitBtnClickable ? @drawable/btn_grey_green : @drawable/btn_grey_shape
        flag 13 (0x2000L): viewModel.UIS.isSubmitBtnClickable ? @drawable/btn_grey_green : @drawable/btn_grey_shape
        flag 14 (0x4000L): viewModel.isReSet ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isReSet ? View.VISIBLE : View.GONE
    flag mapping end*/
}
