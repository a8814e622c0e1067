package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;

/**
 * Binding for the item_goods_image layout. It exposes a FrameLayout and an ImageView and declares
 * no bindable variable.
 */
public abstract class ItemGoodsImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final ImageView ivGoodsImage;

  /**
   * The views are stored as given. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemGoodsImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flImageContainer, ImageView ivGoodsImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flImageContainer = flImageContainer;
    this.ivGoodsImage = ivGoodsImage;
  }

  @NonNull
  public static ItemGoodsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemGoodsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsImageBinding>inflateInternal(inflater, R.layout.item_goods_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemGoodsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout params until a caller attaches
    // it.
    return ViewDataBinding.<ItemGoodsImageBinding>inflateInternal(inflater, R.layout.item_goods_image, null, false, component);
  }

  public static ItemGoodsImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemGoodsImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_goods_image layout for this cast to hold.
    return (ItemGoodsImageBinding)bind(component, view, R.layout.item_goods_image);
  }
}
