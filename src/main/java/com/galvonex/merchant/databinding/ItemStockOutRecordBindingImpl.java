/*
 * Concrete binding for item_stock_out_record. The constructor resolves the three views with ids
 * plus the root LinearLayout into a four-slot array, hands them to the abstract parent and marks
 * the binding dirty. The dirty state is a long bit mask guarded by synchronized(this):
 * invalidateAll sets it and executeBindings swaps it back to zero. Setting the record only stores
 * it, and executeBindings touches no view, so the layout's views keep whatever the caller sets on
 * them directly.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;

public class ItemStockOutRecordBindingImpl extends ItemStockOutRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here are the indexes the private constructor reads from bindings[]; for
        // example, iv_delete in slot 3 becomes ivDelete. Changing one side alone misassigns views.
        sViewsWithIds.put(R.id.iv_record_image, 1);
        sViewsWithIds.put(R.id.tv_record_remark, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemStockOutRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at index 0 plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStockOutRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the sole flag in the mapping at the bottom; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // 9: id of the "record" variable
        if (BR.record == variableId) {
            setRecord((com.galvonex.merchant.business.bean.StockShortageNoteDTOS) variable);
        }
        else {
            // Unknown ids return false so a caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecord(@Nullable com.galvonex.merchant.business.bean.StockShortageNoteDTOS Record) {
        // Stores the value without setting a dirty bit or notifying observers, so no rebind is
        // requested.
        this.mRecord = Record;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed under the same lock, so a flag set by another thread
            // afterwards is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
