/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.galvonex.merchant.business.bean;

public class GoodsRankBean {
}
