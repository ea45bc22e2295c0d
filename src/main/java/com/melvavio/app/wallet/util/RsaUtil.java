/*
 * Two static steps used in order: loadPublicKey turns Base64 text into an RSA public key, and
 * encrypt then applies that key to one block of bytes.
 */
package com.melvavio.app.wallet.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with PKCS#1 v1.5 padding, as the login protocol uses for passwords.
 */
public class RsaUtil {

    /**
     * 从Base64编码的X.509字符串加载公钥
     */
    public static PublicKey loadPublicKey(String publicKey) throws Exception {
        // The decoded bytes must be an X.509 SubjectPublicKeyInfo structure, otherwise
        // generatePublic throws an InvalidKeySpecException.
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * 公钥加密. The data must fit one block: at most the key size in bytes minus 11.
     */
    public static byte[] encrypt(byte[] data, PublicKey publicKey) throws Exception {
        // A new Cipher is made on each call, so concurrent callers share no cipher state. PKCS#1
        // v1.5 padding is random, so equal inputs give different outputs.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
