/*
 * Binding for dialog_basic that holds no view fields or variables and only offers static
 * factories. They inflate the layout fresh, optionally under a parent, or attach to a view already
 * inflated from it.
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

public abstract class DialogBasicBinding extends ViewDataBinding {
  protected DialogBasicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters and
    // the returned root view stays detached.
    return ViewDataBinding.<DialogBasicBinding>inflateInternal(inflater, R.layout.dialog_basic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogBasicBinding>inflateInternal(inflater, R.layout.dialog_basic, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBasicBinding bind(@NonNull View view) {
    return (DialogBasicBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_basic);
  }
}
