/*
 * Delegates file hashing to MD5Utils, so it returns lowercase hex, or null when the read fails.
 */
package com.baidu.lbs.util;

import java.io.File;

/**
 * MD5 摘要
 */
public class MD5 {

    public static String getFileMD5String(File file) {
        return MD5Utils.getFileMD5String(file);
    }
}
