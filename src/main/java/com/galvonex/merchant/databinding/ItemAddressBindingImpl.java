/*
 * Binds one address record and an action listener to a row of nine views: text views for name,
 * phone and full address, an icon and a second view driven by the default flag, and three click
 * targets. Each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the flags under the lock, refreshes the views when the address bit or the
 * full-refresh bit is set, and attaches click listeners only on a full refresh. Clicks come back
 * through _internalCallbackOnClick with a source id and go to onSetDefault, onEdit or onDelete
 * with the address held at that moment.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;

/**
 * Implements the click callback interface so that the three OnClickListener objects built in the
 * constructor report clicks back to _internalCallbackOnClick. Each of those objects holds this
 * binding and a fixed id.
 */
public class ItemAddressBindingImpl extends ItemAddressBinding implements com.galvonex.merchant.generated.callback.OnClickListener.Listener {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so there are no included layouts and no views found only by id;
     * mapBindings fills the nine slots from the layout alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Field suffixes do not match the source ids: mCallback6 carries id 1, mCallback7 id 2 and
     * mCallback8 id 3, as assigned in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of nine views, indices 0 to 8, which the private
        // constructor casts into the mboundView fields by matching index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Registers this binding on the root view so that looking up the binding from the root
        // later returns this instance.
        setRootTag(root);
        // listeners
        mCallback7 = new com.galvonex.merchant.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.galvonex.merchant.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.galvonex.merchant.generated.callback.OnClickListener(this, 1);
        // Runs last so the views and all three callbacks exist before the first binding pass that
        // uses them; it marks everything dirty and schedules that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of the full-refresh bit 0x4. The address branch in
                // executeBindings tests 0x6 and the click-listener branch tests 0x4, so this one
                // bit triggers both.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit 0x1, which executeBindings
            // never tests on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. An unmatched id returns false so the caller knows this
        // layout has no such variable, and a value of the wrong type fails at the cast.
        if (BR.listener == variableId) {
            setListener((com.galvonex.merchant.business.address.AddressListAdapter.OnAddressActionListener) variable);
        }
        else if (BR.address == variableId) {
            setAddress((com.galvonex.merchant.business.address.AddressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galvonex.merchant.business.address.AddressListAdapter.OnAddressActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the listener. No view depends on it, because the click handlers read
            // mListener when a click happens, so a listener change alone updates nothing on
            // screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable com.galvonex.merchant.business.address.AddressBean Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the address property, then schedules a rebind; bit 0x2 falls
        // inside the 0x6 mask, so the next pass rewrites all texts, the icon and the visibility.
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so a setter running during the pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.merchant.business.address.AddressListAdapter.OnAddressActionListener listener = mListener;
        java.lang.String addressName = null;
        java.lang.String addressPhone = null;
        java.lang.String addressGetFullAddress = null;
        com.galvonex.merchant.business.address.AddressBean address = mAddress;
        java.lang.Integer addressIsDefault = null;
        android.graphics.drawable.Drawable addressIsDefaultIcCheckSelectedIcCheckUnselected = null;
        int addressIsDefaultViewVISIBLEViewGONE = 0;
        boolean addressIsDefaultJavaLangIntegerValueOf1 = false;

        // Runs when the address changed (0x2) or on a full refresh (0x4). Example: after only
        // setListener, dirtyFlags is 0x1, and 0x1 & 0x6 = 0, so neither this block nor the view
        // updates below run.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null address all four values stay null, the name text becomes the fixed
                // prefix followed by the word null, and safeUnbox turns the null default flag into
                // 0. Example: isDefault 1 gives the selected check icon and VISIBLE; 0 or null
                // gives the unselected icon and GONE.
                if (address != null) {
                    // read address.phone
                    addressPhone = address.getPhone();
                    // read address.getFullAddress()
                    addressGetFullAddress = address.getFullAddress();
                    // read address.name
                    addressName = address.getName();
                    // read address.isDefault
                    addressIsDefault = address.getIsDefault();
                }


                // read ("收货人:") + (address.name)
                addressName = ("收货人:") + (addressName);


                // read address.isDefault == 1
                addressIsDefaultJavaLangIntegerValueOf1 = androidx.databinding.ViewDataBinding.safeUnbox(addressIsDefault) == 1;
            if((dirtyFlags & 0x6L) != 0) {
                if(addressIsDefaultJavaLangIntegerValueOf1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read address.isDefault == 1 ? @drawable/ic_check_selected : @drawable/ic_check_unselected
                addressIsDefaultIcCheckSelectedIcCheckUnselected = addressIsDefaultJavaLangIntegerValueOf1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_check_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_check_unselected);


                // read address.isDefault == 1 ? View.VISIBLE : View.GONE
                addressIsDefaultViewVISIBLEViewGONE = ((addressIsDefaultJavaLangIntegerValueOf1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes the computed values under the same mask; a null text leaves the text view empty.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addressPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addressGetFullAddress);
            // The icon is loaded through AppCompatResources with the image view's own context, so
            // vector drawables also load on older platform versions.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, addressIsDefaultIcCheckSelectedIcCheckUnselected);
            // mboundView6 is shown only for the default address.
            this.mboundView6.setVisibility(addressIsDefaultViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh, not on every address change. Because each
        // callback reads mAddress and mListener at click time, one attachment keeps working after
        // later setAddress or setListener calls.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views through the constructor and executeBindings: 1 is mboundView4
        // (set default), 2 is mboundView7 (edit) and 3 is mboundView8 (delete).
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // address
                com.galvonex.merchant.business.address.AddressBean address = mAddress;
                // listener
                com.galvonex.merchant.business.address.AddressListAdapter.OnAddressActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // Fields are first copied to locals so the check and the call see the same values.
                // A null listener drops the click, while a null address is still passed on.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onEdit(address);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // address
                com.galvonex.merchant.business.address.AddressBean address = mAddress;
                // listener
                com.galvonex.merchant.business.address.AddressListAdapter.OnAddressActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onDelete(address);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // address
                com.galvonex.merchant.business.address.AddressBean address = mAddress;
                // listener
                com.galvonex.merchant.business.address.AddressListAdapter.OnAddressActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onSetDefault(address);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
