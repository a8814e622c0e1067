/*
 * Concrete binding for item_type_one_list, which has a root LinearLayout and one ImageView. It
 * accepts four variables: a MenuListBean, a BaseItemPresenter, a click listener and a position.
 * setVariable routes each BR id to a typed setter that stores the value. Bits 0 to 3 of
 * mDirtyFlags belong to the four variables and bit 4 to a full rebind. executeBindings clears all
 * of them without writing to the view.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;

public class ItemTypeOneListBindingImpl extends ItemTypeOneListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The iv id takes slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.iv, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTypeOneListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the one mapped image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTypeOneListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The only view field handed to the superclass is the image from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The root LinearLayout is kept privately, and its tag is cleared before setRootTag
        // records this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4 in the mapping below, the full-rebind bit; bits 0x1 to 0x8 are
                // reserved for data, itemP, clickListener and position.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each BR id goes to its own typed setter, and a value of the wrong type throws
        // ClassCastException at the cast. An unknown id leaves variableSet false, which tells the
        // caller the variable does not belong to this layout.
        if (BR.data == variableId) {
            setData((com.galvonex.merchant.data.bean.MenuListBean) variable);
        }
        else if (BR.itemP == variableId) {
            setItemP((com.galvonex.merchant.common.base.adapter.BaseItemPresenter) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference as given, null included; like the other three setters, it neither
     * changes mDirtyFlags nor requests a rebind.
     */
    public void setData(@Nullable com.galvonex.merchant.data.bean.MenuListBean Data) {
        this.mData = Data;
    }
    public void setItemP(@Nullable com.galvonex.merchant.common.base.adapter.BaseItemPresenter ItemP) {
        this.mItemP = ItemP;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock clears every variable bit and the rebind bit
            // together.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll narrows the value to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): itemP
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): position
        flag 4 (0x10L): null
    flag mapping end*/
}
