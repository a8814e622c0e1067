/*
 * Declares the binding for the item_agent_authorization_img layout: one public image view, a
 * bindable String item and static factories. The one- and three-argument inflate and the
 * one-argument bind pass DataBindingUtil's default component to the Object-component overloads.
 * Those overloads call ViewDataBinding.inflateInternal or bind with this layout's id and cast the
 * result. setItem is abstract, so storing the value and any rebinding are left to the subclass.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;

public abstract class ItemAgentAuthorizationImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAgentImg;

  /**
   * Backing field for getItem; reading it never triggers a binding pass.
   */
  @Bindable
  protected String mItem;

  /**
   * Subclasses pass the views they picked out of the layout; _localFieldCount is the number of
   * observable fields the base class will track.
   */
  protected ItemAgentAuthorizationImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAgentImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgentImg = ivAgentImg;
  }

  public abstract void setItem(String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAgentAuthorizationImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentAuthorizationImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; either way the binding for the
    // new view is returned.
    return ViewDataBinding.<ItemAgentAuthorizationImgBinding>inflateInternal(inflater, R.layout.item_agent_authorization_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentAuthorizationImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentAuthorizationImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without layout parameters taken
    // from a parent.
    return ViewDataBinding.<ItemAgentAuthorizationImgBinding>inflateInternal(inflater, R.layout.item_agent_authorization_img, null, false, component);
  }

  public static ItemAgentAuthorizationImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemAgentAuthorizationImgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_agent_authorization_img; component may be
    // null when no default component has been set.
    return (ItemAgentAuthorizationImgBinding)bind(component, view, R.layout.item_agent_authorization_img);
  }
}
