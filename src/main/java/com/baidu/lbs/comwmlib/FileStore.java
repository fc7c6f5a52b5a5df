/*
 * Reads and writes whole files as UTF-8 text or raw bytes through static helpers, building each
 * path by joining dir and fileName directly. readFromFile opens the file and drains it through
 * readInputStream, which also closes the stream. The String writeToFile encodes its text and hands
 * the bytes to the byte[] writeToFile, which creates missing directories and the file, then
 * overwrites its content. Errors are logged through SdLog rather than thrown. Each method first
 * offers the call to PatchProxy and skips its own body when that handles it.
 */
package com.baidu.lbs.comwmlib;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = FileStore.class.getName();

    /**
     * Returns an empty string when dir or fileName is empty. Returns null when the file is missing
     * or reading fails, and otherwise the contents decoded as UTF-8.
     */
    public static String readFromFile(String dir, String fileName) {
        if (PatchProxy.isSupport(new Object[]{dir, fileName}, null, changeQuickRedirect, true, 295,
                new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{dir, fileName}, null, changeQuickRedirect,
                    true, 295, new Class[]{String.class, String.class}, String.class);
        }
        if ((TextUtils.isEmpty(dir)) || (TextUtils.isEmpty(fileName))) {
            return "";
        }
        String result = null;
        File file = null;
        InputStream ins = null;
        byte[] byts = null;
        try {
            // No separator is inserted, so dir must end with one. "/sdcard/app/" plus "a.txt"
            // gives /sdcard/app/a.txt, but "/sdcard/app" gives /sdcard/appa.txt.
            file = new File(dir + fileName);
            if (file.exists()) {
                ins = new FileInputStream(file);
                byts = readInputStream(ins);
                result = new String(byts, "utf-8");
            }
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
            return null;
        }
        return result;
    }

    /**
     * Reads the stream to its end, always closes it, and returns null for a null stream or on a
     * read error.
     */
    public static byte[] readInputStream(InputStream ins) {
        if (PatchProxy.isSupport(new Object[]{ins}, null, changeQuickRedirect, true, 296,
                new Class[]{InputStream.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{ins}, null, changeQuickRedirect, true, 296,
                    new Class[]{InputStream.class}, byte[].class);
        }
        if (ins == null) {
            return null;
        }
        byte[] result = null;
        final int bufferLen = 8 * 1024;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferLen];
        int readOncelen = 0;
        try {
            // The loop stops when read returns 0 or -1. A 20000-byte file typically arrives as
            // reads of 8192, 8192 and 3616 bytes.
            while ((readOncelen = ins.read(buffer, 0, bufferLen)) > 0) {
                bos.write(buffer, 0, readOncelen);
            }
            result = bos.toByteArray();
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        } finally {
            try {
                ins.close();
            } catch (Exception e) {
                SdLog.e(TAG, e.getLocalizedMessage());
            }
        }

        return result;
    }

    /**
     * Encodes the text as UTF-8 and delegates to the byte[] overload. If encoding fails, the
     * logged error leaves byts null and the call still goes ahead.
     */
    public static void writeToFile(String dir, String fileName, String str) {
        if (PatchProxy.isSupport(new Object[]{dir, fileName, str}, null, changeQuickRedirect, true, 293,
                new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dir, fileName, str}, null, changeQuickRedirect, true, 293,
                    new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if ((TextUtils.isEmpty(dir)) || (TextUtils.isEmpty(fileName))) {
            return;
        }
        byte[] byts = null;
        try {
            byts = str.getBytes("utf-8");
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        }

        writeToFile(dir, fileName, byts);
    }

    public static void writeToFile(String dir, String fileName, byte[] data) {
        if (PatchProxy.isSupport(new Object[]{dir, fileName, data}, null, changeQuickRedirect, true, 294,
                new Class[]{String.class, String.class, byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dir, fileName, data}, null, changeQuickRedirect, true, 294,
                    new Class[]{String.class, String.class, byte[].class}, Void.TYPE);
            return;
        }
        if ((TextUtils.isEmpty(dir)) || (TextUtils.isEmpty(fileName))) {
            return;
        }

        FileOutputStream fos = null;
        try {
            // The result of mkdirs is not checked. If the folder cannot be made, the file creation
            // or opening below throws and the error is logged.
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File newFile = new File(dir + fileName);
            if (!newFile.exists()) {
                newFile.createNewFile();
            }
            // Opened without append, so an existing file's content is replaced entirely by data.
            fos = new FileOutputStream(newFile);
            fos.write(data);
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    SdLog.e(TAG, e.getLocalizedMessage());
                }
                // Runs only when the stream was opened. A close failure is logged and not
                // rethrown.
                fos = null;
            }
        }
    }
}
