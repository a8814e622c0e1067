/*
 * A write-only request object that mirrors the editable fields of MerchantGoodsApplyBean. It is
 * filled field by field through setters and offers no getters.
 */
package com.galvonex.merchant.business.bean;

import java.math.BigDecimal;

/** Body of merchantGoodsApply/addOrUpdate. */
public class MerchantGoodsRequest {
    private String id;
    private String goodsName;
    /**
     * sort is boxed, so leaving it unset keeps it null rather than 0.
     */
    private Integer sort;
    /**
     * amount is a BigDecimal, but the two transport fees below are strings, so callers pass fees
     * as text, for example "12.50".
     */
    private BigDecimal amount;
    private String categoryId;
    private String subcategoryId;
    private String specId;
    private String brandId;
    private String unitId;
    /**
     * Dimensions and weight are free-form strings; nothing here checks their format or units.
     */
    private String length;
    private String width;
    private String height;
    private String weight;
    private String elevatorTransportationFee;
    private String staircaseTransportationFee;
    /**
     * linkageState is a primitive int and reads 0 until set.
     */
    private int linkageState;
    private String description;
    private String coverImageUrl;
    /**
     * Three separate detail-image slots; any slot left unset stays null.
     */
    private String detailImageUrl1;
    private String detailImageUrl2;
    private String detailImageUrl3;

    public void setId(String id) { this.id = id; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public void setSort(Integer sort) { this.sort = sort; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public void setSubcategoryId(String subcategoryId) { this.subcategoryId = subcategoryId; }
    public void setSpecId(String specId) { this.specId = specId; }
    public void setBrandId(String brandId) { this.brandId = brandId; }
    public void setUnitId(String unitId) { this.unitId = unitId; }
    public void setLength(String length) { this.length = length; }
    public void setWidth(String width) { this.width = width; }
    public void setHeight(String height) { this.height = height; }
    public void setWeight(String weight) { this.weight = weight; }
    public void setElevatorTransportationFee(String elevatorTransportationFee) { this.elevatorTransportationFee = elevatorTransportationFee; }
    public void setStaircaseTransportationFee(String staircaseTransportationFee) { this.staircaseTransportationFee = staircaseTransportationFee; }
    public void setLinkageState(int linkageState) { this.linkageState = linkageState; }
    public void setDescription(String description) { this.description = description; }
    public void setCoverImageUrl(String coverImageUrl) { this.coverImageUrl = coverImageUrl; }
    public void setDetailImageUrl1(String detailImageUrl1) { this.detailImageUrl1 = detailImageUrl1; }
    public void setDetailImageUrl2(String detailImageUrl2) { this.detailImageUrl2 = detailImageUrl2; }
    public void setDetailImageUrl3(String detailImageUrl3) { this.detailImageUrl3 = detailImageUrl3; }
}
