/*
 * Static helpers for file work on Android: plain, gzip and asset copies, text reads and writes in
 * private storage, external storage or any path, MD5 hashing, tree deletion, and zip and unzip.
 * Every method except closeQuietly starts with a PatchProxy check, and when a replacement is
 * reported it returns what accessDispatch gives instead of running its own body. Most errors are
 * caught inside. They surface as false, null, an empty string or a log line, and several void
 * methods give no signal at all. Apart from the static changeQuickRedirect fields, no state is
 * shared between calls. removePathSync and removePathAsync both end in removePath; the async one
 * gets there through FileDeleter on a background thread.
 */
package com.baidu.lbs.services.offstat;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.lbs.waimai.woodylibrary.WMLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.http.util.EncodingUtils;

public class FileUtil {
    private static final String TAG = "FileUtil";
    /**
     * Chunk size for reads and for the BufferedInputStream around each source in zip; unzip uses
     * the same figure written as a literal.
     */
    private static final int ZIP_BUFFER_SIZE = 2048;
    /**
     * Consulted by the PatchProxy guard that opens every method here except closeQuietly;
     * FileDeleter keeps its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Closes c when it is non-null and drops any IOException, so finally blocks can release
     * streams that were never opened or are already closed without replacing the method's own
     * outcome.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 文件名非法字符过滤
     *
     * @param name
     * @return
     */
    public static String filterName(String name) {
        // When PatchProxy reports a replacement for this method, the dispatched result is returned
        // and the body below is skipped; the same guard opens the other methods.
        if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, true, 6225, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, true, 6225, new Class[]{String.class}, String.class);
        }
        // Strips colon, space, slash, asterisk, question mark, double quote, angle brackets and
        // pipe; backslash is not in the class. "a:b?c.txt" becomes "abc.txt". name must be
        // non-null.
        name = name.replaceAll("[: /\\*?\"<>|]*", "");
        // A name made only of stripped characters, such as "??", would leave nothing, so the
        // literal "null" is used instead.
        if ("".equals(name)) {
            name = "null";
        }
        return name;
    }

    public static void copyFile(File source, File dest, boolean isReplace) {
        if (PatchProxy.isSupport(new Object[]{source, dest, new Byte(isReplace ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6241, new Class[]{File.class, File.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{source, dest, new Byte(isReplace ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6241, new Class[]{File.class, File.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Nothing happens, and nothing is reported, unless source is an existing, readable regular
        // file.
        if (source.exists() && source.isFile() && source.canRead()) {
            int fileSize;
            // Parent folders of dest are created first so the FileOutputStream below can open it.
            if (!dest.getParentFile().exists()) {
                dest.getParentFile().mkdirs();
            }
            // An existing dest is kept unless isReplace is set.
            if (dest.exists() && !isReplace) {
                return;
            }
            if (dest.exists() && isReplace) {
                dest.delete();
            }
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                fis = new FileInputStream(source);
                fos = new FileOutputStream(dest);
                byte[] temp = new byte[1024];
                // Copies in 1024-byte chunks; read returns -1 at end of file, which ends the loop,
                // flushes dest and closes both streams.
                while (true) {
                    fileSize = fis.read(temp);
                    if (fileSize > 0) {
                        fos.write(temp, 0, fileSize);
                    } else {
                        fis.close();
                        fos.flush();
                        fos.close();
                        return;
                    }
                }
            } catch (Exception e) {
            } finally {
                // Runs on both paths: after a normal end the streams are already closed and
                // closing again has no effect; after a failure, which is dropped without any log,
                // it releases whatever was opened.
                closeQuietly(fis);
                closeQuietly(fos);
            }
        }
    }

    /**
     * Returns true only after all of source has been written to dest in GZIP format; false when
     * source is missing, not a regular file or unreadable, or when any step throws.
     */
    public static boolean copyFileAndGzip(File source, File dest) {
        if (PatchProxy.isSupport(new Object[]{source, dest}, null, changeQuickRedirect, true, 6240, new Class[]{File.class, File.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{source, dest}, null, changeQuickRedirect, true, 6240, new Class[]{File.class, File.class}, Boolean.TYPE)).booleanValue();
        }
        int fileSize;
        if (!source.exists()) {
            return false;
        }
        if (!source.isFile()) {
            return false;
        }
        if (!source.canRead()) {
            return false;
        }
        FileInputStream fis = null;
        FileOutputStream fos = null;
        GZIPOutputStream gos = null;
        try {
            // Parent folders and the file are created before opening; an existing dest is
            // truncated by the FileOutputStream and replaced with the compressed data.
            if (!dest.getParentFile().exists()) {
                dest.getParentFile().mkdirs();
            }
            if (!dest.exists()) {
                dest.createNewFile();
            }
            fis = new FileInputStream(source);
            fos = new FileOutputStream(dest);
            // Bytes go through gos, which deflates them into fos; nothing is written to fos
            // directly.
            gos = new GZIPOutputStream(fos);
            byte[] temp = new byte[1024];
            while (true) {
                fileSize = fis.read(temp);
                if (fileSize > 0) {
                    gos.write(temp, 0, fileSize);
                } else {
                    // finish writes the remaining compressed data and the GZIP trailer into fos,
                    // so it has to run before fos is closed, or the file would end without its
                    // trailer.
                    gos.finish();
                    fis.close();
                    fos.close();
                    gos.close();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Releases streams after an exception; after a normal return these closes repeat ones
            // already done.
            closeQuietly(fis);
            closeQuietly(gos);
            closeQuietly(fos);
        }
    }

    /**
     * Copies the asset fileName into dest, overwriting it. No folder is created here, so dest's
     * parent must already exist, and any failure is dropped with no result or log.
     */
    public static void copyFileFromAssert(Context context, String fileName, File dest) {
        if (PatchProxy.isSupport(new Object[]{context, fileName, dest}, null, changeQuickRedirect, true, 6242, new Class[]{Context.class, String.class, File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fileName, dest}, null, changeQuickRedirect, true, 6242, new Class[]{Context.class, String.class, File.class}, Void.TYPE);
            return;
        }
        AssetManager asset_manager = context.getAssets();
        InputStream fis = null;
        OutputStream fos = null;
        try {
            fis = asset_manager.open(fileName, 1);
            fos = new FileOutputStream(dest);
            byte[] temp = new byte[1024];
            while (true) {
                int fileSize = fis.read(temp);
                // The loop ends only at -1, the end of the asset stream; then dest is flushed and
                // both streams closed.
                if (fileSize != -1) {
                    fos.write(temp, 0, fileSize);
                } else {
                    fis.close();
                    fos.flush();
                    fos.close();
                    return;
                }
            }
        } catch (Exception e) {
        } finally {
            closeQuietly(fis);
            closeQuietly(fos);
        }
    }

    /**
     * Deletes dir and everything under it depth first, since File.delete removes only empty
     * folders. Returns true whether or not each delete succeeded.
     */
    public static boolean deleteDir(File dir) {
        if (PatchProxy.isSupport(new Object[]{dir}, null, changeQuickRedirect, true, 6236, new Class[]{File.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dir}, null, changeQuickRedirect, true, 6236, new Class[]{File.class}, Boolean.TYPE)).booleanValue();
        }
        // listFiles gives null when dir is a plain file or can't be listed; then only dir.delete
        // runs, which also removes a plain file.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDir(file);
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
        return true;
    }

    /**
     * Depth-first removal like deleteDir, but returns nothing and prints any exception instead of
     * throwing it.
     */
    public static void deleteFileRecursive(File f) {
        if (PatchProxy.isSupport(new Object[]{f}, null, changeQuickRedirect, true, 6238, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{f}, null, changeQuickRedirect, true, 6238, new Class[]{File.class}, Void.TYPE);
            return;
        }
        try {
            // Children go first so that f is empty by the time its own delete runs.
            if (f.isDirectory()) {
                File[] files = f.listFiles();
                for (File child : files) {
                    deleteFileRecursive(child);
                }
            }
            f.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the MD5 of the file's bytes as 32 lowercase hex digits, or null when file is not a
     * regular file or reading or hashing fails.
     */
    public static String getFileMD5(File file) {
        String str = null;
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, 6239, new Class[]{File.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, 6239, new Class[]{File.class}, String.class);
        }
        if (file.isFile()) {
            InputStream inputStream = null;
            byte[] buffer = new byte[1024];
            try {
                // The file is streamed into the digest 1024 bytes at a time, so its size doesn't
                // bound memory use.
                MessageDigest digest = MessageDigest.getInstance("MD5");
                inputStream = new FileInputStream(file);
                while (true) {
                    int len = inputStream.read(buffer, 0, 1024);
                    if (len == -1) {
                        break;
                    }
                    digest.update(buffer, 0, len);
                }
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Signum 1 makes the 16-byte digest a non-negative number; toString(16) gives
                // lowercase hex but drops leading zeros.
                str = new BigInteger(1, digest.digest()).toString(16);
                // Zeros are put back in front: a digest whose first byte is 0x0a prints as 31
                // digits starting with 'a' and gains one '0' to reach 32.
                while (str.length() < 32) {
                    str = "0" + str;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // On an exception str is still null, so null is returned after the stream is
                // closed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                // Errors that are not Exceptions still close the stream, then propagate to the
                // caller.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                throw th;
            }
        }
        return str;
    }

    public static String getFileNameWithoutExt(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, 6243, new Class[]{File.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, 6243, new Class[]{File.class}, String.class);
        } else if (file == null) {
            return "";
        } else {
            String fullName = file.getName();
            int dotPos = fullName.lastIndexOf(".");
            // Cuts at the last dot: "a.tar.gz" gives "a.tar" and "readme" is returned whole.
            // ".profile" keeps its leading dot because dotPos 0 is not above 0.
            return dotPos > 0 ? fullName.substring(0, dotPos) : fullName;
        }
    }

    public static String read(String fullFilePath) {
        if (PatchProxy.isSupport(new Object[]{fullFilePath}, null, changeQuickRedirect, true, 6221, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{fullFilePath}, null, changeQuickRedirect, true, 6221, new Class[]{String.class}, String.class);
        }
        // Reads with line breaks kept.
        return read(fullFilePath, true);
    }

    /**
     * Reads line by line in the platform default charset. With autoBreaks each line gets "\r\n"
     * after it; otherwise lines are joined with nothing between them. A missing or unreadable file
     * is logged at debug level and yields the text collected so far, "" for a missing file.
     */
    public static String read(String fullFilePath, boolean autoBreaks) {
        if (PatchProxy.isSupport(new Object[]{fullFilePath, new Byte(autoBreaks ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6220, new Class[]{String.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{fullFilePath, new Byte(autoBreaks ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6220, new Class[]{String.class, Boolean.TYPE}, String.class);
        }
        StringBuilder fileContent = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(fullFilePath));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                } else if (autoBreaks) {
                    fileContent.append(line + "\r\n");
                } else {
                    fileContent.append(line);
                }
            }
            reader.close();
        } catch (FileNotFoundException e) {
            WMLog.d(TAG, "FileNotFoundException " + fullFilePath);
        } catch (IOException e2) {
            WMLog.d(TAG, "IOException " + fullFilePath);
        } finally {
            closeQuietly(reader);
        }
        // trim removes the last "\r\n" and any outer whitespace: "a\nb\n" gives "a\r\nb" with
        // autoBreaks and "ab" without.
        return fileContent.toString().trim();
    }

    /**
     * 从文件中读取指定长度的数据
     *
     * @param fullPath
     * @param begin         读取的起始位置
     * @param numberToRead  读取数据的长度，-1表示读取到文件结束
     * @return
     */
    public static byte[] readFromFile(String fullPath, int begin, int numberToRead) {
        if (PatchProxy.isSupport(new Object[]{fullPath, new Integer(begin), new Integer(numberToRead)}, null, changeQuickRedirect, true, 6219, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{fullPath, new Integer(begin), new Integer(numberToRead)}, null, changeQuickRedirect, true, 6219, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, byte[].class);
        } else if (fullPath == null) {
            return null;
        } else {
            File file = new File(fullPath);
            if (!file.exists()) {
                return null;
            }
            // -1 becomes the whole file length, so with the check below that request is accepted
            // only when begin is 0.
            if (numberToRead == -1) {
                numberToRead = (int) file.length();
            }
            // The range must lie inside the file: for a 100-byte file, begin 95 with 10 bytes
            // gives 105, above 100, so null is returned, as for a negative begin or a zero count.
            if (begin < 0 || numberToRead <= 0 || begin + numberToRead > ((int) file.length())) {
                return null;
            }
            byte[] bytes = null;
            try {
                // seek then readFully fills exactly numberToRead bytes starting at begin;
                // readFully throws if the file ends first.
                RandomAccessFile raf = new RandomAccessFile(fullPath, "r");
                bytes = new byte[numberToRead];
                raf.seek(begin);
                raf.readFully(bytes);
                raf.close();
                return bytes;
            } catch (Exception e) {
                e.printStackTrace();
                return bytes;
            }
        }
    }

    /**
     * 读取私有文件
     *
     * @param ctx
     * @param fileName
     * @return
     */
    public static String readPrivateFileData(Context ctx, String fileName) {
        if (PatchProxy.isSupport(new Object[]{ctx, fileName}, null, changeQuickRedirect, true, 6230, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{ctx, fileName}, null, changeQuickRedirect, true, 6230, new Class[]{Context.class, String.class}, String.class);
        }
        // Reads with UTF-8.
        return readPrivateFileData(ctx, fileName, "UTF-8");
    }

    /**
     * 读取私有文件
     *
     * @param ctx
     * @param fileName
     * @param encoding
     * @return
     */
    public static String readPrivateFileData(Context ctx, String fileName, String encoding) {
        if (PatchProxy.isSupport(new Object[]{ctx, fileName, encoding}, null, changeQuickRedirect, true, 6231, new Class[]{Context.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{ctx, fileName, encoding}, null, changeQuickRedirect, true, 6231, new Class[]{Context.class, String.class, String.class}, String.class);
        }
        String res = "";
        // An empty or null name, or a null ctx, returns "" before touching storage.
        if (TextUtils.isEmpty(fileName) || ctx == null) {
            return res;
        }
        FileInputStream fin = null;
        try {
            // openFileInput opens fileName in the app's private files folder. available reports
            // the bytes left in a FileInputStream, so the buffer is sized to the whole file and
            // one read is made into it.
            fin = ctx.openFileInput(fileName);
            byte[] buffer = new byte[fin.available()];
            fin.read(buffer);
            res = EncodingUtils.getString(buffer, encoding);
            fin.close();
            return res;
        } catch (IOException | NullPointerException e) {
            // A missing file or a read failure returns "" without any log.
            return res;
        } finally {
            closeQuietly(fin);
        }
    }

    /**
     * 读取SD卡中文件
     *
     * @param pathName
     * @return
     */
    public static String readSDFileData(String pathName) {
        if (PatchProxy.isSupport(new Object[]{pathName}, null, changeQuickRedirect, true, 6234, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pathName}, null, changeQuickRedirect, true, 6234, new Class[]{String.class}, String.class);
        }
        // Reads with UTF-8.
        return readSDFileData(pathName, "UTF-8");
    }

    public static String readSDFileData(String pathName, String encoding) {
        if (PatchProxy.isSupport(new Object[]{pathName, encoding}, null, changeQuickRedirect, true, 6235, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pathName, encoding}, null, changeQuickRedirect, true, 6235, new Class[]{String.class, String.class}, String.class);
        }
        String res = "";
        File file = new File(pathName);
        // "mounted" is the state Environment reports when external storage is available;
        // otherwise, or when the path is missing or is a folder, "" is returned.
        if (!Environment.getExternalStorageState().equals("mounted") || !file.exists() || file.isDirectory()) {
            return res;
        }
        try {
            FileInputStream fin = new FileInputStream(file);
            // As in readPrivateFileData, the buffer is sized from available and filled by one
            // read; an IOException is logged as a warning and "" returned.
            byte[] buffer = new byte[fin.available()];
            fin.read(buffer);
            res = EncodingUtils.getString(buffer, encoding);
            fin.close();
        } catch (IOException e) {
            WMLog.w(TAG, e);
        }
        return res;
    }

    /*package*/ static void removePath(String fullPath) {
        if (PatchProxy.isSupport(new Object[]{fullPath}, null, changeQuickRedirect, true, 6226, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fullPath}, null, changeQuickRedirect, true, 6226, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Deletes the direct children of fullPath with File.delete, then fullPath itself. Only one
        // level is handled: a child folder that still has contents stays, and so does fullPath.
        // Exceptions are printed, not thrown.
        try {
            File f = new File(fullPath);
            if (f.exists()) {
                File[] children = f.listFiles();
                // A plain file or an unlistable path gives null children; the empty array skips
                // the loop so the path itself is still deleted.
                for (File child : children != null ? children : new File[0]) {
                    child.delete();
                }
                f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件异步删除
     *
     * @param fullPath 文件夹路径
     */
    public static void removePathAsync(String fullPath) {
        if (PatchProxy.isSupport(new Object[]{fullPath}, null, changeQuickRedirect, true, 6223, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fullPath}, null, changeQuickRedirect, true, 6223, new Class[]{String.class}, Void.TYPE);
        } else {
            // Returns at once; removePath runs on the AsyncTask's background thread, so the files
            // may still exist when the caller goes on.
            new FileDeleter().execute(new String[]{fullPath});
        }
    }

    /**
     * 文件同步删除
     *
     * @param fullPath 文件夹路径
     */
    public static void removePathSync(String fullPath) {
        if (PatchProxy.isSupport(new Object[]{fullPath}, null, changeQuickRedirect, true, 6224, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fullPath}, null, changeQuickRedirect, true, 6224, new Class[]{String.class}, Void.TYPE);
        } else {
            // Runs removePath on the calling thread, so it has done all it can before this
            // returns.
            removePath(fullPath);
        }
    }

    /**
     * 解压
     *
     * @param zipFilePath
     * @param folderPath
     * @return
     */
    public static boolean unzip(String zipFilePath, String folderPath) {
        if (PatchProxy.isSupport(new Object[]{zipFilePath, folderPath}, null, changeQuickRedirect, true, 6237, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{zipFilePath, folderPath}, null, changeQuickRedirect, true, 6237, new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // Entry names are joined onto folderPath with a separator; the canonical forms of these
        // joined paths are what the check below compares.
        String basePath = folderPath + File.separator;
        ZipFile zip = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            zip = new ZipFile(zipFilePath);
            // entries resolving outside the target folder are skipped
            String canonicalBase = new File(folderPath).getCanonicalPath();
            // The trailing separator stops folder /data/out from accepting /data/outside/x, whose
            // canonical path also starts with /data/out.
            if (!canonicalBase.endsWith(File.separator)) {
                canonicalBase += File.separator;
            }
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // For folder /data/out, entry ../etc/x resolves to /data/etc/x, which lacks the
                // prefix /data/out/ and is skipped; an entry that resolves to the folder itself
                // lacks the trailing separator and is skipped too.
                if (!new File(basePath + entry.getName()).getCanonicalPath().startsWith(canonicalBase)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    new File(basePath + entry.getName()).mkdirs();
                } else {
                    bis = new BufferedInputStream(zip.getInputStream(entry));
                    File file = new File(basePath + entry.getName());
                    // Parent folders are created here because a zip may list a file without a
                    // separate entry for its folder.
                    File dirFile = file.getParentFile();
                    if (!(dirFile == null || dirFile.exists())) {
                        dirFile.mkdirs();
                    }
                    // Each file is copied in 2048-byte chunks and both streams are closed before
                    // the next entry, so at most one entry's streams are open at a time.
                    bos = new BufferedOutputStream(new FileOutputStream(file), 2048);
                    byte[] data = new byte[2048];
                    while (true) {
                        int len = bis.read(data, 0, 2048);
                        if (len == -1) {
                            break;
                        }
                        bos.write(data, 0, len);
                    }
                    bos.flush();
                    bos.close();
                    bis.close();
                }
            }
            // Reaching here means every entry was handled; a failure to close the zip is printed
            // but still counts as success.
            try {
                zip.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } catch (Exception e2) {
            // Any exception, such as a missing or corrupt zip, stops extraction, closes what is
            // open and returns false; entries already written stay on disk.
            e2.printStackTrace();
            closeQuietly(bis);
            closeQuietly(bos);
            if (zip != null) {
                try {
                    zip.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            return false;
        } catch (Throwable th) {
            // Errors that are not Exceptions close the zip and propagate.
            if (zip != null) {
                try {
                    zip.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * 写入文件内容
     *
     * @param fn   文件的绝对路径
     * @param str  保存的内容
     * @param ovw  是否追加到文件末尾
     */
    public static void write(String fn, String str, boolean ovw) {
        if (PatchProxy.isSupport(new Object[]{fn, str, new Byte(ovw ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6222, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fn, str, new Byte(ovw ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6222, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // ovw is passed as FileWriter's append flag, so false truncates the file before str is
        // written. The platform default charset is used, and failures are only logged at debug
        // level.
        FileWriter fw = null;
        try {
            fw = new FileWriter(fn, ovw);
            fw.write(str);
            fw.flush();
        } catch (FileNotFoundException e) {
            WMLog.d(TAG, "FileNotFoundException " + fn);
        } catch (IOException e2) {
            WMLog.d(TAG, "IOException " + fn);
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e3) {
                    WMLog.d(TAG, "IOException " + fn);
                }
            }
        }
    }

    /**
     * 写入私有文件
     *
     * @param ctx
     * @param fileName
     * @param content
     * @return
     */
    public static boolean writePrivateFile(Context ctx, String fileName, String content) {
        if (PatchProxy.isSupport(new Object[]{ctx, fileName, content}, null, changeQuickRedirect, true, 6228, new Class[]{Context.class, String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ctx, fileName, content}, null, changeQuickRedirect, true, 6228, new Class[]{Context.class, String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // Writes with UTF-8.
        return writePrivateFile(ctx, fileName, content, "UTF-8");
    }

    /**
     * 写私有文件
     *
     * @param ctx
     * @param fileName
     * @param content
     * @param encoding
     * @return
     */
    public static boolean writePrivateFile(Context ctx, String fileName, String content, String encoding) {
        if (PatchProxy.isSupport(new Object[]{ctx, fileName, content, encoding}, null, changeQuickRedirect, true, 6229, new Class[]{Context.class, String.class, String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ctx, fileName, content, encoding}, null, changeQuickRedirect, true, 6229, new Class[]{Context.class, String.class, String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // A null content returns false before any file is opened, so an existing file stays as it
        // was.
        if (content == null) {
            return false;
        }
        try {
            // Mode 0 carries no append flag, so an existing private file of that name is replaced
            // by content.
            FileOutputStream fout = ctx.openFileOutput(fileName, 0);
            fout.write(content.getBytes(encoding));
            fout.close();
            return true;
        } catch (Exception e) {
            // Any failure, including an unknown encoding or a null ctx, is printed and turns into
            // false.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 写入SD卡中文件
     *
     * @param pathName
     * @param content
     * @return
     */
    public static boolean writeSDFile(String pathName, String content) {
        if (PatchProxy.isSupport(new Object[]{pathName, content}, null, changeQuickRedirect, true, 6232, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{pathName, content}, null, changeQuickRedirect, true, 6232, new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // Writes with UTF-8.
        return writeSDFile(pathName, content, "UTF-8");
    }

    /**
     * 写入SD卡中文件
     *
     * @param pathName
     * @param content
     * @param encoding
     * @return
     */
    public static boolean writeSDFile(String pathName, String content, String encoding) {
        if (PatchProxy.isSupport(new Object[]{pathName, content, encoding}, null, changeQuickRedirect, true, 6233, new Class[]{String.class, String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{pathName, content, encoding}, null, changeQuickRedirect, true, 6233, new Class[]{String.class, String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        boolean res = true;
        // Returns false when external storage isn't "mounted" or content is null.
        if (!Environment.getExternalStorageState().equals("mounted") || content == null) {
            return false;
        }
        try {
            File pathFile = new File(pathName);
            // A folder at pathName is removed with all its contents so that a file can be created
            // in its place.
            if (pathFile.isDirectory()) {
                deleteDir(pathFile);
            }
            // The parent folder must exist; otherwise opening throws an IOException, which is
            // logged as a warning and gives false.
            FileOutputStream fout = new FileOutputStream(pathFile);
            fout.write(content.getBytes(encoding));
            fout.close();
        } catch (IOException e) {
            WMLog.w(TAG, e);
            res = false;
        }
        return res;
    }

    /**
     * 压缩文件
     *
     * @param srcPath 原文件路径
     * @param zipPath 压缩文件路径
     * @return
     */
    public static boolean zip(String srcPath, String zipPath) {
        if (PatchProxy.isSupport(new Object[]{srcPath, zipPath}, null, changeQuickRedirect, true, 6227, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{srcPath, zipPath}, null, changeQuickRedirect, true, 6227, new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // Stays true unless some step throws.
        boolean res = true;
        FileOutputStream dest = null;
        ZipOutputStream out = null;
        try {
            // zipPath is created if missing and truncated by the FileOutputStream, so an old
            // archive is replaced.
            File zipFile = new File(zipPath);
            if (!zipFile.exists()) {
                zipFile.createNewFile();
            }
            dest = new FileOutputStream(zipFile);
            out = new ZipOutputStream(new BufferedOutputStream(dest));
            byte[] data = new byte[2048];
            File f = new File(srcPath);
            BufferedInputStream origin;
            int count;
            // For a folder, each direct child becomes one entry named by its file name alone. A
            // child that is itself a folder can't be opened as a FileInputStream, so the method
            // lands in the catch and returns false.
            if (f.isDirectory()) {
                File[] files = f.listFiles();
                for (int i = 0; i < files.length; i++) {
                    FileInputStream fi = new FileInputStream(files[i]);
                    origin = new BufferedInputStream(fi, ZIP_BUFFER_SIZE);
                    // putNextEntry must come before the data; the child's bytes then go through
                    // out until its stream ends.
                    out.putNextEntry(new ZipEntry(files[i].getName()));
                    while (true) {
                        count = origin.read(data, 0, ZIP_BUFFER_SIZE);
                        if (count == -1) {
                            break;
                        }
                        out.write(data, 0, count);
                    }
                    out.flush();
                    origin.close();
                }
                out.close();
            } else {
                // A single file becomes the archive's only entry, again named without its folder
                // path.
                FileInputStream fi1 = new FileInputStream(f);
                origin = new BufferedInputStream(fi1, ZIP_BUFFER_SIZE);
                WMLog.d("f.getName = " + f.getName());
                out.putNextEntry(new ZipEntry(f.getName()));
                while (true) {
                    count = origin.read(data, 0, ZIP_BUFFER_SIZE);
                    if (count == -1) {
                        break;
                    }
                    out.write(data, 0, count);
                }
                out.flush();
                out.close();
                origin.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            res = false;
        } finally {
            // Closes out and the underlying file stream after a failure; on success they were
            // already closed.
            closeQuietly(out);
            closeQuietly(dest);
        }
        return res;
    }

    /**
     * AsyncTask that deletes a path through removePath off the calling thread; its constructor is
     * package-private, and removePathAsync creates it.
     */
    public static class FileDeleter extends AsyncTask<String, Void, Void> {
        /**
         * Used by the instance-level PatchProxy guard in doInBackground, separate from FileUtil's
         * own field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        FileDeleter() {
        }

        @Override
        public Void doInBackground(String... f) {
            if (PatchProxy.isSupport(new Object[]{f}, this, changeQuickRedirect, false, 6218, new Class[]{String[].class}, Void.class)) {
                return (Void) PatchProxy.accessDispatch(new Object[]{f}, this, changeQuickRedirect, false, 6218, new Class[]{String[].class}, Void.class);
            }
            // Only the first path is used; any further arguments to execute are ignored, and the
            // result is always null.
            FileUtil.removePath(f[0]);
            return null;
        }
    }
}
