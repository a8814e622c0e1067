/*
 * Declares the typed view handle for the activity detail layout. Its final fields expose the
 * buttons, the remark input, three RecyclerViews, a ViewPager, text views, container layouts and
 * the included toolbar binding. The one bound variable is a ToolbarViewModel, read through
 * getViewModel and set through an abstract setter whose override decides how the change is
 * recorded. Static inflate and bind methods build instances from
 * R.layout.fragment_activity_detail; the caller then sets the view model, and the framework
 * applies it on its next binding pass.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvonex.merchant.R;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

public abstract class FragmentActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final EditText etAuditRemark;

  @NonNull
  public final RecyclerView ivActivityRule;

  @NonNull
  public final RecyclerView ivPz;

  @NonNull
  public final LinearLayout llAudit;

  @NonNull
  public final LinearLayout llAuditRemark;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPayImages;

  @NonNull
  public final LinearLayout llVoucherImages;

  @NonNull
  public final RecyclerView pay;

  /**
   * This is the included toolbar's binding rather than a view, so its variables are set through
   * its own setters.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvAuditRemark;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final ViewPager vpPay;

  /**
   * Holds the last ToolbarViewModel given to setViewModel, or null before any call.
   */
  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * The parameters are positional, so a subclass must pass views in exactly this order; two views
   * of the same type swapped here would compile but land in the wrong fields.
   */
  protected FragmentActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApprove, Button btnReject, EditText etAuditRemark, RecyclerView ivActivityRule,
      RecyclerView ivPz, LinearLayout llAudit, LinearLayout llAuditRemark,
      LinearLayout llBottom, LinearLayout llPay, LinearLayout llPayImages,
      LinearLayout llVoucherImages, RecyclerView pay, LayoutToolbarBinding toolbarLayout,
      TextView tvActivityTitle, TextView tvAuditRemark, TextView tvAuditStatus,
      TextView tvCreateTime, TextView tvMemberName, TextView tvOrderNo, TextView tvPay,
      ViewPager vpPay) {
    // The superclass sizes its table of observed local fields from this count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.etAuditRemark = etAuditRemark;
    this.ivActivityRule = ivActivityRule;
    this.ivPz = ivPz;
    this.llAudit = llAudit;
    this.llAuditRemark = llAuditRemark;
    this.llBottom = llBottom;
    this.llPay = llPay;
    this.llPayImages = llPayImages;
    this.llVoucherImages = llVoucherImages;
    this.pay = pay;
    this.toolbarLayout = toolbarLayout;
    this.tvActivityTitle = tvActivityTitle;
    this.tvAuditRemark = tvAuditRemark;
    this.tvAuditStatus = tvAuditStatus;
    this.tvCreateTime = tvCreateTime;
    this.tvMemberName = tvMemberName;
    this.tvOrderNo = tvOrderNo;
    this.tvPay = tvPay;
    this.vpPay = vpPay;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel ViewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and maps it into this binding; when attachToRoot is false the parent
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentActivityDetailBinding>inflateInternal(inflater, R.layout.fragment_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root is unattached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentActivityDetailBinding>inflateInternal(inflater, R.layout.fragment_activity_detail, null, false, component);
  }

  public static FragmentActivityDetailBinding bind(@NonNull View view) {
    // This is the short form of bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id selects this binding class,
    // which makes the cast hold.
    return (FragmentActivityDetailBinding)bind(component, view, R.layout.fragment_activity_detail);
  }
}
