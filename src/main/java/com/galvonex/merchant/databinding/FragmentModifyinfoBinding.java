/*
 * Abstract binding for the modify-info layout: it exposes the avatar, nickname field, submit
 * button and the included toolbar's own binding as final fields. It also holds the bindable view
 * model and click listener behind abstract setters. The static inflate and bind methods all
 * resolve to R.layout.fragment_modifyinfo and hand back the concrete binding created through
 * ViewDataBinding.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.R;
import com.galvonex.merchant.business.mine.ModifyInfoViewModel;

public abstract class FragmentModifyinfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final EditText etNickname;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;

    /**
     * Protected so the concrete subclass's setters can assign them; the getters below only return
     * the stored values.
     */
    @Bindable
    protected ModifyInfoViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Views arrive already resolved and cast by the subclass, in this parameter order.
     * _localFieldCount is how many observables the base class will track.
     */
    protected FragmentModifyinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSubmit,
        EditText etNickname, ImageView ivAvatar, LayoutToolbarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etNickname = etNickname;
        this.ivAvatar = ivAvatar;
        this.toolbarLayout = toolbarLayout;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable ModifyInfoViewModel viewModel);

    @Nullable
    public ModifyInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentModifyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentModifyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentModifyinfoBinding>inflateInternal(inflater, R.layout.fragment_modifyinfo, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentModifyinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentModifyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view itself.
        return ViewDataBinding.<FragmentModifyinfoBinding>inflateInternal(inflater, R.layout.fragment_modifyinfo, null, false, component);
    }
    public static FragmentModifyinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentModifyinfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_modifyinfo, since bind is
        // keyed on that layout id.
        return (FragmentModifyinfoBinding)bind(component, view, R.layout.fragment_modifyinfo);
    }
}
