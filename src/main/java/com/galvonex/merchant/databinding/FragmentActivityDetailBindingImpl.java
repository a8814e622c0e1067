/*
 * Implements the activity detail binding. mapBindings fills 22 slots from the view tree, the
 * private constructor casts them into the fields, and a three-bit mask records what must be
 * rebound. setViewModel and toolbar change callbacks set bits and request a rebind.
 * executeBindings takes and clears the mask under the lock, copies viewModel.toolbarViewModel into
 * the included toolbar binding when bit 0x2 or 0x4 is set, and then runs the toolbar's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also act on the toolbar
 * binding so the two stay consistent.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.BR;

public class FragmentActivityDetailBindingImpl extends FragmentActivityDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 22 slots: 0 is the root layout, 1 is the included toolbar, and 2 to 21 are the
        // views with ids mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The toolbar include is a child of the slot 0 view, and its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.galvonex.merchant.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_activity_title, 2);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_audit_status, 3);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_activity_rule, 4);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_order_no, 5);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_member_name, 6);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_pay, 7);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_create_time, 8);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ll_voucher_images, 9);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_pz, 10);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ll_pay_images, 11);
        sViewsWithIds.put(com.galvonex.merchant.R.id.vp_pay, 12);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ll_pay, 13);
        sViewsWithIds.put(com.galvonex.merchant.R.id.pay, 14);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ll_audit_remark, 15);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_audit_remark, 16);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ll_audit, 17);
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_audit_remark, 18);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ll_bottom, 19);
        sViewsWithIds.put(com.galvonex.merchant.R.id.btn_reject, 20);
        sViewsWithIds.put(com.galvonex.merchant.R.id.btn_approve, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the toolbar binding as field 0. Slot indexes
        // follow the id map: btnApprove is R.id.btn_approve at 21 and ivActivityRule is
        // R.id.iv_activity_rule at 4. This argument order must match the superclass constructor's
        // parameter list.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.galvonex.merchant.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Forces a first full pass so every value is written at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so pending bits are replaced by 0x4, which alone
                // satisfies the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so a full refresh also reaches its views.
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
        // Pending work in the toolbar also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: viewModel variable id
        if (BR.viewModel == variableId) {
            setViewModel((com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel) variable);
        }
        else {
            // Any other id returns false, including clickListener, which this layout does not
            // handle.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model; 0x2 & 0x6 is nonzero, so the next pass reads
            // toolbarViewModel from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar binding so both observe under one lifecycle.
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
                    // 0x1 lies outside 0x6, so a toolbar change alone skips setToolbarViewModel
                    // and only runs the toolbar's own pass.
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
            // The mask is read and reset together under the lock, so a setter running during the
            // pass sets new bits and requests another pass rather than being cleared unseen.
            mDirtyFlags = 0;
        }
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // When the view model is null the local stays null, and null is pushed to the toolbar.
            if (viewModel != null) {
                // read viewModel.toolbarViewModel
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
        }
        // This uses the same mask as above; for example, dirtyFlags of 0x1 gives 0x1 & 0x6 = 0, so
        // the toolbar keeps its current view model.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs after the variable is set, so the toolbar binds the new value in the same pass.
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
