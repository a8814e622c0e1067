/*
 * Exposes the single ImageView of item_pay_image as a final field and offers the standard inflate
 * and bind entry points. Each resolves to ViewDataBinding with R.layout.item_pay_image and yields
 * the concrete subclass. No variables exist, so callers load images into ivPayImage themselves.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;

public abstract class ItemPayImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPayImage;

  /**
   * The concrete subclass supplies the view it found in slot 1 and a field count of 0.
   */
  protected ItemPayImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayImage = ivPayImage;
  }

  @NonNull
  public static ItemPayImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the image cell is added to root; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ItemPayImageBinding>inflateInternal(inflater, R.layout.item_pay_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are not applied.
    return ViewDataBinding.<ItemPayImageBinding>inflateInternal(inflater, R.layout.item_pay_image, null, false, component);
  }

  @NonNull
  public static ItemPayImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_pay_image.
    return (ItemPayImageBinding)bind(component, view, R.layout.item_pay_image);
  }
}
