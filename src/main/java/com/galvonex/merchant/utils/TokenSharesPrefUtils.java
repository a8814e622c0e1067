/*
 * Reads, writes and wipes string values in a private preferences file named by the caller, opening
 * the file on every call rather than caching it. The constants are fixed name strings offered to
 * callers.
 */
package com.galvonex.merchant.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录用户token工具类
 *
 */

public class TokenSharesPrefUtils {
    public static final String ACCESS_TOKEN = "access_token1";
    public static final String ACCESS_TOKEN_MODE = "access_token_mode1";

    public static final String SESSIONID = "sessionid";
    public static final String SESSIONID_MODE = "sessionid_mode";


    /**
     * 储存token
     */
    public static void putToken(Context mContext, String name, String key, String value) {
        SharedPreferences preferences = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        // commit blocks until the value is written, so a following getToken sees it.
        edit.commit();
    }

    /**
     * 获取token值
     */
    public static String getToken(Context mContext, String name, String key) {
        SharedPreferences preferences = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Returns an empty string when the key is missing.
        return preferences.getString(key, "");
    }
    /**
     * 清除指定文件中的全部值
     */
    public static void clear(Context mContext, String name) {
        SharedPreferences preferences = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
         // Removes every key in that one file only.
         preferences.edit().clear().commit();
    }

}
