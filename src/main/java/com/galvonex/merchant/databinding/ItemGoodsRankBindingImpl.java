/*
 * Binds a ranking-row layout: a FrameLayout root holding a LinearLayout, an ImageView and four
 * TextViews. mapBindings places them in a seven-slot array, and the six children are handed to the
 * base class. The layout declares no variables and no observed fields, so a rebind only resets
 * mDirtyFlags. The root stays in this class as mboundView0 because the base class has no field for
 * it.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGoodsRankBindingImpl extends ItemGoodsRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is the root, which is why
        // mapBindings below is given 7 slots.
        sViewsWithIds.put(com.galvonex.merchant.R.id.item, 1);
        sViewsWithIds.put(com.galvonex.merchant.R.id.iv, 2);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_rank, 3);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_goods_name, 4);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_sales_amount, 5);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_rate, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemGoodsRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGoodsRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in its parameter order, not slot order: slot 4
        // (tv_goods_name) comes before slot 3 (tv_rank), and slot 6 before slot 5. Swapping them
        // would not fail a cast, since all are TextViews, but would quietly put the wrong view in
        // each field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist in this layout, so every id is refused and the caller sees false.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
