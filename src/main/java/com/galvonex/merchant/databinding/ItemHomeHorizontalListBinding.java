/*
 * Entry points for the item_home_horizontal_list layout, which exposes no child view fields. The
 * three-argument inflate can attach the view to a parent, and the one-argument form returns a
 * detached root. bind wraps a view inflated elsewhere, and all of them go through the default
 * binding component.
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

public abstract class ItemHomeHorizontalListBinding extends ViewDataBinding {
  protected ItemHomeHorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHomeHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root, when given, supplies the LayoutParams for the inflated view even if attachToRoot is
    // false; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemHomeHorizontalListBinding>inflateInternal(inflater, R.layout.item_home_horizontal_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemHomeHorizontalListBinding>inflateInternal(inflater, R.layout.item_home_horizontal_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeHorizontalListBinding bind(@NonNull View view) {
    return (ItemHomeHorizontalListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_horizontal_list);
  }
}
