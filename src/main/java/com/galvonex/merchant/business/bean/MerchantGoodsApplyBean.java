/*
 * A goods application with its name, the category, subcategory, spec, brand and unit ids, price,
 * size and weight, two transport fees, a linkage flag, a description and four image addresses. All
 * fields are read-only. Because it is Serializable, every field type must remain serializable.
 */
package com.galvonex.merchant.business.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/** A goods application: state is the audit badge, status the tab it belongs to. */
public class MerchantGoodsApplyBean implements Serializable {
    private String id;
    private String goodsName;
    /**
     * state is boxed and may be null when absent. status is a primitive int, so it reads 0
     * instead.
     */
    private Integer state;
    private int status;
    private String remark;
    private String createTime;
    private String categoryId;
    private String subcategoryId;
    private String specId;
    private String brandId;
    private String unitId;
    private String brandName;
    private String specName;
    private Integer sort;
    private BigDecimal amount;
    /**
     * Dimensions and weight are kept as strings, unlike the BigDecimal price and fees, so nothing
     * here parses or checks them as numbers.
     */
    private String length;
    private String width;
    private String height;
    private String weight;
    /**
     * These fees are BigDecimal here, while MerchantGoodsRequest carries the same fees as strings,
     * so copying between the two types needs a conversion.
     */
    private BigDecimal elevatorTransportationFee;
    private BigDecimal staircaseTransportationFee;
    /**
     * linkageState is a primitive int, so an absent value reads 0.
     */
    private int linkageState;
    private String description;
    private String coverImageUrl;
    /**
     * Three fixed detail-image slots rather than a list; each slot may be null.
     */
    private String detailImageUrl1;
    private String detailImageUrl2;
    private String detailImageUrl3;

    public String getId() { return id; }
    public String getGoodsName() { return goodsName; }
    public Integer getState() { return state; }
    public int getStatus() { return status; }
    public String getRemark() { return remark; }
    public String getCreateTime() { return createTime; }
    public String getCategoryId() { return categoryId; }
    public String getSubcategoryId() { return subcategoryId; }
    public String getSpecId() { return specId; }
    public String getBrandId() { return brandId; }
    public String getUnitId() { return unitId; }
    public String getBrandName() { return brandName; }
    public String getSpecName() { return specName; }
    public Integer getSort() { return sort; }
    public BigDecimal getAmount() { return amount; }
    public String getLength() { return length; }
    public String getWidth() { return width; }
    public String getHeight() { return height; }
    public String getWeight() { return weight; }
    public BigDecimal getElevatorTransportationFee() { return elevatorTransportationFee; }
    public BigDecimal getStaircaseTransportationFee() { return staircaseTransportationFee; }
    public int getLinkageState() { return linkageState; }
    public String getDescription() { return description; }
    public String getCoverImageUrl() { return coverImageUrl; }
    public String getDetailImageUrl1() { return detailImageUrl1; }
    public String getDetailImageUrl2() { return detailImageUrl2; }
    public String getDetailImageUrl3() { return detailImageUrl3; }
}
