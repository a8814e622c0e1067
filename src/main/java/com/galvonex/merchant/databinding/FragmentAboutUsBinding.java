/*
 * Declares the typed view handle for the about-us layout. Its final fields expose the layout's
 * views and the included toolbar binding, its getters return the two bound variables, and its
 * static inflate and bind methods build an instance from R.layout.fragment_about_us. The setters
 * are abstract, so the overriding subclass decides how a new view model or click listener is
 * recorded and whether a rebind follows. Callers inflate or bind first and then set variables; the
 * values reach the views only when the framework runs the pending bindings.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;
import com.galvonex.merchant.business.mine.AboutUsViewModel;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final LinearLayout layoutCheckUpdate;

  @NonNull
  public final LinearLayout layoutIntro;

  @NonNull
  public final LinearLayout layoutPrivacy;

  /**
   * This is the binding of the included toolbar layout, not a plain view, so its variables are set
   * through its own setters.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Holds the last view model passed to setViewModel, or null before the first call; the getter
   * returns it unchanged.
   */
  @Bindable
  protected AboutUsViewModel mViewModel;

  /**
   * Holds the last listener passed to setClickListener, or null if none has been set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAgreement, LinearLayout layoutCheckUpdate, LinearLayout layoutIntro,
      LinearLayout layoutPrivacy, LayoutToolbarBinding toolbarLayout,
      TextView tvVersion) {
    // The superclass sizes its table of observed local fields from the count the subclass passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAgreement = layoutAgreement;
    this.layoutCheckUpdate = layoutCheckUpdate;
    this.layoutIntro = layoutIntro;
    this.layoutPrivacy = layoutPrivacy;
    this.toolbarLayout = toolbarLayout;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewModel(@Nullable AboutUsViewModel ViewModel);

  @Nullable
  public AboutUsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component for callers that don't supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_about_us and maps it into this binding; when attachToRoot is
    // false the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the layout id
    // selects this binding type, which is why the cast holds.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
