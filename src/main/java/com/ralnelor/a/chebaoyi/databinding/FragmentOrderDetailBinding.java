/*
 * Declares the base binding type for the order-detail layout R.layout.fragment_order_detail. It
 * exposes a final reference for each view the layout marks with an id, plus a bindable
 * FragmentOrderDetailViewModel. The constructor stores each view once. Setting the view model is
 * left to a concrete subclass. The static inflate and bind methods resolve to that layout id. They
 * return the binding created through ViewDataBinding, typed as this class, so callers reach views
 * and the view model only through these members.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.order.detail.FragmentOrderDetailViewModel;
import com.ralnelor.a.chebaoyi.view.MyListView;

/**
 * Callers hold this abstract type. The subclass supplies setViewModel and the code that pushes
 * view-model values into the views.
 */
public abstract class FragmentOrderDetailBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected FragmentOrderDetailViewModel mViewModel;

    /**
     * _localFieldCount tells the parent how many observable slots the subclass will register. The
     * view arguments must arrive in exactly the order listed here, because each one is assigned to
     * the field of the same name.
     */
    protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,  Button btnCancle
  ,  Button btnLookinvoice
  ,  Button btnMyorderdetailBuy
  ,  Button btnMyorderdetailCancle
  ,  Button btnPolicy
  ,  Button btnQuote
  ,  Button btnReinsure
  ,  ImageView imgPayCompanylogo
  ,  LinearLayout layoutDone
  ,  LinearLayout layoutInsureFail
  ,  LinearLayoutCompat layoutMobile
  ,  LinearLayout llBottom
  ,  LinearLayout llCommercial
  ,  LinearLayout llCompulsory
  ,  LinearLayout llEye
  ,  LinearLayout llPayment
  ,  LinearLayout llayotMyorderDetailAutotax
  ,  LinearLayout llayotMyorderDetailCommercial
  ,  LinearLayout llayoutMyorderdetailMessage
  ,  LinearLayout llayoutQuoteinfoBase
  ,  MyListView lvPayment
  ,  MyListView lvQuoteInfo
  ,  RelativeLayout rlEye
  ,  LinearLayout rlayoutAutoinfoInsforce
  ,  SwipeRefreshLayout swipeRefreshLayout
  ,  TextView totalbusiness
  ,  TextView totalnec
  ,  TextView tv1
  ,  TextView tvCommercialDetail
  ,  TextView tvCompulsoryDetail
  ,  TextView tvCompulsoryEffectiveDate
  ,  TextView tvEffectiveDate
  ,  TextView tvExtension
  ,  TextView tvEye
  ,  TextView tvInsuredMobile
  ,  TextView tvMyorderdetailAddress
  ,  TextView tvMyorderdetailAddressowner
  ,  TextView tvMyorderdetailAddressphone
  ,  TextView tvMyorderdetailEmail
  ,  TextView tvMyorderdetailEngineno
  ,  TextView tvMyorderdetailEnrolldate
  ,  TextView tvMyorderdetailInsidentify
  ,  TextView tvMyorderdetailInsowner
  ,  TextView tvMyorderdetailLicenceno
  ,  TextView tvMyorderdetailOrderno
  ,  TextView tvMyorderdetailVinno
  ,  TextView tvOrderStatus
  ,  TextView tvOrderdetailChechuanStatus
  ,  TextView tvOrderdetailCoupons
  ,  TextView tvOrderdetailJiaoqiangStatus
  ,  TextView tvOrderdetailPromotiontotal
  ,  TextView tvOrderdetailReward
  ,  TextView tvPayPrice
  ,  TextView tvPayWarning
  ,  TextView tvQuotoinfoChechuanprice
  ,  TextView tvQuotoinfoJiaoqiangprice
  ,  TextView tvQuotoinfoNotes
  ,  TextView tvQuotoinfoTotalins
  ,  TextView tvQuotoinfoTotalnum
  ,  TextView tvQuotoinfoTotalprice
  ,  TextView tvQuotoinfoZhu
  ,  TextView tvRefuseDone
  ,  TextView tvRule
  ,  TextView tvRuleDetail
  ,  TextView tvSendQuote
) {
        // The parent constructor has to run first, since it sets up the root view and the
        // observable slots before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so these assignments are the only point where view references are
        // set. Adding or removing an id in the layout needs a matching parameter, assignment and
        // field.
        this.btnCancle = btnCancle;
        this.btnLookinvoice = btnLookinvoice;
        this.btnMyorderdetailBuy = btnMyorderdetailBuy;
        this.btnMyorderdetailCancle = btnMyorderdetailCancle;
        this.btnPolicy = btnPolicy;
        this.btnQuote = btnQuote;
        this.btnReinsure = btnReinsure;
        this.imgPayCompanylogo = imgPayCompanylogo;
        this.layoutDone = layoutDone;
        this.layoutInsureFail = layoutInsureFail;
        this.layoutMobile = layoutMobile;
        this.llBottom = llBottom;
        this.llCommercial = llCommercial;
        this.llCompulsory = llCompulsory;
        this.llEye = llEye;
        this.llPayment = llPayment;
        this.llayotMyorderDetailAutotax = llayotMyorderDetailAutotax;
        this.llayotMyorderDetailCommercial = llayotMyorderDetailCommercial;
        this.llayoutMyorderdetailMessage = llayoutMyorderdetailMessage;
        this.llayoutQuoteinfoBase = llayoutQuoteinfoBase;
        this.lvPayment = lvPayment;
        this.lvQuoteInfo = lvQuoteInfo;
        this.rlEye = rlEye;
        this.rlayoutAutoinfoInsforce = rlayoutAutoinfoInsforce;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.totalbusiness = totalbusiness;
        this.totalnec = totalnec;
        this.tv1 = tv1;
        this.tvCommercialDetail = tvCommercialDetail;
        this.tvCompulsoryDetail = tvCompulsoryDetail;
        this.tvCompulsoryEffectiveDate = tvCompulsoryEffectiveDate;
        this.tvEffectiveDate = tvEffectiveDate;
        this.tvExtension = tvExtension;
        this.tvEye = tvEye;
        this.tvInsuredMobile = tvInsuredMobile;
        this.tvMyorderdetailAddress = tvMyorderdetailAddress;
        this.tvMyorderdetailAddressowner = tvMyorderdetailAddressowner;
        this.tvMyorderdetailAddressphone = tvMyorderdetailAddressphone;
        this.tvMyorderdetailEmail = tvMyorderdetailEmail;
        this.tvMyorderdetailEngineno = tvMyorderdetailEngineno;
        this.tvMyorderdetailEnrolldate = tvMyorderdetailEnrolldate;
        this.tvMyorderdetailInsidentify = tvMyorderdetailInsidentify;
        this.tvMyorderdetailInsowner = tvMyorderdetailInsowner;
        this.tvMyorderdetailLicenceno = tvMyorderdetailLicenceno;
        this.tvMyorderdetailOrderno = tvMyorderdetailOrderno;
        this.tvMyorderdetailVinno = tvMyorderdetailVinno;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderdetailChechuanStatus = tvOrderdetailChechuanStatus;
        this.tvOrderdetailCoupons = tvOrderdetailCoupons;
        this.tvOrderdetailJiaoqiangStatus = tvOrderdetailJiaoqiangStatus;
        this.tvOrderdetailPromotiontotal = tvOrderdetailPromotiontotal;
        this.tvOrderdetailReward = tvOrderdetailReward;
        this.tvPayPrice = tvPayPrice;
        this.tvPayWarning = tvPayWarning;
        this.tvQuotoinfoChechuanprice = tvQuotoinfoChechuanprice;
        this.tvQuotoinfoJiaoqiangprice = tvQuotoinfoJiaoqiangprice;
        this.tvQuotoinfoNotes = tvQuotoinfoNotes;
        this.tvQuotoinfoTotalins = tvQuotoinfoTotalins;
        this.tvQuotoinfoTotalnum = tvQuotoinfoTotalnum;
        this.tvQuotoinfoTotalprice = tvQuotoinfoTotalprice;
        this.tvQuotoinfoZhu = tvQuotoinfoZhu;
        this.tvRefuseDone = tvRefuseDone;
        this.tvRule = tvRule;
        this.tvRuleDetail = tvRuleDetail;
        this.tvSendQuote = tvSendQuote;
    }
    /**
     * Public so fragment code can reach views directly without findViewById. They stay fixed for
     * the life of this binding.
     */
    public final Button btnCancle;
    public final Button btnLookinvoice;
    public final Button btnMyorderdetailBuy;
    public final Button btnMyorderdetailCancle;
    public final Button btnPolicy;
    public final Button btnQuote;
    public final Button btnReinsure;
    public final ImageView imgPayCompanylogo;
    public final LinearLayout layoutDone;
    public final LinearLayout layoutInsureFail;
    /**
     * layoutMobile is the one LinearLayoutCompat. A cast to LinearLayout elsewhere would not match
     * its declared type.
     */
    public final LinearLayoutCompat layoutMobile;
    public final LinearLayout llBottom;
    public final LinearLayout llCommercial;
    public final LinearLayout llCompulsory;
    public final LinearLayout llEye;
    public final LinearLayout llPayment;
    public final LinearLayout llayotMyorderDetailAutotax;
    public final LinearLayout llayotMyorderDetailCommercial;
    public final LinearLayout llayoutMyorderdetailMessage;
    public final LinearLayout llayoutQuoteinfoBase;
    /**
     * Both payment and quote lists use the app's own MyListView, not a RecyclerView.
     */
    public final MyListView lvPayment;
    public final MyListView lvQuoteInfo;
    public final RelativeLayout rlEye;
    /**
     * Declared as a LinearLayout whatever the rl prefix suggests, so code using it must go by this
     * type.
     */
    public final LinearLayout rlayoutAutoinfoInsforce;
    /**
     * The detail screen uses a SwipeRefreshLayout for refresh, so any pull-to-refresh handling
     * goes through this field.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView totalbusiness;
    public final TextView totalnec;
    public final TextView tv1;
    public final TextView tvCommercialDetail;
    public final TextView tvCompulsoryDetail;
    public final TextView tvCompulsoryEffectiveDate;
    public final TextView tvEffectiveDate;
    public final TextView tvExtension;
    public final TextView tvEye;
    public final TextView tvInsuredMobile;
    public final TextView tvMyorderdetailAddress;
    public final TextView tvMyorderdetailAddressowner;
    public final TextView tvMyorderdetailAddressphone;
    public final TextView tvMyorderdetailEmail;
    public final TextView tvMyorderdetailEngineno;
    public final TextView tvMyorderdetailEnrolldate;
    public final TextView tvMyorderdetailInsidentify;
    public final TextView tvMyorderdetailInsowner;
    public final TextView tvMyorderdetailLicenceno;
    public final TextView tvMyorderdetailOrderno;
    public final TextView tvMyorderdetailVinno;
    public final TextView tvOrderStatus;
    public final TextView tvOrderdetailChechuanStatus;
    public final TextView tvOrderdetailCoupons;
    public final TextView tvOrderdetailJiaoqiangStatus;
    public final TextView tvOrderdetailPromotiontotal;
    public final TextView tvOrderdetailReward;
    public final TextView tvPayPrice;
    public final TextView tvPayWarning;
    public final TextView tvQuotoinfoChechuanprice;
    public final TextView tvQuotoinfoJiaoqiangprice;
    public final TextView tvQuotoinfoNotes;
    public final TextView tvQuotoinfoTotalins;
    public final TextView tvQuotoinfoTotalnum;
    public final TextView tvQuotoinfoTotalprice;
    public final TextView tvQuotoinfoZhu;
    public final TextView tvRefuseDone;
    public final TextView tvRule;
    public final TextView tvRuleDetail;
    public final TextView tvSendQuote;
    /**
     * Returns the last view model stored in mViewModel, or null if none has been set.
     */
    public FragmentOrderDetailViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * A subclass must store the value in mViewModel and schedule a rebind, so the views reflect
     * the new model.
     */
    public abstract void setViewModel(@Nullable FragmentOrderDetailViewModel viewModel);
    /**
     * Uses the default binding component. When attachToRoot is true, the inflated tree is added to
     * root.
     */
    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends here or in the two-argument variant. The layout id is fixed to
     * fragment_order_detail, so the returned binding always matches this type.
     */
    @NonNull
    @Deprecated
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the view is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, null, false, component);
    }
    /**
     * For a view already inflated from fragment_order_detail. It binds that view with the default
     * component instead of inflating a new one.
     */
    public static FragmentOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The parent bind call gets the layout id, and its result is cast back to this type for
        // callers.
        return (FragmentOrderDetailBinding)bind(component, view, R.layout.fragment_order_detail);
    }

}
