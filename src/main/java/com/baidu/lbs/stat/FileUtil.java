/*
 * Static helpers for the stat package's file work: plain, asset and gzip copies, text reads and
 * writes in app-private storage, external storage or any path, deletion, MD5 hashing, and zipping
 * and unzipping. Failures are mostly caught inside. They show up only as a false, null or empty
 * result, a printed stack trace or a log line, so callers must check return values rather than
 * expect exceptions. Streams are closed explicitly on the success path and again through
 * closeQuietly in finally blocks. unzip passes every entry name through resolveZipEntry before
 * writing, and removePathAsync runs removePath on an AsyncTask.
 */
package com.baidu.lbs.stat;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.lbs.waimai.woodylibrary.WMLog;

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

    /**
     * Chunk size for the read buffers in zip and unzip and for unzip's BufferedOutputStream.
     */
    private static final int ZIP_BUFFER_SIZE = 2048;

    /**
     * Ignores null and any IOException, so finally blocks can call it on streams that may be
     * unset, already closed or left open by an exception.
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
     * Copies source to dest byte for byte, creating dest's parent directories first. It does
     * nothing if source is not a readable plain file, or if dest exists and overWrite is false.
     * Errors are swallowed, so a partly written dest can remain.
     */
    public static void copyFile(final File source, final File dest,
            final boolean overWrite) {
        if (!source.exists() || !source.isFile() || !source.canRead()) {
            return;
        }
        if (!dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        if (dest.exists() && !overWrite) {
            return;
        }
        if (dest.exists() && overWrite) {
            dest.delete();
        }
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(source);
            fos = new FileOutputStream(dest);
            int iRead;
            byte[] buffer = new byte[1024];
            while ((iRead = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, iRead);
            }

            fis.close();
            fos.flush();
            fos.close();
        } catch (Exception e) {
        } finally {
            closeQuietly(fis);
            closeQuietly(fos);
        }
    }

    /**
     * Writes a gzip-compressed copy of source to dest, replacing dest's contents. Returns true
     * only if the whole copy finished. A source that is not a readable plain file gives false, and
     * any exception is printed and gives false.
     */
    public static boolean copyFileAndGzip(final File source, final File dest) {
        if (!source.exists() || !source.isFile() || !source.canRead()) {
            return false;
        }
        FileOutputStream fos = null;
        FileInputStream fis = null;
        GZIPOutputStream gzo = null;
        try {
            if (!dest.getParentFile().exists()) {
                dest.getParentFile().mkdirs();
            }
            if (!dest.exists()) {
                dest.createNewFile();
            }
            fis = new FileInputStream(source);
            fos = new FileOutputStream(dest);
            gzo = new GZIPOutputStream(fos);
            int iRead;
            byte[] buffer = new byte[1024];
            while ((iRead = fis.read(buffer)) > 0) {
                gzo.write(buffer, 0, iRead);
            }
            // finish writes the gzip trailer into fos, so it has to run before fos is closed on
            // the next lines.
            gzo.finish();
            fis.close();
            fos.close();
            gzo.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(fis);
            closeQuietly(gzo);
            closeQuietly(fos);
        }
    }

    /**
     * Copies the asset named fromFile to toPath, overwriting it. No directories are created, so
     * toPath's parent must already exist. Any failure is swallowed silently.
     */
    public static void copyFileFromAssert(Context context, String fromFile,
            File toPath) {
        AssetManager assetManager = context.getAssets();
        InputStream is = null;
        OutputStream os = null;
        try {
            is = assetManager.open(fromFile, AssetManager.ACCESS_RANDOM);
            os = new FileOutputStream(toPath);

            int len = 0;
            byte[] bs = new byte[1024];
            while ((len = is.read(bs)) != -1) {
                os.write(bs, 0, len);
            }
            is.close();
            os.flush();
            os.close();
        } catch (Exception e) {
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
    }

    // Deletes each subdirectory the same way and each plain file, then the
    // directory itself.
    public static boolean deleteDir(File dir) {
        File[] childDirs;
        // listFiles returns null when dir is not a directory or cannot be listed. The
        // unconditional break makes this loop a one-pass null check, so dir.delete is attempted
        // either way and true is returned whatever the deletes did.
        while ((childDirs = dir.listFiles()) != null) {
            for (File f : childDirs) {
                if (f.isDirectory()) {
                    deleteDir(f);
                } else {
                    f.delete();
                }
            }
            break;
        }
        dir.delete();
        return true;
    }

    /**
     * Deletes depth-first, because File.delete cannot remove a non-empty directory. If listFiles
     * returns null, the exception is caught and printed and root is left in place.
     */
    public static void deleteFileRecursive(File root) {
        try {
            if (root.isDirectory()) {
                for (File f : root.listFiles()) {
                    deleteFileRecursive(f);
                }
            }
            root.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Strips colons, spaces, slashes, asterisks, question marks, double quotes, angle brackets and
     * vertical bars. The backslash in the pattern only escapes the asterisk, so backslashes are
     * kept. For example "a b:c?.txt" becomes "abc.txt", and a name made only of stripped
     * characters becomes the text null.
     */
    public static String filterName(String name) {
        name = name.replaceAll("[: /\\*?\"<>|]*", "");
        if ("".equals(name)) {
            name = "null";
        }
        return name;
    }

    /**
     * Returns the lowercase hex MD5 of the file's bytes, read in 1024-byte chunks. Gives null if
     * file is not a plain file or reading fails.
     */
    public static String getFileMD5(File file) {
        String md5 = null;
        if (file.isFile()) {
            MessageDigest digest = null;
            FileInputStream in = null;
            byte buffer[] = new byte[1024];
            int len;
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return md5;
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Signum 1 makes the digest a non-negative number, but toString(16) drops leading
            // zeros. A digest starting with byte 0x0a yields 31 digits, and the loop pads it back
            // to 32.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            md5 = bigInt.toString(16);
            while (md5.length() < 32) {
                md5 = "0" + md5;
            }
        }
        return md5;
    }

    /**
     * Cuts the name at its last dot. A dot at index 0 does not count, so ".profile" stays whole
     * while "a.tar.gz" becomes "a.tar". A null file gives the empty string.
     */
    public static String getFileNameWithoutExt(File file) {
        if (file == null) {
            return "";
        }

        String name = file.getName();
        int index = name.lastIndexOf(".");
        if (index > 0) {
            name = name.substring(0, index);
        }
        return name;
    }

    private static final String TAG = "FileUtil";

    public static String read(String filePath) {
        return read(filePath, true);
    }

    /**
     * Reads lines through FileReader's default charset. With formatNewline each line gets \r\n
     * appended; otherwise lines are joined directly. The final trim drops the last line ending and
     * any outer whitespace, so lines "a" and "b" give "a\r\nb" or "ab". On a missing or unreadable
     * file the error is logged and the text read so far is returned.
     */
    public static String read(String filePath, boolean formatNewline) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(filePath));
            String temp = null;
            while ((temp = br.readLine()) != null) {
                if (formatNewline) {
                    sb.append(temp + "\r\n");
                } else {
                    sb.append(temp);
                }
            }
            br.close();
        } catch (FileNotFoundException e) {
            WMLog.d(TAG, "FileNotFoundException " + filePath);
        } catch (IOException e) {
            WMLog.d(TAG, "IOException " + filePath);
        } finally {
            closeQuietly(br);
        }

        return sb.toString().trim();
    }

    /**
     * Returns len bytes from offset, where len -1 means the file's full length. Since offset + len
     * is then checked against that length, -1 only succeeds with offset 0. Returns null for a null
     * name, a missing file, a negative offset, a non-positive len or a range past the end. For
     * example, a 100-byte file with offset 90 and len 20 sums to 110 and gives null.
     */
    @SuppressWarnings("resource")
    public static byte[] readFromFile(String fileName, int offset, int len) {
        byte[] data = null;
        if (fileName != null) {
            File file = new File(fileName);
            if (file.exists()) {
                if (len == -1) {
                    len = (int) file.length();
                }
                if (offset < 0) {
                } else if (len <= 0) {
                } else if (offset + len > (int) file.length()) {
                } else {
                    RandomAccessFile rf = null;
                    try {
                        rf = new RandomAccessFile(fileName, "r");
                        data = new byte[len];
                        rf.seek(offset);
                        rf.readFully(data);
                        rf.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return data;
    }

    public static String readPrivateFileData(Context context, String fileName) {
        return readPrivateFileData(context, fileName, "UTF-8");
    }

    /**
     * Reads an app-private file opened by name through the Context and decodes it with encoding.
     * The buffer is sized from available() and filled by a single read call. An empty name, a null
     * context or an I/O failure gives the empty string.
     */
    public static String readPrivateFileData(Context context, String fileName,
            String encoding) {
        String results = "";

        if (!TextUtils.isEmpty(fileName) && context != null) {
            FileInputStream fin = null;
            try {
                fin = context.openFileInput(fileName);
                int length = fin.available();
                byte[] buffer = new byte[length];
                fin.read(buffer);
                results = EncodingUtils.getString(buffer, encoding);
                fin.close();
            } catch (IOException e) {
            } catch (NullPointerException e) {

            } finally {
                closeQuietly(fin);
            }
        }
        return results;
    }

    public static String readSDFileData(String fileName) {
        return readSDFileData(fileName, "UTF-8");
    }

    /**
     * Decodes like readPrivateFileData but reads a file path. It only reads when external storage
     * is mounted and the path names an existing non-directory. Otherwise, or on a logged
     * IOException, it returns the empty string.
     */
    public static String readSDFileData(String fileName, String encoding) {
        String results = "";
        File file = new File(fileName);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                && file.exists() && !file.isDirectory()) {
            try {
                FileInputStream fin = new FileInputStream(file);
                int length = fin.available();
                byte[] buffer = new byte[length];
                fin.read(buffer);

                results = EncodingUtils.getString(buffer, encoding);

                fin.close();
            } catch (IOException e) {
                WMLog.w(TAG, e);
            }
        }
        return results;
    }

    /**
     * Deletes the direct children of path, then path itself, without recursing. A child directory
     * is removed only if it is already empty, as File.delete requires. For a plain file, the null
     * child list becomes an empty array and the file is deleted directly.
     */
    static void removePath(String path) {
        try {
            File f = new File(path);
            if (f.exists()) {
                File[] children = f.listFiles();
                for (File file : children != null ? children : new File[0]) {
                    file.delete();
                }
                f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs removePath on an AsyncTask background thread and returns at once. AsyncTask.execute is
     * meant to be called from the main thread.
     */
    public static void removePathAsync(String path) {
        FileDeleter deleter = new FileDeleter();
        deleter.execute(path);
    }

    public static void removePathSync(String path) {
        removePath(path);
    }

    /**
     * Extracts every entry of srcFile under destDir, creating directories as needed and
     * overwriting existing files. An entry whose name resolves outside destDir makes
     * resolveZipEntry throw, which fails the whole call. Any exception returns false, but files
     * extracted before it stay on disk.
     */
    @SuppressWarnings({ "rawtypes", "resource" })
    public static boolean unzip(String srcFile, String destDir) {
        String dest = destDir + File.separator;
        ZipFile zip = null;
        try {
            zip = new ZipFile(srcFile);
            BufferedInputStream bis = null;
            FileOutputStream fos = null;
            try {
                Enumeration emu = zip.entries();
                while (emu.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) emu.nextElement();
                    if (entry.isDirectory()) {
                        resolveZipEntry(dest, entry.getName()).mkdirs();
                        continue;
                    }
                    File file = resolveZipEntry(dest, entry.getName());
                    bis = new BufferedInputStream(
                            zip.getInputStream(entry));
                    File parent = file.getParentFile();
                    if (parent != null && (!parent.exists())) {
                        parent.mkdirs();
                    }
                    fos = new FileOutputStream(file);
                    BufferedOutputStream bos = new BufferedOutputStream(fos,
                            ZIP_BUFFER_SIZE);
                    int count;
                    byte data[] = new byte[ZIP_BUFFER_SIZE];
                    while ((count = bis.read(data, 0, ZIP_BUFFER_SIZE)) != -1) {
                        bos.write(data, 0, count);
                    }
                    bos.flush();
                    bos.close();
                    bis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Only the failing entry's streams can still be open here, because each earlier
                // pass closed its own.
                closeQuietly(bis);
                closeQuietly(fos);
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (zip != null) {
                    zip.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rejects entryName unless its canonical path is the canonical destination itself or lies
     * inside it; canonical paths resolve .. segments and symbolic links. The trailing separator on
     * the prefix stops sibling matches. With destination /data/out, entry ../outer/x resolves to
     * /data/outer/x, which starts with /data/out but not /data/out/, so an IOException is thrown.
     */
    private static File resolveZipEntry(String dest, String entryName)
            throws IOException {
        String basePath = new File(dest).getCanonicalPath();
        File file = new File(dest + entryName);
        String path = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath
                : basePath + File.separator;
        if (!path.equals(basePath) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry outside destination: "
                    + entryName);
        }
        return file;
    }

    /**
     * Writes content in FileWriter's default charset, appending or replacing per append. Failures,
     * including a missing parent directory, are only logged.
     */
    public static void write(String filePath, String content, boolean append) {
        FileWriter fw = null;
        try {
            fw = new FileWriter(filePath, append);
            fw.write(content);
            fw.flush();
        } catch (FileNotFoundException e) {
            WMLog.d(TAG, "FileNotFoundException " + filePath);
        } catch (IOException e) {
            WMLog.d(TAG, "IOException " + filePath);
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    WMLog.d(TAG, "IOException " + filePath);
                }
            }
        }
    }

    public static boolean writePrivateFile(Context context, String fileName,
            String fileContents) {
        return writePrivateFile(context, fileName, fileContents, "UTF-8");
    }

    /**
     * Encodes fileContents with encoding into an app-private file, and MODE_PRIVATE replaces any
     * earlier contents. Returns false for null contents or any exception, such as an unknown
     * encoding name.
     */
    public static boolean writePrivateFile(Context context, String fileName,
            String fileContents, String encoding) {
        boolean success = false;
        if (fileContents != null) {
            try {
                Context ctx = context;
                FileOutputStream fos = ctx.openFileOutput(fileName,
                        Context.MODE_PRIVATE);
                fos.write(fileContents.getBytes(encoding));
                fos.close();
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    public static boolean writeSDFile(String fileName, String fileContents) {
        return writeSDFile(fileName, fileContents, "UTF-8");
    }

    /**
     * Encodes fileContents with encoding and replaces fileName's contents, but only when external
     * storage is mounted and contents are non-null. Otherwise, or on a logged IOException, it
     * returns false.
     */
    public static boolean writeSDFile(String fileName, String fileContents,
            String encoding) {
        boolean success = false;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) && fileContents != null) {
            try {
                File file = new File(fileName);

                // FileOutputStream cannot open a directory, so a directory at this path is removed
                // with all its contents first.
                if (file.isDirectory()) {
                    deleteFileRecursive(file);
                }

                FileOutputStream fos = new FileOutputStream(file);

                fos.write(fileContents.getBytes(encoding));
                fos.close();
                success = true;
            } catch (IOException e) {
                WMLog.w(TAG, e);
            }
        }
        return success;
    }

    /**
     * Zips fn into zipName, replacing its contents. A plain file becomes one entry named by its
     * file name. A directory gives one entry per direct child, named without any folder part and
     * with no recursion. A child that is itself a directory makes FileInputStream throw, and the
     * result is false.
     */
    public static boolean zip(String fn, String zipName) {
        boolean success = false;
        FileOutputStream fos = null;
        ZipOutputStream zipOut = null;
        try {
            File file = new File(zipName);
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            zipOut = new ZipOutputStream(
                    new BufferedOutputStream(fos));
            int bytes_read = 0;
            byte[] buffer = new byte[ZIP_BUFFER_SIZE];
            File f = null;
            f = new File(fn);
            if (!f.isDirectory()) {
                FileInputStream fis = new FileInputStream(f);
                BufferedInputStream bis = new BufferedInputStream(fis,
                        ZIP_BUFFER_SIZE);
                WMLog.d("f.getName = " + f.getName());
                ZipEntry entry = new ZipEntry(f.getName());

                zipOut.putNextEntry(entry);
                while ((bytes_read = bis.read(buffer, 0, ZIP_BUFFER_SIZE)) != -1) {
                    zipOut.write(buffer, 0, bytes_read);
                }
                zipOut.flush();
                // Closing zipOut writes the zip's central directory and also closes fos through
                // the buffered stream.
                zipOut.close();

                bis.close();
            } else {
                File[] files = f.listFiles();
                for (int i = 0; i < files.length; i++) {
                    FileInputStream fis = new FileInputStream(files[i]);
                    BufferedInputStream bis = new BufferedInputStream(fis,
                            ZIP_BUFFER_SIZE);
                    ZipEntry entry = new ZipEntry(files[i].getName());

                    zipOut.putNextEntry(entry);

                    while ((bytes_read = bis.read(buffer, 0, ZIP_BUFFER_SIZE)) != -1) {
                        zipOut.write(buffer, 0, bytes_read);
                    }
                    zipOut.flush();
                    bis.close();
                }
                zipOut.close();
            }

            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(zipOut);
            closeQuietly(fos);
        }
        return success;
    }

    /**
     * Background task for removePathAsync; only the first path argument is used.
     */
    static class FileDeleter extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... objs) {
            FileUtil.removePath(objs[0]);
            return null;
        }
    }
}
