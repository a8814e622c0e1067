/*
 * Abstract binding type for fragment_type_one_detail, with no view fields and no variables. The
 * two inflate overloads and bind all pass DataBindingUtil's default component to ViewDataBinding,
 * which creates the matching concrete binding.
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

public abstract class FragmentTypeOneDetailBinding extends ViewDataBinding {
  /**
   * The local field count is passed through; the concrete class passes 0.
   */
  protected FragmentTypeOneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTypeOneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null only when attachToRoot is false, since there is nothing to attach to.
    return ViewDataBinding.<FragmentTypeOneDetailBinding>inflateInternal(inflater, R.layout.fragment_type_one_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTypeOneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is never attached.
    return ViewDataBinding.<FragmentTypeOneDetailBinding>inflateInternal(inflater, R.layout.fragment_type_one_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTypeOneDetailBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from fragment_type_one_detail.
    return (FragmentTypeOneDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_type_one_detail);
  }
}
