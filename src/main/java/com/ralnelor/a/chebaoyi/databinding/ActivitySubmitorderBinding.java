/*
 * Binds the activity_submitorder order form to a SubmitOrderViewModel. It holds one final
 * reference per exposed view: the submit button, the edit texts and text views of the form, the
 * layout containers, the MyListView, and the binding of the included title layout. The static
 * inflate and bind factories all go through ViewDataBinding with R.layout.activity_submitorder, so
 * the data-binding runtime builds the concrete subclass. That subclass implements setViewModel and
 * decides which views receive view-model values.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.order.submit.SubmitOrderViewModel;
import com.ralnelor.a.chebaoyi.view.MyListView;

/**
 * Abstract base that exposes views by field and defers view-model handling to its subclass.
 */
public abstract class ActivitySubmitorderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitSubmit;

  /**
   * Declared as TextView despite its et prefix, as are etApplicantType and etApplicantType1, so
   * callers must use them through the TextView API.
   */
  @NonNull
  public final TextView etAddAddress;

  @NonNull
  public final EditText etAddressName;

  @NonNull
  public final EditText etAddressPhone;

  @NonNull
  public final EditText etApplicantIdentify;

  @NonNull
  public final EditText etApplicantName;

  @NonNull
  public final TextView etApplicantType;

  @NonNull
  public final TextView etApplicantType1;

  @NonNull
  public final EditText etCustomersPhone;

  @NonNull
  public final EditText etEmailName;

  @NonNull
  public final EditText etInsuredPhone;

  @NonNull
  public final EditText etSubmitAddress;

  @NonNull
  public final EditText etSubmitorderIdentify;

  @NonNull
  public final EditText etSubmitorderName;

  @NonNull
  public final ImageView imgSubmitorderLogo;

  /**
   * Binding of the included title layout; that layout's views and variables are reached through
   * this object.
   */
  @NonNull
  public final TitleSobotVmBinding includeSubmitTitle;

  @NonNull
  public final ImageView ivPayXieyi;

  /**
   * An AppCompatImageView rather than a plain ImageView, so AppCompat tinting methods are
   * available on it.
   */
  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llInforming;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final LinearLayout llInvoicetype;

  @NonNull
  public final LinearLayout llayoutQuotoinfoMessage;

  /**
   * MyListView list inside the form; its adapter is set outside this binding.
   */
  @NonNull
  public final MyListView lvInforming;

  @NonNull
  public final RelativeLayout rlInforming;

  @NonNull
  public final TextView tvApplicantMsg;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyAuto;

  @NonNull
  public final TextView tvEmailZhu;

  @NonNull
  public final TextView tvInsuredMsg;

  @NonNull
  public final TextView tvInvoicetype;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayZhifu;

  @NonNull
  public final TextView tvPayZhu;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvQuestionApplicant;

  @NonNull
  public final TextView tvQuestionInsured;

  @NonNull
  public final TextView tvQuestionInsuredMobile;

  @NonNull
  public final TextView tvSubmitorderPricefinal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType1;

  /**
   * Written by the subclass in setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected SubmitOrderViewModel mViewModel;

  /**
   * Every view is passed by position. Two parameters of the same type swapped in the subclass's
   * call would compile but wire the wrong views to these fields, so the order here and at the call
   * must match.
   */
  protected ActivitySubmitorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmitSubmit, TextView etAddAddress, EditText etAddressName, EditText etAddressPhone,
      EditText etApplicantIdentify, EditText etApplicantName, TextView etApplicantType,
      TextView etApplicantType1, EditText etCustomersPhone, EditText etEmailName,
      EditText etInsuredPhone, EditText etSubmitAddress, EditText etSubmitorderIdentify,
      EditText etSubmitorderName, ImageView imgSubmitorderLogo, TitleSobotVmBinding includeSubmitTitle,
      ImageView ivPayXieyi, AppCompatImageView ivQuestion, LinearLayout layoutAll,
      LinearLayout llAddress, LinearLayout llEmail, LinearLayout llInforming,
      LinearLayout llInvoice, LinearLayout llInvoicetype, LinearLayout llayoutQuotoinfoMessage,
      MyListView lvInforming, RelativeLayout rlInforming, TextView tvApplicantMsg, TextView tvChange,
      TextView tvCopy, TextView tvCopyAuto, TextView tvEmailZhu, TextView tvInsuredMsg,
      TextView tvInvoicetype, TextView tvLicenseNo, TextView tvName, TextView tvPayZhifu,
      TextView tvPayZhu, TextView tvPrompt, TextView tvQuestionApplicant, TextView tvQuestionInsured,
      TextView tvQuestionInsuredMobile, TextView tvSubmitorderPricefinal, TextView tvType,
      TextView tvType1) {
    // The base class stores the component, root view and number of observable slots before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitSubmit = btnSubmitSubmit;
    this.etAddAddress = etAddAddress;
    this.etAddressName = etAddressName;
    this.etAddressPhone = etAddressPhone;
    this.etApplicantIdentify = etApplicantIdentify;
    this.etApplicantName = etApplicantName;
    this.etApplicantType = etApplicantType;
    this.etApplicantType1 = etApplicantType1;
    this.etCustomersPhone = etCustomersPhone;
    this.etEmailName = etEmailName;
    this.etInsuredPhone = etInsuredPhone;
    this.etSubmitAddress = etSubmitAddress;
    this.etSubmitorderIdentify = etSubmitorderIdentify;
    this.etSubmitorderName = etSubmitorderName;
    this.imgSubmitorderLogo = imgSubmitorderLogo;
    // Kept as a field so code can reach the included layout's views and set its variables.
    this.includeSubmitTitle = includeSubmitTitle;
    this.ivPayXieyi = ivPayXieyi;
    this.ivQuestion = ivQuestion;
    this.layoutAll = layoutAll;
    this.llAddress = llAddress;
    this.llEmail = llEmail;
    this.llInforming = llInforming;
    this.llInvoice = llInvoice;
    this.llInvoicetype = llInvoicetype;
    this.llayoutQuotoinfoMessage = llayoutQuotoinfoMessage;
    this.lvInforming = lvInforming;
    this.rlInforming = rlInforming;
    this.tvApplicantMsg = tvApplicantMsg;
    this.tvChange = tvChange;
    this.tvCopy = tvCopy;
    this.tvCopyAuto = tvCopyAuto;
    this.tvEmailZhu = tvEmailZhu;
    this.tvInsuredMsg = tvInsuredMsg;
    this.tvInvoicetype = tvInvoicetype;
    this.tvLicenseNo = tvLicenseNo;
    this.tvName = tvName;
    this.tvPayZhifu = tvPayZhifu;
    this.tvPayZhu = tvPayZhu;
    this.tvPrompt = tvPrompt;
    this.tvQuestionApplicant = tvQuestionApplicant;
    this.tvQuestionInsured = tvQuestionInsured;
    this.tvQuestionInsuredMobile = tvQuestionInsuredMobile;
    this.tvSubmitorderPricefinal = tvSubmitorderPricefinal;
    this.tvType = tvType;
    this.tvType1 = tvType1;
  }

  /**
   * The subclass stores the model in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SubmitOrderViewModel viewModel);

  @Nullable
  public SubmitOrderViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivitySubmitorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type. With
    // attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<ActivitySubmitorderBinding>inflateInternal(inflater, R.layout.activity_submitorder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the view detached and without parent layout parameters.
    return ViewDataBinding.<ActivitySubmitorderBinding>inflateInternal(inflater, R.layout.activity_submitorder, null, false, component);
  }

  @NonNull
  public static ActivitySubmitorderBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitorderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view tree inflated from activity_submitorder and casts
    // it to this type.
    return (ActivitySubmitorderBinding)bind(component, view, R.layout.activity_submitorder);
  }
}
