/*
 * Concrete binding for the address edit screen. The constructor maps nine slots: the root at 0, an
 * included toolbar binding at 1 and the form views at 2 to 8, and passes them to the parent in its
 * argument order. Dirty bits decide rebinding: 0x2 marks a new view model, 0x1 a change on
 * observed local field 0 and 0x8 a full invalidation. executeBindings pushes the view model's
 * toolbarViewModel into the toolbar binding, then runs that binding's pending work in the same
 * pass.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.BR;

public class FragmentAddressEditBindingImpl extends FragmentAddressEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 0, is tagged layout_toolbar and lands in slot 1, so
        // mapBindings inflates it as its own LayoutToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.galvonex.merchant.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_name, 2);
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_phone, 3);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_location, 4);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_loc, 5);
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_detail_address, 6);
        sViewsWithIds.put(com.galvonex.merchant.R.id.sw_default, 7);
        sViewsWithIds.put(com.galvonex.merchant.R.id.btn_save, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddressEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddressEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Switch) bindings[7]
            , (com.galvonex.merchant.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child so it is rebound together with this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so a full refresh here also reaches every expression in
        // the included layout.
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
        // A child with pending work counts as pending for this binding as well.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galvonex.merchant.business.address.AddressEditViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false so callers can tell this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvonex.merchant.business.address.AddressEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Only stores the listener. No dirty bit is set and no rebind is requested by this call.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes with the same lifecycle as this
        // screen.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) on local field 0 marks bit 0x1. Any other field id
        // is reported as no change.
        if (localFieldId == 0 && fieldId == BR._all) {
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
            // Reading and clearing under the lock means a flag set by another thread after this
            // point waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.merchant.business.address.AddressEditViewModel viewModel = mViewModel;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        // 0xa is 0x8 | 0x2. After setViewModel the flags hold 0x2, 0x2 & 0xa is non-zero, and the
        // toolbar gets the new value. A lone 0x1 from onFieldChange gives 0, so the toolbar keeps
        // its current view model.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null view model passes null on to the toolbar binding.
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's own pending bindings now, inside this pass.
        executeBindingsOn(toolbarLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
