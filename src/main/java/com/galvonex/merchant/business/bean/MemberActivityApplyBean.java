/*
 * A member's activity application: title, audit status and remark, order number, member name,
 * total amount, creation time and several image addresses. Because it is Serializable, every field
 * type here must stay serializable too.
 */
package com.galvonex.merchant.business.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/** A member activity application; passed whole to ActivityDetailFragment. */
public class MemberActivityApplyBean implements Serializable {
    private String id;
    private String activityTitle;
    /**
     * auditStatus is a boxed Integer, so it may be null; unboxing it without a check throws.
     */
    private Integer auditStatus;
    private String orderNo;
    private String memberName;
    /**
     * The total is a BigDecimal so money amounts stay exact, and it may be null when absent.
     */
    private BigDecimal totalAmount;
    private String createTime;
    private String auditRemark;
    private String receiptQrcodeImg;
    private String voucherImg;
    private String merchantPayImg;
    private String imgDetail;

    public String getId() { return id; }
    public String getActivityTitle() { return activityTitle; }
    public Integer getAuditStatus() { return auditStatus; }
    public String getOrderNo() { return orderNo; }
    public String getMemberName() { return memberName; }
    public BigDecimal getTotalAmount() { return totalAmount; }
    public String getCreateTime() { return createTime; }
    public String getAuditRemark() { return auditRemark; }
    public String getReceiptQrcodeImg() { return receiptQrcodeImg; }
    public String getVoucherImg() { return voucherImg; }
    public String getMerchantPayImg() { return merchantPayImg; }
    public String getImgDetail() { return imgDetail; }
}
