/*
 * Connects the forgot-password layout to its two variables and to the included toolbar binding.
 * Each setter stores its value, sets its own dirty bit and schedules a rebind. executeBindings
 * takes and clears the bits under the lock, then applies only the groups whose bits are set: the
 * click listener goes to five views, and the view model's toolbarViewModel goes to the toolbar
 * binding. Changes reported by the toolbar arrive through onFieldChange as local field 0.
 * Invalidation, pending checks, the lifecycle owner and execution are all passed on to the
 * toolbar.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the bindings array; the include on root slot 0 places layout_toolbar
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.galvonex.merchant.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.iv_clear_phone, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.tv_get_code, 5);
        sViewsWithIds.put(R.id.et_new_pwd, 6);
        sViewsWithIds.put(R.id.iv_new_pwd_eye, 7);
        sViewsWithIds.put(R.id.et_confirm_new_pwd, 8);
        sViewsWithIds.put(R.id.iv_confirm_pwd_eye, 9);
        sViewsWithIds.put(R.id.btn_reset_pwd, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the root, the toolbar include and the nine views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the toolbar binding, observed as field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.galvonex.merchant.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit and is part of both masks in executeBindings, 0xa and
                // 0xc, so a full invalidate reapplies both the listener and the toolbar model.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its own views refresh on the next pass.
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
        // Pending work in the child counts as pending here, because executeBindings always runs
        // the child as well.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id falls through to false, so the caller can tell that the variable
        // was not accepted.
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

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets bit 1 (0x2).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 2 (0x4).
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding, then schedules executeBindings.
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
    /**
     * Only a whole-object change (BR._all) sets bit 0, and other field ids return false; bit 0 is
     * in neither mask, so it only marks the binding pending.
     */
    private boolean onChangeToolbarLayout(com.galvonex.merchant.databinding.LayoutToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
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
            // The bits are copied and cleared under the lock; a setter that runs after this marks
            // its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0xa is the listener bit 0x2 plus the catch-all 0x8. For example, after setClickListener
        // alone, dirtyFlags is 0x2: 0x2 & 0xa is nonzero, so the listeners are set, and 0x2 & 0xc
        // is zero, so the toolbar is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null listener is passed through as it is and clears click handling on all five
            // views.
            this.ivClearPhone.setOnClickListener(clickListener);
            this.tvGetCode.setOnClickListener(clickListener);
            this.ivNewPwdEye.setOnClickListener(clickListener);
            this.ivConfirmPwdEye.setOnClickListener(clickListener);
            this.btnResetPwd.setOnClickListener(clickListener);
        }
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;

        // 0xc is the view-model bit 0x4 plus the catch-all 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model leaves the value as null, so the toolbar receives null.
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // This runs whatever bits were set, so the toolbar's pending bindings always follow this
        // binding's own.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Starts with every bit set, so the first pass applies everything.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
