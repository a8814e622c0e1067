/*
 * Abstract binding for item_activity_list that holds seven TextView references, filled in by the
 * subclass constructor, plus inflate and bind helpers. Overloads without a component use
 * DataBindingUtil's default one and forward to deprecated overloads that take an explicit
 * component. Those call ViewDataBinding's inflateInternal or bind with the item_activity_list
 * layout.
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

public abstract class ItemActivityListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvAuditRemark;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPhone;

  /**
   * The views arrive in alphabetical order of their field names. A subclass must pass them in
   * exactly this order, because all seven are TextViews and a swap would still compile.
   */
  protected ItemActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvActivityTitle,
      TextView tvAuditRemark,
      TextView tvAuditStatus,
      TextView tvCreateTime,
      TextView tvMemberName,
      TextView tvOrderNo,
      TextView tvPhone) {
    // The fields are final and assigned only here, so they never change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvActivityTitle = tvActivityTitle;
    this.tvAuditRemark = tvAuditRemark;
    this.tvAuditStatus = tvAuditStatus;
    this.tvCreateTime = tvCreateTime;
    this.tvMemberName = tvMemberName;
    this.tvOrderNo = tvOrderNo;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_activity_list and returns its binding. root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<ItemActivityListBinding>inflateInternal(inflater, R.layout.item_activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Never attaches, since no parent is given.
    return ViewDataBinding.<ItemActivityListBinding>inflateInternal(inflater, R.layout.item_activity_list, null, false, component);
  }

  @NonNull
  public static ItemActivityListBinding bind(@NonNull View view) {
    // Uses the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_activity_list.
    return (ItemActivityListBinding)bind(component, view, R.layout.item_activity_list);
  }
}
