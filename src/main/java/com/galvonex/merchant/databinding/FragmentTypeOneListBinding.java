/*
 * Abstract binding type for fragment_type_one_list, carrying no views or variables. Its inflate
 * overloads and bind use DataBindingUtil's default component and return whatever concrete binding
 * ViewDataBinding creates for that layout.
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

public abstract class FragmentTypeOneListBinding extends ViewDataBinding {
  /**
   * The subclass's local field count is passed on unchanged.
   */
  protected FragmentTypeOneListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTypeOneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the view is added to root. With a null root it must be false.
    return ViewDataBinding.<FragmentTypeOneListBinding>inflateInternal(inflater, R.layout.fragment_type_one_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTypeOneListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentTypeOneListBinding>inflateInternal(inflater, R.layout.fragment_type_one_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTypeOneListBinding bind(@NonNull View view) {
    // The view passed in must come from fragment_type_one_list, or the cast does not apply.
    return (FragmentTypeOneListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_type_one_list);
  }
}
