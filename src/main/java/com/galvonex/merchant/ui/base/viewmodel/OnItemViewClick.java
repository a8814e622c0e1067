/*
 * Callback for a tapped list row, receiving the row model and its entity.
 */
package com.galvonex.merchant.ui.base.viewmodel;

import androidx.annotation.NonNull;

public interface OnItemViewClick<T> {
    void onItemViewClick(@NonNull BaseListItemViewModel<T> itemViewModel, T t);
}
