/*
 * Abstract binding for the order-detail layout. It holds final references to its text views,
 * buttons, image views, image-row containers and RecyclerViews, plus the included toolbar's
 * binding. Its one bindable variable is a ToolbarViewModel, stored through a setter the concrete
 * subclass must supply. The static inflate and bind methods all resolve to
 * R.layout.fragment_order_detail through ViewDataBinding's default component.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.merchant.R;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor from the subclass's resolved bindings and
     * cannot be reassigned.
     */
    @NonNull
    public final TextView beizhu;
    @NonNull
    public final TextView beizhufh;
    @NonNull
    public final TextView beizhush;
    @NonNull
    public final TextView beizhusj;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnPay;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final ImageView ivCx;
    @NonNull
    public final ImageView ivGoods;
    @NonNull
    public final LinearLayout llCx;
    /**
     * The LinearLayouts are referenced directly and are not tied to any bindable variable here.
     */
    @NonNull
    public final LinearLayout llDeliverImages;
    @NonNull
    public final LinearLayout llDriverImages;
    @NonNull
    public final LinearLayout llFinnishImages;
    @NonNull
    public final LinearLayout llPayImages;
    @NonNull
    public final LinearLayout llStockshortagenotedtos;
    /**
     * Only the RecyclerView references are held here; no adapter or layout manager is attached by
     * this class.
     */
    @NonNull
    public final RecyclerView rvDeliver;
    @NonNull
    public final RecyclerView rvDriver;
    @NonNull
    public final RecyclerView rvFinnish;
    @NonNull
    public final RecyclerView rvGoods;
    @NonNull
    public final RecyclerView rvPay;
    @NonNull
    public final RecyclerView rvStockshortagenotedtos;
    /**
     * Binding of the included toolbar layout, not a view, so toolbar state goes through that
     * binding's own setters.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    @NonNull
    public final TextView tvCanOsb;
    /**
     * Typed as ImageView despite its tv prefix, so TextView calls on it will not compile.
     */
    @NonNull
    public final ImageView tvContactCall;
    @NonNull
    public final TextView tvContactPerson;
    @NonNull
    public final TextView tvContactPhone;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvCutLength;
    @NonNull
    public final TextView tvDeliveryAddress;
    @NonNull
    public final TextView tvDeliveryTime;
    @NonNull
    public final TextView tvFreight;
    @NonNull
    public final TextView tvGarageHeight;
    @NonNull
    public final TextView tvHandlingFee;
    @NonNull
    public final TextView tvHasElevator;
    @NonNull
    public final TextView tvIsUrgent;
    @NonNull
    public final TextView tvNeedCut;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvPassword;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvTotalAmount;
    @NonNull
    public final TextView zf;
    @NonNull
    public final TextView zz;

    /**
     * The only bindable variable, typed as ToolbarViewModel; getViewModel returns whatever the
     * subclass setter last stored, possibly null.
     */
    @Bindable
    protected ToolbarViewModel mViewModel;

    /**
     * Parameters follow the order the subclass passes them in. Many are plain TextView, so
     * swapping two of them still compiles but assigns views to the wrong fields.
     */
    protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView beizhu,
        TextView beizhufh, TextView beizhush, TextView beizhusj, Button btnCancel, Button btnPay, Button btnShare,
        ImageView ivCx, ImageView ivGoods, LinearLayout llCx, LinearLayout llDeliverImages, LinearLayout llDriverImages,
        LinearLayout llFinnishImages, LinearLayout llPayImages, LinearLayout llStockshortagenotedtos,
        RecyclerView rvDeliver, RecyclerView rvDriver, RecyclerView rvFinnish, RecyclerView rvGoods, RecyclerView rvPay,
        RecyclerView rvStockshortagenotedtos, LayoutToolbarBinding toolbarLayout, TextView tvCanOsb,
        ImageView tvContactCall, TextView tvContactPerson, TextView tvContactPhone, TextView tvCreateTime,
        TextView tvCutLength, TextView tvDeliveryAddress, TextView tvDeliveryTime, TextView tvFreight,
        TextView tvGarageHeight, TextView tvHandlingFee, TextView tvHasElevator, TextView tvIsUrgent, TextView tvNeedCut,
        TextView tvOrderNo, TextView tvOrderStatus, TextView tvPassword, TextView tvRemark, TextView tvShopName,
        TextView tvTotalAmount, TextView zf, TextView zz) {
        // The base class tracks _localFieldCount observables for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.beizhu = beizhu;
        this.beizhufh = beizhufh;
        this.beizhush = beizhush;
        this.beizhusj = beizhusj;
        this.btnCancel = btnCancel;
        this.btnPay = btnPay;
        this.btnShare = btnShare;
        this.ivCx = ivCx;
        this.ivGoods = ivGoods;
        this.llCx = llCx;
        this.llDeliverImages = llDeliverImages;
        this.llDriverImages = llDriverImages;
        this.llFinnishImages = llFinnishImages;
        this.llPayImages = llPayImages;
        this.llStockshortagenotedtos = llStockshortagenotedtos;
        this.rvDeliver = rvDeliver;
        this.rvDriver = rvDriver;
        this.rvFinnish = rvFinnish;
        this.rvGoods = rvGoods;
        this.rvPay = rvPay;
        this.rvStockshortagenotedtos = rvStockshortagenotedtos;
        this.toolbarLayout = toolbarLayout;
        this.tvCanOsb = tvCanOsb;
        this.tvContactCall = tvContactCall;
        this.tvContactPerson = tvContactPerson;
        this.tvContactPhone = tvContactPhone;
        this.tvCreateTime = tvCreateTime;
        this.tvCutLength = tvCutLength;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvDeliveryTime = tvDeliveryTime;
        this.tvFreight = tvFreight;
        this.tvGarageHeight = tvGarageHeight;
        this.tvHandlingFee = tvHandlingFee;
        this.tvHasElevator = tvHasElevator;
        this.tvIsUrgent = tvIsUrgent;
        this.tvNeedCut = tvNeedCut;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPassword = tvPassword;
        this.tvRemark = tvRemark;
        this.tvShopName = tvShopName;
        this.tvTotalAmount = tvTotalAmount;
        this.zf = zf;
        this.zz = zz;
    }
    /**
     * The concrete subclass decides whether setting this also marks the binding dirty and requests
     * a rebind.
     */
    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

    @Nullable
    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component in place of an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or root only lends
        // layout parameters.
        return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving placement of the root view to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach mean the returned tree has no parent yet.
        return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, null, false, component);
    }
    public static FragmentOrderDetailBinding bind(@NonNull View view) {
        // Binds an already-inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from fragment_order_detail, since the lookup
        // is keyed on that layout id.
        return (FragmentOrderDetailBinding)bind(component, view, R.layout.fragment_order_detail);
    }
}
