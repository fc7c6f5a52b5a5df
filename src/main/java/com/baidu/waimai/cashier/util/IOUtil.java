/*
 * Static helpers for files, streams and storage: hex-encoding bytes, joining and testing paths,
 * measuring storage in megabytes, draining streams into byte arrays, and reading or writing
 * objects with Java serialization. Most methods catch exceptions, print them and report failure
 * through a return value (null, false, -1 or -2) rather than throwing. Storage helpers use
 * external storage when isSDCardExists reports it mounted and fall back to the app's internal
 * cache directory otherwise. The path-based readObject and writeObject open a file stream and pass
 * it to the stream-based overload, which takes over closing it.
 */
package com.baidu.waimai.cashier.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * 描述： io工具
 */
public class IOUtil {

    public static final String TAG = "IOUtil";
    private static final int BUFFER_SIZE = 1024;		//默认缓冲区大小为1024字节
    public static final String CHARSET_NAME_UTF_8 = "UTF-8";
    public static final String CHARSET_NAME_UTF_16 = "UTF-16";
    public static final String CHARSET_NAME_UTF_16BE = "UTF-16BE";
    public static final String CHARSET_NAME_UTF_16LE = "UTF-16LE";
    public static final String CHARSET_NAME_US_ASCII = "US-ASCII";
    public static final String CHARSET_NAME_ISO_8859_1 = "ISO-8859-1";

    /**
     * &#9733;字节数组转换为十六进制字符串
     */
    public static String byteArray2HexString(byte[] data) {
        // A null array yields "" rather than null, so callers can concatenate the result directly.
        if (data == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (byte i : data) {
            // Masking with 0xff stops sign extension of negative bytes: byte -1 becomes 255 and
            // prints "ff" instead of "ffffffff".
            String tempStr = Integer.toHexString(i & 0xff);
            // Pads single-digit values so that each byte takes exactly two characters; byte 10
            // gives "a", which becomes "0a".
            while (tempStr.length() < 2) {
                tempStr = "0" + tempStr;
            }
            result.append(tempStr);
        }
        return result.toString();
    }

    /**
     * &#9733;路径和文件名拼接
     *
     * @param path 路径
     * @param file 文件名
     */
    public static String concatPath(String path, String file) {
        String result = path;
        // If either part is empty, path is returned unchanged, possibly null. Otherwise exactly
        // one separator is placed between the parts: "/a" and "b" give "/a/b", and "/a/" and "b"
        // also give "/a/b".
        if (!Util.isEmpty(path) && !Util.isEmpty(file)) {
            if (path.endsWith(File.separator)) {
                result += file;
            } else {
                result += File.separator + file;
            }
        }
        return result;
    }

    /**
     * &#9733;删除文件
     *
     * @param path 文件路径
     */
    public static void delete(String path) {
        if (!Util.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                // The result of delete() is ignored, so callers cannot tell whether removal
                // succeeded.
                file.delete();
            }
        }
    }

    /**
     * &#9733;获取存宿主应用程序缓存文件路径
     */
    public static String getCacheDir(Context context) {
        if (context == null) {
            return "";
        }
        String cacheDir = null;
        // External storage is preferred whenever it is mounted. The returned path always ends with
        // a separator, ready for concatPath or direct appending.
        if (isSDCardExists()) {
            cacheDir = context.getExternalCacheDir() + File.separator;
        } else {
            cacheDir = context.getCacheDir() + File.separator;
        }
        return cacheDir;
    }

    /**
     * &#9733;获取应用缓存目录所在存储的总空间（MB）
     */
    public static long getDataAllSize(Context context) {
        try {
            File path = context.getCacheDir();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            // Block count times block size gives bytes, and the two divisions by 1024 give whole
            // megabytes, truncated. For example, 1,000,000 blocks of 4096 bytes is 4,096,000,000
            // bytes, or 3906 MB.
            return totalBlocks * blockSize / 1024 / 1024;
        } catch (Exception e) {
        }
        // Any failure, including a null context, reports -1 instead of a size.
        return -1;
    }

