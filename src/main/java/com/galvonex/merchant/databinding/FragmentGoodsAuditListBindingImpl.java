/*
 * Implements the audit list binding by splitting the inflated view tree into five slots once, then
 * keeping the included toolbar binding in step with the bound ToolbarViewModel. setViewModel,
 * invalidateAll and the toolbar change callback record changes as bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits, pushes
 * viewModel.toolbarViewModel into the toolbar binding when needed and lets that binding run its
 * own pending work. The lifecycle owner and the pending-state check are passed through to the
 * included binding as well.
 */
package com.galvonex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.merchant.BR;

public class FragmentGoodsAuditListBindingImpl extends FragmentGoodsAuditListBinding {

    /**
     * Slot 0, the root, holds an include of layout_toolbar whose binding lands in slot 1; 5 is the
     * total slot count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.galvonex.merchant.R.layout.layout_toolbar});
        // Views with ids get fixed slots 2 to 4, which must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_search, 2);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tabLayout, 3);
        sViewsWithIds.put(com.galvonex.merchant.R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGoodsAuditListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of length 5 indexed by the slots
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsAuditListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the toolbar binding, observed as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.galvonex.merchant.databinding.LayoutToolbarBinding) bindings[1]
            , (com.galvonex.merchant.ui.view.NoScrollViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag below then stores this binding on root so it
        // can be looked up from that view later.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Starts with a full invalidate so the first executeBindings pass pushes the toolbar
        // model, even when the view model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: this also replaces the all-ones start value, and 0x4
                // alone is enough since 0x4 & 0x6 is nonzero.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has unapplied bits or the included toolbar binding has work
            // of its own.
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
        // Any other variable id returns false so the caller can tell this layout does not declare
        // it.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit, not a comparison with the old model, makes executeBindings push the value,
            // so setting the same model again still rebinds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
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
            // Only a whole-binding change (BR._all) sets bit 0; any other field id returns false
            // and asks for no rebind.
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
        // Snapshots and clears the flags inside the lock, so a change arriving during binding
        // raises fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;

        // Mask 0x6 joins bit 1 (new view model) and bit 2 (invalidateAll). After setViewModel, 0x2
        // & 0x6 = 0x2 and the toolbar is updated; after only a toolbar change, 0x1 & 0x6 = 0 and
        // this is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model the value stays null and is passed to the toolbar binding as
                // is.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs on every pass, even when the mask skipped, so the toolbar binding applies its own
        // pending changes.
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
