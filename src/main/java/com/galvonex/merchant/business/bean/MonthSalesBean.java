/*
 * Pairs a month key with its sales total, kept as a BigDecimal so the amount stays exact.
 */
package com.galvonex.merchant.business.bean;

import java.math.BigDecimal;

/** Sales total of one month (yyyy-MM). */
public class MonthSalesBean {
    private String month;
    private BigDecimal totalAmount;

    public String getMonth() { return month; }
    public BigDecimal getTotalAmount() { return totalAmount; }
}
