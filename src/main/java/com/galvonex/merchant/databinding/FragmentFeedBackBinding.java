/*
 * Exposes typed, non-null references to the views of the fragment_feed_back layout plus one
 * bindable ToolbarViewModel, and supplies static factories that either inflate that layout or
 * attach to an already inflated root view. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_feed_back, and the data binding library picks the concrete
 * binding for that id. That binding fills the fields through the protected constructor. Writing
 * the view model is left to it through the abstract setViewModel.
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

public abstract class FragmentFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText etRemark;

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
   * Nested binding of the included toolbar layout; the subclass hands it the view model's
   * toolbarViewModel on each rebind.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
   * the toolbar binding.
   */
  protected FragmentFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpload, EditText etRemark, FrameLayout flPayImg1, FrameLayout flPayImg2,
      FrameLayout flPayImg3, ImageView ivDelete1, ImageView ivDelete2, ImageView ivDelete3,
      ImageView ivPayImg1, ImageView ivPayImg2, ImageView ivPayImg3,
      LayoutToolbarBinding toolbarLayout) {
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
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the DataBindingComponent currently set as the default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: with attachToRoot true the view is added to root, with false
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentFeedBackBinding>inflateInternal(inflater, R.layout.fragment_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<FragmentFeedBackBinding>inflateInternal(inflater, R.layout.fragment_feed_back, null, false, component);
  }

  public static FragmentFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedBackBinding)bind(component, view, R.layout.fragment_feed_back);
  }
}
