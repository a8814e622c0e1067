/*
 * Encrypts a text with a fixed built-in key and returns the result as single-line Base64.
 */
package com.galvonex.merchant.common.http;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密码加密：AES/ECB/PKCS5Padding，结果为不换行的Base64
 */
public class AESUtil {
    private static final String KEY = "GxMerchantKey123";

    public static String encryptToBase64(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes are used as they are, so there must be 16, 24 or 32 of them;
            // otherwise init throws, which surfaces as the IllegalStateException below.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // Padding rounds up to whole 16-byte blocks: a 5-byte input gives 16 bytes and 24
            // Base64 characters, and a 16-byte input gives 32 bytes and 44 characters.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
