/*
 * Implements the about-us binding. It maps the inflated view tree into indexed slots, tracks
 * changes in a bit mask, and on each binding pass copies the view model's toolbarViewModel into
 * the included toolbar binding. The setters and onFieldChange set bits in mDirtyFlags and request
 * a rebind. executeBindings reads and clears the mask under the object lock, pushes the values and
 * then runs the toolbar's own pass. invalidateAll and setLifecycleOwner forward to the toolbar
 * binding so the two stay in step.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.BR;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root layout, 1 is the included toolbar, and 2 to 6 are
        // the views with ids mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view at slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.galvonex.merchant.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvonex.merchant.R.id.tvVersion, 2);
        sViewsWithIds.put(com.galvonex.merchant.R.id.layout_check_update, 3);
        sViewsWithIds.put(com.galvonex.merchant.R.id.layout_intro, 4);
        sViewsWithIds.put(com.galvonex.merchant.R.id.layout_privacy, 5);
        sViewsWithIds.put(com.galvonex.merchant.R.id.layout_agreement, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array that the private constructor casts
        // into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the toolbar binding is field 0, which is
        // the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.galvonex.merchant.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view so that later lookups from that view return this
        // object.
        setRootTag(root);
        // Sets the full-refresh bit so the first binding pass writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: a full refresh replaces any pending bits, and 0x8
                // alone passes the 0xc test in executeBindings.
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
        // Pending work in the included toolbar also counts, so this returns true even when the own
        // mask is zero.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: clickListener variable id
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        // 11: viewModel variable id
        else if (BR.viewModel == variableId) {
            setViewModel((com.galvonex.merchant.business.mine.AboutUsViewModel) variable);
        }
        else {
            // Unknown ids return false, so a caller setting variables generically can tell that
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only stores the listener: unlike setViewModel it sets no dirty bit and requests no
        // rebind, and executeBindings does not read it.
        this.mClickListener = ClickListener;
    }
    public void setViewModel(@Nullable com.galvonex.merchant.business.mine.AboutUsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed; flags of 0x0 become 0x4, and 0x4 & 0xc is
            // nonzero, so the next pass pushes its toolbarViewModel.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding gets the same owner, so both bindings observe under one
        // lifecycle.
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
            // whole included binding changed
            case BR._all: {
                synchronized(this) {
                    // Bit 0x1 is outside the 0xc mask, so a toolbar change alone leads only to
                    // executeBindingsOn for the toolbar, with no new value pushed.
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
            // Copying and clearing under the lock means a change made during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.merchant.business.mine.AboutUsViewModel viewModel = mViewModel;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;

        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model leaves the local null, and null is still pushed, so the toolbar
            // drops its old value.
            if (viewModel != null) {
                // read viewModel.toolbarViewModel
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the included binding's pending work after its variable is set, so it binds with the
        // new value in the same pass.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
