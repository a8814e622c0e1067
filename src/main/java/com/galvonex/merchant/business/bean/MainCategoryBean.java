/*
 * A main category as an id and a display name, both read-only.
 */
package com.galvonex.merchant.business.bean;

public class MainCategoryBean {
    private String id;
    private String categoryName;

    public String getId() { return id; }
    public String getCategoryName() { return categoryName; }
}
