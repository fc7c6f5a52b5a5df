/*
 * Stand-in for the multi-channel packaging tool's reader
 * (com.android.zgj.multiChannelPackageTool.MCPTool); the tool is not served by any registry.
 * getChannelId(context, password, default) gives the channel written into the comment of the
 * installed APK, or the default when the APK carries none. Channels written with
 * a password are not read (the app reads them with an empty one).
 */
package com.android.zgj.multiChannelPackageTool;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public class MCPTool {
    /** The zip "end of central directory" record's signature. */
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;

    public static String getChannelId(Context context, String password, String defaultValue) {
        if (context == null || (password != null && password.length() > 0)) {
            return defaultValue;
        }
        String comment = readApkComment(new File(context.getPackageCodePath()));
        if (comment == null || comment.trim().length() == 0) {
            return defaultValue;
        }
        return comment.trim();
    }

    private static String readApkComment(File apk) {
        if (!apk.isFile()) {
            return null;
        }
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(apk, "r");
            long length = file.length();
            // The comment is at most 65535 bytes, after the 22-byte record.
            long stop = Math.max(0, length - EOCD_SIZE - 0xFFFF);
            for (long pos = length - EOCD_SIZE; pos >= stop; pos--) {
                file.seek(pos);
                if (Integer.reverseBytes(file.readInt()) == EOCD_SIGNATURE) {
                    file.seek(pos + EOCD_SIZE - 2);
                    int commentLength = Short.reverseBytes(file.readShort()) & 0xFFFF;
                    if (pos + EOCD_SIZE + commentLength != length) {
                        continue;
                    }
                    byte[] comment = new byte[commentLength];
                    file.readFully(comment);
                    return new String(comment, StandardCharsets.UTF_8);
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
        }
    }
}
