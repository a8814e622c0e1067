/*
 * A list row for a refund: it has the same state and amount fields as RefundRecordBean plus the
 * member's name and phone, but no goods lines or order details. It is not Serializable, so it
 * cannot be passed where a Serializable is required.
 */
package com.galvonex.merchant.business.order;

import java.math.BigDecimal;

/** A row of an order's refund list. */
public class RefundRecordBeanList {
    private String id;
    private String refundNo;
    private Integer state;
    private String memberName;
    private String memberPhone;
    /**
     * The four amounts are kept separately as received; none is derived from the others here.
     */
    private BigDecimal refundTotalAmount;
    private BigDecimal freightAmount;
    private BigDecimal carryAmount;
    private BigDecimal refundPayAmount;
    private String createTime;

    public String getId() { return id; }
    public String getRefundNo() { return refundNo; }
    public Integer getState() { return state; }
    public String getMemberName() { return memberName; }
    public String getMemberPhone() { return memberPhone; }
    public BigDecimal getRefundTotalAmount() { return refundTotalAmount; }
    public BigDecimal getFreightAmount() { return freightAmount; }
    public BigDecimal getCarryAmount() { return carryAmount; }
    public BigDecimal getRefundPayAmount() { return refundPayAmount; }
    public String getCreateTime() { return createTime; }
}
