/*
 * Typed view holder for the item_sub_category layout, with one TextView and four bindable
 * variables: a BaseItemPresenter, a ProductSubCategoryBean, an Integer position and a click
 * listener. Each variable has an abstract setter for the concrete binding to implement and a
 * getter that just returns the stored field. In the implementation shown alongside, a click on the
 * row root passes the current data and position to the presenter's onItemClick. The presenter must
 * therefore be set for clicks to reach it, and data and position should match the row.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.ProductSubCategoryBean;
import com.galvonex.merchant.common.base.adapter.BaseItemPresenter;

public abstract class ItemSubCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubCategory;

  @Bindable
  protected BaseItemPresenter mItemP;

  @Bindable
  protected ProductSubCategoryBean mData;

  /**
   * Boxed, so it may be null, and it is forwarded as null to onItemClick if never set.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Stored and returned by getClickListener; the concrete binding does not attach it to any view.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected ItemSubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubCategory = tvSubCategory;
  }

  public abstract void setItemP(@Nullable BaseItemPresenter ItemP);

  public abstract void setData(@Nullable ProductSubCategoryBean Data);

  public abstract void setPosition(@Nullable Integer Position);

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public BaseItemPresenter getItemP() {
    return mItemP;
  }

  @Nullable
  public ProductSubCategoryBean getData() {
    return mData;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubCategoryBinding>inflateInternal(inflater, R.layout.item_sub_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller adds getRoot() to a container.
    return ViewDataBinding.<ItemSubCategoryBinding>inflateInternal(inflater, R.layout.item_sub_category, null, false, component);
  }

  public static ItemSubCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubCategoryBinding)bind(component, view, R.layout.item_sub_category);
  }
}
