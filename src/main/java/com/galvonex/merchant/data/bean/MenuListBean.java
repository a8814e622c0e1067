package com.galvonex.merchant.data.bean;

/** Data of an item_type_one_list row; no member is read. */
public class MenuListBean {
}
