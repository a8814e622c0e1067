/*
 * Carries the parameters of a refund application: the order id, the returned line items with their
 * quantities, an image string, two amounts and a pickup time window. It implements Serializable so
 * the whole request, including its nested items, can be put into a Bundle or Intent.
 */
package com.galvonex.merchant.business.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 退款申请请求参数
 */
public class RefundRequestBean implements Serializable {
    private int memberOrderId;  // 订单ID
    /**
     * The list is stored and returned as given, without a copy, and it is null until set.
     */
    private List<RefundDetailItem> refundDetailList;  // 退货明细
    private String refundGoodsImg;  // 退货图片
    /**
     * Nothing here checks how refundPayAmount relates to refundTotalAmount; both are stored as
     * passed.
     */
    private BigDecimal refundPayAmount;  // 实际退款金额
    private BigDecimal refundTotalAmount;  // 退款金额
    private String takeTimeEnd;  // 取件结束时间
    private String takeTimeStart;  // 取件开始时间

    public int getMemberOrderId() {
        return memberOrderId;
    }

    public void setMemberOrderId(int memberOrderId) {
        this.memberOrderId = memberOrderId;
    }

    public List<RefundDetailItem> getRefundDetailList() {
        return refundDetailList;
    }

    public void setRefundDetailList(List<RefundDetailItem> refundDetailList) {
        this.refundDetailList = refundDetailList;
    }

    public String getRefundGoodsImg() {
        return refundGoodsImg;
    }

    public void setRefundGoodsImg(String refundGoodsImg) {
        this.refundGoodsImg = refundGoodsImg;
    }

    public BigDecimal getRefundPayAmount() {
        return refundPayAmount;
    }

    public void setRefundPayAmount(BigDecimal refundPayAmount) {
        this.refundPayAmount = refundPayAmount;
    }

    public BigDecimal getRefundTotalAmount() {
        return refundTotalAmount;
    }

    public void setRefundTotalAmount(BigDecimal refundTotalAmount) {
        this.refundTotalAmount = refundTotalAmount;
    }

    public String getTakeTimeEnd() {
        return takeTimeEnd;
    }

    public void setTakeTimeEnd(String takeTimeEnd) {
        this.takeTimeEnd = takeTimeEnd;
    }

    public String getTakeTimeStart() {
        return takeTimeStart;
    }

    public void setTakeTimeStart(String takeTimeStart) {
        this.takeTimeStart = takeTimeStart;
    }

    /**
     * 退货明细
     */
    public static class RefundDetailItem implements Serializable {
        /**
         * Unlike the outer memberOrderId, which is an int, this one is a String, so copying
         * between them needs a conversion.
         */
        private String memberOrderId;  // 订单ID
        private long orderDetailId;  // 订单详情ID
        /**
         * The primitive fields read 0 when never set, so an unset detail id cannot be told apart
         * from 0.
         */
        private int refundQuantity;  // 退货数量

        public String getMemberOrderId() {
            return memberOrderId;
        }

        public void setMemberOrderId(String memberOrderId) {
            this.memberOrderId = memberOrderId;
        }

        public long getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(long orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public int getRefundQuantity() {
            return refundQuantity;
        }

        public void setRefundQuantity(int refundQuantity) {
            this.refundQuantity = refundQuantity;
        }
    }
}
