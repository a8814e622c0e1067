/*
 * Lets the user pick among installed map apps and launches routing to a coordinate.
 * showSelectMapNav filters the three known packages down to those installed, building the name and
 * package lists in step so index i in one matches index i in the other. It then fills a bottom
 * sheet with one tappable text row per app. A tap calls openMap, which builds that app's URI with
 * destination, encoded name and travel mode, and starts it restricted to that package.
 */
package com.galvonex.merchant.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galvonex.merchant.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapNavUtil {
     // 包名常量
    private static final String PKG_GAODE  = "com.autonavi.minimap";
    private static final String PKG_BAIDU   = "com.baidu.BaiduMap";
    private static final String PKG_TENCENT = "com.tencent.map";

    // 全部地图数组 + 名称
    private static final String[] ALL_PKG = {PKG_GAODE, PKG_BAIDU, PKG_TENCENT};
    private static final String[] ALL_NAME = {"高德地图", "百度地图", "腾讯地图"};

    /**
     * 显示地图选择弹窗（仅显示已安装应用）
     * @param ctx       上下文
     * @param destLat   目标纬度
     * @param destLon   目标经度
     * @param destName  目标地点名称
     * @param navType   导航方式：0驾车 1步行 2骑行
     */
    public static void showSelectMapNav(Context ctx, double destLat, double destLon, String destName, int navType) {
        // 过滤已安装应用
        List<String> installedName = new ArrayList<>();
        List<String> installedPkg  = new ArrayList<>();
        for (int i = 0; i < ALL_PKG.length; i++) {
            if (isAppInstalled(ctx, ALL_PKG[i])) {
                installedName.add(ALL_NAME[i]);
                installedPkg.add(ALL_PKG[i]);
            }
        }
        // With no supported app installed, a short toast replaces the sheet and nothing opens.
        if (installedName.isEmpty()) {
            Toast.makeText(ctx, "未安装高德/百度/腾讯地图", Toast.LENGTH_SHORT).show();
            return;
        }

        // ===== 底部地图选择弹窗 =====
        final BottomSheetDialog dialog = new BottomSheetDialog(ctx);
        // Inflated with a null parent, so the view is attached only by setContentView.
        View dialogView = LayoutInflater.from(ctx).inflate(R.layout.dialog_bottom_map_nav, null);
        dialog.setContentView(dialogView);

        ViewGroup llContainer = dialogView.findViewById(R.id.ll_container);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);

        // 动态添加地图按钮
        for (int i = 0; i < installedName.size(); i++) {
            // Copied to a final local so the click lambda captures this row's index.
            final int index = i;
            TextView tv = new TextView(ctx);
            tv.setText(installedName.get(i));
            // setTextSize defaults to scaled pixels and setPadding takes raw pixels, so the 38
            // vertical padding is not density-scaled.
            tv.setTextSize(17);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 38, 0, 38);

            tv.setOnClickListener(v -> {
                openMap(ctx, installedPkg.get(index), destLat, destLon, destName, navType);
                // Dismissed after launching, so the sheet is gone when the user returns.
                dialog.dismiss();
            });
            llContainer.addView(tv);
        }

        // 取消按钮
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 检测应用是否已安装
     */
    private static boolean isAppInstalled(Context ctx, String pkg) {
        try {
            // Flag 0 asks only for basic package info; any exception, including not found, is
            // treated as not installed.
            return ctx.getPackageManager().getPackageInfo(pkg, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 跳转地图并导航
     */
    private static void openMap(Context ctx, String pkg, double lat, double lon, String name, int navType) {
        Uri uri = null;
        switch (pkg) {
            case PKG_GAODE:
                // Locale.US keeps a dot as the decimal separator, and %f prints six decimals, so
                // latitude 31.2 becomes 31.200000; navType is passed unchanged as the t parameter.
                uri = Uri.parse(String.format(Locale.US,
                        "amapuri://route/plan/?dlat=%f&dlon=%f&dname=%s&dev=0&t=%d",
                        lat, lon, Uri.encode(name), navType
                ));
                break;
            case PKG_BAIDU:
                // The second and third apps take mode words instead of numbers, mapped from
                // navType by the helpers below.
                String mode = getBaiduMode(navType);
                uri = Uri.parse(String.format(Locale.US,
                        "baidumap://map/direction?destination=latlng:%f,%f|name:%s&mode=%s",
                        lat, lon, Uri.encode(name), mode
                ));
                break;
            case PKG_TENCENT:
                String tmode = getTencentMode(navType);
                uri = Uri.parse(String.format(Locale.US,
                        "qqmap://map/routeplan?type=%s&to=%s&tocoord=%f,%f",
                        tmode, Uri.encode(name), lat, lon
                ));
                break;
        }
        // uri stays null only for a package outside the three cases, and then nothing is started.
        if (uri != null) {
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage sends the intent to the chosen app instead of whichever app claims the
            // scheme.
            i.setPackage(pkg);
            ctx.startActivity(i);
        }
    }

    private static String getBaiduMode(int type) {
        // 1 and 2 map to walking and riding; 0 and any unknown value fall back to driving.
        switch (type) {
            case 1: return "walking";
            case 2: return "riding";
            default: return "driving";
        }
    }

    private static String getTencentMode(int type) {
        // Same mapping using this app's words; unknown values mean drive.
        switch (type) {
            case 1: return "walk";
            case 2: return "bike";
            default: return "drive";
        }
    }
}
