/*
 * Binds the order-detail layout to a ToolbarViewModel. A static table sends one included toolbar
 * layout and 43 view ids into a 45-slot array, and the constructor hands those views to the
 * superclass. setViewModel sets a dirty bit and asks for a rebind. executeBindings later reads the
 * model's toolbarViewModel field and passes it to the included toolbar binding. A dirty-flag long,
 * guarded by synchronized(this), is the state shared by the setter, invalidateAll, the toolbar
 * change callback and executeBindings. invalidateAll and hasPendingBindings also forward to the
 * included toolbar binding.
 */
package com.galvonex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 45 must match the slot count given to mapBindings. Slot 0 is the root and slot 1 is
        // the include, so the views mapped below start at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        // Declares one include of layout_toolbar inside the root (slot 0). It fills slot 1 with a
        // binding object rather than a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.galvonex.merchant.R.layout.layout_toolbar});
        // Each id-to-index pair tells mapBindings which slot of the array receives that view.
        // Indices must stay unique and below 45, or two views would share a slot or fall outside
        // the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_no, 2);
        sViewsWithIds.put(R.id.tv_order_status, 3);
        sViewsWithIds.put(R.id.iv_goods, 4);
        sViewsWithIds.put(R.id.tv_shop_name, 5);
        sViewsWithIds.put(R.id.tv_delivery_address, 6);
        sViewsWithIds.put(R.id.tv_delivery_time, 7);
        sViewsWithIds.put(R.id.tv_password, 8);
        sViewsWithIds.put(R.id.tv_has_elevator, 9);
        sViewsWithIds.put(R.id.tv_contact_person, 10);
        sViewsWithIds.put(R.id.tv_contact_phone, 11);
        sViewsWithIds.put(R.id.tv_contact_call, 12);
        sViewsWithIds.put(R.id.tv_is_urgent, 13);
        sViewsWithIds.put(R.id.tv_can_osb, 14);
        sViewsWithIds.put(R.id.tv_need_cut, 15);
        sViewsWithIds.put(R.id.tv_cut_length, 16);
        sViewsWithIds.put(R.id.tv_garage_height, 17);
        sViewsWithIds.put(R.id.tv_remark, 18);
        sViewsWithIds.put(R.id.ll_pay_images, 19);
        sViewsWithIds.put(R.id.rv_pay, 20);
        sViewsWithIds.put(R.id.beizhu, 21);
        sViewsWithIds.put(R.id.ll_deliver_images, 22);
        sViewsWithIds.put(R.id.rv_deliver, 23);
        sViewsWithIds.put(R.id.beizhufh, 24);
        sViewsWithIds.put(R.id.ll_driver_images, 25);
        sViewsWithIds.put(R.id.rv_driver, 26);
        sViewsWithIds.put(R.id.beizhusj, 27);
        sViewsWithIds.put(R.id.ll_finnish_images, 28);
        sViewsWithIds.put(R.id.rv_finnish, 29);
        sViewsWithIds.put(R.id.beizhush, 30);
        sViewsWithIds.put(R.id.ll_cx, 31);
        sViewsWithIds.put(R.id.iv_cx, 32);
        sViewsWithIds.put(R.id.zz, 33);
        sViewsWithIds.put(R.id.zf, 34);
        sViewsWithIds.put(R.id.tv_freight, 35);
        sViewsWithIds.put(R.id.tv_handling_fee, 36);
        sViewsWithIds.put(R.id.tv_create_time, 37);
        sViewsWithIds.put(R.id.tv_total_amount, 38);
        sViewsWithIds.put(R.id.ll_stockshortagenotedtos, 39);
        sViewsWithIds.put(R.id.rv_stockshortagenotedtos, 40);
        sViewsWithIds.put(R.id.rv_goods, 41);
        sViewsWithIds.put(R.id.btn_cancel, 42);
        sViewsWithIds.put(R.id.btn_share, 43);
        sViewsWithIds.put(R.id.btn_pay, 44);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns the filled 45-slot array, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the toolbar binding is the only one and
        // has local id 0. The arguments follow the superclass parameter order, not the slot order,
        // so a view whose type differs from its cast throws ClassCastException during
        // construction.
        super(bindingComponent, root, 1
            , (TextView) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[30]
            , (TextView) bindings[27]
            , (Button) bindings[42]
            , (Button) bindings[44]
            , (Button) bindings[43]
            , (ImageView) bindings[32]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (com.galvonex.merchant.databinding.LayoutToolbarBinding) bindings[1]
            , (TextView) bindings[14]
            , (ImageView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[37]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[35]
            , (TextView) bindings[17]
            , (TextView) bindings[36]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[38]
            , (TextView) bindings[34]
            , (TextView) bindings[33]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag below stores this binding
        // on the root instead.
        this.mboundView0.setTag(null);
        // Registering the toolbar as a contained binding is what routes its changes into
        // onFieldChange under local id 0.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Runs only after every field is set, so the first pass can bind everything. It replaces
        // the all-ones initial value of the dirty flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. Because 0x4 lies
                // inside the 0x6 mask tested in executeBindings, a full pass still pushes the
                // toolbar view model.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes the
        // toolbar.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding has dirty bits or the included toolbar still has its own
        // pending work. The toolbar check runs outside the lock.
        synchronized(this) {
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // of another type fails the cast with ClassCastException, while null passes through.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        // Stores the reference and then sets bit 0x2 under the lock. notifyPropertyChanged informs
        // observers of this binding, and requestRebind schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed. Any other id returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.galvonex.merchant.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.galvonex.merchant.databinding.LayoutToolbarBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind.
        // A change to a single field of the toolbar returns false.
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
        // Taking a snapshot and resetting the flags under the lock means bits set by a setter
        // during this pass are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;

        // 0x6 combines bit 0x2 (viewModel set) and bit 0x4 (full invalidation). After setViewModel
        // alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the toolbar gets the new value. After
        // only a toolbar change the flags are 0x1, and 0x1 & 0x6 = 0, so this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.toolbarViewModel
                if (viewModel != null) {
                    // A null viewModel leaves this variable null, so the toolbar is handed null.
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's own pending bindings in the same pass, even when both steps above
        // were skipped.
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
