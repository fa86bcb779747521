/*
 * Encrypts strings with DES and returns lowercase hex. A lazily created singleton caches one
 * initialized encrypt Cipher per key string, and encrypt uses the built-in key. buildKey reduces
 * each key to its first 8 bytes before use.
 */
package com.calrero.xy.util;

import java.security.Key;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesEncryptor {
    private static DesEncryptor instance = null;

    private static String secretKey = "YOUR_DES_KEY";

    private Map<String, Cipher> encryptCiphers = new HashMap<String, Cipher>();

    private Map<String, Cipher> decryptCiphers = new HashMap<String, Cipher>();

    protected DesEncryptor() throws Exception {

    }

    /**
     * Synchronized lazy creation. If the constructor throws, the exception is printed, null is
     * returned, and the next call tries again.
     */
    public static synchronized DesEncryptor getInstance() {
        if (null == instance) {
            try {
                instance = new DesEncryptor();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Maps each byte to two lowercase hex digits. Negatives are shifted into 0 to 255 by adding
     * 256, and values under 16 get a leading 0, so byte -1 gives "ff" and 5 gives "05".
     */
    private String toHex(byte[] buf) {
        int length = buf.length;
        StringBuffer result = new StringBuffer(2 * length);
        for (int i = 0; i < length; i++) {
            int bt = buf[i];
            while (bt < 0) {
                bt += 256;
            }
            if (bt < 16) {
                result.append("0");
            }
            result.append(Integer.toString(bt, 16));
        }
        return result.toString();
    }

    public String encrypt(String strMing) throws Exception {
        return this.encryptWithKey(strMing, secretKey);
    }

    /**
     * Returns null for a null plaintext or a key shorter than 8 characters. A failure to build or
     * initialize the cipher is rethrown wrapped, while a failure during doFinal is swallowed and
     * returns null.
     */
    public String encryptWithKey(String strMing, String key) throws Exception {
        String strMi = null;
        if (null == strMing) {
            return null;
        }
        if (null == key || key.length() < 8) {
            return null;
        }

        // Cached per key string, so the key is built and the cipher initialized only on the first
        // use of that key.
        Cipher cipher = encryptCiphers.get(key);
        if (null == cipher) {
            try {
                Key key_n = buildKey(key);
                // The plain "DES" transformation uses the provider's default mode and padding.
                cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.ENCRYPT_MODE, key_n);
                encryptCiphers.put(key, cipher);
            } catch (Exception e) {
                throw new Exception("系统错误", e);
            }
        }
        try {
            // The plaintext is encoded as UTF-8 before encryption.
            byte[] cipherByte = cipher.doFinal(strMing.getBytes("utf-8"));
            strMi = this.toHex(cipherByte);
        } catch (Exception e) {
        }
        return strMi;
    }

    /**
     * Keeps only the first 8 bytes of the key's platform-default encoding. Longer keys are
     * truncated, so keys that share their first 8 bytes give the same DES key.
     */
    private Key buildKey(String key) throws Exception {
        byte[] desKey;
        byte[] keyByte = key.getBytes();
        desKey = new byte[8];
        for (int i = 0; i < keyByte.length; i++) {
            if (i >= desKey.length)
                break;
            desKey[i] = keyByte[i];
        }
        return new SecretKeySpec(desKey, "DES");
    }

}
