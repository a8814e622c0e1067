/*
 * Abstract binding type for the fragment_refund_record_list layout, with no view fields or
 * variables. Its static inflate overloads and bind all go through ViewDataBinding with
 * DataBindingUtil's default component, so callers get the concrete binding without naming it.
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

public abstract class FragmentRefundRecordListBinding extends ViewDataBinding {
  /**
   * The local field count is passed through unchanged; the concrete subclass supplies 0.
   */
  protected FragmentRefundRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRefundRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. root may be null only when
    // nothing is attached.
    return ViewDataBinding.<FragmentRefundRecordListBinding>inflateInternal(inflater, R.layout.fragment_refund_record_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefundRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<FragmentRefundRecordListBinding>inflateInternal(inflater, R.layout.fragment_refund_record_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRefundRecordListBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_refund_record_list for the cast to hold.
    return (FragmentRefundRecordListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_refund_record_list);
  }
}
