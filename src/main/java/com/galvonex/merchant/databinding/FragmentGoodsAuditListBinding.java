/*
 * Declares the typed handle for the goods audit list layout: public final references to its search
 * field, tab strip, included toolbar binding and pager, plus a bindable ToolbarViewModel slot.
 * Every static inflate and bind overload ends in the data binding library with
 * R.layout.fragment_goods_audit_list, which yields a concrete subclass whose constructor fills
 * these fields. setViewModel is left to that subclass, which stores the model and schedules a
 * rebind.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.merchant.ui.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentGoodsAuditListBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the views the subclass finds in
   * the inflated layout.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the binding of the included toolbar layout, not a plain view, so its own variables are
   * driven through this binding.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 1 for
   * the toolbar binding.
   */
  protected FragmentGoodsAuditListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, TabLayout tabLayout, LayoutToolbarBinding toolbarLayout,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGoodsAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and hands the work to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // added to it.
    return ViewDataBinding.<FragmentGoodsAuditListBinding>inflateInternal(inflater, R.layout.fragment_goods_audit_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsAuditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<FragmentGoodsAuditListBinding>inflateInternal(inflater, R.layout.fragment_goods_audit_list, null, false, component);
  }

  public static FragmentGoodsAuditListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsAuditListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_goods_audit_list layout for this cast to hold.
    return (FragmentGoodsAuditListBinding)bind(component, view, R.layout.fragment_goods_audit_list);
  }
}
