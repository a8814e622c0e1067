/*
 * Event object carrying one integer action code, which receivers compare against the constants
 * below.
 */
package com.galvonex.merchant.common.http.service;

/**
 * 事件
 */

public class RxEvent {
    public static final int EVENT_LOGIN_OUT = 10003;
    public static final int EVENT_REFRESH_USERINFO = 10001;
    public static final int EVENT_SELECT_TAB_1 = 10005;
    public static final int EVENT_REFRESH_TAB_1 = 10004;
    /**
     * Public and non-final, so a receiver can reassign it after construction.
     */
    public int action;

    public RxEvent(int action) {
        this.action = action;
    }
}
