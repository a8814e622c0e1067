/*
 * Binds the feedback screen: the constructor collects the layout's views into a 13-slot array in
 * one pass over the view tree, passes them to the parent, and registers the included toolbar
 * binding as a child. Updates are driven by the dirty bitmask mDirtyFlags, whose bit meanings are
 * listed in the mapping comment under it. setViewModel and invalidateAll set bits and request a
 * rebind, and onChangeToolbarLayout sets a bit when the toolbar binding reports a change.
 * executeBindings clears the mask and pushes viewModel.toolbarViewModel into the toolbar binding.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.merchant.BR;

public class FragmentFeedBackBindingImpl extends FragmentFeedBackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout, and its layout_toolbar include is stored as a binding in slot
        // 1 of the 13-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.galvonex.merchant.R.layout.layout_toolbar});
        // Views found by id fill slots 2 to 12; the constructor casts bindings[n] by these same
        // indices, so a slot number changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_remark, 2);
        sViewsWithIds.put(com.galvonex.merchant.R.id.fl_pay_img1, 3);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_pay_img1, 4);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_delete1, 5);
        sViewsWithIds.put(com.galvonex.merchant.R.id.fl_pay_img2, 6);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_pay_img2, 7);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_delete2, 8);
        sViewsWithIds.put(com.galvonex.merchant.R.id.fl_pay_img3, 9);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_pay_img3, 10);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_delete3, 11);
        sViewsWithIds.put(com.galvonex.merchant.R.id.btn_upload, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 1 is the number of observed fields: the toolbar binding, watched as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.galvonex.merchant.databinding.LayoutToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Leaves the mask at 0x4, which passes the 0x6 test in executeBindings, so the first pass
        // always writes the toolbar model, null if setViewModel has not run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops bits 0x1 and 0x2, which is harmless because 0x4 alone
                // already triggers every binding in this class.
                mDirtyFlags = 0x4L;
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
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false so the caller learns the
        // variable is not part of this layout, and a value of the wrong type fails the cast.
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
            // OR keeps bits already pending; 0x2 marks a new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    private boolean onChangeToolbarLayout(LayoutToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets 0x1 and reports true; other field ids are
            // ignored.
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
            // Copy and clear under the lock so bits set by another thread during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;

        // 0x6 joins the view model bit 0x2 and the invalidate bit 0x4. Example: after setViewModel
        // the mask is 0x2, and 0x2 & 0x6 = 2, so the model is read. After a toolbar change alone
        // it is 0x1, and 0x1 & 0x6 = 0, so only the toolbar's own bindings run below.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the toolbar receives null.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs every pass, whatever the flags, so pending toolbar bindings are flushed together
        // with this one.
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
