/*
 * Declares typed, non-null references to every id'd view of the fragment_goods_add layout,
 * including the included toolbar binding, along with two bindable variables: a click listener and
 * a ToolbarViewModel. Static inflate and bind factories resolve the concrete binding through the
 * data binding library using R.layout.fragment_goods_add. That binding fills the fields through
 * the protected constructor. Both setters are abstract, so how each variable reaches the views is
 * decided by the subclass.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

public abstract class FragmentGoodsAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etElevatorFee;

  @NonNull
  public final EditText etGoodsName;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etSort;

  @NonNull
  public final EditText etStairsFee;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final EditText etWidth;

  /**
   * The three numbered detail frames pair by number with ivDetail1 to ivDetail3, and flMainImg
   * pairs with ivMain; the subclass fills each frame and its image from adjacent array slots.
   */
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
   * Each ll row pairs with the TextView of the same suffix, for example llBrand with tvBrand, and
   * the two occupy neighbouring slots in the subclass's view-id table.
   */
  @NonNull
  public final LinearLayout llAccessory;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llMainCategory;

  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final LinearLayout llSubCategory;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAccessory;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvMainCategory;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSubCategory;

  @NonNull
  public final TextView tvUnit;

  /**
   * Backing field for getClickListener, written by the subclass's setClickListener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * Parameters run in alphabetical order of field name rather than layout order, so a caller must
   * pass views in exactly this order; the subclass supplies 1 as _localFieldCount for the toolbar
   * binding.
   */
  protected FragmentGoodsAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSave, EditText etAmount, EditText etDesc,
      EditText etElevatorFee, EditText etGoodsName, EditText etHeight, EditText etLength,
      EditText etSort, EditText etStairsFee, EditText etWeight, EditText etWidth,
      FrameLayout flDetailImg1, FrameLayout flDetailImg2, FrameLayout flDetailImg3,
      FrameLayout flMainImg, ImageView ivDetail1, ImageView ivDetail2, ImageView ivDetail3,
      ImageView ivMain, LinearLayout llAccessory, LinearLayout llBrand,
      LinearLayout llMainCategory, LinearLayout llSpec, LinearLayout llSubCategory,
      LinearLayout llUnit, LayoutToolbarBinding toolbarLayout, TextView tvAccessory,
      TextView tvBrand, TextView tvMainCategory, TextView tvSpec, TextView tvSubCategory,
      TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etAmount = etAmount;
    this.etDesc = etDesc;
    this.etElevatorFee = etElevatorFee;
    this.etGoodsName = etGoodsName;
    this.etHeight = etHeight;
    this.etLength = etLength;
    this.etSort = etSort;
    this.etStairsFee = etStairsFee;
    this.etWeight = etWeight;
    this.etWidth = etWidth;
    this.flDetailImg1 = flDetailImg1;
    this.flDetailImg2 = flDetailImg2;
    this.flDetailImg3 = flDetailImg3;
    this.flMainImg = flMainImg;
    this.ivDetail1 = ivDetail1;
    this.ivDetail2 = ivDetail2;
    this.ivDetail3 = ivDetail3;
    this.ivMain = ivMain;
    this.llAccessory = llAccessory;
    this.llBrand = llBrand;
    this.llMainCategory = llMainCategory;
    this.llSpec = llSpec;
    this.llSubCategory = llSubCategory;
    this.llUnit = llUnit;
    this.toolbarLayout = toolbarLayout;
    this.tvAccessory = tvAccessory;
    this.tvBrand = tvBrand;
    this.tvMainCategory = tvMainCategory;
    this.tvSpec = tvSpec;
    this.tvSubCategory = tvSubCategory;
    this.tvUnit = tvUnit;
  }

  /**
   * Abstract so the subclass decides whether a new listener marks anything dirty or triggers a
   * rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Implemented by the subclass, which marks the view model dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGoodsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater semantics apply: attachToRoot true adds the view to root, false uses root
    // only for layout parameters.
    return ViewDataBinding.<FragmentGoodsAddBinding>inflateInternal(inflater, R.layout.fragment_goods_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no container layout
    // parameters.
    return ViewDataBinding.<FragmentGoodsAddBinding>inflateInternal(inflater, R.layout.fragment_goods_add, null, false, component);
  }

  public static FragmentGoodsAddBinding bind(@NonNull View view) {
    // Attaches to an existing view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGoodsAddBinding)bind(component, view, R.layout.fragment_goods_add);
  }
}
