/*
 * Opens an image picker for a result, preferring the device maker's own gallery app. The
 * manufacturer string is lowercased and mapped to a known gallery package. If that package is
 * installed, a pick intent aimed at it is started; otherwise a generic pick intent on external
 * images lets the system choose. The chosen image comes back through the activity's
 * onActivityResult under the given request code.
 */
package com.galvonex.merchant.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;

public class AlbumUtils {
    /**
     * Default request code used by the one-argument openAlbum; match it in onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 1001;

    public static void openAlbum(Activity activity) {
        openAlbum(activity, REQUEST_CODE_PICK_IMAGE);
    }

    public static void openAlbum(Activity activity, int requestCode) {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String packageName = getGalleryPackage(manufacturer);

        // Both checks are needed: an unknown maker yields null, and a known maker's gallery may
        // not be installed.
        if (packageName != null && isPackageInstalled(activity, packageName)) {
            Intent intent = createGalleryIntent(packageName);
            if (intent != null) {
                activity.startActivityForResult(intent, requestCode);
                // Returning here keeps the fallback picker from also being launched.
                return;
            }
        }
        // 通用相册入口（自动回退）
        Intent fallbackIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(fallbackIntent, requestCode);
    }

    private static String getGalleryPackage(String manufacturer) {
        // Matching is by substring, checked top to bottom, so the first branch whose text appears
        // in the manufacturer wins, and several names can share one package.
        if (manufacturer.contains("xiaomi")) {
            return "com.miui.gallery";
        } else if (manufacturer.contains("huawei")) {
            return "com.huawei.gallery";
        } else if (manufacturer.contains("vivo")|| manufacturer.contains("iqoo")  ) {
            return "com.vivo.gallery";
        } else if (manufacturer.contains("oppo")|| manufacturer.contains("realme")) {
            return "com.coloros.gallery3d";
        } else if (manufacturer.contains("samsung")) {
            return "com.sec.android.gallery3d";
        } else if (manufacturer.contains("meizu")) {
            return "com.meizu.media.gallery";
        } else if (manufacturer.contains("lg")) {
            return "com.lge.galleryview";
        } else if (manufacturer.contains("sony")) {
            return "com.sonyericsson.gallery";
        } else if (manufacturer.contains("oneplus")) {
            return "com.heytap.gallery";
        }
        // Null sends openAlbum straight to the generic picker.
        return null;
    }

    private static boolean isPackageInstalled(Activity activity,String packageName) {
        try {
            // Any successful lookup counts as installed; NameNotFoundException means absent.
            activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static Intent createGalleryIntent(String packageName) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Restricting the intent to one package keeps the system chooser from appearing.
        intent.setPackage(packageName);
        return intent;
    }
}
