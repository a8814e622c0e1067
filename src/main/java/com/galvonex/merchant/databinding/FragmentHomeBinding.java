/*
 * Abstract binding for the fragment_home layout. It exposes an EmptyView, a SmartRefreshLayout,
 * brand, product and sub-category RecyclerViews, a main-category TabLayout and the included
 * toolbar binding, plus one bindable ToolbarViewModel. The concrete subclass passes resolved views
 * to the protected constructor and implements setViewModel. The static inflate and bind factories
 * resolve the layout with the default DataBindingComponent unless a deprecated overload supplies
 * one.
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
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final TabLayout tabMainCategory;

  /**
   * This is the binding of the included toolbar layout rather than a View, so the toolbar's
   * variables and bindings live on that object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * This layout has no click-listener variable; the view model is its only bindable value, and the
   * getter may return null.
   */
  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * Each argument is stored unchanged, and _localFieldCount goes to the superclass as the number
   * of observed fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, SmartRefreshLayout refreshlayout, RecyclerView rvBrand,
      RecyclerView rvProduct, RecyclerView rvSubCategory, TabLayout tabMainCategory,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.refreshlayout = refreshlayout;
    this.rvBrand = rvBrand;
    this.rvProduct = rvProduct;
    this.rvSubCategory = rvSubCategory;
    this.tabMainCategory = tabMainCategory;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
