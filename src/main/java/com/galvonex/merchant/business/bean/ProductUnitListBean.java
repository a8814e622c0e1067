/*
 * A unit as an id and a name, both read-only through getters.
 */
package com.galvonex.merchant.business.bean;

public class ProductUnitListBean {
    private String id;
    private String unitName;

    public String getId() { return id; }
    public String getUnitName() { return unitName; }
}
