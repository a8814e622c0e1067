/*
 * Exposes the login layout's views as final fields: the account and password inputs, the clear and
 * eye icons, the forgot-password text and the login button. It also declares one bindable click
 * listener. The subclass passes the views in through the protected constructor and implements
 * setClickListener. The inflate and bind helpers use the activity_login resource with the default
 * component.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView ivLoginEyes;

  @NonNull
  public final Button loginBut;

  @NonNull
  public final EditText pwd;

  /**
   * The subclass applies this single listener to the clear icon, the eye icon, the forgot-password
   * text and the login button.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, ImageView clean, TextView forgotPassword, ImageView ivLoginEyes,
      Button loginBut, EditText pwd) {
    // The subclass passes 0 here, because this layout observes no child objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.clean = clean;
    this.forgotPassword = forgotPassword;
    this.ivLoginEyes = ivLoginEyes;
    this.loginBut = loginBut;
    this.pwd = pwd;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and its layout params are not resolved.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Casts to this type, so the view must have been inflated from activity_login.
    return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
