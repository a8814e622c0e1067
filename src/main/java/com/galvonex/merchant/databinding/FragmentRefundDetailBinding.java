/*
 * Declares the binding type for fragment_refund_detail. It holds final references to four action
 * Buttons, goods image and goods list RecyclerViews, the included toolbar binding, and TextViews
 * for contact, order, fee, pick-up and refund details. It also holds a bindable ToolbarViewModel.
 * Setting the view model is left to a subclass. The static inflate and bind methods resolve the
 * layout, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.merchant.R;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

public abstract class FragmentRefundDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final RecyclerView rvGoodsImages;

  @NonNull
  public final RecyclerView rvGoodsList;

  /**
   * This is the included layout's binding, not a View, and its own setters drive the toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvContactCall;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEntryPassword;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvGarageHeight;

  @NonNull
  public final TextView tvHandlingFee;

  @NonNull
  public final TextView tvHasElevator;

  @NonNull
  public final TextView tvIsUrgent;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderSj;

  @NonNull
  public final TextView tvPickAddress;

  @NonNull
  public final TextView tvPickTime;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvState;

  /**
   * A subclass sets this through setViewModel, and getViewModel only returns the stored value.
   */
  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * The parameters are positional and alphabetical by field name, and most are TextViews. A
   * subclass that swaps two of them would compile but fill the wrong fields, so its call must
   * follow this order exactly.
   */
  protected FragmentRefundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgree,
      Button btnCancel,
      Button btnPay,
      Button btnShare,
      RecyclerView rvGoodsImages,
      RecyclerView rvGoodsList,
      LayoutToolbarBinding toolbarLayout,
      TextView tvContactCall,
      TextView tvContactPerson,
      TextView tvContactPhone,
      TextView tvCreateTime,
      TextView tvEntryPassword,
      TextView tvFreight,
      TextView tvGarageHeight,
      TextView tvHandlingFee,
      TextView tvHasElevator,
      TextView tvIsUrgent,
      TextView tvOrderNo,
      TextView tvOrderSj,
      TextView tvPickAddress,
      TextView tvPickTime,
      TextView tvRefundAmount,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.btnShare = btnShare;
    this.rvGoodsImages = rvGoodsImages;
    this.rvGoodsList = rvGoodsList;
    this.toolbarLayout = toolbarLayout;
    this.tvContactCall = tvContactCall;
    this.tvContactPerson = tvContactPerson;
    this.tvContactPhone = tvContactPhone;
    this.tvCreateTime = tvCreateTime;
    this.tvEntryPassword = tvEntryPassword;
    this.tvFreight = tvFreight;
    this.tvGarageHeight = tvGarageHeight;
    this.tvHandlingFee = tvHandlingFee;
    this.tvHasElevator = tvHasElevator;
    this.tvIsUrgent = tvIsUrgent;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderSj = tvOrderSj;
    this.tvPickAddress = tvPickAddress;
    this.tvPickTime = tvPickTime;
    this.tvRefundAmount = tvRefundAmount;
    this.tvState = tvState;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefundDetailBinding>inflateInternal(inflater, R.layout.fragment_refund_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with a null parent and no attach, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentRefundDetailBinding>inflateInternal(inflater, R.layout.fragment_refund_detail, null, false, component);
  }

  @NonNull
  public static FragmentRefundDetailBinding bind(@NonNull View view) {
    // This delegates to the component overload using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_refund_detail.
    return (FragmentRefundDetailBinding)bind(component, view, R.layout.fragment_refund_detail);
  }
}
