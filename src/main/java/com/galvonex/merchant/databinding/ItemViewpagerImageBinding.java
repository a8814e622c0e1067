/*
 * Abstract binding for the item_viewpager_image layout, which has no named views and no variables.
 * Its inflate and bind factories give ViewDataBinding the layout id and the default binding
 * component, which builds the concrete subclass.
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

public abstract class ItemViewpagerImageBinding extends ViewDataBinding {
  protected ItemViewpagerImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemViewpagerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemViewpagerImageBinding>inflateInternal(inflater, R.layout.item_viewpager_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewpagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives no parent layout parameters and leaves the view unattached.
    return ViewDataBinding.<ItemViewpagerImageBinding>inflateInternal(inflater, R.layout.item_viewpager_image, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemViewpagerImageBinding bind(@NonNull View view) {
    // The cast to this type requires view to be the root of an item_viewpager_image layout.
    return (ItemViewpagerImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_viewpager_image);
  }
}
