/*
 * Exposes an order-goods thumbnail row, made of an ImageView and a goods-name TextView, plus
 * static factories for item_order_goods_thumb. The inflate and bind overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those call
 * inflateInternal or the base bind with the layout id and cast the result.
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

public abstract class ItemOrderGoodsThumbBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Takes the views already found; ivGoods comes before tvGoodsName, matching slots 1 and 2 in the
   * subclass.
   */
  protected ItemOrderGoodsThumbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoods,
      TextView tvGoodsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.tvGoodsName = tvGoodsName;
  }

  @NonNull
  public static ItemOrderGoodsThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is used for LayoutParams and, when attachToRoot is true, as the parent the view is
    // added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderGoodsThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderGoodsThumbBinding>inflateInternal(inflater, R.layout.item_order_goods_thumb, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderGoodsThumbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderGoodsThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderGoodsThumbBinding>inflateInternal(inflater, R.layout.item_order_goods_thumb, null, false, component);
  }

  @NonNull
  public static ItemOrderGoodsThumbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderGoodsThumbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_order_goods_thumb.
    return (ItemOrderGoodsThumbBinding)bind(component, view, R.layout.item_order_goods_thumb);
  }
}
