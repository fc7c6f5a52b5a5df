/*
 * Loads the native library, then builds AES objects from the keyValue seed and the IV that the
 * library returns, and exposes them through getters alongside native string and rule methods.
 * Static blocks and field initializers run in textual order on first use of the class, so the
 * library is loaded before getKeyValue and getIv are called, and the crypto setup sees those
 * values. If either value is null or a lookup fails, key, paramSpec and ecipher stay null.
 */
package com.baidu.lbs.waimai.antispam.utils;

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
 * Jni工具类
 */
public class JniUtils {
    static {
        System.loadLibrary("WMAntiSpam");
    }

    private static byte[] keyValue = getKeyValue();
    private static byte[] iv = getIv();
    private static SecretKey key = null;
    private static AlgorithmParameterSpec paramSpec = null;
    private static Cipher ecipher = null;

    static {
        try {
            if (null != keyValue && null != iv) {
                KeyGenerator kgen = KeyGenerator.getInstance("AES");
                // The generator is seeded with keyValue before it is handed to kgen.init, which
                // draws the 128-bit AES key from it.
                SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
                sr.setSeed(keyValue);
                kgen.init(128, sr);
                key = kgen.generateKey();
                paramSpec = new IvParameterSpec(iv);
                // getInstance yields an uninitialized cipher, so callers must init it with the key
                // from getKey before using it.
                ecipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            }
        } catch (NoSuchAlgorithmException
        		| NoSuchPaddingException e) {
        } catch (NoSuchProviderException e) {
            // Only a missing provider is logged; algorithm or padding failures end the block
            // silently and leave whatever fields were set before the throw.
            e.printStackTrace();
        }
    }

    public static Cipher getEcipher() {
        return ecipher;
    }

    public static SecretKey getKey() {
        return key;
    }

    public static AlgorithmParameterSpec getParamSpec() {
        return paramSpec;
    }

    /**
     * 获取cert字符串
     */
    public static native String createCheatInfoKey(String certString);

    /**
     * 获取RSA公钥
     * 
     * @return RSA公钥
     */
    public static native String getRSAPubKey();

    /**
     * Native, with no Java body; it resolves only after the static block above has loaded the
     * library.
     */
    public static native String generateAESEncodeRules();

    /**
     * 获取AES规则
     * 
     * @return 规则的key
     */
    public static native String getAESEncodeRules();

    /**
     * 回收启动的资源
     */
    public static native void releaseAESEncodeRule();
    
    /**
     * 混淆
     * 
     * @param desRule des规则
     * @param key key
     * @return mix
     */
    public static native String getMixAESRules(String desRule, String key);
    
    /**
     * 混淆
     * 
     * @param key key
     * @return 加密字符串
     */
    public static native String getDESEncodeRule(String key);

    public static native void setDESEncodeRuleString(String ruleString);

    /**
     * 返回keyValue
     * 
     * @return keyValue
     */
    public static native byte[] getKeyValue();

    /**
     * 返回iv
     * 
     * @return iv
     */
    public static native byte[] getIv();
    
    public static native void setAESEncodeRules(byte[] ruleByte);

}
