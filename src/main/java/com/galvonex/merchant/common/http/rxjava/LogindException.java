package com.galvonex.merchant.common.http.rxjava;

/**
 * 登陆失效
 */
public class LogindException {
}
