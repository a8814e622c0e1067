/*
 * Concrete binding for item_sub_category that turns a tap on the root LinearLayout into a
 * presenter call. The constructor maps the root and tvSubCategory into a two-slot array, creates
 * one click callback pointing back at this object and marks everything dirty. The setters for
 * position, itemP and data store the value, set a bit in the synchronized mDirtyFlags mask, notify
 * observers and request a rebind. executeBindings consumes the mask, but only the 0x10 bit from
 * invalidateAll attaches the listener. At click time _internalCallbackOnClick reads the current
 * fields, so later setter calls take effect without re-attaching anything.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;

public class ItemSubCategoryBindingImpl extends ItemSubCategoryBinding implements com.galvonex.merchant.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvSubCategory lands in bindings[1]; bindings[0] is the root LinearLayout.
        sViewsWithIds.put(R.id.tvSubCategory, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public ItemSubCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSubCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, which does not branch on it.
        mCallback4 = new com.galvonex.merchant.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit that makes executeBindings attach mCallback4 to the root.
                mDirtyFlags = 0x10L;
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
        // variable ids: 2 clickListener, 8 position, 6 itemP, 3 data
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.itemP == variableId) {
            setItemP((com.galvonex.merchant.common.base.adapter.BaseItemPresenter) variable);
        }
        else if (BR.data == variableId) {
            setData((com.galvonex.merchant.business.bean.ProductSubCategoryBean) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than the four above, leaving every field unchanged.
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only stored: there is no dirty bit or notification, and no code here attaches it to a
        // view.
        this.mClickListener = ClickListener;
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Example: right after invalidateAll the mask is 0x10. setPosition ORs in 0x2, giving
            // 0x12, and the next executeBindings sees bit 0x10, attaches the listener and leaves
            // the mask at 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setItemP(@Nullable com.galvonex.merchant.common.base.adapter.BaseItemPresenter ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemP);
        super.requestRebind();
    }
    public void setData(@Nullable com.galvonex.merchant.business.bean.ProductSubCategoryBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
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
        java.lang.Integer position = mPosition;
        com.galvonex.merchant.common.base.adapter.BaseItemPresenter itemP = mItemP;
        com.galvonex.merchant.business.bean.ProductSubCategoryBean data = mData;
        // Only the 0x10 bit matters, so a later setData alone (mask 0x8) runs this method without
        // touching the view. The listener attached once keeps working because it reads the fields
        // on each click.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        java.lang.Integer position = mPosition;
        com.galvonex.merchant.common.base.adapter.BaseItemPresenter itemP = mItemP;
        com.galvonex.merchant.business.bean.ProductSubCategoryBean data = mData;



        boolean itemPJavaLangObjectNull = false;
        itemPJavaLangObjectNull = (itemP) != (null);
        // A null presenter means the click is ignored; null data or position are still passed
        // through.
        if (itemPJavaLangObjectNull) {


            itemP.onItemClick(data, position);
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): position
        flag 2 (0x4L): itemP
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
