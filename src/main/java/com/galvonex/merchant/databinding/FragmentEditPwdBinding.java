/*
 * Abstract binding for the fragment_edit_pwd layout. It exposes a confirm button, phone and
 * old/new password inputs, two eye icons and the included toolbar binding, plus a bindable
 * ToolbarViewModel and click listener. The concrete subclass passes resolved views into the
 * protected constructor and implements the setters. The static factories inflate or bind the
 * layout with the default DataBindingComponent unless a deprecated overload supplies one.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvonex.merchant.R;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

public abstract class FragmentEditPwdBinding extends ViewDataBinding {
  /**
   * The subclass gives this button and both eye icons the one mClickListener, so the listener has
   * to tell the three views apart, for example by id.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivNewPwdEye;

  @NonNull
  public final ImageView ivOldPwdEye;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * It is stored here for the getter; the subclass setter assigns it and schedules the rebind that
   * attaches it to the views.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * All views must already be resolved, and the toolbar argument is the included layout's binding,
   * not a View.
   */
  protected FragmentEditPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, EditText etNewPwd, EditText etOldPwd, EditText etPhone, ImageView ivNewPwdEye, ImageView ivOldPwdEye, LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.etPhone = etPhone;
    this.ivNewPwdEye = ivNewPwdEye;
    this.ivOldPwdEye = ivOldPwdEye;
    this.toolbarLayout = toolbarLayout;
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
  public static FragmentEditPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPwdBinding>inflateInternal(inflater, R.layout.fragment_edit_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPwdBinding>inflateInternal(inflater, R.layout.fragment_edit_pwd, null, false, component);
  }

  /**
   * Returns the binding for a view inflated from fragment_edit_pwd, using the default component.
   */
  public static FragmentEditPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditPwdBinding)bind(component, view, R.layout.fragment_edit_pwd);
  }
}
