/*
 * Typed view holder for the item_refund_image_display layout, holding its FrameLayout container,
 * an ImageView and the tvPlus TextView as final fields set once in the constructor. Static
 * factories inflate the layout through ViewDataBinding.inflateInternal or wrap an existing view
 * through ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking ones, which are
 * marked deprecated.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;

public abstract class ItemRefundImageDisplayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvPlus;

  /**
   * Argument order matters: the subclass passes the container, image and text view by position,
   * matching this parameter list.
   */
  protected ItemRefundImageDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flImageContainer, ImageView ivImage, TextView tvPlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flImageContainer = flImageContainer;
    this.ivImage = ivImage;
    this.tvPlus = tvPlus;
  }

  @NonNull
  public static ItemRefundImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefundImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; when root is null nothing is attached
    // and the bare inflated view is returned.
    return ViewDataBinding.<ItemRefundImageDisplayBinding>inflateInternal(inflater, R.layout.item_refund_image_display, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRefundImageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefundImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRefundImageDisplayBinding>inflateInternal(inflater, R.layout.item_refund_image_display, null, false, component);
  }

  public static ItemRefundImageDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRefundImageDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from item_refund_image_display and casts
    // it to this type.
    return (ItemRefundImageDisplayBinding)bind(component, view, R.layout.item_refund_image_display);
  }
}