    /**
     * &#9733;获取应用缓存目录所在存储的可用空间（MB）
     */
    public static long getDataFreeSize(Context context) {
        try {
            File path = context.getCacheDir();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Uses available blocks, meaning space usable by the app, with the same bytes-to-MB
            // truncation as the total-size method.
            return availableBlocks * blockSize / 1024 / 1024;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * &#9733;获取图片存储的名字，使用时间戳做后缀
     */
    public static String getImageCacheName() {
        StringBuilder sb = new StringBuilder();
        // The name is unique only per millisecond; two calls within the same millisecond produce
        // the same file name.
        sb.append("image_bd_").append(System.currentTimeMillis()).append(".jpg");
        return sb.toString();
    }
    /**
     * &#9733;获取图片存储的名字，使用时间戳做后缀
     */
    public static String getImageCacheName(String orderId) {
        StringBuilder sb = new StringBuilder();
        // A null orderId is appended as the text "null" by StringBuilder. For example, order 42 at
        // time t gives "rider_42_t_create_0.jpg".
        sb.append("rider_").append(orderId).append("_").append(System.currentTimeMillis()).append("_create_0").append(".jpg");
        return sb.toString();
    }

    /**
     * &#9733;获取SD卡空间总大小
     *
     * @return >0如果SD卡可用，否则：-1SD卡无效；-2SD卡异常；
     */
    public static long getSDAllSize() {
        // Returns -1 when storage is not mounted, -2 if querying it throws, and otherwise whole
        // megabytes, computed as in getDataAllSize.
        if (isSDCardExists()) {
            try {
                File path = Environment.getExternalStorageDirectory(); //取得sdcard文件路径
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();
                return totalBlocks * blockSize / 1024 / 1024;
            } catch (Exception e) {
                return -2;
            }
        }
        return -1;
    }

    /**
     * &#9733;获取存储在SD卡上应用程序缓存文件路径
     */
    public static String getSDCardDir(Context context) {
        return getSDCardDir(context, "");
    }

    /**
     * &#9733;获取存储在SD卡上应用程序缓存文件路径
     *
     * @param dirType 其他缓存文件存放目录
     */
    public static String getSDCardDir(Context context, String dirType) {
        if (context == null) {
            return "";
        }
        String cacheDir = null;
        // With external storage, a non-empty dirType selects the shared public directory of that
        // type, and an empty one selects the storage root. Without it, the app's internal cache
        // directory is used and dirType is ignored.
        if (isSDCardExists()) {
            // 其他缓存目录
            if (!TextUtils.isEmpty(dirType)) {
                cacheDir = Environment.getExternalStoragePublicDirectory(dirType) + File.separator;
            } else {
                // SD卡根目录
                cacheDir = Environment.getExternalStorageDirectory() + File.separator;
            }
        } else {
            cacheDir = context.getCacheDir() + File.separator;
        }
        return cacheDir;
    }

    /**
     * &#9733;获取SD卡可用空间
     *
     * @return >0如果SD卡可用，否则：-1SD卡无效；-2SD卡异常；
     */
    public static long getSDFreeSize() {
        if (isSDCardExists()) {
            try {
                File path = Environment.getExternalStorageDirectory(); //取得sdcard文件路径
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                return availableBlocks * blockSize / 1024 / 1024;
            } catch (Exception e) {
                return -2;
            }
        }
        return -1;
    }

    /**
     * &#9733;输入流转换成byte数组
     *
     * @param in 输入流
     * @return 字节数组
     */
    public static byte[] inputStream2ByteArray(InputStream in) {
        return inputStream2ByteArray(in, BUFFER_SIZE);
    }

    /**
     * &#9733;输入流转换成byte数组
     *
     * @param in         输入流
     * @param bufferSize 字节缓冲区
     * @return 字节数组
     */
    public static byte[] inputStream2ByteArray(InputStream in, int bufferSize) {
        if (in == null) {
            return null;
        }
        // A non-positive size is raised to 1 so that the buffer is never empty and read() makes
        // progress, one byte at a time.
        if (bufferSize <= 0) {
            bufferSize = 1;
        }
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[bufferSize];
        int len = 0;
        try {
            while (true) {		//当读取的字节数为-1时，表示读取完毕
                // read() returns -1 only at end of stream, and a short count is copied exactly as
                // read, so no stale buffer bytes are written.
                len = in.read(bytes);
                if (len == -1) {
                    break;
                }
                outStream.write(bytes, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure discards any partial data and returns null, not the bytes read so
            // far.
            return null;
        } finally {
            try {
                outStream.close();
                // The caller's stream is closed here as well, so it cannot be reused after this
                // call.
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Calling toByteArray after close is valid because closing a ByteArrayOutputStream has no
        // effect on its contents.
        return outStream.toByteArray();
    }

    /**
     * &#9733;判断相应路径的文件是否存在
     */
    public static boolean isFileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    /**
     * &#9733;SD卡是否存在
     *
     * @return true代表存在，false代表不存在
     */
    public static boolean isSDCardExists() {
        try {
            // Only the mounted state counts as present; states such as read-only or removed give
            // false, as does any exception.
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * &#9733;从 流 读取对象 （读取前需传入流）
     *
     * @param objectInputStream 反序列化对象的输入流对象
     */
    public static Object readObject(InputStream objectInputStream) {
        Object RevertObject = null;
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(objectInputStream);
            // Any failure leaves the result null, so a null return cannot be told apart from a
            // stored null object.
            RevertObject = in.readObject();
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the object stream also closes the wrapped stream. If the wrapper was never
            // built, the raw stream is closed directly, so the passed stream is closed on every
            // path.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return RevertObject;
    }

    /**
     * &#9733;从 文件 读取对象(读取前需传入文件路径）
     *
     * @param path 文件路径
     */
    public static Object readObject(String path) {
        Object RevertObject = null;
        try {
            // The file stream is closed by the stream-based overload; a missing file only prints
            // the error and returns null.
            RevertObject = readObject(new FileInputStream(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return RevertObject;
    }

    /**
     * &#9733;名字修改
     *
     * @param fromPath 路径
     * @param toPath   修改后名字
     */
    public static boolean rename(String fromPath, String toPath) {
        // Empty paths, identical paths, and a missing source are all treated as success (true);
        // only an actual renameTo attempt can return false.
        if (Util.isEmpty(fromPath) || Util.isEmpty(toPath) || fromPath.equals(toPath)) {
            return true;
        }
        File fromFile = new File(fromPath);
        if (fromFile.exists()) {
            return fromFile.renameTo(new File(toPath));
        } else {
            return true;
        }
    }

    /**
     * 把对象写入输出流
     *
     * @param out             输出流
     * @param writeObjectPath 写入对象
     */
    public static boolean writeObject(OutputStream out, Serializable writeObjectPath) {
        ObjectOutputStream objOut = null;
        boolean result = true;
        try {
            // Closing objOut in the finally block flushes the serialized bytes and closes the
            // wrapped stream too. Only IOException sets false; other exceptions propagate to the
            // caller.
            objOut = new ObjectOutputStream(out);
            objOut.writeObject(writeObjectPath);
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (objOut != null) {
                try {
                    objOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 把对象写入文件
     *
     * @param path            写入路径
     * @param writeObjectPath 写入对象
     * @return true if success, false otherwise
     */
    public static boolean writeObject(String path, Serializable writeObjectPath) {
        boolean result = true;
        try {
            // FileOutputStream creates the file or truncates an existing one before the object is
            // written.
            result = writeObject(new FileOutputStream(path), writeObjectPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 复制单个文件
     */
    public void copyFile(String oldPath, String newPath) {
        // A missing source silently does nothing, and any exception is printed rather than
        // rethrown, so callers cannot detect a failed or partial copy. Unlike the other helpers,
        // this method needs an IOUtil instance.
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            int byteRead = 0;
            File oldFile = new File(oldPath);
            if (oldFile.exists()) { //文件存在时
                inStream = new FileInputStream(oldPath); //读入原文件
                fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                // Each chunk writes only the byteRead bytes actually read, so the final partial
                // buffer does not append leftover data.
                while ((byteRead = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteRead);
                }
                inStream.close();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (fs != null) {
                    fs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
