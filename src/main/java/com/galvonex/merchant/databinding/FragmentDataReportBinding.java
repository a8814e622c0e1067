/*
 * Abstract binding for the fragment_data_report layout. It holds a line chart, a goods-rank list,
 * the included toolbar binding, and text views for five tabs and the order, payment and visitor
 * figures. It also has two bindable variables, a ToolbarViewModel and a click listener. The
 * subclass fills the final view fields through the protected constructor and implements both
 * setters. The static inflate and bind factories resolve the layout and return the binding
 * ViewDataBinding produces. The plain overloads pass the default DataBindingComponent; the
 * deprecated ones take one explicitly.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galvonex.merchant.R;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.github.mikephil.charting.charts.LineChart;

public abstract class FragmentDataReportBinding extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView rvGoodsRank;

  /**
   * This is the binding of the included toolbar layout rather than a plain View. Its toolbar model
   * is pushed in from this binding's view model during executeBindings.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvAvgOrderAmount;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderUserCount;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayOrderCount;

  @NonNull
  public final TextView tvPayUserCount;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTab5;

  @NonNull
  public final TextView tvVisitorCount;

  @Bindable
  protected ToolbarViewModel mViewModel;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Every view parameter is stored exactly as passed, so the caller must supply them already
   * resolved from the inflated hierarchy. _localFieldCount tells the superclass how many
   * observable fields it tracks.
   */
  protected FragmentDataReportBinding(Object _bindingComponent, View _root, int _localFieldCount, LineChart lineChart, RecyclerView rvGoodsRank, LayoutToolbarBinding toolbarLayout, TextView total, TextView tvAvgOrderAmount, TextView tvOrderAmount, TextView tvOrderCount, TextView tvOrderUserCount, TextView tvPayAmount, TextView tvPayOrderCount, TextView tvPayUserCount, TextView tvTab1, TextView tvTab2, TextView tvTab3, TextView tvTab4, TextView tvTab5, TextView tvVisitorCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.rvGoodsRank = rvGoodsRank;
    this.toolbarLayout = toolbarLayout;
    this.total = total;
    this.tvAvgOrderAmount = tvAvgOrderAmount;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderUserCount = tvOrderUserCount;
    this.tvPayAmount = tvPayAmount;
    this.tvPayOrderCount = tvPayOrderCount;
    this.tvPayUserCount = tvPayUserCount;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTab5 = tvTab5;
    this.tvVisitorCount = tvVisitorCount;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel ViewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable OnClickListener ClickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentDataReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes straight to inflateInternal instead of the default component used
   * by the non-deprecated overload.
   */
  @NonNull
  @Deprecated
  public static FragmentDataReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDataReportBinding>inflateInternal(inflater, R.layout.fragment_data_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDataReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDataReportBinding>inflateInternal(inflater, R.layout.fragment_data_report, null, false, component);
  }

  /**
   * The view must belong to a fragment_data_report hierarchy; binding with that layout id returns
   * the binding tied to the view.
   */
  public static FragmentDataReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDataReportBinding)bind(component, view, R.layout.fragment_data_report);
  }
}
