// Stand-in for AMap location SDK's AMapLocationClientOption.
package com.amap.api.location;

public class AMapLocationClientOption {
    // Only high accuracy is offered: the fix comes from any enabled provider of the device.
    public enum AMapLocationMode { Hight_Accuracy }

    boolean onceLocation;

    /**
     * The mode is ignored, unlike AMap's option.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }
}
