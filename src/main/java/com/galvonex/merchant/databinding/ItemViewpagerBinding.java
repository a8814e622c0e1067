/*
 * Abstract binding for the item_viewpager layout, which has no named views and no variables. The
 * static inflate and bind methods give ViewDataBinding the layout id and the default component,
 * and it returns the concrete subclass.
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

public abstract class ItemViewpagerBinding extends ViewDataBinding {
  protected ItemViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root also provides its
    // layout parameters.
    return ViewDataBinding.<ItemViewpagerBinding>inflateInternal(inflater, R.layout.item_viewpager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached and without parent layout parameters.
    return ViewDataBinding.<ItemViewpagerBinding>inflateInternal(inflater, R.layout.item_viewpager, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemViewpagerBinding bind(@NonNull View view) {
    // view must be the root of an item_viewpager layout, because the result is cast to this type.
    return (ItemViewpagerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_viewpager);
  }
}
