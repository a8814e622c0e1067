/*
 * Abstract binding for the fragment_basic_webview layout that exposes no view fields and no
 * variables. Its static factories inflate or bind that layout through ViewDataBinding with the
 * default DataBindingComponent, and FragmentBasicWebviewBindingImpl does the wiring.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;

public abstract class FragmentBasicWebviewBinding extends ViewDataBinding {
  protected FragmentBasicWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true the inflated hierarchy is added to root; otherwise root, if given,
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentBasicWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentBasicWebviewBinding>inflateInternal(inflater, R.layout.fragment_basic_webview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBasicWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentBasicWebviewBinding>inflateInternal(inflater, R.layout.fragment_basic_webview, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from a fragment_basic_webview hierarchy, because the lookup is keyed on
   * that layout id.
   */
  public static FragmentBasicWebviewBinding bind(@NonNull View view) {
    return (FragmentBasicWebviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_basic_webview);
  }
}
