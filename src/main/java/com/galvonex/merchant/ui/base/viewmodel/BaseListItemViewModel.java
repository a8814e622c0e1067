/*
 * Wraps one list entry as a bindable row model. The entity sits in an observable field for
 * layouts, and taps are forwarded to an OnItemViewClick listener together with the current entity.
 * The row's index is looked up in the parent list view model's observableList.
 */
package com.galvonex.merchant.ui.base.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class BaseListItemViewModel<T> extends ItemViewModel<BaseVmListViewModel<T>> {
    public ObservableField<T> entity = new ObservableField<>();
    private OnItemViewClick mOnItemViewClick;
    public View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemViewClick != null) {
                // Passes the field's current value rather than the constructor argument, so a
                // later entity.set is what the listener sees; with no listener set the tap does
                // nothing.
                mOnItemViewClick.onItemViewClick(BaseListItemViewModel.this, entity.get());
            }
        }
    };

    public BindingCommand itemLongClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public BaseListItemViewModel(@NonNull BaseVmListViewModel<T> viewModel, T entity, OnItemViewClick<T> onItemViewClick) {
        super(viewModel);
        mOnItemViewClick = onItemViewClick;
        this.entity.set(entity);
    }

    public int getPosition() {
        // Returns -1 when this row is not in the parent's list, and needs setObservableList to
        // have been called on the parent first.
        return viewModel.getItemPosition(this);
    }

    public void setOnItemViewClick(OnItemViewClick onItemClick) {
        mOnItemViewClick = onItemClick;
    }
}
