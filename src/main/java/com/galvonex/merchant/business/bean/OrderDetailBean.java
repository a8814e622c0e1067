/*
 * Full order detail as read-only data. It holds the order number and state, the merchant, the
 * delivery address with coordinates and time window, the site contact and access details, several
 * int flags and the amounts. It also holds the stock shortage notes, the transport vehicle, the
 * ordered lines, and an image and remark pair for each stage. Nested types describe the vehicle
 * summary and each ordered line, and the merchant profile reuses LoginBean's nested type.
 */
package com.galvonex.merchant.business.bean;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetailBean {
    private String orderNo;
    /**
     * state is boxed and may be null, so check it before unboxing or compare with equals.
     */
    private Integer state;
    private String merchantName;
    private LoginBean.MerchantInfoDTODTO merchantInfoDTO;
    private String createTime;
    private String addressDetail;
    /**
     * The coordinates are primitive doubles, so missing values read as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String expectedDeliveryStart;
    private String expectedDeliveryEnd;
    private String entryPassword;
    private String contactPerson;
    private String contactPhone;
    private String garageHeightLimit;
    /**
     * These four flags are primitive ints and read 0 when absent, so a 0 cannot be told apart from
     * a missing value.
     */
    private int hasElevator;
    private int isUrgent;
    private int canGypsumBoardOsb;
    private int needCut;
    private String drainPipeCutNote;
    private String remark;
    /**
     * The amounts use BigDecimal to keep money values exact, and each may be null when absent.
     */
    private BigDecimal freightAmount;
    private BigDecimal carryAmount;
    private BigDecimal totalAmount;
    /**
     * These lists may be null rather than empty when absent, so guard before iterating.
     */
    private List<StockShortageNoteDTOS> stockShortageNoteDTOS;
    /**
     * The vehicle sits one level deeper, so reaching its image takes two null checks: first the
     * summary, then carVehicleDTO.
     */
    private OrderTransportSummaryDTO orderTransportSummaryDTO;
    private List<MemberOrderDetailDTOSDTO> memberOrderDetailDTOS;
    /**
     * Image and remark pairs, one pair per stage; any of them may be null.
     */
    private String payImg;
    private String payRemark;
    private String deliverImg;
    private String deliverRemark;
    private String driverImg;
    private String driverRemark;
    private String deliverFinnishImg;
    private String deliverFinnishRemark;

    public String getOrderNo() { return orderNo; }
    public Integer getState() { return state; }
    public String getMerchantName() { return merchantName; }
    public LoginBean.MerchantInfoDTODTO getMerchantInfoDTO() { return merchantInfoDTO; }
    public String getCreateTime() { return createTime; }
    public String getAddressDetail() { return addressDetail; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getExpectedDeliveryStart() { return expectedDeliveryStart; }
    public String getExpectedDeliveryEnd() { return expectedDeliveryEnd; }
    public String getEntryPassword() { return entryPassword; }
    public String getContactPerson() { return contactPerson; }
    public String getContactPhone() { return contactPhone; }
    public String getGarageHeightLimit() { return garageHeightLimit; }
    public int getHasElevator() { return hasElevator; }
    public int getIsUrgent() { return isUrgent; }
    public int getCanGypsumBoardOsb() { return canGypsumBoardOsb; }
    public int getNeedCut() { return needCut; }
    public String getDrainPipeCutNote() { return drainPipeCutNote; }
    public String getRemark() { return remark; }
    public BigDecimal getFreightAmount() { return freightAmount; }
    public BigDecimal getCarryAmount() { return carryAmount; }
    public BigDecimal getTotalAmount() { return totalAmount; }
    public List<StockShortageNoteDTOS> getStockShortageNoteDTOS() { return stockShortageNoteDTOS; }
    public OrderTransportSummaryDTO getOrderTransportSummaryDTO() { return orderTransportSummaryDTO; }
    public List<MemberOrderDetailDTOSDTO> getMemberOrderDetailDTOS() { return memberOrderDetailDTOS; }
    public String getPayImg() { return payImg; }
    public String getPayRemark() { return payRemark; }
    public String getDeliverImg() { return deliverImg; }
    public String getDeliverRemark() { return deliverRemark; }
    public String getDriverImg() { return driverImg; }
    public String getDriverRemark() { return driverRemark; }
    public String getDeliverFinnishImg() { return deliverFinnishImg; }
    public String getDeliverFinnishRemark() { return deliverFinnishRemark; }

    /**
     * Wraps only the vehicle; this type holds no other summary fields.
     */
    public static class OrderTransportSummaryDTO {
        private CarVehicleDTO carVehicleDTO;

        public CarVehicleDTO getCarVehicleDTO() { return carVehicleDTO; }
    }

    /**
     * The vehicle image plus its load weight and volume. The boxed Doubles are null when absent,
     * so unboxing needs a check.
     */
    public static class CarVehicleDTO {
        private String imgUrl;
        private Double loadWeight;
        private Double loadVolume;

        public String getImgUrl() { return imgUrl; }
        public Double getLoadWeight() { return loadWeight; }
        public Double getLoadVolume() { return loadVolume; }
    }

    /**
     * One ordered line with name, brand, spec, unit, quantity, price and dimensions. quantity and
     * price are boxed and may be null.
     */
    public static class MemberOrderDetailDTOSDTO {
        private String goodsName;
        private String brandName;
        private String specName;
        private String unitName;
        private Integer quantity;
        private BigDecimal price;
        /**
         * Dimensions are strings, as in the goods beans, so they need parsing before any
         * arithmetic.
         */
        private String length;
        private String width;
        private String height;

        public String getGoodsName() { return goodsName; }
        public String getBrandName() { return brandName; }
        public String getSpecName() { return specName; }
        public String getUnitName() { return unitName; }
        public Integer getQuantity() { return quantity; }
        public BigDecimal getPrice() { return price; }
        public String getLength() { return length; }
        public String getWidth() { return width; }
        public String getHeight() { return height; }
    }
}
