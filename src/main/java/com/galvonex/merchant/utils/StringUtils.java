/*
 * Keeps the part of a date-time string before its first space.
 */
package com.galvonex.merchant.utils;

import android.text.TextUtils;

public class StringUtils {

    public static String extractDate(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        if (dateTime.contains(" ")) {
            String[] parts = dateTime.split(" ");
            // For "abc def" this yields "abc"; a leading space yields an empty string.
            return parts[0];
        }
        return dateTime;
    }
}
