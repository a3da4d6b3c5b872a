/*
 * Connects each of this module's layout resources to the binding class built for it. A static
 * table turns every R.layout id into a local key from 1 to 63. getDataBinder switches on that key,
 * checks the root view's tag against the expected "layout/<name>_0" string, and wraps the view in
 * the matching binding. getLayoutId goes the other way, from a tag string back to the R.layout id,
 * so a tag read from an inflated view can be passed on to getDataBinder. convertBrIdToString names
 * the three binding variable ids, and collectDependencies returns the base adapters mapper for the
 * caller to consult as well.
 */
package com.ralnelor.a.chebaoyi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.databinding.ActivityAddBankBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityAddCustomerBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityBankcardBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityCouponsBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityCustomerBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityCustomerDetailBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityCustomerInfoBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityCustomerLprBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityFollowupBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityForgetBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityGuideBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityInvitingBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityLoginBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityMyaddressBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityMygroupDetailBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityMygroupMemberBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityNewAddressBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityOrderDetailBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityPasswordBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityPaymentsetBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityPolicyDetailBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityPolicyListBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityQuestionDetailBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityRebateSelectBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityRegisterBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivitySettingBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivitySortlistviewBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivitySubmitorderBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityTeamStatisticsBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityTeammanagementBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityUpdataRebateBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityUserinfoBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityWalletBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityWalletQuestionBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityWalletdetailBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityWalletdetailListBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityWithdrawStatusBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ActivityWithdrawlsBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.DatabindingTitleSobotBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.FragmentMyorderBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.FragmentOrderBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.FragmentOrderDetailBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemBankBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemCouponsBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemCustomerBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemCustomerHistoryBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemFollowupBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemGroupMemberBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemLvTeamBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemMyaddressBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemOrderBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemPolicyBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemQuestionBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemRebateSettingBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemSettingRebateBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemTeamStatisticsBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemTeamdataBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.ItemWalletDatailBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.LayoutActionbarBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.PopwindowDateBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.TitleCancelBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.TitleSobotVmBindingImpl;
import com.ralnelor.a.chebaoyi.databinding.TitleSobotWhiteVmBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 63 layouts has to be entered in four places that agree: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case arm holding its tag string, and an entry in
 * InnerLayoutIdLookup. If the put or the case arm is missing, getDataBinder returns null for that
 * layout. If the tag string is wrong, it throws. If the InnerLayoutIdLookup entry is missing,
 * getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads any value above 0 as "this module owns the layout". A layout given key 0 could not be
   * told apart from a miss, so it would always get null.
   */
  private static final int LAYOUT_ACTIVITYADDBANK = 1;

  /**
   * Only two things matter for these values: each is above 0, and no two are equal. Two constants
   * with one value would produce duplicate case labels in the switch, which Java rejects at
   * compile time, so a clash cannot reach runtime.
   */
  private static final int LAYOUT_ACTIVITYADDCUSTOMER = 2;

  private static final int LAYOUT_ACTIVITYBANKCARD = 3;

  private static final int LAYOUT_ACTIVITYCOUPONS = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMER = 5;

  private static final int LAYOUT_ACTIVITYCUSTOMERDETAIL = 6;

  private static final int LAYOUT_ACTIVITYCUSTOMERINFO = 7;

  /**
   * Key 8 is the customer_lpr layout. Its arm accepts only the tag
   * "layout/activity_customer_lpr_0", whatever the view's contents are.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMERLPR = 8;

  private static final int LAYOUT_ACTIVITYFOLLOWUP = 9;

  private static final int LAYOUT_ACTIVITYFORGET = 10;

  private static final int LAYOUT_ACTIVITYGUIDE = 11;

  private static final int LAYOUT_ACTIVITYINVITING = 12;

  /**
   * Worked path: R.layout.activity_login is put under 13, so getDataBinder with that id gets 13
   * from the table, lands in the LAYOUT_ACTIVITYLOGIN arm, and builds ActivityLoginBindingImpl if
   * the tag matches.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMYADDRESS = 14;

  private static final int LAYOUT_ACTIVITYMYGROUPDETAIL = 15;

  private static final int LAYOUT_ACTIVITYMYGROUPMEMBER = 16;

  private static final int LAYOUT_ACTIVITYNEWADDRESS = 17;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 18;

  private static final int LAYOUT_ACTIVITYPASSWORD = 19;

  private static final int LAYOUT_ACTIVITYPAYMENTSET = 20;

  private static final int LAYOUT_ACTIVITYPOLICYDETAIL = 21;

  /**
   * Keys 21 and 22 are two separate policy layouts. Swapping their puts would send each R id to
   * the other's arm, where the tag check would fail and throw.
   */
  private static final int LAYOUT_ACTIVITYPOLICYLIST = 22;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 23;

  private static final int LAYOUT_ACTIVITYREBATESELECT = 24;

  private static final int LAYOUT_ACTIVITYREGISTER = 25;

  private static final int LAYOUT_ACTIVITYSETTING = 26;

  private static final int LAYOUT_ACTIVITYSORTLISTVIEW = 27;

  private static final int LAYOUT_ACTIVITYSUBMITORDER = 28;

  private static final int LAYOUT_ACTIVITYTEAMSTATISTICS = 29;

  private static final int LAYOUT_ACTIVITYTEAMMANAGEMENT = 30;

  private static final int LAYOUT_ACTIVITYUPDATAREBATE = 31;

  private static final int LAYOUT_ACTIVITYUSERINFO = 32;

  private static final int LAYOUT_ACTIVITYWALLET = 33;

  private static final int LAYOUT_ACTIVITYWALLETQUESTION = 34;

  private static final int LAYOUT_ACTIVITYWALLETDETAIL = 35;

  private static final int LAYOUT_ACTIVITYWALLETDETAILLIST = 36;

  private static final int LAYOUT_ACTIVITYWITHDRAWSTATUS = 37;

  /**
   * Key 38 is the last of the activity_ layouts. Keys 39 and above cover the remaining title,
   * fragment, item, popup and action bar layouts, which go through the same path.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWLS = 38;

  private static final int LAYOUT_DATABINDINGTITLESOBOT = 39;

  /**
   * Keys 40 to 42 are the three fragment layouts. Their arms behave exactly like the activity
   * arms: tag check, then construct or throw.
   */
  private static final int LAYOUT_FRAGMENTMYORDER = 40;

  private static final int LAYOUT_FRAGMENTORDER = 41;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 42;

  /**
   * Keys 43 to 58, sixteen in all, are the item_ layouts. Each of them also passes through the
   * one-view overload of getDataBinder.
   */
  private static final int LAYOUT_ITEMBANK = 43;

  private static final int LAYOUT_ITEMCOUPONS = 44;

  private static final int LAYOUT_ITEMCUSTOMER = 45;

  private static final int LAYOUT_ITEMCUSTOMERHISTORY = 46;

  private static final int LAYOUT_ITEMFOLLOWUP = 47;

  private static final int LAYOUT_ITEMGROUPMEMBER = 48;

  private static final int LAYOUT_ITEMLVTEAM = 49;

  private static final int LAYOUT_ITEMMYADDRESS = 50;

  private static final int LAYOUT_ITEMORDER = 51;

  private static final int LAYOUT_ITEMPOLICY = 52;

  private static final int LAYOUT_ITEMQUESTION = 53;

  private static final int LAYOUT_ITEMREBATESETTING = 54;

  private static final int LAYOUT_ITEMSETTINGREBATE = 55;

  private static final int LAYOUT_ITEMTEAMSTATISTICS = 56;

  private static final int LAYOUT_ITEMTEAMDATA = 57;

  private static final int LAYOUT_ITEMWALLETDATAIL = 58;

  /**
   * Keys 59 to 63 are the last five layouts. None of them has any special handling.
   */
  private static final int LAYOUT_LAYOUTACTIONBAR = 59;

  private static final int LAYOUT_POPWINDOWDATE = 60;

  private static final int LAYOUT_TITLECANCEL = 61;

  private static final int LAYOUT_TITLESOBOTVM = 62;

  /**
   * 63 is the highest key. It equals the capacity given to both lookup tables, one slot per
   * layout.
   */
  private static final int LAYOUT_TITLESOBOTWHITEVM = 63;

  /**
   * Maps R.layout id to local key. The switch in getDataBinder is written against the constants
   * above, so it does not depend on the values the R class assigns. The capacity of 63 matches the
   * number of puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // The static block runs once, when the class initializes, so the table is full before any
    // getDataBinder call can read it. Here the add_bank layout gets key 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_add_bank, LAYOUT_ACTIVITYADDBANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_add_customer, LAYOUT_ACTIVITYADDCUSTOMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_bankcard, LAYOUT_ACTIVITYBANKCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_coupons, LAYOUT_ACTIVITYCOUPONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_customer, LAYOUT_ACTIVITYCUSTOMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_customer_detail, LAYOUT_ACTIVITYCUSTOMERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_customer_info, LAYOUT_ACTIVITYCUSTOMERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_customer_lpr, LAYOUT_ACTIVITYCUSTOMERLPR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_followup, LAYOUT_ACTIVITYFOLLOWUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_inviting, LAYOUT_ACTIVITYINVITING);
        // activity_login to 13. This is the worked login path from the constant's comment.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_myaddress, LAYOUT_ACTIVITYMYADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_mygroup_detail, LAYOUT_ACTIVITYMYGROUPDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_mygroup_member, LAYOUT_ACTIVITYMYGROUPMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_new_address, LAYOUT_ACTIVITYNEWADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_paymentset, LAYOUT_ACTIVITYPAYMENTSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_policy_detail, LAYOUT_ACTIVITYPOLICYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_policy_list, LAYOUT_ACTIVITYPOLICYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_question_detail, LAYOUT_ACTIVITYQUESTIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_rebate_select, LAYOUT_ACTIVITYREBATESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_sortlistview, LAYOUT_ACTIVITYSORTLISTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_submitorder, LAYOUT_ACTIVITYSUBMITORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_team_statistics, LAYOUT_ACTIVITYTEAMSTATISTICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_teammanagement, LAYOUT_ACTIVITYTEAMMANAGEMENT);
        // The spelling "updata" must match the tag "layout/activity_updata_rebate_0" and the
        // InnerLayoutIdLookup key exactly. Renaming the layout file means changing all three.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_updata_rebate, LAYOUT_ACTIVITYUPDATAREBATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_wallet_question, LAYOUT_ACTIVITYWALLETQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_walletdetail, LAYOUT_ACTIVITYWALLETDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_walletdetail_list, LAYOUT_ACTIVITYWALLETDETAILLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_withdraw_status, LAYOUT_ACTIVITYWITHDRAWSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.activity_withdrawls, LAYOUT_ACTIVITYWITHDRAWLS);
        // First non-activity entry, key 39. The order of puts does not affect lookups; it only
        // mirrors the constants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.databinding_title_sobot, LAYOUT_DATABINDINGTITLESOBOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.fragment_myorder, LAYOUT_FRAGMENTMYORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
        // item_bank to 43, the first item layout. A view from item_bank passed with this id and
        // tag "layout/item_bank_0" becomes ItemBankBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_bank, LAYOUT_ITEMBANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_coupons, LAYOUT_ITEMCOUPONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_customer, LAYOUT_ITEMCUSTOMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_customer_history, LAYOUT_ITEMCUSTOMERHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_followup, LAYOUT_ITEMFOLLOWUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_group_member, LAYOUT_ITEMGROUPMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_lv_team, LAYOUT_ITEMLVTEAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_myaddress, LAYOUT_ITEMMYADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_order, LAYOUT_ITEMORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_policy, LAYOUT_ITEMPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_question, LAYOUT_ITEMQUESTION);
        // item_rebate_setting (54) and item_setting_rebate (55) are different layouts with similar
        // names. If these two puts were crossed, the item_rebate_setting id would reach arm 55.
        // That arm expects "layout/item_setting_rebate_0", so it would throw for the real tag
        // "layout/item_rebate_setting_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_rebate_setting, LAYOUT_ITEMREBATESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_setting_rebate, LAYOUT_ITEMSETTINGREBATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_team_statistics, LAYOUT_ITEMTEAMSTATISTICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_teamdata, LAYOUT_ITEMTEAMDATA);
        // The spelling "datail" is part of the resource name here and in the tag string. It is not
        // matched against "detail" anywhere.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.item_wallet_datail, LAYOUT_ITEMWALLETDATAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.layout_actionbar, LAYOUT_LAYOUTACTIONBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.popwindow_date, LAYOUT_POPWINDOWDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.title_cancel, LAYOUT_TITLECANCEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.title_sobot_vm, LAYOUT_TITLESOBOTVM);
        // The last put, key 63. After it, the table holds exactly one entry per LAYOUT_ constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnelor.a.chebaoyi.R.layout.title_sobot_white_vm, LAYOUT_TITLESOBOTWHITEVM);
  }

  /**
   * Builds a binding for a layout inflated to a single root view. The R id becomes a local key,
   * the view must carry a tag, and the case arm for that key compares the tag before constructing
   * anything. The method returns null only for layouts this table does not know, and throws for a
   * known layout with a missing or wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an R id that was never put, such as a layout from another module or one with no binding,
    // get returns 0. The code then skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever arm runs, so every branch compares the same
      // value.
      final Object tag = view.getTag();
      // A null tag on a known layout is an error, not a miss. The method throws RuntimeException
      // here rather than returning null, so the caller does not quietly fall back to another
      // mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch only sees values from 1 to 63, because the table holds nothing else and 0 was
      // filtered out above. Every such value has an arm that either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDBANK: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // just compares false and reaches the throw below instead of causing a cast error.
          if ("layout/activity_add_bank_0".equals(tag)) {
            // The component and view are passed straight to the binding constructor. This method
            // keeps no reference to either.
            return new ActivityAddBankBindingImpl(component, view);
          }
          // Example: a view inflated from activity_add_customer but passed with
          // activity_add_bank's id carries the tag "layout/activity_add_customer_0", fails the
          // check, and throws with that tag in the message.
          throw new IllegalArgumentException("The tag for activity_add_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCUSTOMER: {
          // Key 2 accepts only the add_customer tag. The "_0" suffix is part of the exact string,
          // so "layout/activity_add_customer_1" would be rejected.
          if ("layout/activity_add_customer_0".equals(tag)) {
            return new ActivityAddCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKCARD: {
          if ("layout/activity_bankcard_0".equals(tag)) {
            return new ActivityBankcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bankcard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONS: {
          if ("layout/activity_coupons_0".equals(tag)) {
            return new ActivityCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMER: {
          // activity_customer and activity_customer_detail have separate arms and separate tag
          // strings. A prefix match is never used, so "layout/activity_customer_detail_0" does not
          // satisfy this arm.
          if ("layout/activity_customer_0".equals(tag)) {
            return new ActivityCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERDETAIL: {
          if ("layout/activity_customer_detail_0".equals(tag)) {
            return new ActivityCustomerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERINFO: {
          if ("layout/activity_customer_info_0".equals(tag)) {
            return new ActivityCustomerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERLPR: {
          if ("layout/activity_customer_lpr_0".equals(tag)) {
            return new ActivityCustomerLprBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_lpr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWUP: {
          if ("layout/activity_followup_0".equals(tag)) {
            return new ActivityFollowupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_followup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGET: {
          if ("layout/activity_forget_0".equals(tag)) {
            return new ActivityForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITING: {
          if ("layout/activity_inviting_0".equals(tag)) {
            return new ActivityInvitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inviting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // Final step of the login path: for id R.layout.activity_login (key 13) and tag
          // "layout/activity_login_0", the result is a new ActivityLoginBindingImpl.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // If the same login id arrives with the register layout's tag, the method throws here,
          // naming activity_login and echoing the tag it received.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYADDRESS: {
          if ("layout/activity_myaddress_0".equals(tag)) {
            return new ActivityMyaddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myaddress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGROUPDETAIL: {
          if ("layout/activity_mygroup_detail_0".equals(tag)) {
            return new ActivityMygroupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mygroup_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGROUPMEMBER: {
          if ("layout/activity_mygroup_member_0".equals(tag)) {
            return new ActivityMygroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mygroup_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWADDRESS: {
          if ("layout/activity_new_address_0".equals(tag)) {
            return new ActivityNewAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORD: {
          if ("layout/activity_password_0".equals(tag)) {
            return new ActivityPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTSET: {
          if ("layout/activity_paymentset_0".equals(tag)) {
            return new ActivityPaymentsetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paymentset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICYDETAIL: {
          if ("layout/activity_policy_detail_0".equals(tag)) {
            return new ActivityPolicyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICYLIST: {
          if ("layout/activity_policy_list_0".equals(tag)) {
            return new ActivityPolicyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONDETAIL: {
          if ("layout/activity_question_detail_0".equals(tag)) {
            return new ActivityQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATESELECT: {
          if ("layout/activity_rebate_select_0".equals(tag)) {
            return new ActivityRebateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          // Key 25. Like every arm, it returns a fresh binding on each call; nothing is cached
          // between calls.
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSORTLISTVIEW: {
          if ("layout/activity_sortlistview_0".equals(tag)) {
            return new ActivitySortlistviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sortlistview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITORDER: {
          if ("layout/activity_submitorder_0".equals(tag)) {
            return new ActivitySubmitorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submitorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMSTATISTICS: {
          if ("layout/activity_team_statistics_0".equals(tag)) {
            return new ActivityTeamStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMMANAGEMENT: {
          if ("layout/activity_teammanagement_0".equals(tag)) {
            return new ActivityTeammanagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teammanagement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATAREBATE: {
          if ("layout/activity_updata_rebate_0".equals(tag)) {
            return new ActivityUpdataRebateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_updata_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETQUESTION: {
          if ("layout/activity_wallet_question_0".equals(tag)) {
            return new ActivityWalletQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETDETAIL: {
          if ("layout/activity_walletdetail_0".equals(tag)) {
            return new ActivityWalletdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_walletdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETDETAILLIST: {
          if ("layout/activity_walletdetail_list_0".equals(tag)) {
            return new ActivityWalletdetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_walletdetail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWSTATUS: {
          if ("layout/activity_withdraw_status_0".equals(tag)) {
            return new ActivityWithdrawStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWLS: {
          if ("layout/activity_withdrawls_0".equals(tag)) {
            return new ActivityWithdrawlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawls is invalid. Received: " + tag);
        }
        case  LAYOUT_DATABINDINGTITLESOBOT: {
          // Key 39 follows the same tag rule as the activity layouts, even though its name does
          // not start with activity_.
          if ("layout/databinding_title_sobot_0".equals(tag)) {
            return new DatabindingTitleSobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for databinding_title_sobot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDER: {
          // The fragment arms (40 to 42) take the fragment's root view. The tag must name the
          // fragment layout, not the activity that hosts it.
          if ("layout/fragment_myorder_0".equals(tag)) {
            return new FragmentMyorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myorder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAIL: {
          // fragment_order_detail and activity_order_detail (key 18) are separate layouts with
          // separate binding classes. Each id reaches only its own arm.
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new FragmentOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANK: {
          if ("layout/item_bank_0".equals(tag)) {
            return new ItemBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONS: {
          if ("layout/item_coupons_0".equals(tag)) {
            return new ItemCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMER: {
          // Keys 45 and 46 differ only by the "_history" suffix. Each arm's exact string
          // comparison keeps their views apart.
          if ("layout/item_customer_0".equals(tag)) {
            return new ItemCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMERHISTORY: {
          if ("layout/item_customer_history_0".equals(tag)) {
            return new ItemCustomerHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWUP: {
          if ("layout/item_followup_0".equals(tag)) {
            return new ItemFollowupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_followup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPMEMBER: {
          if ("layout/item_group_member_0".equals(tag)) {
            return new ItemGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLVTEAM: {
          // Key 49. The name is used exactly as it appears in the tag "layout/item_lv_team_0".
          if ("layout/item_lv_team_0".equals(tag)) {
            return new ItemLvTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lv_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYADDRESS: {
          if ("layout/item_myaddress_0".equals(tag)) {
            return new ItemMyaddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_myaddress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOLICY: {
          if ("layout/item_policy_0".equals(tag)) {
            return new ItemPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new ItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREBATESETTING: {
          // Key 54. The crossed-put example above would end in the throw two lines down.
          if ("layout/item_rebate_setting_0".equals(tag)) {
            return new ItemRebateSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rebate_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGREBATE: {
          // Key 55. It accepts only "layout/item_setting_rebate_0".
          if ("layout/item_setting_rebate_0".equals(tag)) {
            return new ItemSettingRebateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMSTATISTICS: {
          if ("layout/item_team_statistics_0".equals(tag)) {
            return new ItemTeamStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMDATA: {
          if ("layout/item_teamdata_0".equals(tag)) {
            return new ItemTeamdataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teamdata is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETDATAIL: {
          if ("layout/item_wallet_datail_0".equals(tag)) {
            return new ItemWalletDatailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_datail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONBAR: {
          if ("layout/layout_actionbar_0".equals(tag)) {
            return new LayoutActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_POPWINDOWDATE: {
          // Key 60. The popup layout goes through the same one-view path as the others.
          if ("layout/popwindow_date_0".equals(tag)) {
            return new PopwindowDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popwindow_date is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLECANCEL: {
          if ("layout/title_cancel_0".equals(tag)) {
            return new TitleCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLESOBOTVM: {
          if ("layout/title_sobot_vm_0".equals(tag)) {
            return new TitleSobotVmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_sobot_vm is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLESOBOTWHITEVM: {
          // The last arm, key 63. Its throw below is the final way out of the switch for a
          // mismatched tag.
          if ("layout/title_sobot_white_vm_0".equals(tag)) {
            return new TitleSobotWhiteVmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_sobot_white_vm is invalid. Received: " + tag);
        }
      }
    }
    // Every key from 1 to 63 has an arm that returns or throws, so this line is reached only when
    // the lookup gave 0 for an unknown layout id.
    return null;
  }

  /**
   * Overload that takes an array of root views. It rejects a null or empty array, translates the
   * id the same way, and requires the first view to carry a tag before reaching its switch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read, so a null or empty array gives null instead of a
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the one-view overload, so an unknown id gives 0 and returns null here too.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views in the array are never
      // examined.
      final Object tag = views[0].getTag();
      // As in the one-view overload, a known layout whose first view has no tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no arms, so any key falls through to the return below. A known layout with
      // a tagged first view therefore gets null from this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id, giving 0 when the tag is null or not one of this
   * module's 63 tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 at once for a null tag, before the nested lookup class is touched.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_bank_0" gives R.layout.item_bank. Passing that id to getDataBinder
    // then yields key 43 and, with the same tag on the view, ItemBankBindingImpl.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer. The explicit check returns 0 instead of unboxing null,
    // which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. Ids 0, 1 and 2 give "_all", "entity" and
    // "viewModel"; id 3 or any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the base adapters mapper, so a caller that walks
   * dependencies can try it for ids and tags this class does not resolve.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call; this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id names. As a nested static class it is initialized only when sKeys
   * is first read, which happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 fits the three puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is named "_all"; ids 1 and 2 name the two variables "entity" and "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "entity");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder. Each key is the exact string one case arm
   * compares against, and each value is the R.layout id that the main table maps to that arm's
   * key.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Filled in the static block below and only read afterward, by getLayoutId. The class loads on
     * the first getLayoutId call with a non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Example round trip: "layout/activity_add_bank_0" gives R.layout.activity_add_bank, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1, whose arm accepts this same tag.
      sKeys.put("layout/activity_add_bank_0", com.ralnelor.a.chebaoyi.R.layout.activity_add_bank);
      sKeys.put("layout/activity_add_customer_0", com.ralnelor.a.chebaoyi.R.layout.activity_add_customer);
      sKeys.put("layout/activity_bankcard_0", com.ralnelor.a.chebaoyi.R.layout.activity_bankcard);
      sKeys.put("layout/activity_coupons_0", com.ralnelor.a.chebaoyi.R.layout.activity_coupons);
      sKeys.put("layout/activity_customer_0", com.ralnelor.a.chebaoyi.R.layout.activity_customer);
      sKeys.put("layout/activity_customer_detail_0", com.ralnelor.a.chebaoyi.R.layout.activity_customer_detail);
      sKeys.put("layout/activity_customer_info_0", com.ralnelor.a.chebaoyi.R.layout.activity_customer_info);
      sKeys.put("layout/activity_customer_lpr_0", com.ralnelor.a.chebaoyi.R.layout.activity_customer_lpr);
      sKeys.put("layout/activity_followup_0", com.ralnelor.a.chebaoyi.R.layout.activity_followup);
      sKeys.put("layout/activity_forget_0", com.ralnelor.a.chebaoyi.R.layout.activity_forget);
      sKeys.put("layout/activity_guide_0", com.ralnelor.a.chebaoyi.R.layout.activity_guide);
      sKeys.put("layout/activity_inviting_0", com.ralnelor.a.chebaoyi.R.layout.activity_inviting);
      // The login tag maps back to R.layout.activity_login, which closes the loop with key 13 and
      // its arm.
      sKeys.put("layout/activity_login_0", com.ralnelor.a.chebaoyi.R.layout.activity_login);
      sKeys.put("layout/activity_myaddress_0", com.ralnelor.a.chebaoyi.R.layout.activity_myaddress);
      sKeys.put("layout/activity_mygroup_detail_0", com.ralnelor.a.chebaoyi.R.layout.activity_mygroup_detail);
      sKeys.put("layout/activity_mygroup_member_0", com.ralnelor.a.chebaoyi.R.layout.activity_mygroup_member);
      sKeys.put("layout/activity_new_address_0", com.ralnelor.a.chebaoyi.R.layout.activity_new_address);
      sKeys.put("layout/activity_order_detail_0", com.ralnelor.a.chebaoyi.R.layout.activity_order_detail);
      sKeys.put("layout/activity_password_0", com.ralnelor.a.chebaoyi.R.layout.activity_password);
      sKeys.put("layout/activity_paymentset_0", com.ralnelor.a.chebaoyi.R.layout.activity_paymentset);
      sKeys.put("layout/activity_policy_detail_0", com.ralnelor.a.chebaoyi.R.layout.activity_policy_detail);
      sKeys.put("layout/activity_policy_list_0", com.ralnelor.a.chebaoyi.R.layout.activity_policy_list);
      sKeys.put("layout/activity_question_detail_0", com.ralnelor.a.chebaoyi.R.layout.activity_question_detail);
      sKeys.put("layout/activity_rebate_select_0", com.ralnelor.a.chebaoyi.R.layout.activity_rebate_select);
      sKeys.put("layout/activity_register_0", com.ralnelor.a.chebaoyi.R.layout.activity_register);
      sKeys.put("layout/activity_setting_0", com.ralnelor.a.chebaoyi.R.layout.activity_setting);
      sKeys.put("layout/activity_sortlistview_0", com.ralnelor.a.chebaoyi.R.layout.activity_sortlistview);
      sKeys.put("layout/activity_submitorder_0", com.ralnelor.a.chebaoyi.R.layout.activity_submitorder);
      sKeys.put("layout/activity_team_statistics_0", com.ralnelor.a.chebaoyi.R.layout.activity_team_statistics);
      sKeys.put("layout/activity_teammanagement_0", com.ralnelor.a.chebaoyi.R.layout.activity_teammanagement);
      sKeys.put("layout/activity_updata_rebate_0", com.ralnelor.a.chebaoyi.R.layout.activity_updata_rebate);
      sKeys.put("layout/activity_userinfo_0", com.ralnelor.a.chebaoyi.R.layout.activity_userinfo);
      sKeys.put("layout/activity_wallet_0", com.ralnelor.a.chebaoyi.R.layout.activity_wallet);
      sKeys.put("layout/activity_wallet_question_0", com.ralnelor.a.chebaoyi.R.layout.activity_wallet_question);
      sKeys.put("layout/activity_walletdetail_0", com.ralnelor.a.chebaoyi.R.layout.activity_walletdetail);
      sKeys.put("layout/activity_walletdetail_list_0", com.ralnelor.a.chebaoyi.R.layout.activity_walletdetail_list);
      sKeys.put("layout/activity_withdraw_status_0", com.ralnelor.a.chebaoyi.R.layout.activity_withdraw_status);
      sKeys.put("layout/activity_withdrawls_0", com.ralnelor.a.chebaoyi.R.layout.activity_withdrawls);
      // The tag strings here must match the literals in the case arms character for character. A
      // mismatch would make getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/databinding_title_sobot_0", com.ralnelor.a.chebaoyi.R.layout.databinding_title_sobot);
      sKeys.put("layout/fragment_myorder_0", com.ralnelor.a.chebaoyi.R.layout.fragment_myorder);
      sKeys.put("layout/fragment_order_0", com.ralnelor.a.chebaoyi.R.layout.fragment_order);
      sKeys.put("layout/fragment_order_detail_0", com.ralnelor.a.chebaoyi.R.layout.fragment_order_detail);
      // The first item entry. From here to item_wallet_datail, the sixteen item tags map back to
      // keys 43 to 58 through the main table.
      sKeys.put("layout/item_bank_0", com.ralnelor.a.chebaoyi.R.layout.item_bank);
      sKeys.put("layout/item_coupons_0", com.ralnelor.a.chebaoyi.R.layout.item_coupons);
      sKeys.put("layout/item_customer_0", com.ralnelor.a.chebaoyi.R.layout.item_customer);
      sKeys.put("layout/item_customer_history_0", com.ralnelor.a.chebaoyi.R.layout.item_customer_history);
      sKeys.put("layout/item_followup_0", com.ralnelor.a.chebaoyi.R.layout.item_followup);
      sKeys.put("layout/item_group_member_0", com.ralnelor.a.chebaoyi.R.layout.item_group_member);
      sKeys.put("layout/item_lv_team_0", com.ralnelor.a.chebaoyi.R.layout.item_lv_team);
      sKeys.put("layout/item_myaddress_0", com.ralnelor.a.chebaoyi.R.layout.item_myaddress);
      sKeys.put("layout/item_order_0", com.ralnelor.a.chebaoyi.R.layout.item_order);
      sKeys.put("layout/item_policy_0", com.ralnelor.a.chebaoyi.R.layout.item_policy);
      sKeys.put("layout/item_question_0", com.ralnelor.a.chebaoyi.R.layout.item_question);
      sKeys.put("layout/item_rebate_setting_0", com.ralnelor.a.chebaoyi.R.layout.item_rebate_setting);
      // A separate key from item_rebate_setting two entries up. The map holds both, because
      // HashMap keys are compared as whole strings.
      sKeys.put("layout/item_setting_rebate_0", com.ralnelor.a.chebaoyi.R.layout.item_setting_rebate);
      sKeys.put("layout/item_team_statistics_0", com.ralnelor.a.chebaoyi.R.layout.item_team_statistics);
      sKeys.put("layout/item_teamdata_0", com.ralnelor.a.chebaoyi.R.layout.item_teamdata);
      sKeys.put("layout/item_wallet_datail_0", com.ralnelor.a.chebaoyi.R.layout.item_wallet_datail);
      sKeys.put("layout/layout_actionbar_0", com.ralnelor.a.chebaoyi.R.layout.layout_actionbar);
      sKeys.put("layout/popwindow_date_0", com.ralnelor.a.chebaoyi.R.layout.popwindow_date);
      sKeys.put("layout/title_cancel_0", com.ralnelor.a.chebaoyi.R.layout.title_cancel);
      sKeys.put("layout/title_sobot_vm_0", com.ralnelor.a.chebaoyi.R.layout.title_sobot_vm);
      // The last entry, for a total of 63 tags, one for each LAYOUT_ constant and case arm.
      sKeys.put("layout/title_sobot_white_vm_0", com.ralnelor.a.chebaoyi.R.layout.title_sobot_white_vm);
    }
  }
}
