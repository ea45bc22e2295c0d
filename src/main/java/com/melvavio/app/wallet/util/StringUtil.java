/*
 * Small string helpers: emptiness checks that delegate to StringChecks, a mobile number pattern
 * test, and password encryption. encryptPassword loads a fixed RSA public key from its Base64
 * text, encrypts the UTF-8 password with it through RsaUtil, and returns the result
 * Base64-encoded.
 */
package com.melvavio.app.wallet.util;

import android.util.Base64;

import java.security.PublicKey;

import common.text.lang.util.StringChecks;

public class StringUtil {
    private static final String TAG = StringUtil.class.getSimpleName();



    /**
     * 是否是手机号
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        if (!StringChecks.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
            // Requires exactly 11 digits starting with 1: 13800000000 passes, while 23800000000 or
            // any 10-digit string fails. The length check above only skips the regex early.
            return phoneNumber.matches("1[0-9]{10}");
        }
        return false;
    }

    /**
     * 字符串判空
     */
    public static boolean isEmpty(String text) {
        return StringChecks.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return StringChecks.isNotEmpty(text);
    }

    private final static String encodeKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCqxzonR3LAs9kJCxgrO33inTy0xgSVMimOjPvNXFn9QN+/i8t+UsG6RwzUZyyWEiX4Tswt+EIrzJCOyD6jNaFPIWivt+pbX+yDTJdgEmNBKJtMRSpJdbH1uPZUZajsXop8NVfnOPb4ud3Lpb7OGZbXKjxuUvFW/2XUY+QWLYfVTQIDAQAB";

    /**
     * 使用RSA公钥加密密码，并进行Base64编码
     */
    public static String encryptPassword(String password) throws Exception {
        PublicKey publicKey = RsaUtil.loadPublicKey(encodeKey);
        byte[] encodedData = RsaUtil.encrypt(password.getBytes("UTF-8"), publicKey);
        // Base64.DEFAULT inserts a line break every 76 characters and ends with a newline, and
        // those characters are part of the returned string.
        String base64EncodePwd = Base64.encodeToString(encodedData, Base64.DEFAULT);
        Logger.logLongInfo(TAG, "encodePassword()");
        return base64EncodePwd;
    }
}
