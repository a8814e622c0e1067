/*
 * Implements the pay-detail binding: it locates every view of the layout in one pass, hands them
 * to the base constructor, and forwards the view model's nested toolbarViewModel into the included
 * toolbar binding. Its state is a dirty-flag bitmask guarded by this object's monitor. Setters and
 * change callbacks set bits, and executeBindings takes a snapshot, clears it, and applies only the
 * affected bindings. Construction ends with invalidateAll so the first pass always runs, and
 * lifecycle owner, invalidation and pending checks are passed on to the toolbar child.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.BR;

public class FragmentPayDetailBindingImpl extends FragmentPayDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: index 0 is the root, index 1 is the included toolbar, and indexes 2 to 19
        // are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.galvonex.merchant.R.layout.layout_toolbar});
        // Maps each view id to its slot in the bindings array, and the private constructor reads
        // those slots; for example, tv_order_no lands in slot 2 and becomes tvOrderNo.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_order_no, 2);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_goods_img, 3);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_shop_name, 4);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_order_status, 5);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_order_amount, 6);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_freight_amount, 7);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_carry_amount, 8);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_total_amount, 9);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_tab_wechat, 10);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_tab_alipay, 11);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_tab_bank, 12);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_qr_code, 13);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ll_bank_info, 14);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_bank_card_no, 15);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_copy, 16);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_receiver_name, 17);
        sViewsWithIds.put(com.galvonex.merchant.R.id.btn_cancel, 18);
        sViewsWithIds.put(com.galvonex.merchant.R.id.btn_upload, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPayDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 20-entry array with each view or
        // included binding at its declared index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPayDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable field 0 for the toolbar, which is the only
        // case onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.galvonex.merchant.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the parent of the toolbar binding, so the toolbar is bound as part of
        // this binding's passes.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Forces the first full bind and replaces the all-ones initial value of mDirtyFlags with
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a full invalidation replaces any pending bits,
                // because bit 0x4 alone already passes the 0x6 test in executeBindings.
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
        // Only the viewModel id is accepted; any other id returns false, so callers can tell that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        // 11 is the BR id of the ViewModel variable
        if (BR.viewModel == variableId) {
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
            // Bit 0x2 makes the next executeBindings re-read toolbarViewModel from the newly
            // stored object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding needs the same owner so that anything it observes follows this
        // screen's lifecycle.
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
        // Only a whole-object change marks the toolbar dirty with 0x1 and returns true; any
        // narrower field id leaves the flags unchanged.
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
        // Snapshot and reset under the lock, so changes that arrive during binding set fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;

        // Mask 0x6 covers viewModel (0x2) and full invalidation (0x4); a toolbar-only change
        // (dirtyFlags 0x1) skips both blocks, and the toolbar keeps its current model.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null viewModel leaves the nested value null, so null is what gets passed to
                // the toolbar.
                if (viewModel != null) {
                    // read ViewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's own pending bindings on every pass, after its model has been set.
        executeBindingsOn(toolbar);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
