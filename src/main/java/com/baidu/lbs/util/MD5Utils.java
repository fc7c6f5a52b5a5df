/*
 * Produces MD5 digests as lowercase hexadecimal strings. String hashing is delegated to Util,
 * while file hashing streams the file through a MessageDigest in 8 KB blocks.
 */
package com.baidu.lbs.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 摘要，小写十六进制
 */
public class MD5Utils {

    public static String getMD5String(String str) {
        return Util.getMD5(str);
    }

    /**
     * 文件内容的 MD5；读取失败返回 null
     */
    public static String getFileMD5String(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // The loop ends at end of stream, and each pass feeds the digest only the n bytes that
            // read actually filled.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff turns a negative byte into the range 0 to 255, so each byte
                // becomes exactly two hex digits; for example, -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is still null if opening the file threw, and then there is nothing to
            // close.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
