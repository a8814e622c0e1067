/*
 * Declares the binding type for fragment_location_p_o_i. It exposes the search EditText, the POI
 * RecyclerView and the included toolbar binding as final fields, and holds a bindable view model
 * and click listener. Setting the two variables is left to a subclass, while the getters return
 * whatever was last stored. Static inflate and bind factories create or attach the binding.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.address.LocationPOIViewModel;

public abstract class FragmentLocationPOIBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvPoi;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @Bindable
  protected LocationPOIViewModel mViewModel;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Views arrive already found by the subclass, and the local field count is passed straight to
   * ViewDataBinding.
   */
  protected FragmentLocationPOIBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, RecyclerView rvPoi, LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvPoi = rvPoi;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable LocationPOIViewModel ViewModel);

  @Nullable
  public LocationPOIViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable OnClickListener ClickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The overloads without a component use DataBindingUtil's default component. All of them resolve
   * R.layout.fragment_location_p_o_i, so the layout and this type must stay paired.
   */
  @NonNull
  public static FragmentLocationPOIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationPOIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationPOIBinding>inflateInternal(inflater, R.layout.fragment_location_p_o_i, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationPOIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationPOIBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with a null parent and no attach, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentLocationPOIBinding>inflateInternal(inflater, R.layout.fragment_location_p_o_i, null, false, component);
  }

  public static FragmentLocationPOIBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationPOIBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_location_p_o_i.
    return (FragmentLocationPOIBinding)bind(component, view, R.layout.fragment_location_p_o_i);
  }
}
