/*
 * Abstract binding type for grab_orders_item with no view fields or variables. inflate and bind go
 * through ViewDataBinding with DataBindingUtil's default component.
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

public abstract class GrabOrdersItemBinding extends ViewDataBinding {
  /**
   * Passes the count of observed fields through; the concrete class uses 0.
   */
  protected GrabOrdersItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GrabOrdersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null only if attachToRoot is false.
    return ViewDataBinding.<GrabOrdersItemBinding>inflateInternal(inflater, R.layout.grab_orders_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrabOrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return ViewDataBinding.<GrabOrdersItemBinding>inflateInternal(inflater, R.layout.grab_orders_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GrabOrdersItemBinding bind(@NonNull View view) {
    // Valid only for a view inflated from grab_orders_item.
    return (GrabOrdersItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.grab_orders_item);
  }
}
