/*
 * Holds typed references to the views of the fragment_platform_goods layout: an EmptyView, a
 * SmartRefreshLayout, two RecyclerViews, a TabLayout, a TagFlowLayout and the included toolbar
 * binding. It also supplies inflate and bind factories for that layout. Two bindable variables, a
 * ToolbarViewModel and a click listener, are stored here but are set only through abstract
 * setters. A concrete subclass implements those setters and decides how the new values reach the
 * views.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentPlatformGoodsBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final TabLayout tabMainCategory;

  @NonNull
  public final TagFlowLayout tflBrand;

  /**
   * Named toolbarLayout here, unlike the toolbar field of the pay screens, so code shared across
   * screens cannot rely on a single field name.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * Second bindable variable; getClickListener returns this field as it stands, which is null
   * until something assigns it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters are in alphabetical field order and must match the order in which the concrete
   * binding supplies its views.
   */
  protected FragmentPlatformGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyView, SmartRefreshLayout refreshlayout,
      RecyclerView rvProduct, RecyclerView rvSubCategory, TabLayout tabMainCategory,
      TagFlowLayout tflBrand, LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.refreshlayout = refreshlayout;
    this.rvProduct = rvProduct;
    this.rvSubCategory = rvSubCategory;
    this.tabMainCategory = tabMainCategory;
    this.tflBrand = tflBrand;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so only the subclass defines how a new listener reaches the layout.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentPlatformGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; the four-argument overload is deprecated
    // in favour of this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlatformGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlatformGoodsBinding>inflateInternal(inflater, R.layout.fragment_platform_goods, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlatformGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlatformGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<FragmentPlatformGoodsBinding>inflateInternal(inflater, R.layout.fragment_platform_goods, null, false, component);
  }

  public static FragmentPlatformGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlatformGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding found for fragment_platform_goods; the view passed in must be that
    // layout's root.
    return (FragmentPlatformGoodsBinding)bind(component, view, R.layout.fragment_platform_goods);
  }
}
