/*
 * Encrypts text with RSA/ECB/PKCS1Padding under a public key fetched once from native code at
 * class load. Decrypts with a private key that the caller supplies as Base64 PKCS#8 text. Key
 * strings pass through loadPublicKey or loadPrivateKey, and the byte work through encryptData or
 * decryptData. The instance encrypt and decrypt methods wrap these steps with string encoding and
 * Base64, and return null on failure. initKey separately builds a fresh 2048-bit key pair into
 * mPublicKey and mPrivateKey, which encrypt and decrypt do not read.
 */
package com.baidu.lbs.waimai.antispam;

import android.content.Context;
import android.util.Base64;

import com.baidu.lbs.waimai.antispam.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class WMRSAHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by initKey; null until it runs, or if the RSA generator is unavailable.
     */
    public RSAPrivateKey mPrivateKey;
    public RSAPublicKey mPublicKey;

    /**
     * Evaluated once when this class initializes; calling into JniUtils there triggers its static
     * blocks, which load the native library first.
     */
    private static final String publicKeyString = JniUtils.getRSAPubKey();

    public void initKey(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 926, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 926, new Class[]{Context.class}, Void.TYPE);
                return;
            }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // With a 2048-bit modulus, each PKCS1 block holds at most 256 - 11 = 245 plaintext
            // bytes.
            generator.initialize(2048);

            KeyPair keyPair = generator.generateKeyPair();
            mPublicKey = (RSAPublicKey) keyPair.getPublic();
            mPrivateKey = (RSAPrivateKey) keyPair.getPrivate();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the native public key on every call, encrypts the UTF-8 bytes in one block and
     * Base64-encodes the result with DEFAULT flags, which add line breaks. Input longer than the
     * key's block limit, for example over 245 bytes for a 2048-bit key, makes encryptData return
     * null. The encoding step then throws, and the method returns null.
     */
    public String encrypt(String srcValue) {
        if (PatchProxy.isSupport(new Object[]{srcValue}, this, changeQuickRedirect, false, 927, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{srcValue}, this, changeQuickRedirect, false, 927, new Class[]{String.class}, String.class);
            }
        try {
            PublicKey publicKey = loadPublicKey(publicKeyString);
            byte[] dataCryped = encryptData(srcValue.getBytes("utf-8"), publicKey);

            String result = Base64.encodeToString(dataCryped, Base64.DEFAULT);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The private key string is decoded by Utils.base64Dec, while the ciphertext is decoded with
     * Android Base64. The plaintext becomes a String in the platform default charset. A null from
     * decryptData makes the String constructor throw, so the method returns null.
     */
    public String decrypt(String privateKeyString, String srcValue) {
        if (PatchProxy.isSupport(new Object[]{privateKeyString, srcValue}, this, changeQuickRedirect, false, 929, new Class[]{String.class, String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{privateKeyString, srcValue}, this, changeQuickRedirect, false, 929, new Class[]{String.class, String.class}, String.class);
            }
        try {

            PrivateKey privateKey = loadPrivateKey(privateKeyString);
            byte[] encrypted = Base64.decode(srcValue, Base64.DEFAULT);
            byte[] dataCryped = decryptData(encrypted, privateKey);

            String result = new String(dataCryped);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Rebuilds an RSA private key from Base64 PKCS#8 bytes. A missing algorithm, an invalid key
     * spec or a NullPointerException is rethrown as a plain Exception with a short message, and
     * the original exception is not kept. Other exception types pass through unchanged.
     */
    public static PrivateKey loadPrivateKey(String keyString) throws Exception {

        if (PatchProxy.isSupport(new Object[]{keyString}, null, changeQuickRedirect, true, 925, new Class[]{String.class}, PrivateKey.class)) {
                return (PrivateKey) PatchProxy.accessDispatch(new Object[]{keyString}, null, changeQuickRedirect, true, 925, new Class[]{String.class}, PrivateKey.class);
            }
        try {
            byte[] keyBytes = Utils.base64Dec(keyString);
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPrivateKey privateKey = (RSAPrivateKey) keyFactory.generatePrivate(spec);
            return privateKey;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }

    /**
     * Works like loadPrivateKey, but for an X.509 SubjectPublicKeyInfo encoding.
     */
    public static PublicKey loadPublicKey(String keyString) throws Exception {

        if (PatchProxy.isSupport(new Object[]{keyString}, null, changeQuickRedirect, true, 924, new Class[]{String.class}, PublicKey.class)) {
                return (PublicKey) PatchProxy.accessDispatch(new Object[]{keyString}, null, changeQuickRedirect, true, 924, new Class[]{String.class}, PublicKey.class);
            }
        try {
            byte[] keyBytes = Utils.base64Dec(keyString);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory
                    .generatePublic(keySpec);
            return publicKey;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    /**
     * Encrypts in a single doFinal, so the data must fit one RSA block; any failure is printed and
     * gives null.
     */
    public static byte[] encryptData(byte[] data, PublicKey publicKey) {

        if (PatchProxy.isSupport(new Object[]{data, publicKey}, null, changeQuickRedirect, true, 928, new Class[]{byte[].class, PublicKey.class}, byte[].class)) {
                return (byte[]) PatchProxy.accessDispatch(new Object[]{data, publicKey}, null, changeQuickRedirect, true, 928, new Class[]{byte[].class, PublicKey.class}, byte[].class);
            }
        try {
            Cipher cipher = Cipher.getInstance("RSA" + "/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Mirrors encryptData, except that exceptions are discarded without printing and null is
     * returned.
     */
    public static byte[] decryptData(byte[] data, PrivateKey privateKey) {

        if (PatchProxy.isSupport(new Object[]{data, privateKey}, null, changeQuickRedirect, true, 930, new Class[]{byte[].class, PrivateKey.class}, byte[].class)) {
                return (byte[]) PatchProxy.accessDispatch(new Object[]{data, privateKey}, null, changeQuickRedirect, true, 930, new Class[]{byte[].class, PrivateKey.class}, byte[].class);
            }
        byte[] plainData = null;
        try {
            Cipher cipher = Cipher.getInstance("RSA" + "/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            plainData = cipher.doFinal(data);

            return plainData;
        } catch (Exception e) {
        }
        return plainData;
    }

}
