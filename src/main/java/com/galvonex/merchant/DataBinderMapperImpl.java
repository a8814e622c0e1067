/*
 * Wraps an inflated view in the data-binding object for its layout. A layout resource id is first
 * turned into a dense local number from 1 to 68 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then picks one of two switch helpers by that number, and the helper checks the root view's tag
 * before building the matching binding class. getLayoutId does the reverse trip, from a tag string
 * to a layout id, and convertBrIdToString turns a BR field number into its property name. All
 * tables are static and are filled in static initializers, so instances hold no state of their
 * own; collectDependencies returns two library mappers to be consulted alongside this one.
 */
package com.galvonex.merchant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.databinding.ActivityBasicListBindingImpl;
import com.galvonex.merchant.databinding.ActivityForgetPwdBindingImpl;
import com.galvonex.merchant.databinding.ActivityImageViewerBindingImpl;
import com.galvonex.merchant.databinding.ActivityLoginBindingImpl;
import com.galvonex.merchant.databinding.ActivityMainBindingImpl;
import com.galvonex.merchant.databinding.ActivitySplashBindingImpl;
import com.galvonex.merchant.databinding.ActivityTabBarBindingImpl;
import com.galvonex.merchant.databinding.AdapterItemBindingImpl;
import com.galvonex.merchant.databinding.DialogBasicBindingImpl;
import com.galvonex.merchant.databinding.FragmentAboutUsBindingImpl;
import com.galvonex.merchant.databinding.FragmentActivityDetailBindingImpl;
import com.galvonex.merchant.databinding.FragmentAddressEditBindingImpl;
import com.galvonex.merchant.databinding.FragmentAddressListBindingImpl;
import com.galvonex.merchant.databinding.FragmentBasicListBindingImpl;
import com.galvonex.merchant.databinding.FragmentBasicWebviewBindingImpl;
import com.galvonex.merchant.databinding.FragmentDataReportBindingImpl;
import com.galvonex.merchant.databinding.FragmentEditPwdBindingImpl;
import com.galvonex.merchant.databinding.FragmentFeedBackBindingImpl;
import com.galvonex.merchant.databinding.FragmentGoodsAddBindingImpl;
import com.galvonex.merchant.databinding.FragmentGoodsAuditListBindingImpl;
import com.galvonex.merchant.databinding.FragmentGoodsDetailBindingImpl;
import com.galvonex.merchant.databinding.FragmentGoodsEditBindingImpl;
import com.galvonex.merchant.databinding.FragmentHomeBindingImpl;
import com.galvonex.merchant.databinding.FragmentLocationPOIBindingImpl;
import com.galvonex.merchant.databinding.FragmentMineBindingImpl;
import com.galvonex.merchant.databinding.FragmentModifyinfoBindingImpl;
import com.galvonex.merchant.databinding.FragmentOrderDetailBindingImpl;
import com.galvonex.merchant.databinding.FragmentOrderListBindingImpl;
import com.galvonex.merchant.databinding.FragmentPackResultUploadBindingImpl;
import com.galvonex.merchant.databinding.FragmentPayDetailBindingImpl;
import com.galvonex.merchant.databinding.FragmentPayResultUploadBindingImpl;
import com.galvonex.merchant.databinding.FragmentPlatformGoodsBindingImpl;
import com.galvonex.merchant.databinding.FragmentRefundApplyBindingImpl;
import com.galvonex.merchant.databinding.FragmentRefundApplyRecordListBindingImpl;
import com.galvonex.merchant.databinding.FragmentRefundDetailBindingImpl;
import com.galvonex.merchant.databinding.FragmentRefundRecordListBindingImpl;
import com.galvonex.merchant.databinding.FragmentTypeOneDetailBindingImpl;
import com.galvonex.merchant.databinding.FragmentTypeOneListBindingImpl;
import com.galvonex.merchant.databinding.GrabOrdersItemBindingImpl;
import com.galvonex.merchant.databinding.ItemActivityListBindingImpl;
import com.galvonex.merchant.databinding.ItemAddressBindingImpl;
import com.galvonex.merchant.databinding.ItemAgentAuthorizationImgBindingImpl;
import com.galvonex.merchant.databinding.ItemGoodsAuditListBindingImpl;
import com.galvonex.merchant.databinding.ItemGoodsImageBindingImpl;
import com.galvonex.merchant.databinding.ItemGoodsRankBindingImpl;
import com.galvonex.merchant.databinding.ItemHomeChardListBindingImpl;
import com.galvonex.merchant.databinding.ItemHomeHorizontalListBindingImpl;
import com.galvonex.merchant.databinding.ItemHomeVerticalListBindingImpl;
import com.galvonex.merchant.databinding.ItemImageUploadBindingImpl;
import com.galvonex.merchant.databinding.ItemOrderGoodsBindingImpl;
import com.galvonex.merchant.databinding.ItemOrderGoodsThumbBindingImpl;
import com.galvonex.merchant.databinding.ItemOrderListBindingImpl;
import com.galvonex.merchant.databinding.ItemOrderListMultiGoodsBindingImpl;
import com.galvonex.merchant.databinding.ItemPayImageBindingImpl;
import com.galvonex.merchant.databinding.ItemProductBindingImpl;
import com.galvonex.merchant.databinding.ItemProductHomeBindingImpl;
import com.galvonex.merchant.databinding.ItemRefundGoodsBindingImpl;
import com.galvonex.merchant.databinding.ItemRefundGoodsDetailBindingImpl;
import com.galvonex.merchant.databinding.ItemRefundImageBindingImpl;
import com.galvonex.merchant.databinding.ItemRefundImageDisplayBindingImpl;
import com.galvonex.merchant.databinding.ItemRefundRecordBindingImpl;
import com.galvonex.merchant.databinding.ItemStockOutRecordBindingImpl;
import com.galvonex.merchant.databinding.ItemSubCategoryBindingImpl;
import com.galvonex.merchant.databinding.ItemTypeOneListBindingImpl;
import com.galvonex.merchant.databinding.ItemViewpagerBindingImpl;
import com.galvonex.merchant.databinding.ItemViewpagerImageBindingImpl;
import com.galvonex.merchant.databinding.LayoutToolbarBindingImpl;
import com.galvonex.merchant.databinding.MarkerSalesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as one mapper among several. For ids and tags it does not know, getDataBinder returns null,
 * getLayoutId returns 0 and convertBrIdToString returns null, so a caller can tell that the value
 * belongs to some other mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0. SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of ours", so a layout given local number 0 could never be
   * bound.
   */
  private static final int LAYOUT_ACTIVITYBASICLIST = 1;

  /**
   * Each local number is used in three places: as the value stored for its layout in
   * INTERNAL_LAYOUT_ID_LOOKUP, as a case label in one of the two helpers, and in the (n - 1) / 50
   * split in getDataBinder that chooses the helper. All three must agree when a number is changed.
   */
  private static final int LAYOUT_ACTIVITYFORGETPWD = 2;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYTABBAR = 7;

  /**
   * adapter_item sorts between the activity_ and dialog_ names, so it takes number 8. Numbers
   * follow alphabetical order of the resource name, but the lookups depend only on each pair being
   * consistent, not on that order.
   */
  private static final int LAYOUT_ADAPTERITEM = 8;

  private static final int LAYOUT_DIALOGBASIC = 9;

  private static final int LAYOUT_FRAGMENTABOUTUS = 10;

  private static final int LAYOUT_FRAGMENTACTIVITYDETAIL = 11;

  private static final int LAYOUT_FRAGMENTADDRESSEDIT = 12;

  private static final int LAYOUT_FRAGMENTADDRESSLIST = 13;

  private static final int LAYOUT_FRAGMENTBASICLIST = 14;

  private static final int LAYOUT_FRAGMENTBASICWEBVIEW = 15;

  private static final int LAYOUT_FRAGMENTDATAREPORT = 16;

  private static final int LAYOUT_FRAGMENTEDITPWD = 17;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 18;

  private static final int LAYOUT_FRAGMENTGOODSADD = 19;

  private static final int LAYOUT_FRAGMENTGOODSAUDITLIST = 20;

  private static final int LAYOUT_FRAGMENTGOODSDETAIL = 21;

  private static final int LAYOUT_FRAGMENTGOODSEDIT = 22;

  /**
   * Number 23. getLayoutId maps "layout/fragment_home_0" to R.layout.fragment_home, and
   * INTERNAL_LAYOUT_ID_LOOKUP maps that id back to 23.
   */
  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTLOCATIONPOI = 24;

  private static final int LAYOUT_FRAGMENTMINE = 25;

  private static final int LAYOUT_FRAGMENTMODIFYINFO = 26;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 27;

  private static final int LAYOUT_FRAGMENTORDERLIST = 28;

  private static final int LAYOUT_FRAGMENTPACKRESULTUPLOAD = 29;

  private static final int LAYOUT_FRAGMENTPAYDETAIL = 30;

  private static final int LAYOUT_FRAGMENTPAYRESULTUPLOAD = 31;

  private static final int LAYOUT_FRAGMENTPLATFORMGOODS = 32;

  private static final int LAYOUT_FRAGMENTREFUNDAPPLY = 33;

  private static final int LAYOUT_FRAGMENTREFUNDAPPLYRECORDLIST = 34;

  private static final int LAYOUT_FRAGMENTREFUNDDETAIL = 35;

  private static final int LAYOUT_FRAGMENTREFUNDRECORDLIST = 36;

  private static final int LAYOUT_FRAGMENTTYPEONEDETAIL = 37;

  private static final int LAYOUT_FRAGMENTTYPEONELIST = 38;

  private static final int LAYOUT_GRABORDERSITEM = 39;

  private static final int LAYOUT_ITEMACTIVITYLIST = 40;

  private static final int LAYOUT_ITEMADDRESS = 41;

  private static final int LAYOUT_ITEMAGENTAUTHORIZATIONIMG = 42;

  private static final int LAYOUT_ITEMGOODSAUDITLIST = 43;

  private static final int LAYOUT_ITEMGOODSIMAGE = 44;

  private static final int LAYOUT_ITEMGOODSRANK = 45;

  private static final int LAYOUT_ITEMHOMECHARDLIST = 46;

  private static final int LAYOUT_ITEMHOMEHORIZONTALLIST = 47;

  private static final int LAYOUT_ITEMHOMEVERTICALLIST = 48;

  private static final int LAYOUT_ITEMIMAGEUPLOAD = 49;

  /**
   * 50 is the last number served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMORDERGOODS = 50;

  /**
   * 51 is the first number sent to internalGetViewDataBinding1, because (51 - 1) / 50 = 1. A case
   * for this number placed in the first helper would never be reached, since getDataBinder routes
   * 51 to the second.
   */
  private static final int LAYOUT_ITEMORDERGOODSTHUMB = 51;

  private static final int LAYOUT_ITEMORDERLIST = 52;

  private static final int LAYOUT_ITEMORDERLISTMULTIGOODS = 53;

  private static final int LAYOUT_ITEMPAYIMAGE = 54;

  private static final int LAYOUT_ITEMPRODUCT = 55;

  private static final int LAYOUT_ITEMPRODUCTHOME = 56;

  private static final int LAYOUT_ITEMREFUNDGOODS = 57;

  private static final int LAYOUT_ITEMREFUNDGOODSDETAIL = 58;

  private static final int LAYOUT_ITEMREFUNDIMAGE = 59;

  private static final int LAYOUT_ITEMREFUNDIMAGEDISPLAY = 60;

  private static final int LAYOUT_ITEMREFUNDRECORD = 61;

  private static final int LAYOUT_ITEMSTOCKOUTRECORD = 62;

  private static final int LAYOUT_ITEMSUBCATEGORY = 63;

  private static final int LAYOUT_ITEMTYPEONELIST = 64;

  private static final int LAYOUT_ITEMVIEWPAGER = 65;

  private static final int LAYOUT_ITEMVIEWPAGERIMAGE = 66;

  private static final int LAYOUT_LAYOUTTOOLBAR = 67;

  /**
   * 68 is the highest local number and matches the capacities given to INTERNAL_LAYOUT_ID_LOOKUP
   * and the map in InnerLayoutIdLookup. Numbers up to 100 would still route to helper 1. Number
   * 101 gives method index 2, which has no case in getDataBinder, so such a layout would get null.
   */
  private static final int LAYOUT_MARKERSALES = 68;

  /**
   * Keys are R.layout resource ids, which do not form a dense 1-based range, so a sparse array
   * maps them to the dense local numbers. The initial capacity of 68 equals the number of puts
   * below, so the array does not grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Filled once, when the class is initialised; getDataBinder only reads it afterwards. A layout
    // left out of this block gets 0 from the lookup and is rejected by getDataBinder, even if one
    // of the helpers has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic_list, LAYOUT_ACTIVITYBASICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_bar, LAYOUT_ACTIVITYTABBAR);
    // Resource name, local constant and binding class follow one spelling: adapter_item,
    // LAYOUT_ADAPTERITEM and AdapterItemBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item, LAYOUT_ADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basic, LAYOUT_DIALOGBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_detail, LAYOUT_FRAGMENTACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_edit, LAYOUT_FRAGMENTADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_list, LAYOUT_FRAGMENTBASICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_webview, LAYOUT_FRAGMENTBASICWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_report, LAYOUT_FRAGMENTDATAREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_pwd, LAYOUT_FRAGMENTEDITPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_back, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_add, LAYOUT_FRAGMENTGOODSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_audit_list, LAYOUT_FRAGMENTGOODSAUDITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_detail, LAYOUT_FRAGMENTGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_edit, LAYOUT_FRAGMENTGOODSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    // The resource name keeps an underscore between each of the letters p, o and i. The tag string
    // in internalGetViewDataBinding0 and the key in InnerLayoutIdLookup spell it the same way,
    // which the tag check's equals needs in order to match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_p_o_i, LAYOUT_FRAGMENTLOCATIONPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modifyinfo, LAYOUT_FRAGMENTMODIFYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pack_result_upload, LAYOUT_FRAGMENTPACKRESULTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_detail, LAYOUT_FRAGMENTPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_result_upload, LAYOUT_FRAGMENTPAYRESULTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_platform_goods, LAYOUT_FRAGMENTPLATFORMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_apply, LAYOUT_FRAGMENTREFUNDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_apply_record_list, LAYOUT_FRAGMENTREFUNDAPPLYRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_detail, LAYOUT_FRAGMENTREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_record_list, LAYOUT_FRAGMENTREFUNDRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type_one_detail, LAYOUT_FRAGMENTTYPEONEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type_one_list, LAYOUT_FRAGMENTTYPEONELIST);
    // grab_orders_item sorts after the fragment_ names and before the item_ names, which puts it
    // at number 39, inside the first helper's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grab_orders_item, LAYOUT_GRABORDERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_list, LAYOUT_ITEMACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_authorization_img, LAYOUT_ITEMAGENTAUTHORIZATIONIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_audit_list, LAYOUT_ITEMGOODSAUDITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_image, LAYOUT_ITEMGOODSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_rank, LAYOUT_ITEMGOODSRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_chard_list, LAYOUT_ITEMHOMECHARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_horizontal_list, LAYOUT_ITEMHOMEHORIZONTALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_vertical_list, LAYOUT_ITEMHOMEVERTICALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_upload, LAYOUT_ITEMIMAGEUPLOAD);
    // item_order_goods is the last layout dispatched to internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_goods, LAYOUT_ITEMORDERGOODS);
    // item_order_goods_thumb is the first layout dispatched to internalGetViewDataBinding1. The
    // split falls between two related layouts only because it is counted by number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_goods_thumb, LAYOUT_ITEMORDERGOODSTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list_multi_goods, LAYOUT_ITEMORDERLISTMULTIGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_image, LAYOUT_ITEMPAYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_home, LAYOUT_ITEMPRODUCTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_goods, LAYOUT_ITEMREFUNDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_goods_detail, LAYOUT_ITEMREFUNDGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_image, LAYOUT_ITEMREFUNDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_image_display, LAYOUT_ITEMREFUNDIMAGEDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_record, LAYOUT_ITEMREFUNDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock_out_record, LAYOUT_ITEMSTOCKOUTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_category, LAYOUT_ITEMSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_one_list, LAYOUT_ITEMTYPEONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager, LAYOUT_ITEMVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager_image, LAYOUT_ITEMVIEWPAGERIMAGE);
    // layout_toolbar maps to 67, which routes to the second helper: (67 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    // Last of the 68 puts, matching the capacity passed to the SparseIntArray constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marker_sales, LAYOUT_MARKERSALES);
  }

  /**
   * Builds the binding for local numbers 1 to 50. For each number it accepts only the one tag
   * string that its layout carries, then passes component and view to that binding class's
   * constructor. Any other tag, including a non-String object, fails the equals and raises
   * IllegalArgumentException, which names the layout and echoes the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // internalId is the local number from INTERNAL_LAYOUT_ID_LOOKUP, never the raw resource id.
    // Passing a resource id here would match no case and end at return null.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBASICLIST: {
        // The literal comes first, so equals is called on the String constant and not on tag. A
        // tag of another type then compares false and ends in the IllegalArgumentException below,
        // not in a ClassCastException.
        if ("layout/activity_basic_list_0".equals(tag)) {
          // Worked case: R.layout.activity_basic_list maps to 1, (1 - 1) / 50 = 0 picks this
          // helper, and case 1 matches. A root view tagged layout/activity_basic_list_0 then
          // yields an ActivityBasicListBindingImpl over that view.
          return new ActivityBasicListBindingImpl(component, view);
        }
        // Thrown when the layout id and the view's tag name different things. This keeps a binding
        // class from being built over a view hierarchy whose tag does not match it.
        throw new IllegalArgumentException("The tag for activity_basic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPWD: {
        if ("layout/activity_forget_pwd_0".equals(tag)) {
          return new ActivityForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEVIEWER: {
        if ("layout/activity_image_viewer_0".equals(tag)) {
          return new ActivityImageViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Every accepted tag has the form layout/<resource name>_0, and InnerLayoutIdLookup uses the
      // same strings as keys. So a tag that passes here also maps back to this layout id through
      // getLayoutId.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTABBAR: {
        if ("layout/activity_tab_bar_0".equals(tag)) {
          return new ActivityTabBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
      }
      // The exception message uses the bare resource name without the layout/ prefix or the _0
      // suffix, while the comparison above uses the full tag.
      case  LAYOUT_ADAPTERITEM: {
        if ("layout/adapter_item_0".equals(tag)) {
          return new AdapterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASIC: {
        if ("layout/dialog_basic_0".equals(tag)) {
          return new DialogBasicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_basic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYDETAIL: {
        if ("layout/fragment_activity_detail_0".equals(tag)) {
          return new FragmentActivityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSEDIT: {
        if ("layout/fragment_address_edit_0".equals(tag)) {
          return new FragmentAddressEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSLIST: {
        if ("layout/fragment_address_list_0".equals(tag)) {
          return new FragmentAddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICLIST: {
        if ("layout/fragment_basic_list_0".equals(tag)) {
          return new FragmentBasicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICWEBVIEW: {
        if ("layout/fragment_basic_webview_0".equals(tag)) {
          return new FragmentBasicWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATAREPORT: {
        if ("layout/fragment_data_report_0".equals(tag)) {
          return new FragmentDataReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPWD: {
        if ("layout/fragment_edit_pwd_0".equals(tag)) {
          return new FragmentEditPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feed_back_0".equals(tag)) {
          return new FragmentFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSADD: {
        if ("layout/fragment_goods_add_0".equals(tag)) {
          return new FragmentGoodsAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSAUDITLIST: {
        if ("layout/fragment_goods_audit_list_0".equals(tag)) {
          return new FragmentGoodsAuditListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_audit_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSDETAIL: {
        if ("layout/fragment_goods_detail_0".equals(tag)) {
          return new FragmentGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSEDIT: {
        if ("layout/fragment_goods_edit_0".equals(tag)) {
          return new FragmentGoodsEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // The class name writes the spaced-out letters as POI while the tag keeps p_o_i. The tag
      // string, not the class name, is what must match the view.
      case  LAYOUT_FRAGMENTLOCATIONPOI: {
        if ("layout/fragment_location_p_o_i_0".equals(tag)) {
          return new FragmentLocationPOIBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_p_o_i is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      // The class name keeps the lowercase run of the resource name, as in
      // FragmentModifyinfoBindingImpl for fragment_modifyinfo.
      case  LAYOUT_FRAGMENTMODIFYINFO: {
        if ("layout/fragment_modifyinfo_0".equals(tag)) {
          return new FragmentModifyinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modifyinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAIL: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          return new FragmentOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPACKRESULTUPLOAD: {
        if ("layout/fragment_pack_result_upload_0".equals(tag)) {
          return new FragmentPackResultUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pack_result_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYDETAIL: {
        if ("layout/fragment_pay_detail_0".equals(tag)) {
          return new FragmentPayDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYRESULTUPLOAD: {
        if ("layout/fragment_pay_result_upload_0".equals(tag)) {
          return new FragmentPayResultUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_result_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLATFORMGOODS: {
        if ("layout/fragment_platform_goods_0".equals(tag)) {
          return new FragmentPlatformGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_platform_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFUNDAPPLY: {
        if ("layout/fragment_refund_apply_0".equals(tag)) {
          return new FragmentRefundApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refund_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFUNDAPPLYRECORDLIST: {
        if ("layout/fragment_refund_apply_record_list_0".equals(tag)) {
          return new FragmentRefundApplyRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refund_apply_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFUNDDETAIL: {
        if ("layout/fragment_refund_detail_0".equals(tag)) {
          return new FragmentRefundDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refund_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFUNDRECORDLIST: {
        if ("layout/fragment_refund_record_list_0".equals(tag)) {
          return new FragmentRefundRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refund_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTYPEONEDETAIL: {
        if ("layout/fragment_type_one_detail_0".equals(tag)) {
          return new FragmentTypeOneDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_type_one_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTYPEONELIST: {
        if ("layout/fragment_type_one_list_0".equals(tag)) {
          return new FragmentTypeOneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_type_one_list is invalid. Received: " + tag);
      }
      // Number 39. This layout's tag is checked in the same way as the activity_, fragment_ and
      // item_ layouts around it.
      case  LAYOUT_GRABORDERSITEM: {
        if ("layout/grab_orders_item_0".equals(tag)) {
          return new GrabOrdersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grab_orders_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVITYLIST: {
        if ("layout/item_activity_list_0".equals(tag)) {
          return new ItemActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return new ItemAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAGENTAUTHORIZATIONIMG: {
        if ("layout/item_agent_authorization_img_0".equals(tag)) {
          return new ItemAgentAuthorizationImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agent_authorization_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSAUDITLIST: {
        if ("layout/item_goods_audit_list_0".equals(tag)) {
          return new ItemGoodsAuditListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_audit_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSIMAGE: {
        if ("layout/item_goods_image_0".equals(tag)) {
          return new ItemGoodsImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSRANK: {
        if ("layout/item_goods_rank_0".equals(tag)) {
          return new ItemGoodsRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECHARDLIST: {
        if ("layout/item_home_chard_list_0".equals(tag)) {
          return new ItemHomeChardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_chard_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEHORIZONTALLIST: {
        if ("layout/item_home_horizontal_list_0".equals(tag)) {
          return new ItemHomeHorizontalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_horizontal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEVERTICALLIST: {
        if ("layout/item_home_vertical_list_0".equals(tag)) {
          return new ItemHomeVerticalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_vertical_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGEUPLOAD: {
        if ("layout/item_image_upload_0".equals(tag)) {
          return new ItemImageUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_upload is invalid. Received: " + tag);
      }
      // Last case in this helper, number 50. A case for a number above 50 added here would never
      // run, because getDataBinder sends those numbers to internalGetViewDataBinding1.
      case  LAYOUT_ITEMORDERGOODS: {
        if ("layout/item_order_goods_0".equals(tag)) {
          return new ItemOrderGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_goods is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case here. Every number from 1 to 50 that
    // getDataBinder routes to this helper has a case, so on that path each call either returns a
    // binding or throws.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for local numbers 51 to 68, the ones for which
   * (n - 1) / 50 is 1. It gets the same component, view and already non-null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first case of this helper: (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMORDERGOODSTHUMB: {
        if ("layout/item_order_goods_thumb_0".equals(tag)) {
          return new ItemOrderGoodsThumbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_goods_thumb is invalid. Received: " + tag);
      }
      // Number 52. As in the first helper, a tag for another layout reaching this case ends in
      // IllegalArgumentException and never builds a binding for the wrong layout.
      case  LAYOUT_ITEMORDERLIST: {
        if ("layout/item_order_list_0".equals(tag)) {
          return new ItemOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERLISTMULTIGOODS: {
        if ("layout/item_order_list_multi_goods_0".equals(tag)) {
          return new ItemOrderListMultiGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_list_multi_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYIMAGE: {
        if ("layout/item_pay_image_0".equals(tag)) {
          return new ItemPayImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_image is invalid. Received: " + tag);
      }
      // item_product and item_product_home are separate layouts with separate tags and binding
      // classes. A view tagged layout/item_product_home_0 passed with the item_product id throws
      // here.
      case  LAYOUT_ITEMPRODUCT: {
        if ("layout/item_product_0".equals(tag)) {
          return new ItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTHOME: {
        if ("layout/item_product_home_0".equals(tag)) {
          return new ItemProductHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREFUNDGOODS: {
        if ("layout/item_refund_goods_0".equals(tag)) {
          return new ItemRefundGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_refund_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREFUNDGOODSDETAIL: {
        if ("layout/item_refund_goods_detail_0".equals(tag)) {
          return new ItemRefundGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_refund_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREFUNDIMAGE: {
        if ("layout/item_refund_image_0".equals(tag)) {
          return new ItemRefundImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_refund_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREFUNDIMAGEDISPLAY: {
        if ("layout/item_refund_image_display_0".equals(tag)) {
          return new ItemRefundImageDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_refund_image_display is invalid. Received: " + tag);
      }
      // Number 61. The case order follows the constant numbering, but Java switch dispatch does
      // not depend on the order of the cases.
      case  LAYOUT_ITEMREFUNDRECORD: {
        if ("layout/item_refund_record_0".equals(tag)) {
          return new ItemRefundRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_refund_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOCKOUTRECORD: {
        if ("layout/item_stock_out_record_0".equals(tag)) {
          return new ItemStockOutRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_out_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBCATEGORY: {
        if ("layout/item_sub_category_0".equals(tag)) {
          return new ItemSubCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTYPEONELIST: {
        if ("layout/item_type_one_list_0".equals(tag)) {
          return new ItemTypeOneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_type_one_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWPAGER: {
        if ("layout/item_viewpager_0".equals(tag)) {
          return new ItemViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWPAGERIMAGE: {
        if ("layout/item_viewpager_image_0".equals(tag)) {
          return new ItemViewpagerImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewpager_image is invalid. Received: " + tag);
      }
      // Number 67. The toolbar layout is handled exactly like the item layouts: a tag check
      // followed by construction.
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      // Number 68, the last layout. Helper 1 has room for local numbers up to 100 before
      // getDataBinder's divide would route a new layout to index 2.
      case  LAYOUT_MARKERSALES: {
        if ("layout/marker_sales_0".equals(tag)) {
          return new MarkerSalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for marker_sales is invalid. Received: " + tag);
      }
    }
    // Numbers 69 to 100 would also be routed to this helper and would end here with null, since no
    // constants exist for them.
    return null;
  }

  /**
   * Turns a layout resource id into its binding object in three steps. It maps the id to a local
   * number, rejects a root view without a tag, then picks the helper by (n - 1) / 50 and lets it
   * check the tag and construct the binding. An id that is not in the table costs one sparse-array
   * lookup and returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any id not put in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not one this mapper knows. Skipping the tag read in that case lets a
    // view with no tag reach return null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, and the helpers compare it with the expected
      // layout/<name>_0 string.
      final Object tag = view.getTag();
      // A null tag is rejected with a plain RuntimeException before dispatch, so the helpers'
      // equals checks never see null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split across the helpers in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked split: local 1 gives 0 / 50 = 0 and local 50 gives 49 / 50 = 0, so both go to
      // helper 0. Local 51 gives 50 / 50 = 1 and local 68 gives 67 / 50 = 1, so both go to helper
      // 1. Integer division truncates, which is what keeps 50 in the first group.
      switch(methodIndex) {
        case 0: {
          // Both helpers receive the local number rather than layoutId, because their case labels
          // are the local constants.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, or for a method index with no case, which none of the
    // current numbers 1 to 68 produce.
    return null;
  }

  /**
   * Variant for a binding whose layout has several root views, keyed by the first view's tag. The
   * switch below has no cases, so for every layout in this table the method either throws on a
   * null tag or returns null. None of these layouts is bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same mapping as the single-view overload; an unknown id skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views from index 1 onward are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No local number is listed, so control always leaves this switch and reaches return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in the helpers. Given a root view's tag it returns the R.layout id
   * for that layout, or 0 when the tag is null or is not one of the 68 keys. Example:
   * "layout/fragment_home_0" gives R.layout.fragment_home, which INTERNAL_LAYOUT_ID_LOOKUP maps to
   * local 23.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup.sKeys is touched, so that holder class is
    // not initialised for it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static block. The 68-entry map is
    // therefore built when a tag is first looked up, not when this class is initialised.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer. 0 is the "unknown" answer, the same value INTERNAL_LAYOUT_ID_LOOKUP
    // returns for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a BR field number in InnerBrLookup. Numbers 0 to 11 give names,
   * for example 11 gives "viewModel" and 3 gives "data". Any other number gives null, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys is what initialises that holder class and fills its
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding two new mapper instances: the androidx base-adapters
   * mapper and the me.goldze.mvvmhabit mapper. Callers get fresh objects, not shared ones.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR number-to-name table. As a nested static class, its static block runs only
   * when sKeys is first read, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 equals the ids 0 through 11 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is "_all", and the property names follow in alphabetical order from 1. The ids are
      // dense from 0 to 11, so a lookup for 12 or above returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "data");
      sKeys.put(4, "goods");
      sKeys.put(5, "item");
      sKeys.put(6, "itemP");
      sKeys.put(7, "listener");
      sKeys.put(8, "position");
      sKeys.put(9, "record");
      sKeys.put(10, "toolbarViewModel");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout-id map read only by getLayoutId. It is built the first time sKeys
   * is read, not when the outer class is initialised.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With initial capacity 68, HashMap rounds its table up to 128 buckets. At the default load
     * factor of 0.75 the resize threshold is 96, so the 68 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Values use the fully qualified com.galvonex.merchant.R, the same R used in
      // INTERNAL_LAYOUT_ID_LOOKUP. Each tag therefore maps to an id that getDataBinder also
      // recognises.
      sKeys.put("layout/activity_basic_list_0", com.galvonex.merchant.R.layout.activity_basic_list);
      // Keys repeat the exact strings the binder helpers compare against. A key spelled
      // differently here would make getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_forget_pwd_0", com.galvonex.merchant.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_image_viewer_0", com.galvonex.merchant.R.layout.activity_image_viewer);
      sKeys.put("layout/activity_login_0", com.galvonex.merchant.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.galvonex.merchant.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.galvonex.merchant.R.layout.activity_splash);
      sKeys.put("layout/activity_tab_bar_0", com.galvonex.merchant.R.layout.activity_tab_bar);
      sKeys.put("layout/adapter_item_0", com.galvonex.merchant.R.layout.adapter_item);
      sKeys.put("layout/dialog_basic_0", com.galvonex.merchant.R.layout.dialog_basic);
      sKeys.put("layout/fragment_about_us_0", com.galvonex.merchant.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_activity_detail_0", com.galvonex.merchant.R.layout.fragment_activity_detail);
      sKeys.put("layout/fragment_address_edit_0", com.galvonex.merchant.R.layout.fragment_address_edit);
      sKeys.put("layout/fragment_address_list_0", com.galvonex.merchant.R.layout.fragment_address_list);
      sKeys.put("layout/fragment_basic_list_0", com.galvonex.merchant.R.layout.fragment_basic_list);
      sKeys.put("layout/fragment_basic_webview_0", com.galvonex.merchant.R.layout.fragment_basic_webview);
      sKeys.put("layout/fragment_data_report_0", com.galvonex.merchant.R.layout.fragment_data_report);
      sKeys.put("layout/fragment_edit_pwd_0", com.galvonex.merchant.R.layout.fragment_edit_pwd);
      sKeys.put("layout/fragment_feed_back_0", com.galvonex.merchant.R.layout.fragment_feed_back);
      sKeys.put("layout/fragment_goods_add_0", com.galvonex.merchant.R.layout.fragment_goods_add);
      sKeys.put("layout/fragment_goods_audit_list_0", com.galvonex.merchant.R.layout.fragment_goods_audit_list);
      sKeys.put("layout/fragment_goods_detail_0", com.galvonex.merchant.R.layout.fragment_goods_detail);
      sKeys.put("layout/fragment_goods_edit_0", com.galvonex.merchant.R.layout.fragment_goods_edit);
      sKeys.put("layout/fragment_home_0", com.galvonex.merchant.R.layout.fragment_home);
      // The key keeps the same underscores between the letters p, o and i as the tag checked in
      // internalGetViewDataBinding0, so the two lookups agree for this layout.
      sKeys.put("layout/fragment_location_p_o_i_0", com.galvonex.merchant.R.layout.fragment_location_p_o_i);
      sKeys.put("layout/fragment_mine_0", com.galvonex.merchant.R.layout.fragment_mine);
      sKeys.put("layout/fragment_modifyinfo_0", com.galvonex.merchant.R.layout.fragment_modifyinfo);
      sKeys.put("layout/fragment_order_detail_0", com.galvonex.merchant.R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_order_list_0", com.galvonex.merchant.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_pack_result_upload_0", com.galvonex.merchant.R.layout.fragment_pack_result_upload);
      sKeys.put("layout/fragment_pay_detail_0", com.galvonex.merchant.R.layout.fragment_pay_detail);
      sKeys.put("layout/fragment_pay_result_upload_0", com.galvonex.merchant.R.layout.fragment_pay_result_upload);
      sKeys.put("layout/fragment_platform_goods_0", com.galvonex.merchant.R.layout.fragment_platform_goods);
      sKeys.put("layout/fragment_refund_apply_0", com.galvonex.merchant.R.layout.fragment_refund_apply);
      sKeys.put("layout/fragment_refund_apply_record_list_0", com.galvonex.merchant.R.layout.fragment_refund_apply_record_list);
      sKeys.put("layout/fragment_refund_detail_0", com.galvonex.merchant.R.layout.fragment_refund_detail);
      sKeys.put("layout/fragment_refund_record_list_0", com.galvonex.merchant.R.layout.fragment_refund_record_list);
      sKeys.put("layout/fragment_type_one_detail_0", com.galvonex.merchant.R.layout.fragment_type_one_detail);
      sKeys.put("layout/fragment_type_one_list_0", com.galvonex.merchant.R.layout.fragment_type_one_list);
      sKeys.put("layout/grab_orders_item_0", com.galvonex.merchant.R.layout.grab_orders_item);
      sKeys.put("layout/item_activity_list_0", com.galvonex.merchant.R.layout.item_activity_list);
      sKeys.put("layout/item_address_0", com.galvonex.merchant.R.layout.item_address);
      sKeys.put("layout/item_agent_authorization_img_0", com.galvonex.merchant.R.layout.item_agent_authorization_img);
      sKeys.put("layout/item_goods_audit_list_0", com.galvonex.merchant.R.layout.item_goods_audit_list);
      sKeys.put("layout/item_goods_image_0", com.galvonex.merchant.R.layout.item_goods_image);
      sKeys.put("layout/item_goods_rank_0", com.galvonex.merchant.R.layout.item_goods_rank);
      sKeys.put("layout/item_home_chard_list_0", com.galvonex.merchant.R.layout.item_home_chard_list);
      sKeys.put("layout/item_home_horizontal_list_0", com.galvonex.merchant.R.layout.item_home_horizontal_list);
      sKeys.put("layout/item_home_vertical_list_0", com.galvonex.merchant.R.layout.item_home_vertical_list);
      sKeys.put("layout/item_image_upload_0", com.galvonex.merchant.R.layout.item_image_upload);
      // item_order_goods and the thumb entry on the next line sit on either side of the helper
      // split in getDataBinder. This map is a single table, so the split plays no part here.
      sKeys.put("layout/item_order_goods_0", com.galvonex.merchant.R.layout.item_order_goods);
      sKeys.put("layout/item_order_goods_thumb_0", com.galvonex.merchant.R.layout.item_order_goods_thumb);
      sKeys.put("layout/item_order_list_0", com.galvonex.merchant.R.layout.item_order_list);
      sKeys.put("layout/item_order_list_multi_goods_0", com.galvonex.merchant.R.layout.item_order_list_multi_goods);
      sKeys.put("layout/item_pay_image_0", com.galvonex.merchant.R.layout.item_pay_image);
      sKeys.put("layout/item_product_0", com.galvonex.merchant.R.layout.item_product);
      sKeys.put("layout/item_product_home_0", com.galvonex.merchant.R.layout.item_product_home);
      sKeys.put("layout/item_refund_goods_0", com.galvonex.merchant.R.layout.item_refund_goods);
      sKeys.put("layout/item_refund_goods_detail_0", com.galvonex.merchant.R.layout.item_refund_goods_detail);
      sKeys.put("layout/item_refund_image_0", com.galvonex.merchant.R.layout.item_refund_image);
      sKeys.put("layout/item_refund_image_display_0", com.galvonex.merchant.R.layout.item_refund_image_display);
      sKeys.put("layout/item_refund_record_0", com.galvonex.merchant.R.layout.item_refund_record);
      sKeys.put("layout/item_stock_out_record_0", com.galvonex.merchant.R.layout.item_stock_out_record);
      sKeys.put("layout/item_sub_category_0", com.galvonex.merchant.R.layout.item_sub_category);
      sKeys.put("layout/item_type_one_list_0", com.galvonex.merchant.R.layout.item_type_one_list);
      sKeys.put("layout/item_viewpager_0", com.galvonex.merchant.R.layout.item_viewpager);
      sKeys.put("layout/item_viewpager_image_0", com.galvonex.merchant.R.layout.item_viewpager_image);
      sKeys.put("layout/layout_toolbar_0", com.galvonex.merchant.R.layout.layout_toolbar);
      // Last of the 68 entries. This map and INTERNAL_LAYOUT_ID_LOOKUP list the same layouts, so
      // every tag here has a local number.
      sKeys.put("layout/marker_sales_0", com.galvonex.merchant.R.layout.marker_sales);
    }
  }
}
