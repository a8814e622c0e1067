/*
 * Abstract binding for item_refund_goods_detail that exposes nine TextViews for one goods line as
 * final fields: name, brand, spec, unit, quantity, size, weight, price and total amount. Callers
 * get an instance through the inflate or bind factories. The overloads without a component pass
 * the default binding component, and the Deprecated ones accept a component from the caller. A
 * concrete subclass supplies the views through the protected constructor.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;

public abstract class ItemRefundGoodsDetailBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never changes, so a caller may keep a
   * reference to it for the life of the binding.
   */
  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeight;

  /**
   * The views arrive in alphabetical field order rather than layout order, so a subclass must
   * match each view to its parameter by name.
   */
  protected ItemRefundGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBrand,
      TextView tvGoodsName,
      TextView tvPrice,
      TextView tvQuantity,
      TextView tvSize,
      TextView tvSpec,
      TextView tvTotalAmount,
      TextView tvUnit,
      TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBrand = tvBrand;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvSize = tvSize;
    this.tvSpec = tvSpec;
    this.tvTotalAmount = tvTotalAmount;
    this.tvUnit = tvUnit;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static ItemRefundGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // All inflate overloads end in inflateInternal with the same layout id, so this form differs
    // only in its use of the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefundGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component may be null, as its annotation allows; it is passed to inflateInternal unchanged.
    return ViewDataBinding.<ItemRefundGoodsDetailBinding>inflateInternal(inflater, R.layout.item_refund_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRefundGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form called with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefundGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated root detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemRefundGoodsDetailBinding>inflateInternal(inflater, R.layout.item_refund_goods_detail, null, false, component);
  }

  @NonNull
  public static ItemRefundGoodsDetailBinding bind(@NonNull View view) {
    // view must be the root of an item_refund_goods_detail layout, because the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefundGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type fails for a binding of any other layout.
    return (ItemRefundGoodsDetailBinding)bind(component, view, R.layout.item_refund_goods_detail);
  }
}
