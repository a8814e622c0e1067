/*
 * Base RecyclerView adapter for a single row layout. Each holder wraps a binding inflated from
 * mLayoutId, and each bind pushes the item, the shared item presenter and the position into the
 * layout. Subclasses adjust new holders through the one-argument onCreateViewHolder hook and can
 * show extra rows by returning a larger count.
 */
package com.galvonex.merchant.common.base.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.common.base.adapter.BaseItemPresenter;

import java.util.List;

/**
 * description: 单一布局的adapter，通过DataBindingUtil加载mLayoutId，并绑定data、presenter和position
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseBindingVH<B>> {

    protected LayoutInflater mInflater;
    /** The list is kept by reference: callers change it and then notify. */
    protected List<T> mDatas;
    /**
     * Stays zero unless set: the two-argument constructor leaves it unset, so a subclass using
     * that constructor must assign a layout before the first holder is created.
     */
    protected int mLayoutId;
    /**
     * Shared by every row; rows already bound keep the old presenter until they are bound again.
     */
    protected BaseItemPresenter mItemPresenter;

    public BaseBindingAdapter(Context context, List<T> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    public BaseBindingAdapter(Context context, List<T> datas, int layoutId) {
        this(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    public BaseBindingVH<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(mInflater, mLayoutId, parent, false);
        BaseBindingVH<B> holder = new BaseBindingVH<>(binding);
        // Runs once per created holder, not once per bind, so listeners set there survive
        // recycling.
        onCreateViewHolder(holder);
        return holder;
    }

    /**
     * Called for every holder that onCreateViewHolder(ViewGroup, int) creates.
     */
    protected void onCreateViewHolder(BaseBindingVH<B> holder) {
    }

    @Override
    public void onBindViewHolder(BaseBindingVH<B> holder, int position) {
        // 绑定data(3)、itemP(6)和position(8)；列表之外的位置（如添加按钮）不绑定数据
        B binding = holder.getBinding();
        // Rows at or past the list size get null data, and with a null list every row does.
        binding.setVariable(BR.data, mDatas != null && position < mDatas.size() ? getItem(position) : null);
        binding.setVariable(BR.itemP, mItemPresenter);
        binding.setVariable(BR.position, position);
        // Applies the binding at once instead of on the next frame, so the row has its final
        // content before it is measured.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        // No bounds or null check: unlike onBindViewHolder, an index past the end throws
        // IndexOutOfBoundsException.
        return mDatas.get(position);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas;
        // Replaces the list reference and redraws every row, with no per-item animations.
        notifyDataSetChanged();
    }

    public void setItemPresenter(BaseItemPresenter itemPresenter) {
        mItemPresenter = itemPresenter;
    }
}
