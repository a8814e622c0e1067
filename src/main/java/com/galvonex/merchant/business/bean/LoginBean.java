/*
 * Login response data: an access token, a login flag and a nested merchant profile. Only the flag
 * has a setter; every other field is read-only.
 */
package com.galvonex.merchant.business.bean;

/** Login result; UserUtils stores it as JSON. */
public class LoginBean {
    private String accessToken;
    private boolean login;
    private MerchantInfoDTODTO merchantInfoDTO;

    public String getAccessToken() { return accessToken; }
    public void setLogin(boolean login) { this.login = login; }
    public MerchantInfoDTODTO getMerchantInfoDTO() { return merchantInfoDTO; }

    /**
     * The merchant profile with id, phone, name and door image. OrderDetailBean reuses this type
     * for its own merchantInfoDTO.
     */
    public static class MerchantInfoDTODTO {
        private String merchantId;
        private String phone;
        private String merchantName;
        private String doorImg;

        public String getMerchantId() { return merchantId; }
        public String getPhone() { return phone; }
        public String getMerchantName() { return merchantName; }
        public String getDoorImg() { return doorImg; }
    }
}
