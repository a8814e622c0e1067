/*
 * Typed access to a generic list screen: an empty-state view, a RecyclerView, a SmartRefreshLayout
 * around it and the included toolbar binding, plus one bindable BasicListViewModel. Static
 * factories inflate fragment_basic_list or wrap a view already inflated from it. The overloads
 * without a component route through the deprecated ones, passing the default component.
 * setViewModel is abstract, so the concrete subclass records the change and schedules the rebind.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.merchant.R;
import com.galvonex.merchant.common.weiget.EmptyView;
import com.galvonex.merchant.viewmodel.BasicListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentBasicListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel; null until a model
   * is assigned.
   */
  @Bindable
  protected BasicListViewModel mViewModel;

  /**
   * The subclass passes views taken from the mapped layout, so each final field refers to the same
   * view for the binding's lifetime.
   */
  protected FragmentBasicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, RecyclerView recycleview, SmartRefreshLayout refreshlayout,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recycleview = recycleview;
    this.refreshlayout = refreshlayout;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable BasicListViewModel viewModel);

  @Nullable
  public BasicListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBasicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shares one inflation path with the deprecated overload by passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicListBinding>inflateInternal(inflater, R.layout.fragment_basic_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment mean the returned root has no parent layout parameters.
    return ViewDataBinding.<FragmentBasicListBinding>inflateInternal(inflater, R.layout.fragment_basic_list, null, false, component);
  }

  public static FragmentBasicListBinding bind(@NonNull View view) {
    // Uses the default component; the layout id tells the library which binding to build for the
    // given view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBasicListBinding)bind(component, view, R.layout.fragment_basic_list);
  }
}
