/*
 * Each screen supplies its request code and its permission list, and gets exactly one of the two
 * result callbacks back.
 */
package com.galvonex.merchant.utils.permissionutil;

/**
 * Implemented by a screen that asks for runtime permissions through PermissionUtil.
 */
public interface PermissionInterface {

    /** 请求码，用来找到请求权限的页面 */
    int getPermissionsRequestCode();

    String[] getPermissions();

    /** 权限全部授予 */
    void requestPermissionsSuccess();

    /** 有权限被拒绝 */
    void requestPermissionsFail();
}
