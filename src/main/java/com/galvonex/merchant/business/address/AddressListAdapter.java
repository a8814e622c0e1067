/*
 * Binds each AddressBean row through data binding, handing the row layout the bean and a single
 * shared action listener. The listener's callbacks cover editing, deleting and making an address
 * the default.
 */
package com.galvonex.merchant.business.address;

import android.content.Context;

import com.galvonex.merchant.R;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.merchant.databinding.ItemAddressBinding;

import java.util.List;

/**
 * 地址列表Adapter
 */
public class AddressListAdapter extends BaseBindingAdapter<AddressBean, ItemAddressBinding> {

    /**
     * One listener shared by all rows; rows already bound keep the old reference until they are
     * bound again.
     */
    private OnAddressActionListener listener;

    public AddressListAdapter(Context context, List<AddressBean> datas) {
        super(context, datas, R.layout.item_address);
    }

    @Override
    public void onBindViewHolder(BaseBindingVH<ItemAddressBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemAddressBinding binding = holder.getBinding();
        binding.setAddress(getItem(position));
        binding.setListener(listener);
        // Applies the new variables immediately, so a recycled row does not briefly show the
        // previous address.
        binding.executePendingBindings();
    }

    public void setOnAddressActionListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    /**
     * 地址操作回调
     */
    public interface OnAddressActionListener {
        void onEdit(AddressBean address);
        void onDelete(AddressBean address);
        void onSetDefault(AddressBean address);
    }
}
