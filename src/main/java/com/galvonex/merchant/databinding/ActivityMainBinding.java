/*
 * Declares the main layout's userPhone text view and a bindable click listener. The button that
 * receives the listener is held privately by the subclass and is not exposed here. The inflate and
 * bind helpers resolve activity_main with the default component.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView userPhone;

  /**
   * The subclass applies this listener to the button it holds in mboundView1.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userPhone = userPhone;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and its layout params stay unresolved.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Casts to this type, so the view must have been inflated from activity_main.
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
