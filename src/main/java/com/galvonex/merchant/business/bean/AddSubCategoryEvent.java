/*
 * Event object carrying one ProductSubCategoryBean, set once by the constructor and read back
 * through getSubCategory.
 */
package com.galvonex.merchant.business.bean;

public class AddSubCategoryEvent {
    public ProductSubCategoryBean getSubCategory() {
        return subCategory;
    }

    private ProductSubCategoryBean subCategory;

    public AddSubCategoryEvent(ProductSubCategoryBean subCategory) {
        this.subCategory = subCategory;
    }

}
