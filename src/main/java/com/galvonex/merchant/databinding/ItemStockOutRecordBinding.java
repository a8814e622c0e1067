/*
 * Typed view holder for the item_stock_out_record layout: two ImageViews and a TextView as final
 * fields, plus one bindable variable, a StockShortageNoteDTOS record. Writes to the record go
 * through the abstract setRecord, implemented per layout, while getRecord simply returns the
 * stored mRecord. Factories inflate or bind the item_stock_out_record layout through
 * ViewDataBinding, supplying the default component when none is given.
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
import com.galvonex.merchant.business.bean.StockShortageNoteDTOS;

public abstract class ItemStockOutRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRecordImage;

  @NonNull
  public final TextView tvRecordRemark;

  /**
   * Backing value for getRecord; it stays null until a subclass's setRecord stores something.
   */
  @Bindable
  protected StockShortageNoteDTOS mRecord;

  protected ItemStockOutRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivRecordImage, TextView tvRecordRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivRecordImage = ivRecordImage;
    this.tvRecordRemark = tvRecordRemark;
  }

  /**
   * Implemented by the concrete binding, which decides whether storing the record also marks views
   * dirty and requests a rebind.
   */
  public abstract void setRecord(@Nullable StockShortageNoteDTOS Record);

  @Nullable
  public StockShortageNoteDTOS getRecord() {
    // Returns the stored reference, possibly null, without triggering any binding work.
    return mRecord;
  }

  @NonNull
  public static ItemStockOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStockOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStockOutRecordBinding>inflateInternal(inflater, R.layout.item_stock_out_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStockOutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStockOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent-less inflation; the caller attaches getRoot() to its container.
    return ViewDataBinding.<ItemStockOutRecordBinding>inflateInternal(inflater, R.layout.item_stock_out_record, null, false, component);
  }

  public static ItemStockOutRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStockOutRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStockOutRecordBinding)bind(component, view, R.layout.item_stock_out_record);
  }
}
