/*
 * Base view model for list screens. Callers supply the row models through setObservableList and a
 * layout through setItemLayoutId or setItemBinding, and the bound RecyclerView renders each
 * BaseListItemViewModel in that list. Rows find their own index through getItemPosition. onRefresh
 * and onLoadMore are no-op hooks for pull-to-refresh and load-more.
 */
package com.galvonex.merchant.ui.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.common.http.service.ApiRepository;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public  class BaseVmListViewModel<T> extends ToolbarViewModel<ApiRepository> {
    public ObservableList<BaseListItemViewModel<T>> observableList;
    public ItemBinding<BaseListItemViewModel<T>> itemBinding;
    public UIChangeObservable uc;
    private OnItemViewClick<T> mOnItemViewClick;

    public BaseVmListViewModel(@NonNull Application application, ApiRepository model) {
        super(application, model);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // uc is only created here, so it stays null until the lifecycle onCreate runs.
        uc = new UIChangeObservable();
    }

    /**
     * * 获取recyclerview 数据索引
     *
     * @param item
     * @return
     */
    public int getItemPosition(BaseListItemViewModel item) {
        // Uses indexOf, so the lookup is linear in list size and relies on the rows' equals; a row
        // not in the list gives -1.
        return observableList.indexOf(item);
    }

    public void setItemBinding(ItemBinding itemBinding) {
        this.itemBinding = itemBinding;
    }

    // 11 为生成的 BR 中列表项变量的 id
    public void setItemLayoutId(int itemLayoutId) {
        // Binds each row to the layout variable BR.viewModel, so the item layout must declare a
        // variable with that name; this replaces any binding set earlier.
        itemBinding = ItemBinding.of(BR.viewModel, itemLayoutId);
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
    }

    /**
     * 上拉加载更多
     */
    public void onLoadMore() {
    }


    public ApiRepository api() {
        // Returns the inherited viewModel field, typed here as the ApiRepository model.
        return viewModel;
    }

    public void setObservableList(ObservableList list) {
        observableList = list;
    }

    public ObservableList getObservableList() {
        return observableList;
    }

    public void setOnItemViewClick(OnItemViewClick<T> onItemViewClick) {
        mOnItemViewClick = onItemViewClick;
    }


    public class UIChangeObservable {

    }
}
