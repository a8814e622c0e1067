/*
 * Concrete binding for the data-report fragment. Its static tables tell mapBindings where each
 * view goes: slot 0 holds the root LinearLayout, slot 1 the included toolbar binding, and slots 2
 * to 17 the views found by id. The private constructor casts those slots into the base fields.
 * Setters record changes as bits in mDirtyFlags and request a rebind. executeBindings then reads
 * and clears the bits, pushes the toolbar model into the include and runs the toolbar's bindings.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.BR;

public class FragmentDataReportBindingImpl extends FragmentDataReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eighteen slots in total; the include hangs under root index 0 and its binding
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.galvonex.merchant.R.layout.layout_toolbar});
        // Each layout id maps to a slot; for example line_chart maps to 16, which the constructor
        // casts to LineChart.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_tab1, 2);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_tab2, 3);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_tab3, 4);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_tab4, 5);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_tab5, 6);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_visitor_count, 7);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_order_user_count, 8);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_order_count, 9);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_order_amount, 10);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_pay_user_count, 11);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_pay_order_count, 12);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_pay_amount, 13);
        sViewsWithIds.put(com.galvonex.merchant.R.id.tv_avg_order_amount, 14);
        sViewsWithIds.put(com.galvonex.merchant.R.id.total, 15);
        sViewsWithIds.put(com.galvonex.merchant.R.id.line_chart, 16);
        sViewsWithIds.put(com.galvonex.merchant.R.id.rv_goods_rank, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDataReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDataReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Arguments follow the base parameter order, not slot
        // order, so tv_tab1 from slot 2 is the twelfth view argument.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.galvonex.merchant.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included toolbar binding as contained by this one before invalidateAll
        // below hands it work.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind everything. The toolbar is invalidated as well, so both
                // layouts refresh on the next pass.
                mDirtyFlags = 0x8L;
        }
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
        // Pending work in the included toolbar also counts, so a clean parent with a dirty toolbar
        // still reports true.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model and is one of the bits executeBindings tests before
            // updating the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change on local field 0 sets bit 0x1; any other field id is reported
        // as unhandled.
        if (localFieldId == 0 && fieldId == BR._all) {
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
        // Flags are copied and cleared under the lock, so a setter firing during the bind sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        // Mask 0xa is 0x2 | 0x8. After setViewModel alone the flags are 0x2, and 0x2 & 0xa is
        // nonzero, so the toolbar is updated; a lone 0x1 skips this block. A null view model hands
        // null to the toolbar.
        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's pending bindings whether or not the block above ran.
        executeBindingsOn(toolbarLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
