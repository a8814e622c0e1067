/*
 * Binds the platform goods layout: a root LinearLayout with an included toolbar, a category
 * TabLayout, a sub-category RecyclerView, a brand TagFlowLayout, a SmartRefreshLayout around a
 * product RecyclerView, and an EmptyView. The static tables tell mapBindings which slot each view
 * fills, and the private constructor casts the slots into the parent's fields. Changes are bits in
 * mDirtyFlags: 0x1 for the toolbar, 0x4 for the view model and 0x8 for a full invalidate.
 * executeBindings clears them under the lock and pushes the view model's toolbarViewModel into the
 * toolbar.
 */
package com.galvonex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.merchant.BR;

public class FragmentPlatformGoodsBindingImpl extends FragmentPlatformGoodsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots. The root in slot 0 includes layout_toolbar, whose binding fills
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.galvonex.merchant.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galvonex.merchant.R.id.tab_main_category, 2);
        sViewsWithIds.put(com.galvonex.merchant.R.id.rv_sub_category, 3);
        // Slot 4 here holds a TagFlowLayout, and the constructor's cast at bindings[4] must stay
        // that type.
        sViewsWithIds.put(com.galvonex.merchant.R.id.tfl_brand, 4);
        sViewsWithIds.put(com.galvonex.merchant.R.id.refreshlayout, 5);
        sViewsWithIds.put(com.galvonex.merchant.R.id.rv_product, 6);
        sViewsWithIds.put(com.galvonex.merchant.R.id.empty_view, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPlatformGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPlatformGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order differs from slot order. Slot 6 is passed before slot 3, and slot
        // 4 (the TagFlowLayout) comes after the TabLayout. Any reordering must match the parent
        // constructor.
        super(bindingComponent, root, 1
            , (com.galvonex.merchant.common.weiget.EmptyView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[4]
            , (com.galvonex.merchant.databinding.LayoutToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xc mask, so a full invalidate re-reads the view model. The
                // toolbar is invalidated separately because its flags are its own.
                mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work counts as pending if either this binding or the included toolbar has dirty bits.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // clickListener is tested first, then viewModel. An id matching neither returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // This only stores the listener; no bit is set and no rebind is requested.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // In this binding the view model uses bit 0x4, which the 0xc mask in executeBindings
            // includes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.galvonex.merchant.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.galvonex.merchant.databinding.LayoutToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Only an all-properties change from the toolbar marks bit 0x1. Other field ids return
            // false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so bits set during the pass wait for
            // the next one.
            mDirtyFlags = 0;
        }
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;

        // 0xc is 0x4 | 0x8. For example, after setViewModel dirtyFlags is 0x4, so toolbarViewModel
        // is read and passed on (null if viewModel is null). dirtyFlags 0x1 alone skips both
        // blocks.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // This always runs the toolbar's own pending bindings, whatever bits were set.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
