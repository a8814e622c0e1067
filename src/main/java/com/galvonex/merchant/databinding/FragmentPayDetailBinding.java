/*
 * Exposes the views of the fragment_pay_detail layout as typed, non-null fields, and offers static
 * factories that either inflate that layout or attach to a root view that is already inflated. The
 * constructor only stores references. All rebinding work lives in the concrete subclass, which
 * fills these fields from a mapped bindings array and implements setViewModel. Callers get an
 * instance through inflate or bind, then set a ToolbarViewModel so the included toolbar can be
 * bound.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

public abstract class FragmentPayDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llBankInfo;

  /**
   * Binding object for the included toolbar layout rather than a plain view; the subclass
   * registers it as a contained binding and forwards its view model to it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvBankCardNo;

  @NonNull
  public final TextView tvCarryAmount;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFreightAmount;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTabAlipay;

  @NonNull
  public final TextView tvTabBank;

  @NonNull
  public final TextView tvTabWechat;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Bindable layout variable that is written through the subclass's setViewModel, which also sets
   * a dirty bit; assigning the field directly would not schedule a rebind.
   */
  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * Parameters follow the field order, and the subclass passes each view cast from a fixed index
   * of its bindings array, so adding or reordering a view means changing both sides together.
   */
  protected FragmentPayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnUpload, ImageView ivGoodsImg, ImageView ivQrCode,
      LinearLayout llBankInfo, LayoutToolbarBinding toolbar, TextView tvBankCardNo,
      TextView tvCarryAmount, TextView tvCopy, TextView tvFreightAmount, TextView tvOrderAmount,
      TextView tvOrderNo, TextView tvOrderStatus, TextView tvReceiverName, TextView tvShopName,
      TextView tvTabAlipay, TextView tvTabBank, TextView tvTabWechat, TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpload = btnUpload;
    this.ivGoodsImg = ivGoodsImg;
    this.ivQrCode = ivQrCode;
    this.llBankInfo = llBankInfo;
    this.toolbar = toolbar;
    this.tvBankCardNo = tvBankCardNo;
    this.tvCarryAmount = tvCarryAmount;
    this.tvCopy = tvCopy;
    this.tvFreightAmount = tvFreightAmount;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReceiverName = tvReceiverName;
    this.tvShopName = tvShopName;
    this.tvTabAlipay = tvTabAlipay;
    this.tvTabBank = tvTabBank;
    this.tvTabWechat = tvTabWechat;
    this.tvTotalAmount = tvTotalAmount;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which stays null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayDetailBinding>inflateInternal(inflater, R.layout.fragment_pay_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached, so its XML layout params are not resolved
    // against a container and the caller must attach it.
    return ViewDataBinding.<FragmentPayDetailBinding>inflateInternal(inflater, R.layout.fragment_pay_detail, null, false, component);
  }

  public static FragmentPayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding for this layout id; the cast assumes the
    // view was inflated from fragment_pay_detail.
    return (FragmentPayDetailBinding)bind(component, view, R.layout.fragment_pay_detail);
  }
}
