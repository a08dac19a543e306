/*
 * Encrypts a string with DES/ECB/PKCS5Padding, keyed by the first 8 UTF-8 bytes of key, and
 * returns the ciphertext through this package's Base64.encode; a key shorter than 8 bytes makes
 * DESKeySpec throw.
 */
package com.unicom.xiaozhi.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 参数加密：DES（8字节的key），结果做Base64编码
 */
public class CryptoUtils {

    public static String encrypt(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
        return Base64.encode(cipher.doFinal(plain.getBytes("UTF-8")));
    }
}
