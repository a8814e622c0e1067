/*
 * Declares the typed handle for the goods edit layout: public final references to its cancel and
 * save buttons, description, price and sort fields, four image frames with their images, and the
 * included toolbar binding. Two bindable variables sit on top, a ToolbarViewModel and a
 * View.OnClickListener, each with a getter here and an abstract setter that a concrete subclass
 * must implement. The static inflate and bind overloads resolve to R.layout.fragment_goods_edit
 * through the data binding library, which builds that subclass and hands its constructor the
 * views.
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

public abstract class FragmentGoodsEditBinding extends ViewDataBinding {
  /**
   * All view fields are final, set once in the constructor from the inflated layout.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etSort;

  @NonNull
  public final FrameLayout flDetailImg1;

  @NonNull
  public final FrameLayout flDetailImg2;

  @NonNull
  public final FrameLayout flDetailImg3;

  @NonNull
  public final FrameLayout flMainImg;

  @NonNull
  public final ImageView ivDetail1;

  @NonNull
  public final ImageView ivDetail2;

  @NonNull
  public final ImageView ivDetail3;

  @NonNull
  public final ImageView ivMain;

  /**
   * Binding of the included toolbar layout rather than a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Read by getViewModel and changed only through the subclass's setViewModel.
   */
  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * Bindable click handler read by getClickListener; it is null until setClickListener assigns
   * one.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters are in alphabetical field order; callers must pass views in exactly this order,
   * because several share a type and a swap would still compile.
   */
  protected FragmentGoodsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSave, EditText etDesc, EditText etPrice, EditText etSort,
      FrameLayout flDetailImg1, FrameLayout flDetailImg2, FrameLayout flDetailImg3,
      FrameLayout flMainImg, ImageView ivDetail1, ImageView ivDetail2, ImageView ivDetail3,
      ImageView ivMain, LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etDesc = etDesc;
    this.etPrice = etPrice;
    this.etSort = etSort;
    this.flDetailImg1 = flDetailImg1;
    this.flDetailImg2 = flDetailImg2;
    this.flDetailImg3 = flDetailImg3;
    this.flMainImg = flMainImg;
    this.ivDetail1 = ivDetail1;
    this.ivDetail2 = ivDetail2;
    this.ivDetail3 = ivDetail3;
    this.ivMain = ivMain;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass decides how the listener is stored and applied to the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentGoodsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only lends layout parameters; true adds the inflated view to
    // root.
    return ViewDataBinding.<FragmentGoodsEditBinding>inflateInternal(inflater, R.layout.fragment_goods_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<FragmentGoodsEditBinding>inflateInternal(inflater, R.layout.fragment_goods_edit, null, false, component);
  }

  public static FragmentGoodsEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_goods_edit layout for this cast to hold.
    return (FragmentGoodsEditBinding)bind(component, view, R.layout.fragment_goods_edit);
  }
}
