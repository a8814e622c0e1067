/*
 * Gives typed, final references to the thirteen views of the item_order_list layout so callers can
 * fill an order row without looking views up by id. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.item_order_list. That call builds the concrete subclass, which
 * finds the views and passes them to the protected constructor. No binding variables exist, so
 * data reaches the row only through these views.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;

public abstract class ItemOrderListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvCarryAmount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvSh;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Parameters follow alphabetical field order, not their order in the layout. A subclass must
   * pass the views in exactly this sequence: all but ivGoods are TextViews, so a swapped pair
   * would still compile.
   */
  protected ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnPay,
      ImageView ivGoods,
      TextView tvCarryAmount,
      TextView tvCreateTime,
      TextView tvDeliveryAddress,
      TextView tvDeliveryTime,
      TextView tvFreight,
      TextView tvOrderNo,
      TextView tvOrderStatus,
      TextView tvSh,
      TextView tvShopName,
      TextView tvTotalAmount) {
    // The local field count sizes the base class's table of observed fields; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.ivGoods = ivGoods;
    this.tvCarryAmount = tvCarryAmount;
    this.tvCreateTime = tvCreateTime;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvFreight = tvFreight;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvSh = tvSh;
    this.tvShopName = tvShopName;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the row is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes have nothing to resolve against
    // and are not applied.
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, null, false, component);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_order_list; the base bind returns the binding already stored on
    // it or builds one for that layout id.
    return (ItemOrderListBinding)bind(component, view, R.layout.item_order_list);
  }
}
