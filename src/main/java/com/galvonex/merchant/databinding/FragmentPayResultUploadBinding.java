/*
 * Gives typed, non-null access to the views of the fragment_pay_result_upload layout. These are
 * three image slots, each made of a frame, a preview and a delete icon, plus a remark field, an
 * upload button and the included toolbar. The concrete subclass fills these fields and implements
 * setViewModel, while this class supplies the inflate and bind factories for that layout.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

public abstract class FragmentPayResultUploadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText etRemark;

  /**
   * The three numbered groups are separate fields rather than an array, so code that handles every
   * slot must name flPayImg1 to 3, ivPayImg1 to 3 and ivDelete1 to 3 one by one.
   */
  @NonNull
  public final FrameLayout flPayImg1;

  @NonNull
  public final FrameLayout flPayImg2;

  @NonNull
  public final FrameLayout flPayImg3;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivPayImg1;

  @NonNull
  public final ImageView ivPayImg2;

  @NonNull
  public final ImageView ivPayImg3;

  /**
   * Binding of an included layout; the subclass passes the view model, lifecycle owner and
   * invalidation on to it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Read through getViewModel and written through the subclass's setViewModel, which marks the
   * binding dirty.
   */
  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * Argument order must match the indexes the subclass casts from its bindings array, or views end
   * up in the wrong fields.
   */
  protected FragmentPayResultUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUpload, EditText etRemark, FrameLayout flPayImg1,
      FrameLayout flPayImg2, FrameLayout flPayImg3, ImageView ivDelete1, ImageView ivDelete2,
      ImageView ivDelete3, ImageView ivPayImg1, ImageView ivPayImg2, ImageView ivPayImg3,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.etRemark = etRemark;
    this.flPayImg1 = flPayImg1;
    this.flPayImg2 = flPayImg2;
    this.flPayImg3 = flPayImg3;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivPayImg1 = ivPayImg1;
    this.ivPayImg2 = ivPayImg2;
    this.ivPayImg3 = ivPayImg3;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPayResultUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayResultUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayResultUploadBinding>inflateInternal(inflater, R.layout.fragment_pay_result_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayResultUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayResultUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container.
    return ViewDataBinding.<FragmentPayResultUploadBinding>inflateInternal(inflater, R.layout.fragment_pay_result_upload, null, false, component);
  }

  public static FragmentPayResultUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayResultUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing root view of fragment_pay_result_upload and casts the generic result to
    // this type.
    return (FragmentPayResultUploadBinding)bind(component, view, R.layout.fragment_pay_result_upload);
  }
}
