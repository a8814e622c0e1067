/*
 * Declares the views of an image-upload cell: a delete ImageView, the uploaded-image ImageView and
 * an add-icon TextView. It also provides static factories that inflate or bind item_image_upload.
 * The short overloads pass the default component to the deprecated ones that take an explicit
 * component, so every path ends in inflateInternal or bind with R.layout.item_image_upload.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;

public abstract class ItemImageUploadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivUploadedImage;

  @NonNull
  public final TextView tvAddIcon;

  /**
   * Views arrive already located and are taken in the order ivDelete, ivUploadedImage, tvAddIcon,
   * so the subclass must pass them in this order rather than layout order.
   */
  protected ItemImageUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete,
      ImageView ivUploadedImage,
      TextView tvAddIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivUploadedImage = ivUploadedImage;
    this.tvAddIcon = tvAddIcon;
  }

  @NonNull
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the deprecated four-argument form, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageUploadBinding>inflateInternal(inflater, R.layout.item_image_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view.
    return ViewDataBinding.<ItemImageUploadBinding>inflateInternal(inflater, R.layout.item_image_upload, null, false, component);
  }

  @NonNull
  public static ItemImageUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result; view must be a root inflated from item_image_upload.
    return (ItemImageUploadBinding)bind(component, view, R.layout.item_image_upload);
  }
}
