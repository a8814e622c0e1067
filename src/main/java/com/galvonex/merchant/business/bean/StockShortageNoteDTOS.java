/*
 * Holds an image address and a text description, both read-only and possibly null.
 */
package com.galvonex.merchant.business.bean;

/** A stock shortage note of an order. */
public class StockShortageNoteDTOS {
    private String imageUrl;
    private String shortageDesc;

    public String getImageUrl() { return imageUrl; }
    public String getShortageDesc() { return shortageDesc; }
}
