/*
 * Declares the typed view handle for the address edit layout. Its final fields expose the save
 * button, the name, phone and detail-address inputs, a switch, a location icon and text, and the
 * included toolbar binding. There are two bound variables, an AddressEditViewModel and a click
 * listener; getters read them back, and abstract setters, whose overrides decide how changes are
 * recorded, set them. Static inflate and bind methods build instances from
 * R.layout.fragment_address_edit; callers create the binding first and then set its variables.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;
import com.galvonex.merchant.business.address.AddressEditViewModel;

public abstract class FragmentAddressEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final Switch swDefault;

  /**
   * This is the included toolbar's own binding rather than a view, so its variables are set
   * through its setters.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvLocation;

  /**
   * Holds the last AddressEditViewModel set, or null before the first call.
   */
  @Bindable
  protected AddressEditViewModel mViewModel;

  /**
   * Holds the last click listener set, or null; getClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentAddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText etDetailAddress, EditText etName, EditText etPhone,
      ImageView ivLoc, Switch swDefault, LayoutToolbarBinding toolbarLayout, TextView tvLocation) {
    // The superclass sizes its table of observed local fields from the count the subclass passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etDetailAddress = etDetailAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivLoc = ivLoc;
    this.swDefault = swDefault;
    this.toolbarLayout = toolbarLayout;
    this.tvLocation = tvLocation;
  }

  public abstract void setViewModel(@Nullable AddressEditViewModel ViewModel);

  @Nullable
  public AddressEditViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and maps it into this binding; with attachToRoot false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAddressEditBinding>inflateInternal(inflater, R.layout.fragment_address_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root stays detached.
    return ViewDataBinding.<FragmentAddressEditBinding>inflateInternal(inflater, R.layout.fragment_address_edit, null, false, component);
  }

  public static FragmentAddressEditBinding bind(@NonNull View view) {
    // This is the short form of bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout rather than inflating one; the layout id selects this
    // binding type, so the cast holds.
    return (FragmentAddressEditBinding)bind(component, view, R.layout.fragment_address_edit);
  }
}
