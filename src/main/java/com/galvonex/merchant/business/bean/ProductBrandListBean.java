/*
 * A brand with id, name and timestamps. Only the name has a setter, so it is the one field callers
 * can change in place.
 */
package com.galvonex.merchant.business.bean;

public class ProductBrandListBean {
    private String id;
    private String brandName;
    private String createTime;
    private String updateTime;

    public String getId() { return id; }
    public String getBrandName() { return brandName; }
    public void setBrandName(String brandName) { this.brandName = brandName; }
    public String getCreateTime() { return createTime; }
    public String getUpdateTime() { return updateTime; }
}
