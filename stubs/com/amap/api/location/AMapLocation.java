// Stand-in for AMap location SDK's AMapLocation: a fix, or an error code (0 = success) with its text.
package com.amap.api.location;

import android.location.Location;

/**
 * Unlike AMap's class, no address fields are kept.
 */
public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(Location fix, int errorCode, String errorInfo) {
        super(fix != null ? fix : new Location("lbs"));
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
