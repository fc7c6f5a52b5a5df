/*
 * Stateless static helpers for byte arrays, PCM conversion, device info, network type and GZIP.
 * concat, cloneBytes and copyRange always build new arrays and never return an input. toShorts
 * turns recorded 16-bit PCM bytes into samples.
 */
package com.baidu.speech.speakerrecognition.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.baidu.speech.speakerrecognition.publicutility.SpeechLogger;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

/**
 * Some common methods for internal use in speech recognition.
 */
public class SpeechUtils {

    /**
     * A null side yields a copy of the other side, and two nulls yield null. For example, {1,2}
     * and {3} give {1,2,3}.
     */
    public static byte[] concat(byte[] original, byte... expansion) {
        if (original == null) {
            return cloneBytes(expansion);
        } else if (expansion == null) {
            return cloneBytes(original);
        }
        byte[] array = new byte[original.length + expansion.length];
        System.arraycopy(original, 0, array, 0, original.length);
        System.arraycopy(expansion, 0, array, original.length, expansion.length);
        return array;
    }

    public static byte[] cloneBytes(byte[] original) {
        if (original == null) {
            return null;
        }
        return (byte[]) original.clone();
    }

    /**
     * The range is clamped to the array, and an empty or reversed range gives an empty array
     * instead of throwing. For example, with length 5, from -2 and to 9, all five bytes are
     * copied.
     */
    public static byte[] copyRange(byte[] original, int from, int to) {
        if (original == null) {
            return null;
        }
        if (from < 0)
            from = 0;
        if (to > original.length)
            to = original.length;
        int newLength = to - from;
        if (newLength <= 0)
            return new byte[0];
        byte copy[] = new byte[newLength];
        System.arraycopy(original, from, copy, 0, newLength);
        return copy;
    }
    
    /**
     * Builds "Android&model&release&sdk" with the model and release URL-encoded. If encoding
     * fails, that field is left empty but its separator is still appended.
     */
    public static String deviceInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Android").append('&');
        try {
            stringBuilder.append(URLEncoder.encode(Build.MODEL, "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        stringBuilder.append('&');
        try {
            stringBuilder.append(URLEncoder.encode(Build.VERSION.RELEASE, "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        stringBuilder.append('&').append(Build.VERSION.SDK_INT);

        return stringBuilder.toString();
    }

    /**
     * Bytes must be non-null. Pairs are read in the device's native byte order. clear() rewinds
     * the position to zero so the short view starts at the first byte. An odd trailing byte is
     * dropped, so 5 bytes give 2 shorts.
     */
    public static short[] toShorts(byte[] bytes) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(bytes.length);
        byteBuffer.order(ByteOrder.nativeOrder());
        byteBuffer.put(bytes);
        byteBuffer.clear();
        short[] shorts = new short[bytes.length / 2];
        byteBuffer.asShortBuffer().get(shorts);
        return shorts;
    }
    
    public static boolean isWifi(Context context) {
     // 获取手机所有连接管理对象
        ConnectivityManager manager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        // 获取NetworkInfo对象
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        if (networkInfo != null) {
            SpeechLogger.logD("network type: "
                    + networkInfo.getTypeName().toLowerCase(Locale.US));
            // 网络连接信息为TYPE_WIFI表示当前手机连接的是wifi
            if ("wifi".equals(networkInfo.getTypeName().toLowerCase(
                    Locale.US))) {
                return true;
            }
        }
        return false;

    }
    
    /**
     * finish() writes the GZIP trailer before the bytes are collected. Any exception, including
     * one from null data, is printed and null is returned.
     */
    public static byte[] gzip(byte[] data) {
        byte[] b = null;

        try {

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(data);

            gzip.finish();


            gzip.close();
            b = bos.toByteArray();
            bos.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return b;
    }
    
    /**
     * Wraps on overflow, so Integer.MAX_VALUE becomes Integer.MIN_VALUE.
     */
    public static int increment(int value) {
        return value + 1;
    }

    public static int decrement(int value) {
        return value - 1;
    }
    
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }
}
