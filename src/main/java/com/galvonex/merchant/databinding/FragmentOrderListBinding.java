/*
 * Declares the typed view fields and the bindable ToolbarViewModel slot for the order-list layout,
 * plus static factories that inflate or bind that layout. Every inflate and bind overload without
 * a component argument falls back to DataBindingUtil's default component and delegates to the
 * deprecated variant. The concrete subclass assigns mViewModel and runs the binding.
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

import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.merchant.ui.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentOrderListBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    @NonNull
    public final NoScrollViewPager viewPager;
    /**
     * Filled by the subclass's setViewModel and returned by getViewModel; it is null until a view
     * model is set.
     */
    @Bindable
    protected ToolbarViewModel mViewModel;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding. The four views arrive already cast from
     * the mapped slot array.
     */
    protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch
        , TabLayout tabLayout
        , LayoutToolbarBinding toolbarLayout
        , NoScrollViewPager viewPager
    ) {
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
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_order_list and returns the binding that the data
        // binding library associates with that layout id.
        return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, com.galvonex.merchant.R.layout.fragment_order_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
        // tree itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, com.galvonex.merchant.R.layout.fragment_order_list, null, false, component);
    }

    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View view) {
        // Binds a view that is already inflated. It must be the root of fragment_order_list for
        // the cast below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOrderListBinding)bind(component, view, com.galvonex.merchant.R.layout.fragment_order_list);
    }
}
