/*
 * Implements the goods detail binding: mapBindings splits the inflated tree into eleven slots, and
 * the only live binding feeds viewModel.toolbarViewModel into the included toolbar binding. Three
 * dirty bits track what changed: bit 0 for a whole change of the toolbar binding, bit 1 for a new
 * view model and bit 2 for a full invalidate. Setters and the toolbar callback raise bits under
 * the object lock and request a rebind, and executeBindings later consumes them all at once. The
 * banner, price, text and image views receive no values here.
 */
package com.galvonex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.merchant.BR;

public class FragmentGoodsDetailBindingImpl extends FragmentGoodsDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root LinearLayout, 1 the toolbar include declared inside it, and
        // 2 to 10 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.galvonex.merchant.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // scrollView takes slot 2 yet is the sixth view argument to the superclass, so slot
        // numbers and constructor argument order must be kept in step.
        sViewsWithIds.put(com.galvonex.merchant.R.id.scrollView, 2);
        sViewsWithIds.put(com.galvonex.merchant.R.id.banner, 3);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ll_price, 4);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tvPrice, 5);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tvSoldCount, 6);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tvGoodsName, 7);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ivDetail1, 8);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ivDetail2, 9);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ivDetail3, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array has length 11, with each view with an id at the slot given above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; only the toolbar binding, local field 0, is
        // watched.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (com.galvonex.merchant.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root; setRootTag below stores this binding on the root
        // view instead.
        this.mboundView0.setTag(null);
        // Registers this binding as the toolbar binding's container before the first invalidate.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // The initial invalidate overwrites the all-ones start value with 0x4, so the first pass
        // pushes the toolbar model even if it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone suffices: 0x4 & 0x6 = 0x4, so the next executeBindings reassigns the
                // toolbar model.
                mDirtyFlags = 0x4L;
        }
        // The toolbar binding is invalidated as well, so a full refresh also reaches its views.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding has unapplied bits; otherwise the answer comes from the
            // toolbar binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; a value of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        // The field is written before bit 1 is raised, so a pass that sees the bit also reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding about the new model, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding follows the same lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar binding; other ids return false and cause no rebind.
            case 0 :
                return onChangeToolbarLayout((com.galvonex.merchant.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.galvonex.merchant.databinding.LayoutToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change marks bit 0, which lies outside the 0x6 mask, so it
            // leads only to the executeBindingsOn call, not to a model reassignment.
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
            // Read and reset under the lock, so bits raised meanwhile survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;

        // Tests bits 1 and 2 (0x6). Example: flags 0x3 give 0x3 & 0x6 = 0x2, so the toolbar model
        // is read and pushed; flags 0x1 give 0 and skip it.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model, null is handed on to the toolbar binding.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Always runs, so the toolbar binding applies its own pending changes even when its model
        // was not reassigned.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
