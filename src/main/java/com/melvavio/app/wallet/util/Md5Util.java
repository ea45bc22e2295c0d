/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters; DiskCache uses it for cache keys and DeviceInfo for the device id.
 */
package com.melvavio.app.wallet.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    private final static String TAG = Md5Util.class.getSimpleName();

    /**
     * 返回字符串消息摘要
     */
    public static String md5(String sourceStr) {
        String result = null;
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Returns null when the MD5 algorithm is unavailable.
            return result;
        }
        byte b[] = null;
        try {
            b = md.digest(sourceStr.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Logger.logError(TAG, "md5 digest error", e);
        }
        // 每个字节转换为两位16进制字符
        char[] chars = new char[32];
        int index = 0;
        for (int offset = 0; offset < 16; offset++) {
            byte value = b[offset];
            // Each byte gives two characters, high nibble first, so byte 0x3A gives '3' then 'a'.
            // The mask is needed because >>> works on the sign-extended int: byte 0xF0 becomes
            // 0xFFFFFFF0, shifts to 0x0FFFFFFF, and masks to 0xf.
            chars[index++] = HEX_DIGITS[value >>> 4 & 0xf];
            chars[index++] = HEX_DIGITS[value & 0xf];
        }
        //32位
        result = new String(chars);
        return result;
    }

    private static char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5','6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

}
