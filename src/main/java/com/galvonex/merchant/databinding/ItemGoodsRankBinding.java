/*
 * Declares the binding for item_goods_rank: six public views (a LinearLayout container, an image
 * and four text views) and no bindable variable, so any content must be set through these fields.
 * The inflate and bind variants without a component pass DataBindingUtil's default component to
 * the Object-component overloads. Those overloads inflate or bind by this layout's id and cast the
 * result.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;

public abstract class ItemGoodsRankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSalesAmount;

  /**
   * _localFieldCount counts the observable fields tracked by the base class; the six views follow
   * in alphabetical order of their field names.
   */
  protected ItemGoodsRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item, ImageView iv, TextView tvGoodsName, TextView tvRank, TextView tvRate,
      TextView tvSalesAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.iv = iv;
    this.tvGoodsName = tvGoodsName;
    this.tvRank = tvRank;
    this.tvRate = tvRate;
    this.tvSalesAmount = tvSalesAmount;
  }

  @NonNull
  public static ItemGoodsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemGoodsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; the binding is returned either way.
    return ViewDataBinding.<ItemGoodsRankBinding>inflateInternal(inflater, R.layout.item_goods_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemGoodsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ItemGoodsRankBinding>inflateInternal(inflater, R.layout.item_goods_rank, null, false, component);
  }

  public static ItemGoodsRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemGoodsRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_goods_rank.
    return (ItemGoodsRankBinding)bind(component, view, R.layout.item_goods_rank);
  }
}
