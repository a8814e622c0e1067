/*
 * Process-wide singleton around one private SharedPreferences file, exposing typed getters and
 * setters for a remembered phone, head, logout state, shop selection, flags, search list strings
 * and an update timestamp. All setters share a single Editor created in the constructor and commit
 * synchronously, so each write blocks until it reaches disk. Getters fall back to a default when a
 * key is absent: an empty string, false or 0, except the two flags noted below that default to
 * true.
 */
package com.galvonex.merchant.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * SharedPreferences帮助类
 */
public class SharePreferenceHelper {
    private static SharePreferenceHelper sharePreferenceHelper;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private SharePreferenceHelper() {
        // Needs BaseApplication's instance to exist, so getInstance must not run before the
        // application is created.
        sharedPreferences = BaseApplication.getInstance().getSharedPreferences("ysk", Activity.MODE_PRIVATE);
        // One editor is reused by every setter; because each put is committed at once, edits do
        // not pile up between calls.
        editor = sharedPreferences.edit();
    }

    /**
     * synchronized ensures that concurrent first calls build only one instance.
     */
    public synchronized static SharePreferenceHelper getInstance() {
        if (sharePreferenceHelper == null) {
            sharePreferenceHelper = new SharePreferenceHelper();
        }
        return sharePreferenceHelper;
    }

    public String getRememberPhone() {
        return sharedPreferences.getString("rememberPhone", "");
    }

    public void setRememberPhone(String phone) {
        // commit writes on the calling thread and returns a success flag that is not checked here.
        editor.putString("rememberPhone", phone).commit();
    }

    public void setHead(String head) {
        editor.putString("Head", head).commit();
    }

    public String getHead() {
        return sharedPreferences.getString("Head", "");
    }

    public void setLogOut(boolean logout) {
        editor.putBoolean("logout", logout).commit();
    }

    public boolean getLogOut() {
        return sharedPreferences.getBoolean("logout", false);
    }

    public void setSelectShopId(String selectShopId) {
        editor.putString("selectShopId", selectShopId).commit();
    }

    public String getSelectShopId() {
        return sharedPreferences.getString("selectShopId", "");
    }

    public void setChangePriceFlag(boolean changePriceFlag) {
        editor.putBoolean("changePriceFlag", changePriceFlag).commit();
    }

    public boolean getChangePriceFlag() {
        return sharedPreferences.getBoolean("changePriceFlag", false);
    }

    public void setEasyStaffFlag(boolean easyStaffFlag) {
        editor.putBoolean("easyStaffFlag", easyStaffFlag).commit();
    }

    public boolean getEasyStaffFlag() {
        return sharedPreferences.getBoolean("easyStaffFlag", false);
    }

    public void setYuanyuanFlag(boolean yuanyuanFlag) {
        editor.putBoolean("yuanyuanFlag", yuanyuanFlag).commit();
    }

    public boolean getYuanyuanFlag() {
        // Defaults to true, unlike most boolean flags here.
        return sharedPreferences.getBoolean("yuanyuanFlag", true);
    }

    public void setMembersearch_list(String membersearch_list) {
        editor.putString("membersearch_list", membersearch_list).commit();
    }

    public String getMembersearch_list() {
        return sharedPreferences.getString("membersearch_list", "");
    }

    public void setRepairdressingchangesearch_list(String repairdressingchangesearch_list) {
        editor.putString("repairdressingchangesearch_list", repairdressingchangesearch_list).commit();
    }

    public String getRepairdressingchangesearch_list() {
        return sharedPreferences.getString("repairdressingchangesearch_list", "");
    }

    public void setPasswormd5_list(String passwormd5_list) {
        editor.putString("passwormd5_list", passwormd5_list).commit();
    }

    public String getPasswormd5_list() {
        return sharedPreferences.getString("passwormd5_list", "");
    }

    public void setUpdate_time(long update_time) {
        // Stored as a long; getUpdate_time returns 0 when it was never set.
        editor.putLong("update_time", update_time).commit();
    }

    public long getUpdate_time() {
        return sharedPreferences.getLong("update_time", 0);
    }

    public String getCardorldsearch_list() {
        return sharedPreferences.getString("cardorldsearch_list", "");
    }
    public void setCardorldsearch_list(String cardorldsearch_list) {
        editor.putString("cardorldsearch_list", cardorldsearch_list).commit();
    }
    public void setFirstOpen(boolean openFirst) {
        editor.putBoolean("firstOpen", openFirst).commit();
    }
    public boolean getFirstOpen() {
        // Stays true until setFirstOpen(false) is stored, so callers can detect a first launch.
        return sharedPreferences.getBoolean("firstOpen", true);
    }

    public void remove(String key) {
        // Uses apply, so unlike the setters the removal is written asynchronously.
        editor.remove(key).apply();
    }
    public void clear() {
        // Clears every key in the file, not only those with accessors; commit makes it take effect
        // synchronously.
        editor.clear();
        editor.commit();
    }
}
