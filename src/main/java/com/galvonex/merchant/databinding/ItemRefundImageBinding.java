/*
 * Typed view holder for the item_refund_image layout. The layout's FrameLayout and two ImageViews
 * are handed over once in the constructor and exposed as final fields. Static factories either
 * inflate that layout or attach to a view already inflated from it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, both with
 * R.layout.item_refund_image, so the data binding library picks the concrete subclass.
 */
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

public abstract class ItemRefundImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPayImg1;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  /**
   * Child views arrive already located and are stored as they are; _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected ItemRefundImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPayImg1, ImageView ivDelete, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPayImg1 = flPayImg1;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemRefundImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefundImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRefundImageBinding>inflateInternal(inflater, R.layout.item_refund_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRefundImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefundImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ItemRefundImageBinding>inflateInternal(inflater, R.layout.item_refund_image, null, false, component);
  }

  public static ItemRefundImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRefundImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_refund_image layout for this cast to hold.
    return (ItemRefundImageBinding)bind(component, view, R.layout.item_refund_image);
  }
}
