/*
 * Binds list items into a RecyclerView with data binding and inflates every row from the one
 * layout id given to the constructor. Each bind pushes the item, the shared item presenter and the
 * row position into the binding, then flushes the binding at once.
 */
package com.galvonex.merchant.common.base.adapter.recyclerview.inf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingVH;

import java.util.List;

/**
 * description:  使用构造时传入的布局的adapter 数据项必须实现IBaseTypeInterface 接口
 *
 */
public class BaseTypeBindingAdapter<T extends IBaseTypeInterface> extends BaseBindingAdapter<T,ViewDataBinding> {

    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    protected LayoutInflater mInflater;

    public BaseTypeBindingAdapter(Context mContext, List<T> mDatas, int mLayoutId) {
        super(mContext, mDatas);
        this.mLayoutId = mLayoutId;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public BaseBindingVH<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
        // layout comes from the constructor, not from the item's getItemLayoutId.
        ViewDataBinding binding = DataBindingUtil.inflate(mInflater,mLayoutId,parent,false);
        BaseBindingVH<ViewDataBinding> holder = new BaseBindingVH<>(binding);
        onCreateViewHolder(holder);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for every position, so all rows share one view type and one recycled pool.
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseBindingVH<ViewDataBinding> holder, int position) {
        super.onBindViewHolder(holder,position);
        /**
         *  绑定data、presenter和position（数据绑定变量id）
         */
        holder.getBinding().setVariable(BR.data,getItem(position));
        holder.getBinding().setVariable(BR.itemP,mItemPresenter);
        holder.getBinding().setVariable(BR.position,position);
        // Applies the three variables now rather than on the next frame, so a recycled row shows
        // its new item before it is drawn.
        holder.getBinding().executePendingBindings();
    }
}
