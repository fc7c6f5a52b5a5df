/*
 * Encrypts and decrypts strings with Triple DES (desede) in CBC mode with PKCS5 padding, carrying
 * ciphertext as Base64 text. The public encode hands off to a private overload with
 * Base64.NO_WRAP, so its output holds no line breaks; the private decode reverses the steps, and
 * filter strips carriage returns and line feeds. Each call builds its own key factory and Cipher,
 * so no cipher state is shared between calls, and every method first gives PatchProxy the chance
 * to take the call.
 */
package com.baidu.lbs.waimai.antispam.utils;

import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3Des编码
 */
public class DesUtil {

	private static final String ENCODING = "utf-8";

	/**
	 * CBC with desede needs an IV the size of its 8-byte block; because this one is fixed, the
	 * same message under the same key always encrypts to the same text.
	 */
	private static final String IV = "01234567"; // 8 位

	public static final String ALGORITHM_DES = "DES/CBC/PKCS5Padding";

	public static ChangeQuickRedirect changeQuickRedirect;

	private static String decode(String value, String key)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		if (PatchProxy.isSupport(new Object[] { value, key }, null, changeQuickRedirect, true, 864, new Class[] {String.class, String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[] { value, key }, null, changeQuickRedirect, true, 864, new Class[] {String.class, String.class}, String.class);
		} else {
			// DESedeKeySpec reads the first 24 bytes of the key, converted with the platform's
			// default charset, and throws InvalidKeyException when fewer than 24 are available.
			DESedeKeySpec dks = new DESedeKeySpec(key.getBytes());
			SecretKeyFactory skf = SecretKeyFactory.getInstance("desede");
			SecretKey secretKey = skf.generateSecret(dks);
			Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
			cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
			// Base64 decoding happens before decryption, the reverse of encode's order; a
			// mismatched key or IV usually surfaces as BadPaddingException from doFinal.
			byte[] bytes = Base64.decode(value, Base64.DEFAULT);
			byte[] decoder = cipher.doFinal(bytes);
			return new String(decoder, ENCODING);
		}
	}

	public static String encode(String message, String key)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		if (PatchProxy.isSupport(new Object[] { message, key }, null, changeQuickRedirect, true, 862, new Class[] {String.class, String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[] { message, key }, null, changeQuickRedirect, true, 862, new Class[] {String.class, String.class}, String.class);
		} else {
			return encode(message, key, Base64.NO_WRAP);
		}
	}

	private static String encode(String message, String key, int typefalg)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		if (PatchProxy.isSupport(new Object[] { message, key, new Integer(typefalg) }, null, changeQuickRedirect, true, 863, new Class[] {String.class, String.class, int.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[] { message, key, new Integer(typefalg) }, null, changeQuickRedirect, true, 863, new Class[] {String.class, String.class, int.class}, String.class);
		} else {
			DESedeKeySpec dks = new DESedeKeySpec(key.getBytes());
			SecretKeyFactory skf = SecretKeyFactory.getInstance("desede");
			SecretKey secretKey = skf.generateSecret(dks);
			Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
			// The message is turned into bytes as UTF-8 while the key uses the default charset;
			// PKCS5 padding rounds up to whole 8-byte blocks, so a 5-byte message gives 8 bytes of
			// ciphertext (12 Base64 characters) and a 16-byte one gives 24 bytes (32 characters),
			// since a full block of padding is added.
			byte[] bytes = cipher.doFinal(message.getBytes(ENCODING));
			return Base64.encodeToString(bytes, typefalg);
		}

	}

	private static String filter(String str) {
		if (PatchProxy.isSupport(new Object[] { str }, null, changeQuickRedirect, true, 865, new Class[] {String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[] { str }, null, changeQuickRedirect, true, 865, new Class[] {String.class}, String.class);
		} else {
			// Copies each character that is neither '\n' nor '\r', so "ab\r\ncd" becomes "abcd"
			// and an empty string comes back empty.
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < str.length(); i++) {
				char c = str.charAt(i);
				if (c != '\n' && c != '\r')
					buffer.append(str.subSequence(i, i + 1));
			}
			return new String(buffer);
		}
	}

}
