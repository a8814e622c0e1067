/*
 * A write-only payload: every field has a setter and none has a getter, so this class offers no
 * way to read the values back.
 */
package com.galvonex.merchant.business.bean;

/** One brand position sent to merchantBrandSort/addOrUpdate. */
public class MerchantBrandSortDO {
    private Long id;
    private Long brandId;
    /**
     * sort is a primitive int and reads 0 until set, while the boxed ids and the time strings stay
     * null.
     */
    private int sort;
    private Long subcategoryId;
    private Long merchantId;
    private String createTime;
    private String updateTime;

    public void setId(Long id) { this.id = id; }
    public void setBrandId(Long brandId) { this.brandId = brandId; }
    public void setSort(int sort) { this.sort = sort; }
    public void setSubcategoryId(Long subcategoryId) { this.subcategoryId = subcategoryId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
}
