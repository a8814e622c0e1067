/*
 * Holds one refund record as the server sends it: refund totals, the returned goods lines and the
 * original order's delivery details. The outer class and both nested classes implement
 * Serializable, so the whole graph can be serialized together. There are no setters, so values
 * come only from deserialization and are read through the getters.
 */
package com.galvonex.merchant.business.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** A refund (return) record; passed whole to PayDetailFragment. */
public class RefundRecordBean implements Serializable {
    private String id;
    private String refundNo;
    /**
     * Boxed Integer that stays null when the response lacks it, so unboxing it in a comparison or
     * switch throws NullPointerException.
     */
    private Integer state;
    private String createTime;
    private String refundGoodsImg;
    /**
     * Amounts are BigDecimal to keep exact decimal values; compare them with compareTo, because
     * equals also compares scale (1.0 and 1.00 are unequal).
     */
    private BigDecimal refundTotalAmount;
    private BigDecimal freightAmount;
    private BigDecimal carryAmount;
    private BigDecimal refundPayAmount;
    /**
     * May be null rather than empty when the response omits it, so check before iterating.
     */
    private List<MemberOrderRefundDetailDTOListDTO> memberOrderRefundDetailDTOList;
    private MemberOrderDTODTO memberOrderDTO;

    public String getId() { return id; }
    public String getRefundNo() { return refundNo; }
    public Integer getState() { return state; }
    public String getCreateTime() { return createTime; }
    public String getRefundGoodsImg() { return refundGoodsImg; }
    public BigDecimal getRefundTotalAmount() { return refundTotalAmount; }
    public BigDecimal getFreightAmount() { return freightAmount; }
    public BigDecimal getCarryAmount() { return carryAmount; }
    public BigDecimal getRefundPayAmount() { return refundPayAmount; }
    public List<MemberOrderRefundDetailDTOListDTO> getMemberOrderRefundDetailDTOList() { return memberOrderRefundDetailDTOList; }
    public MemberOrderDTODTO getMemberOrderDTO() { return memberOrderDTO; }

    /**
     * Delivery and contact details of the order the refund belongs to. It must stay Serializable
     * because the outer record holds it.
     */
    public static class MemberOrderDTODTO implements Serializable {
        private String memberId;
        private String addressDetail;
        /**
         * Coordinates are boxed Doubles and may be null when absent.
         */
        private Double latitude;
        private Double longitude;
        private String contactPerson;
        private String contactPhone;
        private String expectedDeliveryStart;
        private String expectedDeliveryEnd;
        private String entryPassword;
        /**
         * Integer flags are kept as received; this class gives their values no meaning.
         */
        private Integer hasElevator;
        private Integer isUrgent;
        private String garageHeightLimit;

        public String getMemberId() { return memberId; }
        public String getAddressDetail() { return addressDetail; }
        public Double getLatitude() { return latitude; }
        public Double getLongitude() { return longitude; }
        public String getContactPerson() { return contactPerson; }
        public String getContactPhone() { return contactPhone; }
        public String getExpectedDeliveryStart() { return expectedDeliveryStart; }
        public String getExpectedDeliveryEnd() { return expectedDeliveryEnd; }
        public String getEntryPassword() { return entryPassword; }
        public Integer getHasElevator() { return hasElevator; }
        public Integer getIsUrgent() { return isUrgent; }
        public String getGarageHeightLimit() { return garageHeightLimit; }
    }

    /**
     * One returned goods line. It must stay Serializable, as must any type added to it, or
     * serializing the outer record fails with NotSerializableException.
     */
    public static class MemberOrderRefundDetailDTOListDTO implements Serializable {
        private String goodsName;
        private String brandName;
        private String specName;
        private String unitName;
        private Integer refundQuantity;
        /**
         * Dimensions and weight are kept as text, so any arithmetic needs parsing first.
         */
        private String length;
        private String width;
        private String height;
        private String weight;
        /**
         * refundAmount is stored as received, not computed from refundPrice and refundQuantity.
         */
        private BigDecimal refundPrice;
        private BigDecimal refundAmount;

        public String getGoodsName() { return goodsName; }
        public String getBrandName() { return brandName; }
        public String getSpecName() { return specName; }
        public String getUnitName() { return unitName; }
        public Integer getRefundQuantity() { return refundQuantity; }
        public String getLength() { return length; }
        public String getWidth() { return width; }
        public String getHeight() { return height; }
        public String getWeight() { return weight; }
        public BigDecimal getRefundPrice() { return refundPrice; }
        public BigDecimal getRefundAmount() { return refundAmount; }
    }
}
