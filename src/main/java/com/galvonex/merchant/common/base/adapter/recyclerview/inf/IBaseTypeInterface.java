package com.galvonex.merchant.common.base.adapter.recyclerview.inf;

/**
 * description:  所有的item 数据，加入新的子项 需要实现此接口
 *
 */
public interface IBaseTypeInterface {

    /**
     * 得到 不同条目 得layoutid
     *
     * @return
     */
    int getItemLayoutId();
}
