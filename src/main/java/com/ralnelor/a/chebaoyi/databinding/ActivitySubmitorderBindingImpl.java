/*
 * Connects the order-submission screen's views to a SubmitOrderViewModel in both directions
 * through the androidx data binding runtime. The constructor maps the inflated tree into a 49-slot
 * array, hands the typed views to the superclass and marks everything pending. executeBindings
 * registers each observable the view model exposes under a local id from 0 to 21; a change to one
 * of them sets a single bit in mDirtyFlags through onFieldChange. The next executeBindings pass
 * re-reads only the observables whose bits are set and pushes text, visibility, backgrounds, an
 * image URL and click commands into the views. Ten InverseBindingListener fields, installed as
 * text watchers, copy edited text back into the matching ObservableField, and the included title
 * binding is invalidated, given the lifecycle owner and rebound with this one.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.order.submit.SubmitOrderViewModel;

public class ActivitySubmitorderBindingImpl extends ActivitySubmitorderBinding  {

    /**
     * Describes the single included layout: the root view at slot 0 contains the title layout,
     * whose binding object is stored at slot 33 of the bindings array and cast to
     * TitleSobotVmBinding by the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding expression but are still exposed as fields; mapBindings finds
     * them by resource id and stores each one at the slot paired with that id here, slots 34 to
     * 48.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 49 slots as the array that mapBindings builds in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        // Declares that slot 0, the root RelativeLayout, holds the title layout, whose binding is
        // stored at slot 33.
        sIncludes.setIncludes(0, 
            new String[] {"title_sobot_vm"},
            new int[] {33},
            new int[] {com.ralnelor.a.chebaoyi.R.layout.title_sobot_vm});
        // The id-to-slot pairs continue after the include's slot 33. Together with tagged views at
        // slots 0 to 32, the constructor reads each of the 49 slots exactly once. Moving a pair
        // here without matching the cast in the private constructor would hand the superclass the
        // wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        // layout_all becomes slot 34, the first id-only view; the remaining pairs fill 35 through
        // 48 in order.
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.layout_all, 34);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tv_license_no, 35);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tv_name, 36);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tv_type, 37);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tv_type1, 38);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.ll_address, 39);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.et_address_name, 40);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.et_address_phone, 41);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.et_submit_address, 42);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.ll_invoice, 43);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.ll_invoicetype, 44);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.rl_informing, 45);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tv_pay_zhifu, 46);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.llayout_quotoinfo_message, 47);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tv_submitorder_pricefinal, 48);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bound views that have no id get no public field in the superclass, so they are kept
     * privately. This LinearLayout's visibility follows insuredShowMobile.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * TextView whose visibility is taken directly from the questionInsuredMobile ObservableInt.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * RelativeLayout that only receives the view model's informationClickCommand as its click
     * handler.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView29;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etApplicantIdentifyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after each text change in etApplicantIdentify once executeBindings has installed
        // this listener as a text watcher. It copies the current text into
        // viewModel.applicantIdNo. That set causes a rebind which calls setText with the same
        // string, and the library's setText adapter skips text that has not changed, so the round
        // trip stops there.
        @Override
        public void onChange() {
            // Inverse of viewModel.applicantIdNo.get()
            //         is viewModel.applicantIdNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etApplicantIdentify);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SubmitOrderViewModel viewModel = mViewModel;
            // viewModel.applicantIdNo != null
            boolean viewModelApplicantIdNoJavaLangObjectNull = false;
            // viewModel.applicantIdNo
            androidx.databinding.ObservableField<java.lang.String> viewModelApplicantIdNo = null;



            // With no view model attached, the typed text is dropped; nothing is stored for a view
            // model set later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field is read from mViewModel on every change rather than captured once, so
                // a view model swapped in by setViewModel receives edits without the watcher being
                // reinstalled.
                viewModelApplicantIdNo = viewModel.applicantIdNo;

                viewModelApplicantIdNoJavaLangObjectNull = (viewModelApplicantIdNo) != (null);
                if (viewModelApplicantIdNoJavaLangObjectNull) {




                    // Setting the observable notifies its callbacks, including this binding's
                    // registration under local id 20, which raises bit 0x100000 and re-renders the
                    // field on the next pass.
                    viewModelApplicantIdNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etApplicantNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies text typed into etApplicantName back into viewModel.applicantName, the two-way
        // partner of the setText done under mask 0xc00001.
        @Override
        public void onChange() {
            // Inverse of viewModel.applicantName.get()
            //         is viewModel.applicantName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etApplicantName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SubmitOrderViewModel viewModel = mViewModel;
            // viewModel.applicantName != null
            boolean viewModelApplicantNameJavaLangObjectNull = false;
            // viewModel.applicantName
            androidx.databinding.ObservableField<java.lang.String> viewModelApplicantName = null;


            // A null view model or a null applicantName field makes the edit a no-op.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelApplicantName = viewModel.applicantName;

                viewModelApplicantNameJavaLangObjectNull = (viewModelApplicantName) != (null);
                if (viewModelApplicantNameJavaLangObjectNull) {




                    // The set reaches onChangeViewModelApplicantName through local id 0, so bit
                    // 0x1 is raised and a rebind is requested.
                    viewModelApplicantName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etApplicantTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etApplicantType's text into viewModel.tvApplicantNameIdentityType. The same view
        // also receives applicantTypeClickCommand as its click handler, so it has both a text
        // watcher and a click binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.tvApplicantNameIdentityType.get()
            //         is viewModel.tvApplicantNameIdentityType.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etApplicantType);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SubmitOrderViewModel viewModel = mViewModel;
            // viewModel.tvApplicantNameIdentityType != null
            boolean viewModelTvApplicantNameIdentityTypeJavaLangObjectNull = false;
            // viewModel.tvApplicantNameIdentityType
            androidx.databinding.ObservableField<java.lang.String> viewModelTvApplicantNameIdentityType = null;


            // Nothing is written when either the view model or its tvApplicantNameIdentityType
            // field is null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTvApplicantNameIdentityType = viewModel.tvApplicantNameIdentityType;

                viewModelTvApplicantNameIdentityTypeJavaLangObjectNull = (viewModelTvApplicantNameIdentityType) != (null);
                if (viewModelTvApplicantNameIdentityTypeJavaLangObjectNull) {




                    // Feeds back through local id 5, bit 0x20, which executeBindings tests with
                    // mask 0xc00020.
                    viewModelTvApplicantNameIdentityType.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etApplicantType1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etApplicantType1's text into viewModel.tvInsuredIdentityType; this view also
        // carries insuredTypeClickCommand.
        @Override
        public void onChange() {
            // Inverse of viewModel.tvInsuredIdentityType.get()
            //         is viewModel.tvInsuredIdentityType.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etApplicantType1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SubmitOrderViewModel viewModel = mViewModel;
            // viewModel.tvInsuredIdentityType
            androidx.databinding.ObservableField<java.lang.String> viewModelTvInsuredIdentityType = null;
            // viewModel.tvInsuredIdentityType != null
            boolean viewModelTvInsuredIdentityTypeJavaLangObjectNull = false;


            // Same null guards as the other listeners: a missing view model or field leaves the
            // edit unrecorded.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTvInsuredIdentityType = viewModel.tvInsuredIdentityType;

                viewModelTvInsuredIdentityTypeJavaLangObjectNull = (viewModelTvInsuredIdentityType) != (null);
                if (viewModelTvInsuredIdentityTypeJavaLangObjectNull) {




                    // Notifies local id 19, raising bit 0x80000 for the next pass.
                    viewModelTvInsuredIdentityType.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etCustomersPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etCustomersPhone's text into viewModel.applicantMobile, the reverse of the
        // setText under mask 0xc00010.
        @Override
        public void onChange() {
            // Inverse of viewModel.applicantMobile.get()
            //         is viewModel.applicantMobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCustomersPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SubmitOrderViewModel viewModel = mViewModel;
            // viewModel.applicantMobile
            androidx.databinding.ObservableField<java.lang.String> viewModelApplicantMobile = null;
            // viewModel.applicantMobile != null
            boolean viewModelApplicantMobileJavaLangObjectNull = false;


            // Skipped when no view model is bound or applicantMobile is null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelApplicantMobile = viewModel.applicantMobile;

                viewModelApplicantMobileJavaLangObjectNull = (viewModelApplicantMobile) != (null);
                if (viewModelApplicantMobileJavaLangObjectNull) {




                    // Raises bit 0x10 through local id 4.
                    viewModelApplicantMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etEmailNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etEmailName's text into viewModel.emailValue, the reverse of the setText under
        // mask 0xc04000.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailValue.get()
            //         is viewModel.emailValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmailName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SubmitOrderViewModel viewModel = mViewModel;
            // viewModel.emailValue != null
            boolean viewModelEmailValueJavaLangObjectNull = false;
            // viewModel.emailValue
            androidx.databinding.ObservableField<java.lang.String> viewModelEmailValue = null;


            // A null view model or emailValue field discards the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailValue = viewModel.emailValue;

                viewModelEmailValueJavaLangObjectNull = (viewModelEmailValue) != (null);
                if (viewModelEmailValueJavaLangObjectNull) {




                    // Raises bit 0x4000 through local id 14.
                    viewModelEmailValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etInsuredPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etInsuredPhone's text into viewModel.insuredMobile. The view's parent visibility
        // is driven separately by insuredShowMobile, so this watcher runs whether or not the view
        // is shown.
        @Override
        public void onChange() {
            // Inverse of viewModel.insuredMobile.get()
            //         is viewModel.insuredMobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInsuredPhone);
            // localize variables for thread safety
            // viewModel.insuredMobile != null
            boolean viewModelInsuredMobileJavaLangObjectNull = false;
            // viewModel.insuredMobile
            androidx.databinding.ObservableField<java.lang.String> viewModelInsuredMobile = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SubmitOrderViewModel viewModel = mViewModel;



            // No write happens without both a view model and an insuredMobile field.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInsuredMobile = viewModel.insuredMobile;

                viewModelInsuredMobileJavaLangObjectNull = (viewModelInsuredMobile) != (null);
                if (viewModelInsuredMobileJavaLangObjectNull) {




                    // Raises bit 0x200000 through local id 21, tested with mask 0xe00000.
                    viewModelInsuredMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etSubmitorderIdentifyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etSubmitorderIdentify's text into viewModel.insuredIdNo, the reverse of the
        // setText under mask 0xc00800.
        @Override
        public void onChange() {
            // Inverse of viewModel.insuredIdNo.get()
            //         is viewModel.insuredIdNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSubmitorderIdentify);
            // localize variables for thread safety
            // viewModel.insuredIdNo != null
            boolean viewModelInsuredIdNoJavaLangObjectNull = false;
            // viewModel
            SubmitOrderViewModel viewModel = mViewModel;
            // viewModel.insuredIdNo
            androidx.databinding.ObservableField<java.lang.String> viewModelInsuredIdNo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The edit is dropped when the view model or insuredIdNo is null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInsuredIdNo = viewModel.insuredIdNo;

                viewModelInsuredIdNoJavaLangObjectNull = (viewModelInsuredIdNo) != (null);
                if (viewModelInsuredIdNoJavaLangObjectNull) {




                    // Raises bit 0x800 through local id 11.
                    viewModelInsuredIdNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etSubmitorderNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etSubmitorderName's text into viewModel.insuredName, the reverse of the setText
        // under mask 0xc00200.
        @Override
        public void onChange() {
            // Inverse of viewModel.insuredName.get()
            //         is viewModel.insuredName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSubmitorderName);
            // localize variables for thread safety
            // viewModel.insuredName != null
            boolean viewModelInsuredNameJavaLangObjectNull = false;
            // viewModel.insuredName
            androidx.databinding.ObservableField<java.lang.String> viewModelInsuredName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SubmitOrderViewModel viewModel = mViewModel;



            // Nothing is stored when the view model or insuredName is missing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInsuredName = viewModel.insuredName;

                viewModelInsuredNameJavaLangObjectNull = (viewModelInsuredName) != (null);
                if (viewModelInsuredNameJavaLangObjectNull) {




                    // Raises bit 0x200 through local id 9.
                    viewModelInsuredName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvInvoicetypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies tvInvoicetype's text into viewModel.tvInvoice. tvInvoicetype is a plain TextView,
        // so this fires when its text is set from code, including by executeBindings itself,
        // rather than by typing.
        @Override
        public void onChange() {
            // Inverse of viewModel.tvInvoice.get()
            //         is viewModel.tvInvoice.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInvoicetype);
            // localize variables for thread safety
            // viewModel.tvInvoice
            androidx.databinding.ObservableField<java.lang.String> viewModelTvInvoice = null;
            // viewModel
            SubmitOrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tvInvoice != null
            boolean viewModelTvInvoiceJavaLangObjectNull = false;



            // Without a view model or tvInvoice field the change is ignored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTvInvoice = viewModel.tvInvoice;

                viewModelTvInvoiceJavaLangObjectNull = (viewModelTvInvoice) != (null);
                if (viewModelTvInvoiceJavaLangObjectNull) {




                    // Raises bit 0x8000 through local id 15; the follow-up setText carries
                    // identical text, so the adapter does not start another cycle.
                    viewModelTvInvoice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree from root and fills a 49-element array using the tags on
     * bound views, the include description and the id table; the private constructor then unpacks
     * that array.
     */
    public ActivitySubmitorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * The 22 passed to the superclass is the number of local observable ids, 0 through 21, used by
     * updateRegistration and onFieldChange. The casts that follow must match the view types at
     * their slots, or construction fails with ClassCastException.
     */
    private ActivitySubmitorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22
            , (android.widget.Button) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.ralnelor.a.chebaoyi.databinding.TitleSobotVmBinding) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[47]
            , (com.ralnelor.a.chebaoyi.view.MyListView) bindings[31]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it, so the
        // view's tag starts as null after setup.
        this.btnSubmitSubmit.setTag(null);
        this.etAddAddress.setTag(null);
        this.etApplicantIdentify.setTag(null);
        this.etApplicantName.setTag(null);
        this.etApplicantType.setTag(null);
        this.etApplicantType1.setTag(null);
        this.etCustomersPhone.setTag(null);
        this.etEmailName.setTag(null);
        this.etInsuredPhone.setTag(null);
        this.etSubmitorderIdentify.setTag(null);
        this.etSubmitorderName.setTag(null);
        this.imgSubmitorderLogo.setTag(null);
        // Registers the title binding as a child of this one so the pair are treated as one
        // binding tree.
        setContainedBinding(this.includeSubmitTitle);
        this.ivPayXieyi.setTag(null);
        this.ivQuestion.setTag(null);
        this.llEmail.setTag(null);
        this.llInforming.setTag(null);
        this.lvInforming.setTag(null);
        // The four views without ids are taken from their slots here because the superclass
        // constructor only receives the id-bearing views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView29 = (android.widget.RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.tvApplicantMsg.setTag(null);
        this.tvChange.setTag(null);
        this.tvCopy.setTag(null);
        this.tvCopyAuto.setTag(null);
        this.tvEmailZhu.setTag(null);
        this.tvInsuredMsg.setTag(null);
        this.tvInvoicetype.setTag(null);
        this.tvPayZhu.setTag(null);
        this.tvPrompt.setTag(null);
        this.tvQuestionApplicant.setTag(null);
        this.tvQuestionInsured.setTag(null);
        this.tvQuestionInsuredMobile.setTag(null);
        // Marks the root with this binding so the library can later look the binding up from the
        // view.
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings pass fills all views and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        // The include tracks its own pending bits, so it is invalidated separately and rebinds on
        // its own terms.
        includeSubmitTitle.invalidateAll();
        // Schedules executeBindings; the bits set above say how much of it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSubmitTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.order.submit.SubmitOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x400000, which is in every per-field mask, so the next pass
     * re-reads every observable from the new model and moves each registration off the old
     * observables. Null is accepted: reads then fall back to null, 0 and false, giving null text,
     * VISIBLE (0) for the int-driven views, GONE for mboundView15, the unchecked agreement
     * drawables and null click commands.
     */
    public void setViewModel(@Nullable SubmitOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        // Lets any observer of this binding as an Observable learn that variable 2 changed, before
        // the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner, so both bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeSubmitTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelApplicantName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelArrowIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelRlInformingVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelAgentApproved((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelApplicantMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTvApplicantNameIdentityType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelQuestionInsured((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelQuestionApplicant((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelIsDefaultEmail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelInsuredName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelInsuredShowMobile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelInsuredIdNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsAgree((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeIncludeSubmitTitle((com.ralnelor.a.chebaoyi.databinding.TitleSobotVmBinding) object, fieldId);
            case 14 :
                return onChangeViewModelEmailValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelTvInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelQuestionInvoice((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelLvInformingVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelQuestionInsuredMobile((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onChangeViewModelTvInsuredIdentityType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelApplicantIdNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelInsuredMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableField, ObservableInt and
     * ObservableBoolean report on set, and other property ids are ignored. Example:
     * applicantName.set("x") arrives as local id 0, sets bit 0x1 and returns true. The next pass
     * enters only the 0xc00001 read block and ends with setText on etApplicantName.
     */
    private boolean onChangeViewModelApplicantName(androidx.databinding.ObservableField<java.lang.String> ViewModelApplicantName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 marks arrowIcon, which ends up as the background of ivPayXieyi.
     */
    private boolean onChangeViewModelArrowIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelArrowIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 marks rlInformingVisible, applied as llInforming's visibility.
     */
    private boolean onChangeViewModelRlInformingVisible(androidx.databinding.ObservableInt ViewModelRlInformingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 marks agentApproved, which selects between two fixed labels for btnSubmitSubmit.
     */
    private boolean onChangeViewModelAgentApproved(androidx.databinding.ObservableBoolean ViewModelAgentApproved, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 marks applicantMobile, shown in etCustomersPhone.
     */
    private boolean onChangeViewModelApplicantMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelApplicantMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 marks tvApplicantNameIdentityType, shown in etApplicantType.
     */
    private boolean onChangeViewModelTvApplicantNameIdentityType(androidx.databinding.ObservableField<java.lang.String> ViewModelTvApplicantNameIdentityType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 marks questionInsured, applied as tvInsuredMsg's visibility.
     */
    private boolean onChangeViewModelQuestionInsured(androidx.databinding.ObservableInt ViewModelQuestionInsured, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 marks questionApplicant, applied as tvApplicantMsg's visibility.
     */
    private boolean onChangeViewModelQuestionApplicant(androidx.databinding.ObservableInt ViewModelQuestionApplicant, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 marks isDefaultEmail, which chooses tvEmailZhu's background drawable.
     */
    private boolean onChangeViewModelIsDefaultEmail(androidx.databinding.ObservableBoolean ViewModelIsDefaultEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 marks insuredName, shown in etSubmitorderName.
     */
    private boolean onChangeViewModelInsuredName(androidx.databinding.ObservableField<java.lang.String> ViewModelInsuredName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 marks insuredShowMobile, which shows or hides mboundView15.
     */
    private boolean onChangeViewModelInsuredShowMobile(androidx.databinding.ObservableBoolean ViewModelInsuredShowMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 marks insuredIdNo, shown in etSubmitorderIdentify.
     */
    private boolean onChangeViewModelInsuredIdNo(androidx.databinding.ObservableField<java.lang.String> ViewModelInsuredIdNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 marks isAgree, which chooses tvPayZhu's background drawable.
     */
    private boolean onChangeViewModelIsAgree(androidx.databinding.ObservableBoolean ViewModelIsAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 marks the title include. It is left out of the 0xffdfff mask and tested by no
     * later block, so on its own it only leads to executeBindingsOn for the include at the end of
     * the pass.
     */
    private boolean onChangeIncludeSubmitTitle(com.ralnelor.a.chebaoyi.databinding.TitleSobotVmBinding IncludeSubmitTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 marks emailValue, shown in etEmailName.
     */
    private boolean onChangeViewModelEmailValue(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 marks tvInvoice, shown in tvInvoicetype.
     */
    private boolean onChangeViewModelTvInvoice(androidx.databinding.ObservableField<java.lang.String> ViewModelTvInvoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 marks questionInvoice, applied as tvPrompt's visibility.
     */
    private boolean onChangeViewModelQuestionInvoice(androidx.databinding.ObservableInt ViewModelQuestionInvoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 marks lvInformingVisible, applied as lvInforming's visibility.
     */
    private boolean onChangeViewModelLvInformingVisible(androidx.databinding.ObservableInt ViewModelLvInformingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 marks questionInsuredMobile, applied as mboundView18's visibility.
     */
    private boolean onChangeViewModelQuestionInsuredMobile(androidx.databinding.ObservableInt ViewModelQuestionInsuredMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 marks tvInsuredIdentityType, shown in etApplicantType1.
     */
    private boolean onChangeViewModelTvInsuredIdentityType(androidx.databinding.ObservableField<java.lang.String> ViewModelTvInsuredIdentityType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 marks applicantIdNo, shown in etApplicantIdentify.
     */
    private boolean onChangeViewModelApplicantIdNo(androidx.databinding.ObservableField<java.lang.String> ViewModelApplicantIdNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 marks insuredMobile, shown in etInsuredPhone; it is the highest per-field bit,
     * below 0x400000 for the view model and 0x800000 for invalidate-all.
     */
    private boolean onChangeViewModelInsuredMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelInsuredMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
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
        // Every local starts at null, 0 or false and keeps that value when its read block is
        // skipped or the model or field is null. Each view write below is guarded by the same mask
        // as its read, so a skipped default never reaches a view.
        java.lang.String viewModelApplicantNameGet = null;
        java.lang.String viewModelAgentApprovedText = null;
        com.ralnelor.a.chebaoyi.ui.order.submit.SubmitOrderViewModel viewModel = mViewModel;
        int viewModelRlInformingVisibleGet = 0;
        boolean viewModelAgentApprovedGet = false;
        java.lang.String viewModelApplicantMobileGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelInvoiceClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelApplicantTypeClickCommand = null;
        int viewModelQuestionInsuredGet = 0;
        java.lang.String viewModelTvApplicantNameIdentityTypeGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTvCopyClickCommand = null;
        int viewModelQuestionApplicantGet = 0;
        android.graphics.drawable.Drawable tvEmailZhuAndroidDrawableViewModelIsDefaultEmailGetBooleanTvEmailZhuGetContextGetDrawableDrawableIconPayAgreementTvEmailZhuGetContextGetDrawableDrawableIconPayAgreementNo = null;
        java.lang.String viewModelInsuredNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelQuestionInsuredClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEmailClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTvAddressClickCommand = null;
        android.graphics.drawable.Drawable viewModelArrowIconGet = null;
        java.lang.String viewModelInsuredIdNoGet = null;
        java.lang.String viewModelEmailValueGet = null;
        boolean viewModelIsDefaultEmailGet = false;
        java.lang.String viewModelInsuredMobileGet = null;
        java.lang.String viewModelTvInvoiceGet = null;
        android.graphics.drawable.Drawable tvPayZhuAndroidDrawableViewModelIsAgreeGetBooleanTvPayZhuGetContextGetDrawableDrawableIconPayAgreementTvPayZhuGetContextGetDrawableDrawableIconPayAgreementNo = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTvCopyOwnerClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelInsuredTypeClickCommand = null;
        java.lang.String viewModelApplicantIdNoGet = null;
        java.lang.String viewModelTvInsuredIdentityTypeGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelInformationClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelInvoiceTypeClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelQuestionInsuredMobileClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelQuestionApplicantClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAgreeClickCommand = null;
        int viewModelInsuredShowMobileViewVISIBLEViewGONE = 0;
        boolean viewModelInsuredShowMobileGet = false;
        int viewModelQuestionInvoiceGet = 0;
        boolean viewModelIsAgreeGet = false;
        int viewModelLvInformingVisibleGet = 0;
        java.lang.String imgUrl = null;
        int viewModelQuestionInsuredMobileGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelApplicantName = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelArrowIcon = null;
        androidx.databinding.ObservableInt viewModelRlInformingVisible = null;
        androidx.databinding.ObservableBoolean viewModelAgentApproved = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelApplicantMobile = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvApplicantNameIdentityType = null;
        androidx.databinding.ObservableInt viewModelQuestionInsured = null;
        androidx.databinding.ObservableInt viewModelQuestionApplicant = null;
        androidx.databinding.ObservableBoolean viewModelIsDefaultEmail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInsuredName = null;
        androidx.databinding.ObservableBoolean viewModelInsuredShowMobile = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInsuredIdNo = null;
        androidx.databinding.ObservableBoolean viewModelIsAgree = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvInvoice = null;
        androidx.databinding.ObservableInt viewModelQuestionInvoice = null;
        androidx.databinding.ObservableInt viewModelLvInformingVisible = null;
        androidx.databinding.ObservableInt viewModelQuestionInsuredMobile = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvInsuredIdentityType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelApplicantIdNo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInsuredMobile = null;

        // 0xffdfff covers bits 0 to 23 except 0x2000, the include's bit; if only the include
        // changed, every read is skipped.
        if ((dirtyFlags & 0xffdfffL) != 0) {


            // Each read mask pairs one field's bit with 0x400000 and 0x800000; for example
            // 0xc00001 is 0x800000 | 0x400000 | 0x1, so the name is re-read on its own change, a
            // new view model, or a full invalidate.
            if ((dirtyFlags & 0xc00001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.applicantName
                        viewModelApplicantName = viewModel.applicantName;
                    }
                    // Moves the listener for local id 0 onto the observable now in use, or drops
                    // it when null, so an old model's fields stop driving these views after a
                    // swap.
                    updateRegistration(0, viewModelApplicantName);

                    if (viewModelApplicantName != null) {
                        // read viewModel.applicantName.get()
                        viewModelApplicantNameGet = viewModelApplicantName.get();
                    }
            }
            // arrowIcon is read under 0xc00002 and re-registered at local id 1.
            if ((dirtyFlags & 0xc00002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.arrowIcon
                        viewModelArrowIcon = viewModel.arrowIcon;
                    }
                    updateRegistration(1, viewModelArrowIcon);

                    if (viewModelArrowIcon != null) {
                        // read viewModel.arrowIcon.get()
                        viewModelArrowIconGet = viewModelArrowIcon.get();
                    }
            }
            // rlInformingVisible is read under 0xc00004 and re-registered at local id 2.
            if ((dirtyFlags & 0xc00004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rlInformingVisible
                        viewModelRlInformingVisible = viewModel.rlInformingVisible;
                    }
                    updateRegistration(2, viewModelRlInformingVisible);

                    if (viewModelRlInformingVisible != null) {
                        // read viewModel.rlInformingVisible.get()
                        viewModelRlInformingVisibleGet = viewModelRlInformingVisible.get();
                    }
            }
            // Commands and imgUrl are plain fields, not observables, so they are read only when
            // the view model is set or everything is invalidated. Assigning a new command to a
            // field of the same model is not seen until one of those happens.
            if ((dirtyFlags & 0xc00000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitClickCommand
                        viewModelSubmitClickCommand = viewModel.submitClickCommand;
                        // read viewModel.invoiceClickCommand
                        viewModelInvoiceClickCommand = viewModel.invoiceClickCommand;
                        // read viewModel.tvCopyOwnerClickCommand
                        viewModelTvCopyOwnerClickCommand = viewModel.tvCopyOwnerClickCommand;
                        // read viewModel.questionInsuredMobileClickCommand
                        viewModelQuestionInsuredMobileClickCommand = viewModel.questionInsuredMobileClickCommand;
                        // read viewModel.tvCopyClickCommand
                        viewModelTvCopyClickCommand = viewModel.tvCopyClickCommand;
                        // read viewModel.questionInsuredClickCommand
                        viewModelQuestionInsuredClickCommand = viewModel.questionInsuredClickCommand;
                        // read viewModel.applicantTypeClickCommand
                        viewModelApplicantTypeClickCommand = viewModel.applicantTypeClickCommand;
                        // read viewModel.questionApplicantClickCommand
                        viewModelQuestionApplicantClickCommand = viewModel.questionApplicantClickCommand;
                        // read viewModel.tvAddressClickCommand
                        viewModelTvAddressClickCommand = viewModel.tvAddressClickCommand;
                        // read viewModel.agreeClickCommand
                        viewModelAgreeClickCommand = viewModel.agreeClickCommand;
                        // read viewModel.emailClickCommand
                        viewModelEmailClickCommand = viewModel.emailClickCommand;
                        // read viewModel.insuredTypeClickCommand
                        viewModelInsuredTypeClickCommand = viewModel.insuredTypeClickCommand;
                        // read viewModel.informationClickCommand
                        viewModelInformationClickCommand = viewModel.informationClickCommand;
                        // read viewModel.imgUrl
                        imgUrl = viewModel.imgUrl;
                        // read viewModel.invoiceTypeClickCommand
                        viewModelInvoiceTypeClickCommand = viewModel.invoiceTypeClickCommand;
                    }
            }
            // agentApproved is read under 0xc00008 and registered at local id 3. Its value picks
            // one of two fixed strings for the submit button; a null model or field gives false
            // and the second string.
            if ((dirtyFlags & 0xc00008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agentApproved
                        viewModelAgentApproved = viewModel.agentApproved;
                    }
                    updateRegistration(3, viewModelAgentApproved);

                    if (viewModelAgentApproved != null) {
                        // read viewModel.agentApproved.get()
                        viewModelAgentApprovedGet = viewModelAgentApproved.get();
                    }
                if((dirtyFlags & 0xc00008L) != 0) {
                    if(viewModelAgentApprovedGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewModel.agentApproved.get() ? buy-now text : submit-info text
                    viewModelAgentApprovedText = ((viewModelAgentApprovedGet) ? ("\u7acb\u5373\u8d2d\u4e70") : ("\u4fe1\u606f\u63d0\u4ea4"));
            }
            // applicantMobile is read under 0xc00010 and registered at local id 4.
            if ((dirtyFlags & 0xc00010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.applicantMobile
                        viewModelApplicantMobile = viewModel.applicantMobile;
                    }
                    updateRegistration(4, viewModelApplicantMobile);

                    if (viewModelApplicantMobile != null) {
                        // read viewModel.applicantMobile.get()
                        viewModelApplicantMobileGet = viewModelApplicantMobile.get();
                    }
            }
            // tvApplicantNameIdentityType is read under 0xc00020 and registered at local id 5.
            if ((dirtyFlags & 0xc00020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvApplicantNameIdentityType
                        viewModelTvApplicantNameIdentityType = viewModel.tvApplicantNameIdentityType;
                    }
                    updateRegistration(5, viewModelTvApplicantNameIdentityType);

                    if (viewModelTvApplicantNameIdentityType != null) {
                        // read viewModel.tvApplicantNameIdentityType.get()
                        viewModelTvApplicantNameIdentityTypeGet = viewModelTvApplicantNameIdentityType.get();
                    }
            }
            // questionInsured is read under 0xc00040 and registered at local id 6; its int is
            // later passed unchanged to setVisibility.
            if ((dirtyFlags & 0xc00040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.questionInsured
                        viewModelQuestionInsured = viewModel.questionInsured;
                    }
                    updateRegistration(6, viewModelQuestionInsured);

                    if (viewModelQuestionInsured != null) {
                        // read viewModel.questionInsured.get()
                        viewModelQuestionInsuredGet = viewModelQuestionInsured.get();
                    }
            }
            // questionApplicant is read under 0xc00080 and registered at local id 7.
            if ((dirtyFlags & 0xc00080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.questionApplicant
                        viewModelQuestionApplicant = viewModel.questionApplicant;
                    }
                    updateRegistration(7, viewModelQuestionApplicant);

                    if (viewModelQuestionApplicant != null) {
                        // read viewModel.questionApplicant.get()
                        viewModelQuestionApplicantGet = viewModelQuestionApplicant.get();
                    }
            }
            // isDefaultEmail is read under 0xc00100 and registered at local id 8. The drawable is
            // resolved with tvEmailZhu's own context, so it follows that view's theme.
            if ((dirtyFlags & 0xc00100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDefaultEmail
                        viewModelIsDefaultEmail = viewModel.isDefaultEmail;
                    }
                    updateRegistration(8, viewModelIsDefaultEmail);

                    if (viewModelIsDefaultEmail != null) {
                        // read viewModel.isDefaultEmail.get()
                        viewModelIsDefaultEmailGet = viewModelIsDefaultEmail.get();
                    }
                if((dirtyFlags & 0xc00100L) != 0) {
                    if(viewModelIsDefaultEmailGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.isDefaultEmail.get() ? @drawable/icon_pay_agreement : @drawable/icon_pay_agreement_no
                    tvEmailZhuAndroidDrawableViewModelIsDefaultEmailGetBooleanTvEmailZhuGetContextGetDrawableDrawableIconPayAgreementTvEmailZhuGetContextGetDrawableDrawableIconPayAgreementNo = ((viewModelIsDefaultEmailGet) ? (AppCompatResources.getDrawable(tvEmailZhu.getContext(), R.drawable.icon_pay_agreement)) : (AppCompatResources.getDrawable(tvEmailZhu.getContext(), R.drawable.icon_pay_agreement_no)));
            }
            // insuredName is read under 0xc00200 and registered at local id 9.
            if ((dirtyFlags & 0xc00200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insuredName
                        viewModelInsuredName = viewModel.insuredName;
                    }
                    updateRegistration(9, viewModelInsuredName);

                    if (viewModelInsuredName != null) {
                        // read viewModel.insuredName.get()
                        viewModelInsuredNameGet = viewModelInsuredName.get();
                    }
            }
            // insuredShowMobile is read under 0xc00400 and registered at local id 10. Unlike the
            // ObservableInt fields, this boolean is mapped here to View.VISIBLE or View.GONE, so
            // false hides the view and frees its space.
            if ((dirtyFlags & 0xc00400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insuredShowMobile
                        viewModelInsuredShowMobile = viewModel.insuredShowMobile;
                    }
                    updateRegistration(10, viewModelInsuredShowMobile);

                    if (viewModelInsuredShowMobile != null) {
                        // read viewModel.insuredShowMobile.get()
                        viewModelInsuredShowMobileGet = viewModelInsuredShowMobile.get();
                    }
                if((dirtyFlags & 0xc00400L) != 0) {
                    if(viewModelInsuredShowMobileGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.insuredShowMobile.get() ? View.VISIBLE : View.GONE
                    viewModelInsuredShowMobileViewVISIBLEViewGONE = ((viewModelInsuredShowMobileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // insuredIdNo is read under 0xc00800 and registered at local id 11.
            if ((dirtyFlags & 0xc00800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insuredIdNo
                        viewModelInsuredIdNo = viewModel.insuredIdNo;
                    }
                    updateRegistration(11, viewModelInsuredIdNo);

                    if (viewModelInsuredIdNo != null) {
                        // read viewModel.insuredIdNo.get()
                        viewModelInsuredIdNoGet = viewModelInsuredIdNo.get();
                    }
            }
            // isAgree is read under 0xc01000 and registered at local id 12. It picks between the
            // same two drawables as isDefaultEmail, resolved with tvPayZhu's context.
            if ((dirtyFlags & 0xc01000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAgree
                        viewModelIsAgree = viewModel.isAgree;
                    }
                    updateRegistration(12, viewModelIsAgree);

                    if (viewModelIsAgree != null) {
                        // read viewModel.isAgree.get()
                        viewModelIsAgreeGet = viewModelIsAgree.get();
                    }
                if((dirtyFlags & 0xc01000L) != 0) {
                    if(viewModelIsAgreeGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.isAgree.get() ? @drawable/icon_pay_agreement : @drawable/icon_pay_agreement_no
                    tvPayZhuAndroidDrawableViewModelIsAgreeGetBooleanTvPayZhuGetContextGetDrawableDrawableIconPayAgreementTvPayZhuGetContextGetDrawableDrawableIconPayAgreementNo = ((viewModelIsAgreeGet) ? (AppCompatResources.getDrawable(tvPayZhu.getContext(), R.drawable.icon_pay_agreement)) : (AppCompatResources.getDrawable(tvPayZhu.getContext(), R.drawable.icon_pay_agreement_no)));
            }
            // emailValue is read under 0xc04000 and registered at local id 14; id 13 is skipped
            // because it belongs to the include.
            if ((dirtyFlags & 0xc04000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailValue
                        viewModelEmailValue = viewModel.emailValue;
                    }
                    updateRegistration(14, viewModelEmailValue);

                    if (viewModelEmailValue != null) {
                        // read viewModel.emailValue.get()
                        viewModelEmailValueGet = viewModelEmailValue.get();
                    }
            }
            // tvInvoice is read under 0xc08000 and registered at local id 15.
            if ((dirtyFlags & 0xc08000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvInvoice
                        viewModelTvInvoice = viewModel.tvInvoice;
                    }
                    updateRegistration(15, viewModelTvInvoice);

                    if (viewModelTvInvoice != null) {
                        // read viewModel.tvInvoice.get()
                        viewModelTvInvoiceGet = viewModelTvInvoice.get();
                    }
            }
            // questionInvoice is read under 0xc10000 and registered at local id 16.
            if ((dirtyFlags & 0xc10000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.questionInvoice
                        viewModelQuestionInvoice = viewModel.questionInvoice;
                    }
                    updateRegistration(16, viewModelQuestionInvoice);

                    if (viewModelQuestionInvoice != null) {
                        // read viewModel.questionInvoice.get()
                        viewModelQuestionInvoiceGet = viewModelQuestionInvoice.get();
                    }
            }
            // lvInformingVisible is read under 0xc20000 and registered at local id 17.
            if ((dirtyFlags & 0xc20000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lvInformingVisible
                        viewModelLvInformingVisible = viewModel.lvInformingVisible;
                    }
                    updateRegistration(17, viewModelLvInformingVisible);

                    if (viewModelLvInformingVisible != null) {
                        // read viewModel.lvInformingVisible.get()
                        viewModelLvInformingVisibleGet = viewModelLvInformingVisible.get();
                    }
            }
            // questionInsuredMobile is read under 0xc40000 and registered at local id 18.
            if ((dirtyFlags & 0xc40000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.questionInsuredMobile
                        viewModelQuestionInsuredMobile = viewModel.questionInsuredMobile;
                    }
                    updateRegistration(18, viewModelQuestionInsuredMobile);

                    if (viewModelQuestionInsuredMobile != null) {
                        // read viewModel.questionInsuredMobile.get()
                        viewModelQuestionInsuredMobileGet = viewModelQuestionInsuredMobile.get();
                    }
            }
            // tvInsuredIdentityType is read under 0xc80000 and registered at local id 19.
            if ((dirtyFlags & 0xc80000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvInsuredIdentityType
                        viewModelTvInsuredIdentityType = viewModel.tvInsuredIdentityType;
                    }
                    updateRegistration(19, viewModelTvInsuredIdentityType);

                    if (viewModelTvInsuredIdentityType != null) {
                        // read viewModel.tvInsuredIdentityType.get()
                        viewModelTvInsuredIdentityTypeGet = viewModelTvInsuredIdentityType.get();
                    }
            }
            // Here the field bit merges into the upper digits: 0xd00000 is 0x800000 | 0x400000 |
            // 0x100000 for applicantIdNo at local id 20.
            if ((dirtyFlags & 0xd00000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.applicantIdNo
                        viewModelApplicantIdNo = viewModel.applicantIdNo;
                    }
                    updateRegistration(20, viewModelApplicantIdNo);

                    if (viewModelApplicantIdNo != null) {
                        // read viewModel.applicantIdNo.get()
                        viewModelApplicantIdNoGet = viewModelApplicantIdNo.get();
                    }
            }
            // Likewise 0xe00000 is 0x800000 | 0x400000 | 0x200000 for insuredMobile at local id
            // 21.
            if ((dirtyFlags & 0xe00000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insuredMobile
                        viewModelInsuredMobile = viewModel.insuredMobile;
                    }
                    updateRegistration(21, viewModelInsuredMobile);

                    if (viewModelInsuredMobile != null) {
                        // read viewModel.insuredMobile.get()
                        viewModelInsuredMobileGet = viewModelInsuredMobile.get();
                    }
            }
        }
        // The button label changes whenever agentApproved, the model or the whole binding is
        // refreshed.
        if ((dirtyFlags & 0xc00008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmitSubmit, viewModelAgentApprovedText);
        }
        // Click commands are rebound only on a new model or a full invalidate. etAddAddress and
        // tvChange receive the same tvAddressClickCommand, so both views trigger one action. A
        // null command from a null model is passed through as is.
        if ((dirtyFlags & 0xc00000L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSubmitSubmit, viewModelSubmitClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.etAddAddress, viewModelTvAddressClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.etApplicantType, viewModelApplicantTypeClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.etApplicantType1, viewModelInsuredTypeClickCommand, false);
            // Loads the model's imgUrl into the logo view, with 0 passed as the adapter's third
            // argument.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.imgSubmitorderLogo, imgUrl, 0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivQuestion, viewModelInvoiceClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llEmail, viewModelEmailClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView29, viewModelInformationClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvChange, viewModelTvAddressClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCopy, viewModelTvCopyClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCopyAuto, viewModelTvCopyOwnerClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvInvoicetype, viewModelInvoiceTypeClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPayZhu, viewModelAgreeClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvQuestionApplicant, viewModelQuestionApplicantClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvQuestionInsured, viewModelQuestionInsuredClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvQuestionInsuredMobile, viewModelQuestionInsuredMobileClickCommand, false);
        }
        // applicantIdNo's text goes to etApplicantIdentify under its own mask, 0xd00000.
        if ((dirtyFlags & 0xd00000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etApplicantIdentify, viewModelApplicantIdNoGet);
        }
        // Watchers are installed only on the invalidate-all pass, not on setViewModel. Each
        // listener reads mViewModel at change time, so the watchers keep working after a model
        // swap without being reinstalled.
        if ((dirtyFlags & 0x800000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etApplicantIdentify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etApplicantIdentifyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etApplicantName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etApplicantNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etApplicantType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etApplicantTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etApplicantType1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etApplicantType1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCustomersPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCustomersPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmailName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInsuredPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInsuredPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSubmitorderIdentify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSubmitorderIdentifyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSubmitorderName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSubmitorderNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInvoicetype, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInvoicetypeandroidTextAttrChanged);
        }
        // From here each view write uses the same mask as the read that produced its value.
        if ((dirtyFlags & 0xc00001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etApplicantName, viewModelApplicantNameGet);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etApplicantType, viewModelTvApplicantNameIdentityTypeGet);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etApplicantType1, viewModelTvInsuredIdentityTypeGet);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCustomersPhone, viewModelApplicantMobileGet);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmailName, viewModelEmailValueGet);
        }
        // insuredMobile uses the upper-digit mask 0xe00000, matching its read block.
        if ((dirtyFlags & 0xe00000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInsuredPhone, viewModelInsuredMobileGet);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSubmitorderIdentify, viewModelInsuredIdNoGet);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSubmitorderName, viewModelInsuredNameGet);
        }
        // A null arrowIcon value, including one caused by a null model, clears ivPayXieyi's
        // background.
        if ((dirtyFlags & 0xc00002L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivPayXieyi, viewModelArrowIconGet);
        }
        // llInforming takes rlInformingVisible's int directly, so the model must hold View
        // visibility constants there; with no model the default 0 equals View.VISIBLE.
        if ((dirtyFlags & 0xc00004L) != 0) {

            this.llInforming.setVisibility(viewModelRlInformingVisibleGet);
        }
        // lvInforming's visibility comes straight from lvInformingVisible.
        if ((dirtyFlags & 0xc20000L) != 0) {

            this.lvInforming.setVisibility(viewModelLvInformingVisibleGet);
        }
        // mboundView15 uses the VISIBLE or GONE value computed from insuredShowMobile.
        if ((dirtyFlags & 0xc00400L) != 0) {

            this.mboundView15.setVisibility(viewModelInsuredShowMobileViewVISIBLEViewGONE);
        }
        // mboundView18 takes questionInsuredMobile's int as its visibility.
        if ((dirtyFlags & 0xc40000L) != 0) {

            this.mboundView18.setVisibility(viewModelQuestionInsuredMobileGet);
        }
        // tvApplicantMsg takes questionApplicant's int as its visibility.
        if ((dirtyFlags & 0xc00080L) != 0) {

            this.tvApplicantMsg.setVisibility(viewModelQuestionApplicantGet);
        }
        // tvEmailZhu's background reflects isDefaultEmail.
        if ((dirtyFlags & 0xc00100L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvEmailZhu, tvEmailZhuAndroidDrawableViewModelIsDefaultEmailGetBooleanTvEmailZhuGetContextGetDrawableDrawableIconPayAgreementTvEmailZhuGetContextGetDrawableDrawableIconPayAgreementNo);
        }
        // tvInsuredMsg takes questionInsured's int as its visibility.
        if ((dirtyFlags & 0xc00040L) != 0) {

            this.tvInsuredMsg.setVisibility(viewModelQuestionInsuredGet);
        }
        // Setting this text fires the tvInvoicetype watcher, which writes the same text back to
        // tvInvoice; the setText adapter's unchanged-text check ends that loop on the following
        // pass.
        if ((dirtyFlags & 0xc08000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvoicetype, viewModelTvInvoiceGet);
        }
        // tvPayZhu's background reflects isAgree.
        if ((dirtyFlags & 0xc01000L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvPayZhu, tvPayZhuAndroidDrawableViewModelIsAgreeGetBooleanTvPayZhuGetContextGetDrawableDrawableIconPayAgreementTvPayZhuGetContextGetDrawableDrawableIconPayAgreementNo);
        }
        // tvPrompt takes questionInvoice's int as its visibility.
        if ((dirtyFlags & 0xc10000L) != 0) {

            this.tvPrompt.setVisibility(viewModelQuestionInvoiceGet);
        }
        // The include is rebound at the end of every pass. When only its 0x2000 bit was pending,
        // this is the only work the pass does.
        executeBindingsOn(includeSubmitTitle);
    }
}
