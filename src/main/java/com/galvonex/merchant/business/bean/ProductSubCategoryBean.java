/*
 * A subcategory with its parent category id, plus a selected flag that can be written but has no
 * getter here.
 */
package com.galvonex.merchant.business.bean;

public class ProductSubCategoryBean {
    private String id;
    private String subcategoryName;
    private String categoryId;
    private boolean selected;

    public String getId() { return id; }
    public String getSubcategoryName() { return subcategoryName; }
    public String getCategoryId() { return categoryId; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
