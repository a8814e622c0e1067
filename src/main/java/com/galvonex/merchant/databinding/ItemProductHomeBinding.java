/*
 * Declares the item_product_home row binding: eight final view fields and two bindable values, a
 * ProductListBean and a click listener. The setters are abstract so the concrete subclass can flag
 * and rebind them, while the getters just return the stored fields. All inflate and bind overloads
 * resolve through ViewDataBinding with R.layout.item_product_home.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.ProductListBean;

public abstract class ItemProductHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView rmb;

  @NonNull
  public final TextView tvProductBrand;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSpe;

  @NonNull
  public final TextView tvState;

  /**
   * Bindable property backing BR.data; setData in the subclass writes it and flags bit 0x1.
   */
  @Bindable
  protected ProductListBean mData;

  /**
   * Bindable property backing BR.clickListener, flagged with bit 0x2 when set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Order is alphabetical by field name, ending with tvState; the subclass passes slot 8 there.
   */
  protected ItemProductHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView edit, ImageView ivProduct, TextView rmb, TextView tvProductBrand,
      TextView tvProductName, TextView tvProductPrice, TextView tvProductSpe, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.ivProduct = ivProduct;
    this.rmb = rmb;
    this.tvProductBrand = tvProductBrand;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSpe = tvProductSpe;
    this.tvState = tvState;
  }

  /**
   * After the next rebind the bean is stored as the root view's tag, so it can be read back from
   * the clicked view.
   */
  public abstract void setData(@Nullable ProductListBean data);

  @Nullable
  public ProductListBean getData() {
    return mData;
  }

  /**
   * The listener goes on the root view during rebind, making the whole row the click target.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemProductHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot chooses between adding the row to
    // root and only borrowing root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductHomeBinding>inflateInternal(inflater, R.layout.item_product_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<ItemProductHomeBinding>inflateInternal(inflater, R.layout.item_product_home, null, false, component);
  }

  public static ItemProductHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_product_home; an existing binding stored on it is returned.
    return (ItemProductHomeBinding)bind(component, view, R.layout.item_product_home);
  }
}
