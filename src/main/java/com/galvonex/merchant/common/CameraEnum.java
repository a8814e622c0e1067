/*
 * Lists which document or photo a camera capture is for.
 */
package com.galvonex.merchant.common;

public enum CameraEnum {
    CARD_ZM, CARD_FM, Bank, Head, agent
    // CARD_ZM:身份证正面，CARD_FM:身份证反面，Bank:银行卡，Head:头像，agent:银行代理协议
}
