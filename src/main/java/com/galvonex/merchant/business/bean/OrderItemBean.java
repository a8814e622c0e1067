/*
 * A summary of one order: identifiers, state, merchant, address, delivery window, times, amounts,
 * refund count and a short list of ordered goods with image, name and quantity. All fields are
 * read-only.
 */
package com.galvonex.merchant.business.bean;

import java.math.BigDecimal;
import java.util.List;

/** One row of the order list. */
public class OrderItemBean {
    private String id;
    private String orderNo;
    /**
     * state is a primitive int here, unlike the boxed state in OrderDetailBean, so it reads 0 when
     * absent.
     */
    private int state;
    private String merchantName;
    private String addressDetail;
    private String expectedDeliveryStart;
    private String expectedDeliveryEnd;
    private String placeOrderTime;
    private String createTime;
    private BigDecimal totalAmount;
    private BigDecimal freightAmount;
    private BigDecimal carryAmount;
    /**
     * The refund count is boxed and may be null, so check for null before unboxing or comparing
     * with zero.
     */
    private Integer memberOrderRefundCount;
    /**
     * May be null rather than empty when no goods came with the row.
     */
    private List<MemberOrderDetailDTOS> memberOrderDetailDTOS;

    public String getId() { return id; }
    public String getOrderNo() { return orderNo; }
    public int getState() { return state; }
    public String getMerchantName() { return merchantName; }
    public String getAddressDetail() { return addressDetail; }
    public String getExpectedDeliveryStart() { return expectedDeliveryStart; }
    public String getExpectedDeliveryEnd() { return expectedDeliveryEnd; }
    public String getPlaceOrderTime() { return placeOrderTime; }
    public String getCreateTime() { return createTime; }
    public BigDecimal getTotalAmount() { return totalAmount; }
    public BigDecimal getFreightAmount() { return freightAmount; }
    public BigDecimal getCarryAmount() { return carryAmount; }
    public Integer getMemberOrderRefundCount() { return memberOrderRefundCount; }
    public List<MemberOrderDetailDTOS> getMemberOrderDetailDTOS() { return memberOrderDetailDTOS; }

    /**
     * A lighter line type than OrderDetailBean's, holding only image, name and an int quantity
     * that reads 0 when absent.
     */
    public static class MemberOrderDetailDTOS {
        private String goodsImg;
        private String goodsName;
        private int quantity;

        public String getGoodsImg() { return goodsImg; }
        public String getGoodsName() { return goodsName; }
        public int getQuantity() { return quantity; }
    }
}
