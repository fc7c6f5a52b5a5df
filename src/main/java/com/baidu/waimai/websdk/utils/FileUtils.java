/*
 * File helpers for plugin packages: recursive deletion, the MD5 of a file's contents as 32
 * lowercase hex digits, reading a text file into a string, and extracting a zip archive into a
 * directory. Each method handles its own exceptions, printing them and then returning null, false
 * or the content read so far instead of throwing.
 */
package com.baidu.waimai.websdk.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();
    /**
     * Size of both the copy buffer and the BufferedOutputStream buffer used when extracting each
     * entry.
     */
    private static final int ZIP_BUFFER_SIZE = 2048;

    /**
     * 递归删除某个文件夹下的所有东西，包括文件夹本身
     *
     * @param  file
     */
    public static void deleteFileRecursive(File file) {
            try {
                // Children are removed first because File.delete fails on a non-empty directory.
                // The results of delete are not checked, and an exception stops the walk at that
                // point.
                if (file.isDirectory()) {
                    File files[] = file.listFiles();
                    for (File file1 : files) {
                        deleteFileRecursive(file1);
                    }
                }
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * 获取文件的md5值
     *
     * @param  file
     * @return md5值，不是文件或读取失败时返回null
     */
    public static String getFileMD5(File file) {
        // Also covers directories and paths that do not exist.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream inputStream = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(file);
            while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Signum 1 keeps the number non-negative, so toString(16) has no minus sign but drops
        // leading zero digits; a digest whose first byte is 0x00 prints 30 or fewer digits, which
        // the loop pads back to 32.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        // 转为16进制字符串，不足32位时在前面补0
        String md5 = bigInt.toString(16);
        while (md5.length() < 32) {
            md5 = "0" + md5;
        }
        return md5;
    }

    /**
     * 读取文件的全部内容,使用默认回车分隔行
     *
     * @param  filePath 文件路径
     * @return String   文件内容
     */
    public static String read(String filePath) {
        return read(filePath, true);
    }

    /**
     * 读取文件的内容
     *
     * @param  filePath        文件路径
     * @param  showCarriageReturn 是否将回车符显示出来
     * @return String          文件内容
     */
    public static String read(String filePath, boolean showCarriageReturn) {
        BufferedReader reader = null;
        StringBuilder content = new StringBuilder();
        try {
            reader = new BufferedReader(new FileReader(filePath));

            String line;
            while (null != (line = reader.readLine())) {
                // With true, lines a and b become a\r\nb\r\n and trim then removes the trailing
                // pair, giving a\r\nb; with false they become ab. The file's own line endings are
                // replaced either way.
                if (showCarriageReturn) {
                    content.append(line + "\r\n");
                } else {
                    content.append(line);
                }

            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // On a missing file or read error the text read so far is still returned, so an empty
        // string can mean either an empty file or an unreadable one.
        return content.toString().trim();
    }

    /**
     * 解压缩
     *
     * @param  pkgPath 解压的路径
     * @param  saveDir 解压到的目标路径
     * @return 是否解压成功
     */
    public static boolean unzip(String pkgPath, String saveDir) {
        ZipFile zip = null;
        BufferedInputStream inputStream = null;
        FileOutputStream fos = null;
        String folderPath = saveDir + File.separator;
        try {
            zip = new ZipFile(pkgPath);
            // The canonical form resolves .. segments and links, so the prefix check below
            // compares real paths.
            String rootPath = new File(saveDir).getCanonicalPath();
            // 获取文件源列表
            Enumeration<?> emu = zip.entries();
            // 遍历文件列表
            while (emu.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) emu.nextElement();
                // 防止压缩包内的路径跳出目标目录
                String entryPath = new File(folderPath + entry.getName()).getCanonicalPath();
                // An entry such as ../x resolves outside rootPath and aborts the whole extraction
                // with false. The added separator stops a sibling such as /data/plugin2 from
                // passing as a prefix of /data/plugin.
                if (!entryPath.equals(rootPath) && !entryPath.startsWith(rootPath + File.separator)) {
                    throw new IOException("Illegal zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    // 创建文件夹
                    new File(folderPath + entry.getName()).mkdirs();
                    continue;
                }
                // Streams are opened for each file entry. Closing bos also closes fos, and the
                // finally block only reaches the streams of the entry being processed when an
                // exception hit.
                inputStream = new BufferedInputStream(zip.getInputStream(entry));

                // 创建目标文件
                File file = new File(folderPath + entry.getName());

                // 创建目标文件的父级文件夹
                File parent = file.getParentFile();

                // 判断对应的文件夹是否存在
                if (parent != null && (!parent.exists())) {
                    parent.mkdirs();
                }

                // 写入解压文件流
                fos = new FileOutputStream(file);
                BufferedOutputStream bos = new BufferedOutputStream(fos, ZIP_BUFFER_SIZE);
                byte[] buffer = new byte[ZIP_BUFFER_SIZE];
                int read = 0;
                while ((read = inputStream.read(buffer, 0, ZIP_BUFFER_SIZE)) != -1) {
                    bos.write(buffer, 0, read);
                }
                bos.flush();
                bos.close();
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Files extracted before the failure are left in saveDir.
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (zip != null) {
                try {
                    zip.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
}
