/*
 * Holds string constants shared across the app as static fields.
 */
package com.galvonex.merchant.common.base;

public class StringConstants {
    public static final String TRAVEL_BACKGROUND = "travel_background";
    public static String MESSAGE_REGISTRATION_ID = "111111"; 
}
