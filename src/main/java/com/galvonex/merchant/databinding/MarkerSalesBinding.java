/*
 * Declares the binding for the marker_sales layout, which exposes its single TextView as
 * tvContent. The inflate overloads all route to inflateInternal with that layout id, and bind
 * attaches a binding to a view that is already inflated. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;

public abstract class MarkerSalesBinding extends ViewDataBinding {
  @NonNull
    public final TextView tvContent;

  /**
   * tvContent is assigned once here from the view found by the concrete subclass and never changes
   * afterwards.
   */
  protected MarkerSalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static MarkerSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkerSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarkerSalesBinding>inflateInternal(inflater, R.layout.marker_sales, root, attachToRoot, component);
  }

  @NonNull
  public static MarkerSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkerSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached, and its
    // layout params are not resolved against any container.
    return ViewDataBinding.<MarkerSalesBinding>inflateInternal(inflater, R.layout.marker_sales, null, false, component);
  }

  @NonNull
  public static MarkerSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkerSalesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the lookup can check the view against marker_sales before
    // the result is cast.
    return (MarkerSalesBinding)bind(component, view, R.layout.marker_sales);
  }
}
