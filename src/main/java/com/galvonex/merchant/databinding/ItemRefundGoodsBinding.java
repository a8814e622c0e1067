/*
 * Abstract binding for the item_refund_goods layout, a layout with no named views and no
 * variables. Its static inflate and bind factories pass the layout id and the default binding
 * component to ViewDataBinding, which builds the concrete subclass.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;

public abstract class ItemRefundGoodsBinding extends ViewDataBinding {
  protected ItemRefundGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRefundGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // LayoutInflater uses root to size the new view, and attaches the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemRefundGoodsBinding>inflateInternal(inflater, R.layout.item_refund_goods, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRefundGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives the root view no parent layout parameters and
    // leaves it detached.
    return ViewDataBinding.<ItemRefundGoodsBinding>inflateInternal(inflater, R.layout.item_refund_goods, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRefundGoodsBinding bind(@NonNull View view) {
    // The result is cast to this type, so view must be the root of an item_refund_goods layout.
    return (ItemRefundGoodsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_refund_goods);
  }
}
