/*
 * Implements the upload-screen binding: it gathers the layout's views into a 13-slot array in one
 * tree walk, passes them to the base constructor, and keeps the included toolbar in step with the
 * view model. A long bitmask of dirty flags, read and written under this object's lock, records
 * what changed. executeBindings consumes that mask and pushes the view model's nested
 * toolbarViewModel into the toolbar only when the view model changed or everything was
 * invalidated.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.BR;

public class FragmentPayResultUploadBindingImpl extends FragmentPayResultUploadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and slot 1 is the toolbar include; the eleven ids below
        // fill slots 2 through 12, 13 in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.galvonex.merchant.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each image slot takes three consecutive indexes, in the order frame, preview, delete
        // icon; slot 2, for example, uses 5, 6 and 7, and the private constructor's casts depend
        // on these numbers.
        sViewsWithIds.put(com.galvonex.merchant.R.id.fl_pay_img1, 2);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_pay_img1, 3);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_delete1, 4);
        sViewsWithIds.put(com.galvonex.merchant.R.id.fl_pay_img2, 5);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_pay_img2, 6);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_delete2, 7);
        sViewsWithIds.put(com.galvonex.merchant.R.id.fl_pay_img3, 8);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_pay_img3, 9);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_delete3, 10);
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_remark, 11);
        sViewsWithIds.put(com.galvonex.merchant.R.id.btn_upload, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPayResultUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPayResultUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.galvonex.merchant.databinding.LayoutToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Sets this binding as the toolbar binding's parent so the toolbar is bound within this
        // binding's passes.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The first pass becomes a full invalidation, and the all-ones initial field value is
        // replaced with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, because full invalidation already covers what the other bits
                // would select.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the BR id of the ViewModel variable
        if (BR.viewModel == variableId) {
            // Unchecked cast: a value of any other type passed under the viewModel id throws
            // ClassCastException.
            setViewModel((com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting bit 0x2 after storing the field means the next pass reads toolbarViewModel
            // from the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.galvonex.merchant.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.galvonex.merchant.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // BR._all means the whole included binding changed; that sets bit 0x1 and returns true,
        // while any narrower id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means bits set during this
            // pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;

        // After setViewModel alone, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so the nested
        // model is read and set; after only a toolbar change, 0x1 & 0x6 is zero and the toolbar
        // keeps its model.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Flushes the toolbar's own pending bindings even when none of this binding's flags
        // selected it.
        executeBindingsOn(toolbar);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
