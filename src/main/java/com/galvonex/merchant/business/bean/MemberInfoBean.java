/*
 * A member's real name and bank card number, both read-only through getters.
 */
package com.galvonex.merchant.business.bean;

public class MemberInfoBean {
    private String realName;
    private String bankCardNo;

    public String getRealName() { return realName; }
    public String getBankCardNo() { return bankCardNo; }
}
