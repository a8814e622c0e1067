/*
 * Holds one wallet record as five strings, all set by the constructor and readable only through
 * getters, since there are no setters.
 */
package com.galvonex.merchant.business.bean;

public class WalletRecordBean {
    // "incomeType": "入账类型",
    //            "merchantName": "商户名称",
    //            "flowAmount": "流水金额",
    //            "shareRatio": "分润比例",
    //            "incomeAmount": "入账金额"
    private String incomeType;
    private String merchantName;
    /**
     * Amounts and the ratio are kept as text and never parsed or checked here, so any arithmetic
     * needs the caller to convert them first.
     */
    private String flowAmount;
    private String shareRatio;
    private String incomeAmount;

    /**
     * Parameters follow the field order one to one.
     */
    public WalletRecordBean(String incomeType, String merchantName, String flowAmount, String shareRatio, String incomeAmount) {
        this.incomeType = incomeType;
        this.merchantName = merchantName;
        this.flowAmount = flowAmount;
        this.shareRatio = shareRatio;
        this.incomeAmount = incomeAmount;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getFlowAmount() {
        return flowAmount;
    }

    public String getShareRatio() {
        return shareRatio;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }
}
