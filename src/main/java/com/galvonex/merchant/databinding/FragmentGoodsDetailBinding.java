/*
 * Declares the typed handle for the goods detail layout: public final references to its banner,
 * price row and texts, three detail images, scroll container and included toolbar binding, plus a
 * bindable ToolbarViewModel slot. Every inflate and bind overload ends in the data binding library
 * with R.layout.fragment_goods_detail, which yields a concrete subclass whose constructor fills
 * these fields from the inflated views. The subclass's bindings touch only the toolbar, so the
 * banner, text and image views are left to calling code.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.youth.banner.Banner;

public abstract class FragmentGoodsDetailBinding extends ViewDataBinding {
  /**
   * Like every view field here, assigned once in the constructor and never replaced.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivDetail1;

  @NonNull
  public final ImageView ivDetail2;

  @NonNull
  public final ImageView ivDetail3;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Binding of the included toolbar layout; the subclass's executeBindings feeds it the view
   * model's toolbar model.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSoldCount;

  /**
   * Backing field for getViewModel, written by the subclass's setViewModel, which announces the
   * change under BR.viewModel.
   */
  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * Arguments follow the alphabetical field order, not the slot order of the layout, so the
   * subclass casts each slot into this order and the two must change together.
   */
  protected FragmentGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivDetail1, ImageView ivDetail2, ImageView ivDetail3,
      LinearLayout llPrice, ScrollView scrollView, LayoutToolbarBinding toolbarLayout,
      TextView tvGoodsName, TextView tvPrice, TextView tvSoldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivDetail1 = ivDetail1;
    this.ivDetail2 = ivDetail2;
    this.ivDetail3 = ivDetail3;
    this.llPrice = llPrice;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvSoldCount = tvSoldCount;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only lends layout parameters; true adds the inflated view to
    // root.
    return ViewDataBinding.<FragmentGoodsDetailBinding>inflateInternal(inflater, R.layout.fragment_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters apply.
    return ViewDataBinding.<FragmentGoodsDetailBinding>inflateInternal(inflater, R.layout.fragment_goods_detail, null, false, component);
  }

  public static FragmentGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_goods_detail layout for the cast to hold.
    return (FragmentGoodsDetailBinding)bind(component, view, R.layout.fragment_goods_detail);
  }
}
