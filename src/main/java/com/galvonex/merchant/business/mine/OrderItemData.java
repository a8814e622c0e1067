package com.galvonex.merchant.business.mine;

/** Feedback response; its content is not read. */
public class OrderItemData {
}
