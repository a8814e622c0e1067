/*
 * Typed view holder for the item_type_one_list layout, exposing one ImageView named iv and four
 * bindable variables: a MenuListBean, a BaseItemPresenter, a click listener and an Integer
 * position. The setters are abstract and left to the concrete binding for this layout, while each
 * getter returns its backing field unchanged. Factories inflate item_type_one_list through
 * ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind. They pass
 * DataBindingUtil.getDefaultComponent() when the caller supplies no component.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;
import com.galvonex.merchant.common.base.adapter.BaseItemPresenter;
import com.galvonex.merchant.data.bean.MenuListBean;

public abstract class ItemTypeOneListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @Bindable
  protected MenuListBean mData;

  @Bindable
  protected BaseItemPresenter mItemP;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Boxed Integer, so an unset position reads back as null rather than 0.
   */
  @Bindable
  protected Integer mPosition;

  protected ItemTypeOneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  /**
   * The variable setters have no body here; whether a call marks views dirty depends on the
   * implementing class.
   */
  public abstract void setData(@Nullable MenuListBean Data);

  public abstract void setItemP(@Nullable BaseItemPresenter ItemP);

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public MenuListBean getData() {
    return mData;
  }

  @Nullable
  public BaseItemPresenter getItemP() {
    return mItemP;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemTypeOneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypeOneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ItemTypeOneListBinding>inflateInternal(inflater, R.layout.item_type_one_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTypeOneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypeOneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTypeOneListBinding>inflateInternal(inflater, R.layout.item_type_one_list, null, false, component);
  }

  public static ItemTypeOneListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTypeOneListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_type_one_list for this cast to hold.
    return (ItemTypeOneListBinding)bind(component, view, R.layout.item_type_one_list);
  }
}
