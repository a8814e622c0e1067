/*
 * Abstract binding for item_address that carries two bindable variables, an
 * OnAddressActionListener and an AddressBean, plus inflate and bind helpers. The setters are
 * abstract, so the concrete binding decides how a new value marks views dirty. The getters only
 * return the protected fields, which are null until a setter stores something. Helper overloads
 * without a component use DataBindingUtil's default one and forward to deprecated overloads taking
 * an explicit component.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.address.AddressBean;
import com.galvonex.merchant.business.address.AddressListAdapter.OnAddressActionListener;

public abstract class ItemAddressBinding extends ViewDataBinding {
  @Bindable
  protected OnAddressActionListener mListener;

  /**
   * Holds the address shown by the item, and may be null.
   */
  @Bindable
  protected AddressBean mAddress;

  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to store the value and trigger a rebind. Null is allowed.
   */
  public abstract void setListener(@Nullable OnAddressActionListener Listener);

  @Nullable
  public OnAddressActionListener getListener() {
    // Returns what the last setter stored, or null if none has run.
    return mListener;
  }

  /**
   * Takes a nullable AddressBean, so the implementation must cope with no address.
   */
  public abstract void setAddress(@Nullable AddressBean Address);

  @Nullable
  public AddressBean getAddress() {
    // Returns the stored address, which may be null.
    return mAddress;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding for item_address. root may be null only without
    // attaching.
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view is never attached.
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, null, false, component);
  }

  public static ItemAddressBinding bind(@NonNull View view) {
    // Uses the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_address.
    return (ItemAddressBinding)bind(component, view, R.layout.item_address);
  }
}
