/*
 * Binds the order-detail screen layout to an order view model. It takes views from the inflated
 * tree into typed fields, listens to five observable view-model fields, and writes their values
 * into buttons, text views, an image and visibility states. A dirty mask records what changed.
 * Each observable's change callback sets its own bit, setViewModel sets 0x20 and invalidateAll
 * sets 0x40. executeBindings takes and clears the mask under the lock, then re-reads and applies
 * only the groups whose bits are set. Every mask update is synchronized and is followed by a
 * rebind request, so a change can be recorded from any thread and the later binding pass picks it
 * up.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnelor.a.chebaoyi.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding {

    /**
     * Null means the layout has no included child bindings, so mapBindings resolves no include
     * tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array, so each id-only view lands at the
        // slot listed here (21 to 65). Slots 0 to 20 are not in this map; they are the root and
        // the views that carry binding expressions, which are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 21);
        sViewsWithIds.put(R.id.llayout_myorderdetail_message, 22);
        sViewsWithIds.put(R.id.layout_done, 23);
        sViewsWithIds.put(R.id.layout_insure_fail, 24);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 25);
        sViewsWithIds.put(R.id.tv_pay_warning, 26);
        sViewsWithIds.put(R.id.tv_myorderdetail_orderno, 27);
        sViewsWithIds.put(R.id.tv_order_status, 28);
        sViewsWithIds.put(R.id.tv_pay_price, 29);
        sViewsWithIds.put(R.id.layout_mobile, 30);
        sViewsWithIds.put(R.id.rlayout_autoinfo_insforce, 31);
        sViewsWithIds.put(R.id.tv_compulsoryEffectiveDate, 32);
        sViewsWithIds.put(R.id.totalnec, 33);
        sViewsWithIds.put(R.id.llayot_myorder_detail_commercial, 34);
        sViewsWithIds.put(R.id.tv_orderdetail_jiaoqiang_status, 35);
        sViewsWithIds.put(R.id.tv_quotoinfo_jiaoqiangprice, 36);
        sViewsWithIds.put(R.id.llayot_myorder_detail_autotax, 37);
        sViewsWithIds.put(R.id.tv_orderdetail_chechuan_status, 38);
        sViewsWithIds.put(R.id.tv_quotoinfo_chechuanprice, 39);
        sViewsWithIds.put(R.id.llayout_quoteinfo_base, 40);
        sViewsWithIds.put(R.id.tv_effectiveDate, 41);
        sViewsWithIds.put(R.id.totalbusiness, 42);
        sViewsWithIds.put(R.id.lv_quote_info, 43);
        sViewsWithIds.put(R.id.tv_quotoinfo_totalins, 44);
        sViewsWithIds.put(R.id.tv_quotoinfo_totalnum, 45);
        sViewsWithIds.put(R.id.tv_quotoinfo_totalprice, 46);
        sViewsWithIds.put(R.id.tv_extension, 47);
        sViewsWithIds.put(R.id.ll_compulsory, 48);
        sViewsWithIds.put(R.id.tv_compulsory_detail, 49);
        sViewsWithIds.put(R.id.ll_commercial, 50);
        sViewsWithIds.put(R.id.tv_commercial_detail, 51);
        sViewsWithIds.put(R.id.tv_orderdetail_coupons, 52);
        sViewsWithIds.put(R.id.tv_orderdetail_reward, 53);
        sViewsWithIds.put(R.id.tv_orderdetail_promotiontotal, 54);
        sViewsWithIds.put(R.id.tv_1, 55);
        sViewsWithIds.put(R.id.tv_eye, 56);
        sViewsWithIds.put(R.id.ll_payment, 57);
        sViewsWithIds.put(R.id.lv_payment, 58);
        sViewsWithIds.put(R.id.tv_refuse_done, 59);
        sViewsWithIds.put(R.id.tv_quotoinfo_zhu, 60);
        sViewsWithIds.put(R.id.tv_quotoinfo_notes, 61);
        sViewsWithIds.put(R.id.tv_myorderdetail_addressowner, 62);
        sViewsWithIds.put(R.id.tv_myorderdetail_addressphone, 63);
        sViewsWithIds.put(R.id.tv_myorderdetail_address, 64);
        sViewsWithIds.put(R.id.tv_myorderdetail_email, 65);
    }
    /**
     * Slot 0 of the bindings array; it is kept here because the base-class constructor does not
     * take the root view.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 66 is the size of the bindings array: the highest slot used is 65
        // (tv_myorderdetail_email), so the array needs entries 0 to 65.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed up is the number of observable slots this binding registers, matching ids 0 to
     * 4 in onFieldChange. Each cast takes a view from a fixed slot in the base-class parameter
     * order. If the layout changes and a slot holds another view type, the cast throws
     * ClassCastException.
     */
    private FragmentOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[40]
            , (com.ralnelor.a.chebaoyi.view.MyListView) bindings[58]
            , (com.ralnelor.a.chebaoyi.view.MyListView) bindings[43]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[25]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that let mapBindings locate these expression-bound views, so the tag is
        // free for other use once the views are resolved.
        this.btnCancle.setTag(null);
        this.btnLookinvoice.setTag(null);
        this.btnMyorderdetailBuy.setTag(null);
        this.btnMyorderdetailCancle.setTag(null);
        this.btnPolicy.setTag(null);
        this.btnQuote.setTag(null);
        this.btnReinsure.setTag(null);
        this.imgPayCompanylogo.setTag(null);
        this.llEye.setTag(null);
        // Assigned only after super() returns, because the base class has no parameter for the
        // root.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlEye.setTag(null);
        this.tvInsuredMobile.setTag(null);
        this.tvMyorderdetailEngineno.setTag(null);
        this.tvMyorderdetailEnrolldate.setTag(null);
        this.tvMyorderdetailInsidentify.setTag(null);
        this.tvMyorderdetailInsowner.setTag(null);
        this.tvMyorderdetailLicenceno.setTag(null);
        this.tvMyorderdetailVinno.setTag(null);
        this.tvRule.setTag(null);
        this.tvRuleDetail.setTag(null);
        this.tvSendQuote.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets only bit 0x40. Every group mask tested in executeBindings (0x60, 0x61, 0x62, 0x64,
        // 0x68, 0x70) contains 0x40, so the first pass reads and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Only variable id 2, the viewModel variable, is accepted; it is routed through setViewModel.
     * Any other id returns false so the caller knows nothing was set. An object of the wrong type
     * makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.order.detail.FragmentOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every group mask, so replacing the view model re-reads the commands and all
     * four observables and moves the listener registrations to the new instances. With null, every
     * read is skipped. Commands become null, text becomes null and the three visibilities resolve
     * to GONE. notifyPropertyChanged(2) tells observers of this binding itself that the variable
     * changed.
     */
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.order.detail.FragmentOrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRuleDetail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBtnBuyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAgentApproved((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsEyeShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelUserOrder((androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.UserOrder>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that set() on an observable sends. Any other field id
     * is ignored and returns false. Bit 0x1 reaches only the 0x61 group, which sets tvRuleDetail's
     * visibility.
     */
    private boolean onChangeViewModelRuleDetail(androidx.databinding.ObservableBoolean ViewModelRuleDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the 0x62 group, so a new button text rebinds nothing but the buy
     * button's label.
     */
    private boolean onChangeViewModelBtnBuyText(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnBuyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the 0x64 group, which sets the visibility of rlEye.
     */
    private boolean onChangeViewModelAgentApproved(androidx.databinding.ObservableBoolean ViewModelAgentApproved, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only the 0x68 group, which sets the visibility of llEye.
     */
    private boolean onChangeViewModelIsEyeShow(androidx.databinding.ObservableBoolean ViewModelIsEyeShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only the 0x70 group, which re-walks the whole order chain and rewrites the
     * logo and seven text views.
     */
    private boolean onChangeViewModelUserOrder(androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.UserOrder> ViewModelUserOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        // These defaults are what reaches the views when the view model or any link of the order
        // chain is null. Text and commands stay null, and a visibility whose group runs with no
        // observable resolves to GONE because its get value stays false.
        java.lang.String viewModelBtnBuyTextGet = null;
        boolean viewModelAgentApprovedGet = false;
        androidx.databinding.ObservableBoolean viewModelRuleDetail = null;
        boolean viewModelRuleDetailGet = false;
        int viewModelAgentApprovedViewVISIBLEViewGONE = 0;
        java.lang.String userOrderPurchaseOrderInsuredIdNo = null;
        int viewModelRuleDetailViewVISIBLEViewGONE = 0;
        java.lang.String userOrderQuoteRecordInsuranceCompanyLogoUrl = null;
        com.ralnelor.a.chebaoyi.ui.order.detail.FragmentOrderDetailViewModel viewModel = mViewModel;
        boolean viewModelIsEyeShowGet = false;
        int viewModelIsEyeShowViewVISIBLEViewGONE = 0;
        java.lang.String userOrderAutoVinNo = null;
        java.lang.String userOrderAutoLicensePlateNo = null;
        java.lang.String userOrderPurchaseOrderInsuredName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtnBuyText = null;
        androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.UserOrder> viewModelUserOrder = null;
        androidx.databinding.ObservableBoolean viewModelAgentApproved = null;
        java.lang.String userOrderAutoEngineNo = null;
        com.ralnelor.a.chebaoyi.model.UserOrder userOrder = null;
        androidx.databinding.ObservableBoolean viewModelIsEyeShow = null;
        java.lang.String userOrderPurchaseOrderInsuredMobile = null;
        java.lang.String userOrderAutoEnrollDate = null;
        com.ralnelor.a.chebaoyi.model.PurchaseOrder userOrderPurchaseOrder = null;
        com.ralnelor.a.chebaoyi.model.QuoteRecord userOrderQuoteRecord = null;
        com.ralnelor.a.chebaoyi.model.Auto userOrderAuto = null;
        com.ralnelor.a.chebaoyi.model.InsuranceCompany userOrderQuoteRecordInsuranceCompany = null;
        BindingCommand ruleOnClickCommand = null;
        BindingCommand sendQuoteOnClickCommand = null;
        BindingCommand eyeOnClickCommand = null;
        BindingCommand reQuoteOnClickCommand = null;
        BindingCommand cancelOnClickCommand = null;
        BindingCommand invoicesOnClickCommand = null;
        BindingCommand policyOnClickCommand = null;
        BindingCommand payOnClickCommand = null;
        BindingCommand reInsureOnClickCommand = null;

        // 0x7f covers bits 0 to 6, every bit that can be set outside this method; with none set,
        // the reads below are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced or everything is invalidated (0x20 or 0x40).
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ruleOnClickCommand
                        ruleOnClickCommand = viewModel.ruleOnClickCommand;
                        // read viewModel.sendQuoteOnClickCommand
                        sendQuoteOnClickCommand = viewModel.sendQuoteOnClickCommand;
                        // read viewModel.eyeOnClickCommand
                        eyeOnClickCommand = viewModel.eyeOnClickCommand;
                        // read viewModel.reQuoteOnClickCommand
                        reQuoteOnClickCommand = viewModel.reQuoteOnClickCommand;
                        // read viewModel.cancelOnClickCommand
                        cancelOnClickCommand = viewModel.cancelOnClickCommand;
                        // read viewModel.invoicesOnClickCommand
                        invoicesOnClickCommand = viewModel.invoicesOnClickCommand;
                        // read viewModel.policyOnClickCommand
                        policyOnClickCommand = viewModel.policyOnClickCommand;
                        // read viewModel.payOnClickCommand
                        payOnClickCommand = viewModel.payOnClickCommand;
                        // read viewModel.reInsureOnClickCommand
                        reInsureOnClickCommand = viewModel.reInsureOnClickCommand;
                    }
            }
            // 0x61 is ruleDetail (0x1), viewModel (0x20) and invalidate-all (0x40). For example,
            // ruleDetail.set(true) sets only 0x1, so this group and the tvRuleDetail visibility
            // run, and the other groups are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ruleDetail
                            viewModelRuleDetail = viewModel.ruleDetail;
                        }
                        // Moves slot 0's listener to the current ObservableBoolean; with null, any
                        // earlier listener is dropped, so later changes on a replaced view model
                        // are no longer heard.
                        updateRegistration(0, viewModelRuleDetail);


                        if (viewModelRuleDetail != null) {
                            // read viewModel.ruleDetail.get()
                            viewModelRuleDetailGet = viewModelRuleDetail.get();
                        }
                    // Records in the local copy which branch of the ternary was taken (0x100 true,
                    // 0x80 false). No later mask in this method includes these bits.
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelRuleDetailGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.ruleDetail.get() ? View.VISIBLE : View.GONE
                        viewModelRuleDetailViewVISIBLEViewGONE = ((viewModelRuleDetailGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x62 is btnBuyText, viewModel and invalidate-all. When the view model or the field
            // is null, the text stays null and null is written to the buy button.
            if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.btnBuyText
                            viewModelBtnBuyText = viewModel.btnBuyText;
                        }
                        updateRegistration(1, viewModelBtnBuyText);


                        if (viewModelBtnBuyText != null) {
                            // read viewModel.btnBuyText.get()
                            viewModelBtnBuyTextGet = viewModelBtnBuyText.get();
                        }
            }
            // 0x64 is agentApproved, viewModel and invalidate-all. The result drives rlEye, the
            // same view that gets the eye click command.
            if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.agentApproved
                            viewModelAgentApproved = viewModel.agentApproved;
                        }
                        updateRegistration(2, viewModelAgentApproved);


                        if (viewModelAgentApproved != null) {
                            // read viewModel.agentApproved.get()
                            viewModelAgentApprovedGet = viewModelAgentApproved.get();
                        }
                    // Records the agentApproved branch in the local copy (0x1000 true, 0x800
                    // false); no later check reads these bits.
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelAgentApprovedGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModel.agentApproved.get() ? View.VISIBLE : View.GONE
                        viewModelAgentApprovedViewVISIBLEViewGONE = ((viewModelAgentApprovedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x68 is isEyeShow, viewModel and invalidate-all. The result drives llEye, a
            // different view from the rlEye controlled by agentApproved.
            if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isEyeShow
                            viewModelIsEyeShow = viewModel.isEyeShow;
                        }
                        updateRegistration(3, viewModelIsEyeShow);


                        if (viewModelIsEyeShow != null) {
                            // read viewModel.isEyeShow.get()
                            viewModelIsEyeShowGet = viewModelIsEyeShow.get();
                        }
                    // Records the isEyeShow branch in the local copy (0x400 true, 0x200 false); no
                    // later check reads these bits.
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelIsEyeShowGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read viewModel.isEyeShow.get() ? View.VISIBLE : View.GONE
                        viewModelIsEyeShowViewVISIBLEViewGONE = ((viewModelIsEyeShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x70 is userOrder, viewModel and invalidate-all. The chain is walked one guarded
            // step at a time. For example, an order whose purchaseOrder is null still yields the
            // logo URL through quoteRecord, while the mobile, id, name and all four vehicle fields
            // stay null.
            if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userOrder
                            viewModelUserOrder = viewModel.userOrder;
                        }
                        // Only the ObservableField holding the UserOrder is registered. Changing
                        // purchaseOrder, auto or quoteRecord in place does not refresh the views;
                        // a new value must be put through set() on userOrder, or the view model
                        // must be replaced.
                        updateRegistration(4, viewModelUserOrder);


                        if (viewModelUserOrder != null) {
                            // read viewModel.userOrder.get()
                            userOrder = viewModelUserOrder.get();
                        }


                        if (userOrder != null) {
                            // read viewModel.userOrder.get().purchaseOrder
                            userOrderPurchaseOrder = userOrder.getPurchaseOrder();
                            // read viewModel.userOrder.get().quoteRecord
                            userOrderQuoteRecord = userOrder.getQuoteRecord();
                        }


                        if (userOrderPurchaseOrder != null) {
                            // read viewModel.userOrder.get().purchaseOrder.insuredMobile
                            userOrderPurchaseOrderInsuredMobile = userOrderPurchaseOrder.getInsuredMobile();
                            // read viewModel.userOrder.get().purchaseOrder.auto
                            userOrderAuto = userOrderPurchaseOrder.getAuto();
                            // read viewModel.userOrder.get().purchaseOrder.insuredIdNo
                            userOrderPurchaseOrderInsuredIdNo = userOrderPurchaseOrder.getInsuredIdNo();
                            // read viewModel.userOrder.get().purchaseOrder.insuredName
                            userOrderPurchaseOrderInsuredName = userOrderPurchaseOrder.getInsuredName();
                        }


                        if (userOrderQuoteRecord != null) {
                            // read viewModel.userOrder.get().quoteRecord.insuranceCompany
                            userOrderQuoteRecordInsuranceCompany = userOrderQuoteRecord.getInsuranceCompany();
                        }


                        if (userOrderAuto != null) {
                            // read viewModel.userOrder.get().purchaseOrder.auto.enrollDate
                            userOrderAutoEnrollDate = userOrderAuto.getEnrollDate();
                            // read viewModel.userOrder.get().purchaseOrder.auto.licensePlateNo
                            userOrderAutoLicensePlateNo = userOrderAuto.getLicensePlateNo();
                            // read viewModel.userOrder.get().purchaseOrder.auto.vinNo
                            userOrderAutoVinNo = userOrderAuto.getVinNo();
                            // read viewModel.userOrder.get().purchaseOrder.auto.engineNo
                            userOrderAutoEngineNo = userOrderAuto.getEngineNo();
                        }


                        if (userOrderQuoteRecordInsuranceCompany != null) {
                            // read viewModel.userOrder.get().quoteRecord.insuranceCompany.logoUrl
                            userOrderQuoteRecordInsuranceCompanyLogoUrl = userOrderQuoteRecordInsuranceCompany.getLogoUrl();
                        }
            }
        }

        // Both cancel buttons get the same cancelOnClickCommand. When the view model is null, null
        // commands are handed to every clickable view.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewAdapter.onClickCommand(this.btnCancle, cancelOnClickCommand, false);
            ViewAdapter.onClickCommand(this.btnLookinvoice, invoicesOnClickCommand, false);
            ViewAdapter.onClickCommand(this.btnMyorderdetailBuy, payOnClickCommand, false);
            ViewAdapter.onClickCommand(this.btnMyorderdetailCancle, cancelOnClickCommand, false);
            ViewAdapter.onClickCommand(this.btnPolicy, policyOnClickCommand, false);
            ViewAdapter.onClickCommand(this.btnQuote, reQuoteOnClickCommand, false);
            ViewAdapter.onClickCommand(this.btnReinsure, reInsureOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rlEye, eyeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvRule, ruleOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvSendQuote, sendQuoteOnClickCommand, false);
        }
        // Only the buy button's label is data-bound; the other buttons keep the text given in the
        // layout.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMyorderdetailBuy, viewModelBtnBuyTextGet);
        }
        // The logo and the seven text views are written together whenever any part of the order
        // may have changed, since the nested objects are not observed separately.
        if ((dirtyFlags & 0x70L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.imgPayCompanylogo, userOrderQuoteRecordInsuranceCompanyLogoUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInsuredMobile, userOrderPurchaseOrderInsuredMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyorderdetailEngineno, userOrderAutoEngineNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyorderdetailEnrolldate, userOrderAutoEnrollDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyorderdetailInsidentify, userOrderPurchaseOrderInsuredIdNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyorderdetailInsowner, userOrderPurchaseOrderInsuredName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyorderdetailLicenceno, userOrderAutoLicensePlateNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyorderdetailVinno, userOrderAutoVinNo);
        }
        // Each visibility is applied only when its own observable, the view model or
        // invalidate-all is dirty. A change to one of the three flags leaves the other two views
        // untouched.
        if ((dirtyFlags & 0x68L) != 0) {
            this.llEye.setVisibility(viewModelIsEyeShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.rlEye.setVisibility(viewModelAgentApprovedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.tvRuleDetail.setVisibility(viewModelRuleDetailViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ruleDetail
        flag 1 (0x2L): viewModel.btnBuyText
        flag 2 (0x4L): viewModel.agentApproved
        flag 3 (0x8L): viewModel.isEyeShow
        flag 4 (0x10L): viewModel.userOrder
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.ruleDetail.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.ruleDetail.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isEyeShow.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isEyeShow.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.agentApproved.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.agentApproved.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
