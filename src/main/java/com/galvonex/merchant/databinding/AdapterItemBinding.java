/*
 * Binding for adapter_item that exposes no views or variables. It only provides static ways to
 * inflate the layout, with or without a parent, or to wrap a view already inflated from it. The
 * concrete subclass supplies the constructor arguments and passes zero observed fields.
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

public abstract class AdapterItemBinding extends ViewDataBinding {
  protected AdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AdapterItemBinding>inflateInternal(inflater, R.layout.adapter_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AdapterItemBinding>inflateInternal(inflater, R.layout.adapter_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the library can build the matching binding for a view already inflated
   * from adapter_item.
   */
  public static AdapterItemBinding bind(@NonNull View view) {
    return (AdapterItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_item);
  }
}
