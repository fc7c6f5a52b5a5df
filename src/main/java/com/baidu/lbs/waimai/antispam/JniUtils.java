/*
 * Loads the WMAntiSpam native library and exposes its key material and its AES and DES rule
 * functions as static natives. When the class loads, it also derives an AES key and cipher from
 * native key bytes. The library load in the first static block runs before the second block, which
 * needs it to call getKeyValue and getIv. The second block seeds a SHA1PRNG with the native key
 * bytes and draws a 128-bit AES key from it. The derived key, IV spec and cipher are shared static
 * state that the package-private getters return.
 */
package com.baidu.lbs.waimai.antispam;

import com.meituan.robust.ChangeQuickRedirect;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Waimai c++ jni wrapper
 */
public class JniUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        System.loadLibrary("WMAntiSpam");
    }

    private static byte[] keyValue;
    private static SecretKey key;
    private static byte[] iv;
    private static AlgorithmParameterSpec paramSpec;
    private static Cipher ecipher;

    static {
        keyValue = getKeyValue();
        iv = getIv();
        // If either native call returns null, key, paramSpec and ecipher all stay null and the
        // getters below return null.
        if (keyValue != null && iv != null) {
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                // The PRNG comes from the provider named Crypto; if that provider is absent,
                // NoSuchProviderException is printed and key, paramSpec and ecipher all stay null.
                SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG", "Crypto");
                secureRandom.setSeed(keyValue);
                keyGenerator.init(128, secureRandom);
                key = keyGenerator.generateKey();
                // The IV is kept only as paramSpec for getParamSpec callers; ecipher is created
                // but not initialised here, so a user must call init on it with a mode and key
                // before use.
                paramSpec = new IvParameterSpec(iv);
                // On NoSuchAlgorithmException or NoSuchPaddingException, fields assigned before
                // the failing call keep their values and the later ones stay null, with nothing
                // printed.
                ecipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            } catch (NoSuchAlgorithmException e) {

            } catch (NoSuchPaddingException e) {

            } catch (NoSuchProviderException e) {
                e.printStackTrace();
            }
        }
    }

    static native byte[] getKeyValue();

    /**
     * Returns null when the static initializer did not get as far as generating the key.
     */
    static SecretKey getKey() {
        return key;
    }

    static AlgorithmParameterSpec getParamSpec() {
        return paramSpec;
    }

    static Cipher getEcipher() {
        return ecipher;
    }

    static native byte[] getIv();

    static native String getRSAPubKey();

    static native String createCheatInfoKey(String sKey);

    static native void setAESEncodeRules(byte[] keyBuffer);

    static native String getAESEncodeRules();

    static native String generateAESEncodeRules();

    /**
     * 返回混合key的aes key
     */
    static native String getMixAESRules(String mkey, String ckey);

    static native String getDESEncodeRule(String sKey);

    static native void setDESEncodeRuleString(String keyBuffer);

    static native void releaseAESEncodeRule();

}
