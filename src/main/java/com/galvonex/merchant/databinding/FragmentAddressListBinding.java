/*
 * Typed access to the address list screen: the add button, empty-state container, list,
 * swipe-to-refresh container and included toolbar binding, plus the bindable view model and click
 * listener. Factories inflate fragment_address_list or wrap a view already inflated from it. The
 * overloads without a component pass the default component through to the deprecated ones that
 * take it. Setters are abstract, so storing a variable and scheduling a rebind happen in the
 * concrete subclass, while the getters here just return the stored fields.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.address.AddressViewModel;

public abstract class FragmentAddressListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Written by the subclass setter; getViewModel returns it as is, and it stays null until set.
   */
  @Bindable
  protected AddressViewModel mViewModel;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Every view argument comes from the subclass after the layout is mapped, so these final fields
   * are set once per binding.
   */
  protected FragmentAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddAddress, LinearLayout llEmptyView, RecyclerView rvAddressList, SwipeRefreshLayout swipeRefresh, LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAddress = btnAddAddress;
    this.llEmptyView = llEmptyView;
    this.rvAddressList = rvAddressList;
    this.swipeRefresh = swipeRefresh;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable AddressViewModel ViewModel);

  @Nullable
  public AddressViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable OnClickListener ClickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressListBinding>inflateInternal(inflater, R.layout.fragment_address_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and unattached, so the root view carries no parent layout
    // parameters.
    return ViewDataBinding.<FragmentAddressListBinding>inflateInternal(inflater, R.layout.fragment_address_list, null, false, component);
  }

  public static FragmentAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for a view that is already inflated.
    return (FragmentAddressListBinding)bind(component, view, R.layout.fragment_address_list);
  }
}
