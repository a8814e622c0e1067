/*
 * Binds the refund detail layout. Static tables tell mapBindings which views to collect into a
 * 24-slot array, and the constructor passes those views to the parent class. Setting the view
 * model, or a whole-object change in the included toolbar binding, raises a dirty flag and
 * requests a rebind. executeBindings later clears the flags and passes the view model's
 * toolbarViewModel into the toolbar binding. mDirtyFlags is the shared state, always read and
 * written while synchronized on this, so setters and the rebind pass see one consistent mask.
 */
package com.galvonex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;

public class FragmentRefundDetailBindingImpl extends FragmentRefundDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count of 24 matches the array size given to mapBindings and covers slots 0 to 23:
        // the root at 0, the included toolbar at 1, and the views with ids at 2 to 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The root, slot 0, includes layout_toolbar, and its binding is stored in slot 1. The
        // constructor casts bindings[1] to LayoutToolbarBinding, so this index and that cast must
        // stay in step.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Maps each view id to its slot in the bindings array. The constructor reads these same
        // slot numbers, so adding or moving a view means changing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_no, 2);
        sViewsWithIds.put(R.id.tv_state, 3);
        sViewsWithIds.put(R.id.tv_pick_address, 4);
        sViewsWithIds.put(R.id.tv_pick_time, 5);
        sViewsWithIds.put(R.id.tv_entry_password, 6);
        sViewsWithIds.put(R.id.tv_has_elevator, 7);
        sViewsWithIds.put(R.id.tv_contact_person, 8);
        sViewsWithIds.put(R.id.tv_contact_phone, 9);
        sViewsWithIds.put(R.id.tv_contact_call, 10);
        sViewsWithIds.put(R.id.tv_is_urgent, 11);
        sViewsWithIds.put(R.id.tv_garage_height, 12);
        sViewsWithIds.put(R.id.rv_goods_list, 13);
        sViewsWithIds.put(R.id.rv_goods_images, 14);
        sViewsWithIds.put(R.id.tv_refund_amount, 15);
        sViewsWithIds.put(R.id.tv_freight, 16);
        sViewsWithIds.put(R.id.tv_handling_fee, 17);
        sViewsWithIds.put(R.id.tv_order_sj, 18);
        sViewsWithIds.put(R.id.tv_create_time, 19);
        sViewsWithIds.put(R.id.btn_share, 20);
        sViewsWithIds.put(R.id.btn_cancel, 21);
        sViewsWithIds.put(R.id.btn_agree, 22);
        sViewsWithIds.put(R.id.btn_pay, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and fills an array of 24 using the two static tables, then hands it
     * to the private constructor.
     */
    public FragmentRefundDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentRefundDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the toolbar binding, watched as
        // field 0 in onFieldChange. The views are passed in the parent constructor's parameter
        // order, not slot order. For example, the first Button is slot 22, which sViewsWithIds
        // gives to btn_agree.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.galvonex.merchant.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        // Once this reference is held, the tag that mapping used to find the root view is no
        // longer needed, so it is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included toolbar binding as local field 0, so its changes reach
        // onFieldChange and it is rebound along with this binding.
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on root so that a later bind on the same view finds it.
        setRootTag(root);
        // Marks everything dirty at construction, so the first executeBindings pushes the view
        // model into the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the catch-all bit. It falls inside the 0x6 mask checked in
                // executeBindings, so the toolbar model is set again even if no setter ran. Plain
                // assignment drops flags 0 and 1, because the full pass covers them.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately.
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
        // Bindings are pending if either this binding or the included toolbar still has work
        // queued.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and false is returned for any other id. A value that is
        // not a ToolbarViewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        // The field is written outside the lock, and flag 0x2 tells executeBindings to read it
        // again. Null is allowed and leads to a null toolbar model being pushed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of BR.viewModel are told first, then a rebind is scheduled, which runs
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so any lifecycle-aware bindings
        // inside the toolbar follow this screen.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding registered by setContainedBinding, is observed.
        // Any other id returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.galvonex.merchant.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.galvonex.merchant.databinding.LayoutToolbarBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) counts. It sets flag 0x1 and returns true so a
        // rebind follows, while a change to a single property returns false.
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
        // The flags are copied and cleared under the lock, so changes made while binding runs set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;

        // 0x6 is flag 1 (viewModel) plus flag 2 (full invalidate). After setViewModel the flags
        // are 0x2, and 0x2 & 0x6 = 2, so the toolbar model is read. With only 0x1 (toolbar
        // changed), 0x1 & 0x6 = 0 and this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null view model leaves viewModelToolbarViewModel null, which is still passed
                // on below.
                if (viewModel != null) {
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // The toolbar's own bindings run right after its variable is set, so it is drawn in the
        // same pass.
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
