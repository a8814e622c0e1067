/*
 * Declares the views of the forgot-password layout as final fields: the phone, code and two
 * password inputs, their clear and eye icons, the get-code text, the reset button and the nested
 * toolbar binding. It also declares two bindable variables, a click listener and a
 * ToolbarViewModel. A subclass fills the fields through the protected constructor and implements
 * the setters, which mark the values dirty. The static inflate and bind helpers resolve the
 * activity_forget_pwd resource with the default binding component.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetPwd;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConfirmNewPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivConfirmPwdEye;

  @NonNull
  public final ImageView ivNewPwdEye;

  /**
   * The included toolbar is held as its own binding rather than as a plain view, so its bindings
   * can be invalidated and executed from this one.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvGetCode;

  /**
   * One listener is shared by every clickable view; the subclass hands it to all five of them in
   * executeBindings.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Only the model's toolbarViewModel field is used, and it is forwarded to the toolbar binding.
   */
  @Bindable
  protected ToolbarViewModel mViewModel;

  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetPwd, EditText etCode, EditText etConfirmNewPwd, EditText etNewPwd,
      EditText etPhone, ImageView ivClearPhone, ImageView ivConfirmPwdEye, ImageView ivNewPwdEye,
      LayoutToolbarBinding toolbarLayout, TextView tvGetCode) {
    // _localFieldCount is the number of observed child objects; the subclass passes 1, for the
    // toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPwd = btnResetPwd;
    this.etCode = etCode;
    this.etConfirmNewPwd = etConfirmNewPwd;
    this.etNewPwd = etNewPwd;
    this.etPhone = etPhone;
    this.ivClearPhone = ivClearPhone;
    this.ivConfirmPwdEye = ivConfirmPwdEye;
    this.ivNewPwdEye = ivNewPwdEye;
    this.toolbarLayout = toolbarLayout;
    this.tvGetCode = tvGetCode;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel ViewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the view
    // is not attached.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    // Casts to this type, so the view must have been inflated from activity_forget_pwd.
    return (ActivityForgetPwdBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_forget_pwd);
  }
}
