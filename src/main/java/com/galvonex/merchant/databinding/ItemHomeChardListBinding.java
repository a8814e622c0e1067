/*
 * Entry points for a layout with no named child views. The inflate overloads build it from
 * R.layout.item_home_chard_list, and bind wraps a view that is already inflated. Each uses the
 * default binding component and lets ViewDataBinding pick the concrete implementation.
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

public abstract class ItemHomeChardListBinding extends ViewDataBinding {
  protected ItemHomeChardListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHomeChardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemHomeChardListBinding>inflateInternal(inflater, R.layout.item_home_chard_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeChardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached and the caller must
    // add it to a container.
    return ViewDataBinding.<ItemHomeChardListBinding>inflateInternal(inflater, R.layout.item_home_chard_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeChardListBinding bind(@NonNull View view) {
    // The cast assumes view is the root of a layout inflated from item_home_chard_list.
    return (ItemHomeChardListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_chard_list);
  }
}
