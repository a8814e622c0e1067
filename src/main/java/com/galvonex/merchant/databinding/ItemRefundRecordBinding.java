/*
 * Typed view holder for the item_refund_record layout, whose ten TextViews are exposed as final
 * fields for a caller to fill. No bindable variables are declared here, so every value must be
 * pushed in by setting text on these fields directly. Factories inflate the layout via
 * ViewDataBinding.inflateInternal or wrap an existing view via ViewDataBinding.bind. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;

public abstract class ItemRefundRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvHandlingFee;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderSj;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundOrderNo;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvState;

  /**
   * All ten parameters share the TextView type, so a caller passing them in a different order
   * would compile yet put each value in the wrong view. The argument sequence must match this list
   * exactly.
   */
  protected ItemRefundRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContactPerson, TextView tvContactPhone, TextView tvFreight,
      TextView tvHandlingFee, TextView tvOrderNo, TextView tvOrderSj, TextView tvRefundAmount,
      TextView tvRefundOrderNo, TextView tvRefundTime, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContactPerson = tvContactPerson;
    this.tvContactPhone = tvContactPhone;
    this.tvFreight = tvFreight;
    this.tvHandlingFee = tvHandlingFee;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderSj = tvOrderSj;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundOrderNo = tvRefundOrderNo;
    this.tvRefundTime = tvRefundTime;
    this.tvState = tvState;
  }

  @NonNull
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_refund_record into root when attachToRoot is true; otherwise a non-null root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemRefundRecordBinding>inflateInternal(inflater, R.layout.item_refund_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root view gets no layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemRefundRecordBinding>inflateInternal(inflater, R.layout.item_refund_record, null, false, component);
  }

  public static ItemRefundRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRefundRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRefundRecordBinding)bind(component, view, R.layout.item_refund_record);
  }
}
