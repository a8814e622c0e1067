/*
 * Declares the binding for item_goods_audit_list: seven public views (an image and six text
 * views), a bindable MerchantGoodsApplyBean item, and static inflate and bind factories. The
 * convenience factories pass DataBindingUtil's default component to the Object-component
 * overloads. Those overloads inflate or bind by this layout's id and cast the result to this type.
 * setItem is abstract, so each subclass decides how the item is stored.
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
import com.galvonex.merchant.business.bean.MerchantGoodsApplyBean;

public abstract class ItemGoodsAuditListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvSpec;

  /**
   * Backing field for getItem; the subclass writes it in setItem.
   */
  @Bindable
  protected MerchantGoodsApplyBean mItem;

  /**
   * Views are passed in alphabetical order of their field names, not in layout order, so a
   * subclass must line each argument up with its parameter.
   */
  protected ItemGoodsAuditListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGoods, TextView tvAuditStatus, TextView tvBrand,
      TextView tvCreateTime, TextView tvGoodsName, TextView tvRejectReason, TextView tvSpec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.tvAuditStatus = tvAuditStatus;
    this.tvBrand = tvBrand;
    this.tvCreateTime = tvCreateTime;
    this.tvGoodsName = tvGoodsName;
    this.tvRejectReason = tvRejectReason;
    this.tvSpec = tvSpec;
  }

  /**
   * Null is allowed, in which case getItem returns null afterwards.
   */
  public abstract void setItem(@Nullable MerchantGoodsApplyBean item);

  @Nullable
  public MerchantGoodsApplyBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGoodsAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemGoodsAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<ItemGoodsAuditListBinding>inflateInternal(inflater, R.layout.item_goods_audit_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsAuditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemGoodsAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ItemGoodsAuditListBinding>inflateInternal(inflater, R.layout.item_goods_audit_list, null, false, component);
  }

  public static ItemGoodsAuditListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemGoodsAuditListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_goods_audit_list; component may be null when no
    // default component has been set.
    return (ItemGoodsAuditListBinding)bind(component, view, R.layout.item_goods_audit_list);
  }
}
