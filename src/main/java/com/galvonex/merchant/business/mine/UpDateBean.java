package com.galvonex.merchant.business.mine;

/** Response of forgetPassword and changePassword; its content is not read. */
public class UpDateBean {
}
