/*
 * Encrypts and decrypts strings and bytes with AES in ECB mode, using Base64 as the text form. The
 * key is a string read from native code on each call, or passed by the caller for one decrypt
 * overload, and is padded with zeros into a 16-byte AES key. The public methods funnel into
 * encryptB, decryptB or decryptB_offerKey, where failures in the cipher steps are printed and
 * become null results. initAESKey, getAesKey, getMIXAESKey and destory forward to the native rule
 * functions in JniUtils. Each method first asks the patch proxy whether a replacement is
 * registered and, if one is, returns its result instead of running the body.
 */
package com.baidu.lbs.waimai.antispam;

import com.baidu.lbs.waimai.antispam.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class WMAESHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The provider must accept the PKCS7Padding name; otherwise Cipher.getInstance throws, and the
     * helpers catch it and return null.
     */
    private static final String CipherMode = "AES/ECB/PKCS7Padding";

    /**
     * Copies the key string's bytes, in the platform default charset, into a zeroed 16-byte array,
     * so "abc" becomes 0x61 0x62 0x63 followed by 13 zero bytes. A key longer than 16 bytes runs
     * past the array and throws ArrayIndexOutOfBoundsException, which createKey catches.
     */
    private static byte[] createByteKey(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, 922, new Class[]{String.class}, byte[].class)) {
                return (byte[]) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, 922, new Class[]{String.class}, byte[].class);
            }
        byte[] raw = key.getBytes();
        byte[] byteKey = new byte[16];

        for (int i = 0; i < raw.length; i++) {
            byteKey[i] = raw[i];
        }

        return byteKey;
    }

    /**
     * Wraps the 16-byte array as an AES SecretKeySpec and returns null if building it throws; a
     * null key then makes Cipher.init throw in the caller, which gives a null result there.
     */
    private static SecretKeySpec createKey(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, 921, new Class[]{String.class}, SecretKeySpec.class)) {
                return (SecretKeySpec) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, 921, new Class[]{String.class}, SecretKeySpec.class);
            }
        SecretKeySpec skey = null;
        try {
            skey = new SecretKeySpec(createByteKey(key), 0, 16, "AES");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return skey;
    }

    /**
     * Decrypts Base64 text with a key string from the caller rather than the native one. If Base64
     * decoding throws, the raw default-charset bytes of srcValue are passed to the cipher instead.
     * Returns the plaintext decoded as UTF-8, or null when the key is empty or decryption throws.
     */
    public static String decrypt(String key, String srcValue) {
        if (PatchProxy.isSupport(new Object[]{key, srcValue}, null, changeQuickRedirect, true, 915, new Class[]{String.class, String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{key, srcValue}, null, changeQuickRedirect, true, 915, new Class[]{String.class, String.class}, String.class);
            }
        String decrypted = null;
        byte[] encrypted = srcValue.getBytes();
        try {
            encrypted = Utils.base64Dec(srcValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        encrypted = decryptB_offerKey(key, encrypted);
        if (encrypted != null) {
            try {
                decrypted = new String(encrypted, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return decrypted;
    }

    /**
     * Follows the same path as the keyed overload, but the key comes from
     * JniUtils.getAESEncodeRules through decryptB.
     */
    public static String decrypt(String srcValue) {
        if (PatchProxy.isSupport(new Object[]{srcValue}, null, changeQuickRedirect, true, 912, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{srcValue}, null, changeQuickRedirect, true, 912, new Class[]{String.class}, String.class);
            }
        String decrypted = null;
        byte[] encrypted = srcValue.getBytes();
        try {
            encrypted = Utils.base64Dec(srcValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        encrypted = decryptB(encrypted);
        if (encrypted != null) {
            try {
                decrypted = new String(encrypted, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return decrypted;
    }

    /**
     * Takes ciphertext bytes directly, so no Base64 decoding happens.
     */
    public static String decrypt(byte[] srcValue) {
        if (PatchProxy.isSupport(new Object[]{srcValue}, null, changeQuickRedirect, true, 913, new Class[]{byte[].class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{srcValue}, null, changeQuickRedirect, true, 913, new Class[]{byte[].class}, String.class);
            }
        String decrypted = null;
        byte[] encrypted = decryptB(srcValue);
        if (encrypted != null) {
            try {
                decrypted = new String(encrypted, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return decrypted;
    }

    /**
     * Reads the native key on every call, so a key changed or released in native code takes effect
     * on the next call. When Utils.isEmpty reports the key empty, decryption is skipped and null
     * is returned. Any exception from key creation, cipher lookup, bad padding, or a ciphertext
     * length that is not a multiple of 16 also gives null.
     */
    private static byte[] decryptB(byte[] encrypted) {
        if (PatchProxy.isSupport(new Object[]{encrypted}, null, changeQuickRedirect, true, 914, new Class[]{byte[].class}, byte[].class)) {
                return (byte[]) PatchProxy.accessDispatch(new Object[]{encrypted}, null, changeQuickRedirect, true, 914, new Class[]{byte[].class}, byte[].class);
            }
        byte[] originalBytes = null;
        try {
            String key = JniUtils.getAESEncodeRules();
            if (!Utils.isEmpty(key)) {
                SecretKeySpec sKeySpec = createKey(key);
                Cipher ciphers = Cipher.getInstance(CipherMode);
                ciphers.init(Cipher.DECRYPT_MODE, sKeySpec);
                originalBytes = ciphers.doFinal(encrypted);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return originalBytes;
    }

    /**
     * Matches decryptB step for step, except that the key string comes from the caller.
     */
    private static byte[] decryptB_offerKey(String key, byte[] encrypted) {
        if (PatchProxy.isSupport(new Object[]{key, encrypted}, null, changeQuickRedirect, true, 916, new Class[]{String.class, byte[].class}, byte[].class)) {
                return (byte[]) PatchProxy.accessDispatch(new Object[]{key, encrypted}, null, changeQuickRedirect, true, 916, new Class[]{String.class, byte[].class}, byte[].class);
            }
        byte[] originalBytes = null;
        try {
            if (!Utils.isEmpty(key)) {
                SecretKeySpec sKeySpec = createKey(key);
                Cipher ciphers = Cipher.getInstance(CipherMode);
                ciphers.init(Cipher.DECRYPT_MODE, sKeySpec);
                originalBytes = ciphers.doFinal(encrypted);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return originalBytes;
    }

    /**
     * Forwards to the native release of the AES rule that encryptB and decryptB read through
     * getAESEncodeRules.
     */
    public static void destory() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 911, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 911, new Class[0], Void.TYPE);
                return;
            }
        JniUtils.releaseAESEncodeRule();
    }

    /**
     * UTF-8 encodes the text, encrypts it with the native key and Base64-encodes the ciphertext.
     * Padding rounds the length up to the next multiple of 16 and always adds at least one byte,
     * so 20 bytes of text give 32 bytes, and exactly 16 bytes also give 32.
     */
    public static String encrypt(String srcValue) {
        if (PatchProxy.isSupport(new Object[]{srcValue}, null, changeQuickRedirect, true, 917, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{srcValue}, null, changeQuickRedirect, true, 917, new Class[]{String.class}, String.class);
            }
        byte[] originalBytes = null;

        try {
            originalBytes = srcValue.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Utils.base64Enc(encryptB(originalBytes));
    }

    /**
     * Encrypts raw bytes; the Base64 step is the same as in the String overload.
     */
    public static String encrypt(byte[] srcValue) {
        if (PatchProxy.isSupport(new Object[]{srcValue}, null, changeQuickRedirect, true, 918, new Class[]{byte[].class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{srcValue}, null, changeQuickRedirect, true, 918, new Class[]{byte[].class}, String.class);
            }
        return Utils.base64Enc(encryptB(srcValue));
    }

    /**
     * Reads the native key on every call, like decryptB, and returns null when the key is empty or
     * any cipher step throws.
     */
    private static byte[] encryptB(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 919, new Class[]{byte[].class}, byte[].class)) {
                return (byte[]) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 919, new Class[]{byte[].class}, byte[].class);
            }
        byte[] encrypted = null;
        try {
            String key = JniUtils.getAESEncodeRules();
            if (!Utils.isEmpty(key)) {
                SecretKeySpec skeySpec = createKey(key);
                Cipher cipher = Cipher.getInstance(CipherMode);
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
                encrypted = cipher.doFinal(data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return encrypted;
    }

    /**
     * Asks native code to generate the AES rule; the string it returns is not used here.
     */
    public static void initAESKey() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 910, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 910, new Class[0], Void.TYPE);
                return;
            }
        JniUtils.generateAESEncodeRules();
    }

    /**
     * Returns the current native AES rule string, the same value that encryptB and decryptB use as
     * the key.
     */
    public static String getAesKey() {

        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 923, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 923, new Class[0], String.class);
            }
        return JniUtils.getAESEncodeRules();
    }

    /**
     * Combines the two key strings in native code; an exception thrown through the native call is
     * printed and null is returned.
     */
    public static String getMIXAESKey(String mKey, String cKey) {

        if (PatchProxy.isSupport(new Object[]{mKey, cKey}, null, changeQuickRedirect, true, 920, new Class[]{String.class, String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{mKey, cKey}, null, changeQuickRedirect, true, 920, new Class[]{String.class, String.class}, String.class);
            }
        String key = null;

        try {
            key = JniUtils.getMixAESRules(mKey, cKey);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return key;
    }

}
