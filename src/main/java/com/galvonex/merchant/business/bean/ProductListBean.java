/*
 * A goods row that can be edited in place. Price, state, sort, description and the four image
 * addresses have setters, while id, SKU id, name, brand and spec stay read-only. Because it is
 * Serializable, every field type must stay serializable.
 */
package com.galvonex.merchant.business.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/** A goods row; goodsSkuId is the merchant SKU, null while the merchant does not sell it. */
public class ProductListBean implements Serializable {
    private String id;
    private String goodsSkuId;
    private String goodsName;
    private String brandName;
    private String specName;
    /**
     * amount is a BigDecimal so prices stay exact, and it may be null until set.
     */
    private BigDecimal amount;
    /**
     * state is a primitive int and reads 0 when absent. sort, below it, is boxed and can be null.
     */
    private int state;
    private Integer sort;
    private String description;
    /**
     * A cover plus three fixed detail slots, each set separately; any of them may be null.
     */
    private String coverImageUrl;
    private String detailImageUrl1;
    private String detailImageUrl2;
    private String detailImageUrl3;

    public String getId() { return id; }
    public String getGoodsSkuId() { return goodsSkuId; }
    public String getGoodsName() { return goodsName; }
    public String getBrandName() { return brandName; }
    public String getSpecName() { return specName; }
    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public Integer getSort() { return sort; }
    public void setSort(Integer sort) { this.sort = sort; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getCoverImageUrl() { return coverImageUrl; }
    public void setCoverImageUrl(String coverImageUrl) { this.coverImageUrl = coverImageUrl; }
    public String getDetailImageUrl1() { return detailImageUrl1; }
    public void setDetailImageUrl1(String detailImageUrl1) { this.detailImageUrl1 = detailImageUrl1; }
    public String getDetailImageUrl2() { return detailImageUrl2; }
    public void setDetailImageUrl2(String detailImageUrl2) { this.detailImageUrl2 = detailImageUrl2; }
    public String getDetailImageUrl3() { return detailImageUrl3; }
    public void setDetailImageUrl3(String detailImageUrl3) { this.detailImageUrl3 = detailImageUrl3; }
}
