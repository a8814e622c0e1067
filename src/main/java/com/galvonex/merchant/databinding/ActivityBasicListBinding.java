/*
 * Binding for activity_basic_list that exposes its empty view, RecyclerView and SmartRefreshLayout
 * as non-null fields. The constructor is protected, so instances come from the static inflate and
 * bind methods, which all use the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;
import com.galvonex.merchant.common.weiget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityBasicListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  /**
   * _localFieldCount is passed to ViewDataBinding for the observable fields the layout tracks.
   */
  protected ActivityBasicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, RecyclerView recycleview, SmartRefreshLayout refreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recycleview = recycleview;
    this.refreshlayout = refreshlayout;
  }

  @NonNull
  public static ActivityBasicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // root itself.
    return ViewDataBinding.<ActivityBasicListBinding>inflateInternal(inflater, R.layout.activity_basic_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBasicListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters have nothing to resolve against until it
    // is attached.
    return ViewDataBinding.<ActivityBasicListBinding>inflateInternal(inflater, R.layout.activity_basic_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBasicListBinding bind(@NonNull View view) {
    // The view must be the root of activity_basic_list; a view from another layout fails here.
    return (ActivityBasicListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_basic_list);
  }
}
