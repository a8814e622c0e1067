/*
 * Pairs a RecyclerView holder with the binding of its row, so the adapter can set variables
 * without looking views up again.
 */
package com.galvonex.merchant.common.base.adapter.recyclerview;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that keeps the binding of its item view.
 */
public class BaseBindingVH<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final B mBinding;

    public BaseBindingVH(B binding) {
        // The binding's root becomes the item view that RecyclerView lays out.
        super(binding.getRoot());
        mBinding = binding;
    }

    public B getBinding() {
        return mBinding;
    }
}
