/*
 * Computes MD5 digests of byte arrays and renders bytes as hex text. toMd5 hashes the input and
 * passes the 16-byte digest to toHexString with an empty separator, which gives a 32-character
 * string.
 */
package com.baidu.waimai.pass.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 求取MD5的一些静态函数集合
 *
 */
public class MD5Util {
    private MD5Util() {
    }

    /**
     * 辅助函数，将byte[]转换成字符串
     *
     * @param b
     * @param seperator
     *            分隔符
     * @param isUpperCase
     *            是否大写
     * @return 字符串
     */
    public static String toHexString(byte[] b, String seperator, boolean isUpperCase) {

        StringBuilder sb = new StringBuilder();
        for (byte ib : b) {
            // Masking with 0xff turns a negative byte into the range 0 to 255, so -1 becomes "ff"
            // rather than "ffffffff".
            String bs = Integer.toHexString(ib & 0xff);
            if (isUpperCase) {
                bs = bs.toUpperCase();
            }
            // Values below 16 give a single digit, so the leading zero keeps every byte two
            // characters wide; for example, 0x0a gives "0a".
            if (bs.length() == 1) {
                sb.append("0");
            }
            // The separator is appended after every byte, including the last one, so a non-empty
            // separator also ends the string.
            sb.append(bs).append(seperator);
        }
        return sb.toString();

    }

    /**
     * 求取byte[]的MD5摘要
     *
     * @param data
     * @return 字符串
     */
    public static String toMd5(byte[] data, boolean isUpperCase) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(data);
            byte[] digestData = digest.digest();
            return toHexString(digestData, "", isUpperCase);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

}
