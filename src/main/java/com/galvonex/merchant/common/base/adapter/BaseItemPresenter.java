package com.galvonex.merchant.common.base.adapter;

/**
 * description: item view dataBinding接口
 * @param <T>  item data的类型
 */
public interface BaseItemPresenter<T> {

    /**
     * 点击事件
     * @param item 对应的item data
     * @param position 点击的索引
     */
    void onItemClick(T item,int position);

    /**
     * 长按事件
     * @param item 对应的item data
     * @param position 长按的索引
     * @return 返回true 表示不向下分发点击事件；返回false 表示向下分发点击事件
     */
    boolean onItemLongClick(T item ,int position);

}
