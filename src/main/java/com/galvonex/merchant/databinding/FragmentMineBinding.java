/*
 * Declares the binding type for fragment_mine. It holds final references to a logout Button, a
 * header ImageView, a LinearLayout row for each menu entry, an outer container, and the nickname
 * and phone TextViews. It also holds a bindable BaseViewModel and a click listener. Setting those
 * two variables is left to a subclass, while the getters return what was stored last. Every static
 * inflate and bind method resolves R.layout.fragment_mine.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvonex.merchant.R;
import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout layoutAboutUs;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutAuth;

  @NonNull
  public final LinearLayout layoutFeedBack;

  @NonNull
  public final LinearLayout layoutInvite;

  @NonNull
  public final LinearLayout layoutMyWallet;

  @NonNull
  public final LinearLayout layoutPwd;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  /**
   * The field is typed as BaseViewModel, so any subclass of it can be bound here.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The parameters are positional and alphabetical by field name. A subclass must pass views in
   * exactly this order: swapping two LinearLayouts would compile but wire the wrong rows.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogout, ImageView ivHeader, LinearLayout layoutAboutUs, LinearLayout layoutAddress, LinearLayout layoutAuth, LinearLayout layoutFeedBack, LinearLayout layoutInvite, LinearLayout layoutMyWallet, LinearLayout layoutPwd, LinearLayout layoutService, LinearLayout layoutUserInfo, LinearLayout llContainer, TextView tvNickname, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.ivHeader = ivHeader;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutAddress = layoutAddress;
    this.layoutAuth = layoutAuth;
    this.layoutFeedBack = layoutFeedBack;
    this.layoutInvite = layoutInvite;
    this.layoutMyWallet = layoutMyWallet;
    this.layoutPwd = layoutPwd;
    this.layoutService = layoutService;
    this.layoutUserInfo = layoutUserInfo;
    this.llContainer = llContainer;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
  }

  public abstract void setViewModel(@Nullable BaseViewModel ViewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable OnClickListener ClickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with a null parent and no attach, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
