/*
 * Binds the goods-add screen: the constructor gathers the layout's views into a 34-slot array in
 * one tree walk, casts each slot into the parent's fields, and registers the included toolbar as a
 * child binding. Rebinding is driven by the dirty bitmask mDirtyFlags, described by the mapping
 * comment under it. setViewModel and invalidateAll set bits and request a rebind, and
 * onChangeToolbarLayout sets a bit on a toolbar change. executeBindings clears the mask and pushes
 * viewModel.toolbarViewModel into the toolbar binding, while setClickListener only stores its
 * argument.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.merchant.BR;

public class FragmentGoodsAddBindingImpl extends FragmentGoodsAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout; its layout_toolbar include is stored as a binding in slot 1,
        // leaving slots 2 to 33 for views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.galvonex.merchant.R.layout.layout_toolbar});
        // Each ll row sits just before its tv label, for example ll_brand at 10 and tv_brand at
        // 11; the constructor reads bindings[n] by these indices, so both places must change
        // together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_goods_name, 2);
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_sort, 3);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ll_main_category, 4);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_main_category, 5);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ll_sub_category, 6);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_sub_category, 7);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ll_spec, 8);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_spec, 9);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ll_brand, 10);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_brand, 11);
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_amount, 12);
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_length, 13);
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_width, 14);
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_height, 15);
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_weight, 16);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ll_unit, 17);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_unit, 18);
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_elevator_fee, 19);
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_stairs_fee, 20);
        sViewsWithIds.put(com.galvonex.merchant.R.id.ll_accessory, 21);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_accessory, 22);
        sViewsWithIds.put(com.galvonex.merchant.R.id.et_desc, 23);
        sViewsWithIds.put(com.galvonex.merchant.R.id.fl_main_img, 24);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_main, 25);
        sViewsWithIds.put(com.galvonex.merchant.R.id.fl_detail_img1, 26);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_detail1, 27);
        sViewsWithIds.put(com.galvonex.merchant.R.id.fl_detail_img2, 28);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_detail2, 29);
        sViewsWithIds.put(com.galvonex.merchant.R.id.fl_detail_img3, 30);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv_detail3, 31);
        sViewsWithIds.put(com.galvonex.merchant.R.id.btn_cancel, 32);
        sViewsWithIds.put(com.galvonex.merchant.R.id.btn_save, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGoodsAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 34-element array indexed as in the tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slots jump around:
        // btnCancel is bindings[32], btnSave bindings[33] and etAmount bindings[12]. The leading 1
        // is the single observed field, the toolbar binding at localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[33]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (com.galvonex.merchant.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a child binding, so its rebind requests route through this one.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Sets the mask to 0x8, which passes the 0xc test in executeBindings, so the first pass
        // writes the toolbar model, null if setViewModel has not run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1, 0x2 or 0x4 bits; 0x8 alone already passes the
                // 0xc test, so nothing bound is skipped.
                mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask, even 0x1 alone, counts as pending before the toolbar is asked.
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
        // Two ids are accepted, BR.clickListener and BR.viewModel; any other id returns false, and
        // a value of the wrong type fails the cast.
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
        // Only stores the listener: unlike setViewModel it sets no dirty bit, sends no
        // notification and requests no rebind, so the 0x2 flag stays clear.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model; OR keeps bits already pending.
            mDirtyFlags |= 0x4L;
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
            // localFieldId 0 is the toolbar binding, the only observed field; other ids return
            // false.
            case 0 :
                return onChangeToolbarLayout((com.galvonex.merchant.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(LayoutToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets 0x1 and returns true; other field ids are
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
            // Copy and clear under the lock so bits set during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;

        // 0xc joins the view model bit 0x4 and the invalidate bit 0x8. Example: after setViewModel
        // the mask is 0x4, and 0x4 & 0xc = 4, so the model is read. After a toolbar change alone
        // it is 0x1, and 0x1 & 0xc = 0, so only the toolbar's own bindings run.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null view model leaves null to be passed to the toolbar.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs on every pass, whatever the flags, flushing the toolbar's pending bindings.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
