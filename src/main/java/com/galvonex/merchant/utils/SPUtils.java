/*
 * Keeps one lazily built instance over the app's "sp_utils" preferences file, which is read and
 * written as strings.
 */
package com.galvonex.merchant.utils;

import android.content.Context;
import android.content.SharedPreferences;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * SharedPreferences of the app's stored values, e.g. the login info under LOGIN_VO.
 */
public class SPUtils {
    public static final String LOGIN_VO = "login_vo";

    private static SPUtils spUtils;
    private final SharedPreferences sharedPreferences;

    private SPUtils() {
        sharedPreferences = BaseApplication.getInstance().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public synchronized static SPUtils getInstance() {
        // The method is synchronized on the class, so two first callers cannot build two
        // instances.
        if (spUtils == null) {
            spUtils = new SPUtils();
        }
        return spUtils;
    }

    public String getString(String key) {
        // A key that was never stored reads as an empty string, never as null.
        return sharedPreferences.getString(key, "");
    }

    public void put(String key, String value) {
        // commit writes synchronously, so the value is on disk when put returns.
        sharedPreferences.edit().putString(key, value).commit();
    }
}
