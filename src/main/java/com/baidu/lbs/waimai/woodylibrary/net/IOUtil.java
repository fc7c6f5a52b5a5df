/*
 * Converts data between byte arrays and hex text, gzip-compressed strings and files, zip archives,
 * and Java-serialized objects. I/O failures are caught and their stack traces printed, and the
 * method then returns an empty string, null, false, partial text or nothing. Compressed strings
 * carry their raw bytes as ISO-8859-1 characters, one character per byte, which is what lets
 * unGzip(String) recover exactly what gzip(String) produced. The String-path overloads only
 * null-check, wrap their arguments in File or FileInputStream/FileOutputStream and delegate. zip
 * drives zipDirectory and zipFile recursively, and all of them write into one shared
 * ZipOutputStream that only zip closes.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class IOUtil {

    /**
     * Of these charset names, only the ISO-8859-1 one is used inside this class, as the
     * byte-per-char carrier for compressed strings.
     */
    public static final String CHARSET_NAME_UTF_8 = "UTF-8";
    public static final String CHARSET_NAME_US_ASCII = "US-ASCII";
    public static final String CHARSET_NAME_UTF_16 = "UTF-16";
    public static final String CHARSET_NAME_UTF_16BE = "UTF-16BE";
    public static final String CHARSET_NAME_UTF_16LE = "UTF-16LE";
    public static final String CHARSET_NAME_ISO_8859_1 = "ISO-8859-1";

    /**
     * Used as the default chunk size for inputStream2ByteArray(InputStream) and as the char buffer
     * size in unGzip(String). The file copy loops use their own literal 1024.
     */
    private static final int BUFFER_SIZE = 1024;

    /**
     * Checked at the start of every method except the constructor. When PatchProxy.isSupport
     * reports true for a method, its arguments go to accessDispatch and that result is returned in
     * place of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only static helpers, so no instances are made.
     */
    private IOUtil() {

    }

    /**
     * Null gives "" (as does an empty array). Each byte becomes exactly two lowercase hex digits,
     * so the result is twice the array length, e.g. {-1, 10} gives "ff0a".
     */
    public static String byteArray2HexString(byte[] b) {
        if (PatchProxy.isSupport(new Object[]{b}, null, changeQuickRedirect, true, 191, new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{b}, null, changeQuickRedirect, true, 191, new Class[]{byte[].class}, String.class);
        }
        if (b == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        String stmp = null;
        for (int i = 0, length = b.length; i < length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255 first; without it, -1 would
            // print as "ffffffff".
            stmp = (Integer.toHexString(b[i] & 0XFF));
            // Single-digit values are left-padded, so 10 gives "0a" rather than "a".
            while (stmp.length() < 2) {
                stmp = "0" + stmp;
            }
            builder.append(stmp);
        }
        return builder.toString();
    }

    /**
     * Encodes the input with the platform default charset, gzips it in memory and returns the
     * compressed bytes as an ISO-8859-1 string, which unGzip(String) turns back into the same
     * bytes. Null gives "".
     */
    public static String gzip(String input) {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, 192, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, 192, new Class[]{String.class}, String.class);
        }
        if (input == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(input.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (gzip != null) {
                try {
                    // Closing writes the gzip trailer, so toByteArray below must run after this
                    // close or the output would be an incomplete gzip stream.
                    gzip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return new String(out.toByteArray(), Charset.forName(CHARSET_NAME_ISO_8859_1));
    }

    /**
     * Copies src into dest through gzip in 1024-byte chunks. It returns without writing anything
     * if dest is a directory, or if src is missing or is itself a directory.
     */
    public static void gzip(File dest, File src) {
        if (PatchProxy.isSupport(new Object[]{dest, src}, null, changeQuickRedirect, true, 195, new Class[]{File.class, File.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dest, src}, null, changeQuickRedirect, true, 195, new Class[]{File.class, File.class}, void.class);
            return;
        }
        if (dest == null || dest.isDirectory() || src == null || !src.exists() || src.isDirectory()) {
            return;
        }

        GZIPOutputStream out = null;
        BufferedInputStream in = null;
        try {
            // dest is created or truncated here, and the gzip header is written, before src is
            // opened.
            out = new GZIPOutputStream(new FileOutputStream(dest));
            in = new BufferedInputStream(new FileInputStream(src));

            byte[] mBuffer = new byte[1024];
            int length;
            while ((length = in.read(mBuffer)) > 0) {
                out.write(mBuffer, 0, length);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // out is closed first so the gzip trailer reaches dest even when the copy loop stopped
            // early on an error.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Null paths are ignored; otherwise the File overload applies all the remaining checks.
     */
    public static void gzip(String dest, String src) {
        if (PatchProxy.isSupport(new Object[]{dest, src}, null, changeQuickRedirect, true, 194, new Class[]{String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dest, src}, null, changeQuickRedirect, true, 194, new Class[]{String.class, String.class}, void.class);
            return;
        }
        if (dest == null || src == null) {
            return;
        }
        gzip(new File(dest), new File(src));
    }

    /**
     * Same as the two-argument form with a chunk size of BUFFER_SIZE.
     */
    public static byte[] inputStream2ByteArray(InputStream in) {
        return PatchProxy.isSupport(new Object[]{in}, null, changeQuickRedirect, true, 189, new Class[]{InputStream.class}, byte[].class) ? (byte[]) PatchProxy.accessDispatch(new Object[]{in}, null, changeQuickRedirect, true, 189, new Class[]{InputStream.class}, byte[].class) : inputStream2ByteArray(in, BUFFER_SIZE);
    }

    /**
     * Reads until read returns -1 and returns every byte seen. With the default 1024 buffer, a
     * 2500-byte stream is read as 1024, 1024 and 452 bytes. Null input or a read error gives null.
     * The given stream is closed in every case, including the error path.
     */
    public static byte[] inputStream2ByteArray(InputStream in, int bufferSize) {
        if (PatchProxy.isSupport(new Object[]{in, new Integer(bufferSize)}, null, changeQuickRedirect, true, 190, new Class[]{InputStream.class, Integer.TYPE}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{in, new Integer(bufferSize)}, null, changeQuickRedirect, true, 190, new Class[]{InputStream.class, Integer.TYPE}, byte[].class);
        }
        if (in == null) {
            return null;
        }
        // A zero or negative size becomes 1, so the buffer is never empty and read cannot keep
        // returning 0 forever.
        int size = bufferSize > 0 ? bufferSize : 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[size];
        int len;
        try {
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The finally block still runs after this return, so the stream is closed before null
            // reaches the caller.
            return null;
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so out.toByteArray stays usable after
            // this.
            try {
                out.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return out.toByteArray();
    }

    /**
     * Deserializes one object from the stream and closes the stream. An IOException or
     * ClassNotFoundException gives null.
     */
    public static Object readObject(InputStream in) {
        if (PatchProxy.isSupport(new Object[]{in}, null, changeQuickRedirect, true, 202, new Class[]{InputStream.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{in}, null, changeQuickRedirect, true, 202, new Class[]{InputStream.class}, Object.class);
        }
        ObjectInputStream inputStream = null;
        try {
            inputStream = new ObjectInputStream(in);
            return inputStream.readObject();
        } catch (OptionalDataException e2) {
            e2.printStackTrace();
        } catch (ClassNotFoundException e2) {
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            // If the ObjectInputStream was built, closing it also closes in. If its constructor
            // failed, for example on a bad stream header, in is closed directly instead.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * A missing or unopenable file gives null. Otherwise the stream is handed to
     * readObject(InputStream), which closes it.
     */
    public static Object readObject(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 203, new Class[]{String.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 203, new Class[]{String.class}, Object.class);
        }
        Object object = null;
        try {
            object = readObject(new FileInputStream(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Reverses gzip(String). ISO-8859-1 restores the compressed bytes, which are inflated and
     * decoded with the platform default charset. Null gives "". Input that is not gzip data makes
     * the GZIPInputStream constructor throw, so the result is "". An error partway through returns
     * the text decoded up to that point.
     */
    public static String unGzip(String input) {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, 193, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, 193, new Class[]{String.class}, String.class);
        }
        if (input == null) {
            return "";
        }
        byte[] gip = input.getBytes(Charset.forName(CHARSET_NAME_ISO_8859_1));
        if (gip == null) {
            return "";
        }
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            // Closing the outer reader closes every wrapped stream, so the finally block only
            // needs to close the reader.
            reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(new ByteArrayInputStream(gip))));
            char[] temp = new char[BUFFER_SIZE];
            int count;
            while ((count = reader.read(temp)) != -1) {
                sb.append(temp, 0, count);
            }
            // Returning here still runs finally, so the reader is closed on the success path too.
            return sb.toString();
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

        return sb.toString();
    }

    /**
     * Inflates the gzip file src into dest in 1024-byte chunks, using the same guards as
     * gzip(File, File).
     */
    public static void unGzip(File dest, File src) {
        if (PatchProxy.isSupport(new Object[]{dest, src}, null, changeQuickRedirect, true, 197, new Class[]{File.class, File.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dest, src}, null, changeQuickRedirect, true, 197, new Class[]{File.class, File.class}, void.class);
            return;
        }
        if (dest == null || dest.isDirectory() || src == null || !src.exists() || src.isDirectory()) {
            return;
        }

        BufferedOutputStream out = null;
        GZIPInputStream in = null;
        try {
            // The GZIPInputStream constructor reads and checks the gzip header, so a src that is
            // not gzip fails here, before dest is ever created or truncated.
            FileInputStream fileIn = new FileInputStream(src);
            try {
                in = new GZIPInputStream(fileIn);
            } catch (IOException e) {
                // At this point in is still null, so the finally block below would not close
                // fileIn. It is closed here before the exception is rethrown to the outer catch.
                fileIn.close();
                throw e;
            }
            // dest is opened only after the header check has passed.
            out = new BufferedOutputStream(new FileOutputStream(dest));

            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Null paths are ignored; the File overload does the remaining validation.
     */
    public static void unGzip(String dest, String src) {
        if (PatchProxy.isSupport(new Object[]{dest, src}, null, changeQuickRedirect, true, 196, new Class[]{String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dest, src}, null, changeQuickRedirect, true, 196, new Class[]{String.class, String.class}, void.class);
            return;
        }
        if (dest == null || src == null) {
            return;
        }
        unGzip(new File(dest), new File(src));
    }

    /**
     * Serializes the object onto out and closes it. The result is true once writeObject returns,
     * and false on any IOException, including an object graph that is not serializable. Closing
     * the ObjectOutputStream also closes out.
     */
    public static boolean writeObject(OutputStream out, Serializable object) {
        if (PatchProxy.isSupport(new Object[]{out, object}, null, changeQuickRedirect, true, 204, new Class[]{OutputStream.class, Serializable.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{out, object}, null, changeQuickRedirect, true, 204, new Class[]{OutputStream.class, Serializable.class}, Boolean.TYPE);
        }
        ObjectOutputStream objectOStream = null;
        try {
            objectOStream = new ObjectOutputStream(out);
            objectOStream.writeObject(object);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objectOStream != null) {
                try {
                    objectOStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * The file is created or truncated. A path that cannot be opened for writing gives false.
     */
    public static boolean writeObject(String path, Serializable object) {
        if (PatchProxy.isSupport(new Object[]{path, object}, null, changeQuickRedirect, true, 205, new Class[]{String.class, Serializable.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{path, object}, null, changeQuickRedirect, true, 205, new Class[]{String.class, Serializable.class}, Boolean.TYPE);
        }
        boolean result = false;
        try {
            result = writeObject(new FileOutputStream(path), object);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Writes src into the zip archive dest, either as a single file or as every regular file under
     * a directory tree. Entry names come from each file's getPath(), so they mirror the path as
     * given, e.g. src "a/b" yields entries like "a/b/c.txt". Directories never get entries of
     * their own, so an empty directory adds nothing.
     */
    public static void zip(File dest, File src) {
        if (PatchProxy.isSupport(new Object[]{dest, src}, null, changeQuickRedirect, true, 201, new Class[]{File.class, File.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dest, src}, null, changeQuickRedirect, true, 201, new Class[]{File.class, File.class}, void.class);
            return;
        }
        if (dest == null || dest.isDirectory() || src == null || !src.exists()) {
            return;
        }
        ZipOutputStream zipOut = null;
        try {
            // Only opening dest can throw here; zipFile and zipDirectory handle their own errors.
            zipOut = new ZipOutputStream(new FileOutputStream(dest));
            if (src.isFile()) {
                zipFile(zipOut, src);
            } else {
                zipDirectory(zipOut, src);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (zipOut != null) {
                try {
                    // Closing writes the archive's central directory, which is needed for the zip
                    // to be readable. It also ends the last entry, since zipFile never calls
                    // closeEntry.
                    zipOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void zip(String dest, String src) {
        if (PatchProxy.isSupport(new Object[]{dest, src}, null, changeQuickRedirect, true, 200, new Class[]{String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dest, src}, null, changeQuickRedirect, true, 200, new Class[]{String.class, String.class}, void.class);
            return;
        }
        if (dest == null || src == null) {
            return;
        }
        zip(new File(dest), new File(src));
    }

    /**
     * Depth-first walk that adds each regular file through zipFile and recurses into everything
     * else. A child that is neither a file nor a directory stops at the isDirectory guard on its
     * recursive call.
     */
    private static void zipDirectory(ZipOutputStream zipOut, File dir) {
        if (PatchProxy.isSupport(new Object[]{zipOut, dir}, null, changeQuickRedirect, true, 199, new Class[]{ZipOutputStream.class, File.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{zipOut, dir}, null, changeQuickRedirect, true, 199, new Class[]{ZipOutputStream.class, File.class}, void.class);
            return;
        }
        if (zipOut == null || dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null when the directory cannot be read, and that subtree is then
        // skipped.
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file == null) {
                continue;
            }
            if (file.isFile()) {
                zipFile(zipOut, file);
            } else {
                zipDirectory(zipOut, file);
            }
        }
    }

    /**
     * Adds one regular file as an entry named by its path. Missing files and directories are
     * ignored.
     */
    private static void zipFile(ZipOutputStream zipOut, File source) {
        if (PatchProxy.isSupport(new Object[]{zipOut, source}, null, changeQuickRedirect, true, 198, new Class[]{ZipOutputStream.class, File.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{zipOut, source}, null, changeQuickRedirect, true, 198, new Class[]{ZipOutputStream.class, File.class}, void.class);
            return;
        }
        if (zipOut == null || source == null || !source.exists() || source.isDirectory()) {
            return;
        }

        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(source));
            // putNextEntry ends any entry still open from the previous file. A duplicate name
            // throws a ZipException, which is caught as an IOException below.
            zipOut.putNextEntry(new ZipEntry(source.getPath()));
            byte[] buffer = new byte[1024];
            int bits = 0;
            while ((bits = in.read(buffer)) > 0) {
                zipOut.write(buffer, 0, bits);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

}
