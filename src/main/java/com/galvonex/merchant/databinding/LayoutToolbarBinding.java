/*
 * Abstract binding for layout_toolbar, exposing a Toolbar, a back icon, two right-side icons, a
 * right text and a title as final fields. It also holds a bindable ToolbarViewModel that a
 * concrete subclass sets through the abstract setter and that callers read back through the
 * getter. Instances come from the inflate or bind factories: the plain overloads use the default
 * binding component, and the Deprecated ones take one from the caller.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

public abstract class LayoutToolbarBinding extends ViewDataBinding {

    /**
     * The view fields are set once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRightIcon;
    @NonNull
    public final ImageView ivRightNote;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvRightText;
    @NonNull
    public final TextView tvTitle;
    /**
     * Marked Bindable, so the layout's expressions can observe it; it stays null until
     * setToolbarViewModel is first called.
     */
    @Bindable
    protected ToolbarViewModel mToolbarViewModel;

    /**
     * The views arrive in alphabetical field order, so a subclass must match each view to its
     * parameter by name.
     */
    protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivRightIcon
        , ImageView ivRightNote
        , Toolbar toolbar
        , TextView tvRightText
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivRightIcon = ivRightIcon;
        this.ivRightNote = ivRightNote;
        this.toolbar = toolbar;
        this.tvRightText = tvRightText;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass decides how the new model is stored and when the views are rebound.
     */
    public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

    /**
     * Returns whatever model was last stored, or null if none has been set.
     */
    @Nullable
    public ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // All inflate overloads end in inflateInternal with layout_toolbar; this one supplies the
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component may be null, as annotated, and is passed on unchanged.
        return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, com.galvonex.merchant.R.layout.layout_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form called with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the toolbar root detached and without parent layout
        // parameters.
        return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, com.galvonex.merchant.R.layout.layout_toolbar, null, false, component);
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View view) {
        // view must be the root of a layout_toolbar layout, because the result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails for a binding of any other layout.
        return (LayoutToolbarBinding)bind(component, view, com.galvonex.merchant.R.layout.layout_toolbar);
    }
}
