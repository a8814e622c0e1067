/*
 * Declares the binding type for fragment_refund_apply, which exposes no views or variables. It
 * provides only static inflate and bind factories, all using DataBindingUtil's default component.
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

public abstract class FragmentRefundApplyBinding extends ViewDataBinding {
  /**
   * No view fields are stored, so the constructor only passes the root and local field count on.
   */
  protected FragmentRefundApplyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRefundApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentRefundApplyBinding>inflateInternal(inflater, R.layout.fragment_refund_apply, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with a null parent and no attach.
    return ViewDataBinding.<FragmentRefundApplyBinding>inflateInternal(inflater, R.layout.fragment_refund_apply, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRefundApplyBinding bind(@NonNull View view) {
    // The cast assumes view is the root of an inflated fragment_refund_apply.
    return (FragmentRefundApplyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_refund_apply);
  }
}
