// Stand-in for AMap location SDK's AMapLocationClient: reports fixes from Android's LocationManager (no AMap key needed).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable timeout = () -> fail(13, "定位超时，没有得到位置");
    private final LocationListener updates = fix -> {
        if (option.onceLocation) stopLocation();
        report(new AMapLocation(fix, 0, "success"));
    };

    /**
     * Unlike AMap's client, this constructor throws nothing and does not require the privacy
     * consent calls first.
     */
    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    // AMap's privacy consent: nothing leaves the device here, so it is accepted as given.
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        try {
            Location last = null;
            boolean any = false;
            for (String p : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
                if (LocationManager.PASSIVE_PROVIDER.equals(p)) continue;
                any = true;
                manager.requestLocationUpdates(p, 2000, 0, updates, Looper.getMainLooper());
            }
            if (last != null) updates.onLocationChanged(last);
            else if (!any) fail(13, "定位失败，没有可用的定位服务");
            else if (option.onceLocation) main.postDelayed(timeout, 30000);
        } catch (SecurityException e) {
            fail(12, "缺少定位权限");
        }
    }

    private void fail(int code, String info) {
        stopLocation();
        report(new AMapLocation(null, code, info));
    }

    private void report(AMapLocation location) {
        main.removeCallbacks(timeout);
        main.post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        main.removeCallbacks(timeout);
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
