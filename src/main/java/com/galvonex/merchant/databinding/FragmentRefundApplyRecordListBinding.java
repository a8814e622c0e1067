/*
 * Declares the binding type for fragment_refund_apply_record_list, which has no view fields or
 * variables. Its static inflate and bind methods all use DataBindingUtil's default component.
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

public abstract class FragmentRefundApplyRecordListBinding extends ViewDataBinding {
  /**
   * With nothing to store, the constructor just passes the root and local field count to
   * ViewDataBinding.
   */
  protected FragmentRefundApplyRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRefundApplyRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentRefundApplyRecordListBinding>inflateInternal(inflater, R.layout.fragment_refund_apply_record_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefundApplyRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with a null parent and no attach, so the caller places the root itself.
    return ViewDataBinding.<FragmentRefundApplyRecordListBinding>inflateInternal(inflater, R.layout.fragment_refund_apply_record_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRefundApplyRecordListBinding bind(@NonNull View view) {
    // The cast assumes view is the root of an inflated fragment_refund_apply_record_list.
    return (FragmentRefundApplyRecordListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_refund_apply_record_list);
  }
}
