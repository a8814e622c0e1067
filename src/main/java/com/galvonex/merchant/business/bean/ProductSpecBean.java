/*
 * A spec as an id and a display name, both read-only.
 */
package com.galvonex.merchant.business.bean;

public class ProductSpecBean {
    private String id;
    private String specName;

    public String getId() { return id; }
    public String getSpecName() { return specName; }
}
