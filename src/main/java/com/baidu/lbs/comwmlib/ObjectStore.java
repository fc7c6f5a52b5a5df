/*
 * Saves and loads one object per file with Java serialization; writeObject hands the bytes to
 * FileStore, and readObject reads them back and returns null instead of throwing.
 */
package com.baidu.lbs.comwmlib;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象的文件存储：Java 序列化后经 FileStore 写入 dir + fileName。
 */
public class ObjectStore {
    private static final String TAG = "ObjectStore";

    /**
     * The object must be Serializable; failures are only logged.
     */
    public static void writeObject(String dir, String fileName, Object obj) {
        if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName) || obj == null) {
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(obj);
            // Closing flushes the stream's buffered bytes, so toByteArray after this sees the
            // whole object.
            out.close();
            FileStore.writeToFile(dir, fileName, bytes.toByteArray());
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * The stored object, or null when the file is missing or cannot be read back.
     */
    public static Object readObject(String dir, String fileName) {
        if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        // The path is dir and fileName joined as they are, with no separator added between them.
        java.io.File file = new java.io.File(dir + fileName);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            byte[] data = FileStore.readInputStream(new java.io.FileInputStream(file));
            // A null from FileStore.readInputStream is treated as no stored object.
            if (data == null) {
                return null;
            }
            in = new ObjectInputStream(new ByteArrayInputStream(data));
            // A class that is missing or changed since writing, or a truncated file, throws here
            // and ends as null.
            return in.readObject();
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
            return null;
        } finally {
            // in stays null if reading failed before the stream was opened, and then there is
            // nothing to close.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
