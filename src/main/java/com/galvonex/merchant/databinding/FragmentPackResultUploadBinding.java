/*
 * Declares the typed view fields and the bindable ToolbarViewModel slot for the pack-result upload
 * layout, plus static factories that inflate or bind it. The overloads without a component
 * argument use DataBindingUtil's default component and forward to the deprecated variants. The
 * concrete subclass fills mViewModel and performs the binding.
 */
package com.galvonex.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

public abstract class FragmentPackResultUploadBinding extends ViewDataBinding {

    @NonNull
    public final Button btnUpload;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final RecyclerView rvImages;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    /**
     * Written by the subclass's setViewModel and read through getViewModel; it is null until set.
     */
    @Bindable
    protected ToolbarViewModel mViewModel;

    /**
     * _localFieldCount passes straight to ViewDataBinding. The button, text field, list and
     * toolbar binding arrive already cast from the mapped slots.
     */
    protected FragmentPackResultUploadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnUpload
        , EditText etRemark
        , RecyclerView rvImages
        , LayoutToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpload = btnUpload;
        this.etRemark = etRemark;
        this.rvImages = rvImages;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

    @Nullable
    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPackResultUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root. With false, root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPackResultUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_pack_result_upload and returns the binding that the
        // data binding library associates with that layout.
        return ViewDataBinding.<FragmentPackResultUploadBinding>inflateInternal(inflater, com.galvonex.merchant.R.layout.fragment_pack_result_upload, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPackResultUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller adds getRoot() to a view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPackResultUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPackResultUploadBinding>inflateInternal(inflater, com.galvonex.merchant.R.layout.fragment_pack_result_upload, null, false, component);
    }

    @NonNull
    public static FragmentPackResultUploadBinding bind(@NonNull View view) {
        // The view must be the root of fragment_pack_result_upload for the cast in the overload
        // below to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPackResultUploadBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPackResultUploadBinding)bind(component, view, com.galvonex.merchant.R.layout.fragment_pack_result_upload);
    }
}
