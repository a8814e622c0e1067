/*
 * Holds the login access token for the app as a single shared instance. The token is cached in a
 * static field and loaded from token preferences when the cache is empty. Observable fields for a
 * URL list and a session id sit alongside it.
 */
package com.galvonex.merchant.common;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.galvonex.merchant.utils.TokenSharesPrefUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class AppData {

    private static AppData instance = new AppData();

    public static AppData instance() {
        return instance;
    }

    private static String sAccessToken = "";
    public ObservableField<List<String>> passwordUrl = new ObservableField<>(new ArrayList<>());

    public ObservableField<String> sessionId = new ObservableField<>("");

    /**
     * 获得登录成功后的Acess Token
     */
    public String getAccessToken() {
        // An empty cache re-reads preferences on every call, so the getter always returns what is
        // stored until a non-empty value is cached.
        if (TextUtils.isEmpty(sAccessToken))
            sAccessToken = TokenSharesPrefUtils.getToken(BaseApplication.getInstance(), TokenSharesPrefUtils.ACCESS_TOKEN_MODE, TokenSharesPrefUtils.ACCESS_TOKEN);
        if (TextUtils.isEmpty(sAccessToken)) {
        }
        return sAccessToken;
    }

    /**
     * Updates memory only and leaves storage as it was. Passing "" makes the next get read from
     * storage again.
     */
    public void setAccessToken(String accessToken) {
        sAccessToken = accessToken;
    }

    public void logout(){
        // Clears both the cached value and the whole preferences mode, so the next get finds
        // nothing stored.
        sAccessToken = "";
        TokenSharesPrefUtils.clear(BaseApplication.getInstance(), TokenSharesPrefUtils.ACCESS_TOKEN_MODE);
    }

}
