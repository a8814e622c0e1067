package com.galvonex.merchant.utils.permissionutil;

/**
 * Only declared by SplashActivity; PermissionUtil does the requests.
 */
public class PermissionHelper {
}
