/*
 * Converts strings to int, float, double and long without letting a bad string throw. Each
 * one-argument method passes a zero default to its two-argument version. That version returns the
 * default for null or empty input and for any string the JDK parser rejects, and prints the stack
 * trace instead of throwing. Each method first asks PatchProxy whether to divert the call, and
 * runs its own body only when that check fails.
 */
package com.baidu.lbs.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 类型转换
 *
 */
public final class TypeUtil {
    /**
     * Static hook passed to every PatchProxy check below. It is shared by all methods of the
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将String类型的转化为int，自动捕获异常
     *
     * @param string
     * @return 转化后的int值，默认值为0
     */
    public static int parseInt(String string) {
        // When PatchProxy diverts the call, its boxed Integer result is unboxed and returned, and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{string}, null, changeQuickRedirect, true, 6886, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{string}, null, changeQuickRedirect, true, 6886, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // Zero is the fallback, so parseInt("abc") and parseInt(null) both return 0, the same as
        // parseInt("0").
        return parseInt(string, 0);
    }

    /**
     * 将String类型的转化为int，自动捕获异常
     *
     * @param string
     * @return 转化后的int值，默认值为defaultValue
     */
    public static int parseInt(String string, int defaultValue) {
        if (PatchProxy.isSupport(new Object[]{string, Integer.valueOf(defaultValue)}, null, changeQuickRedirect, true, 6887, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{string, Integer.valueOf(defaultValue)}, null, changeQuickRedirect, true, 6887, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Starts from the fallback, so the result stays defaultValue whenever parsing is skipped
        // or throws.
        int i = defaultValue;
        try {
            // TextUtils.isEmpty is true for null and for "", so neither reaches Integer.parseInt
            // and both return defaultValue without a stack trace.
            if (!TextUtils.isEmpty(string)) {
                // Integer.parseInt rejects surrounding spaces and values outside the int range.
                // For example, " 12" and "2147483648" both throw and yield defaultValue.
                i = Integer.parseInt(string);
            }
        } catch (Exception e) {
            // The failure is only logged and never rethrown, so callers cannot tell a bad string
            // from one that parses to defaultValue.
            e.printStackTrace();
        }
        return i;
    }

    /**
     * 将String类型的转化为float，自动捕获异常
     *
     * @param string
     * @return 转化后的float值，默认为0
     */
    public static float parseFloat(String string) {
        if (PatchProxy.isSupport(new Object[]{string}, null, changeQuickRedirect, true, 6888, new Class[]{String.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{string}, null, changeQuickRedirect, true, 6888, new Class[]{String.class}, Float.TYPE)).floatValue();
        }
        // Same flow as parseFloat(string, 0.0f); for example, parseFloat("x") returns 0.0f.
        return parseFloat(string, 0.0f);
    }

    /**
     * 将String类型的转化为float，自动捕获异常
     *
     * @param string
     * @return 转化后的float值，默认为defaultValue
     */
    public static float parseFloat(String string, float defaultValue) {
        if (PatchProxy.isSupport(new Object[]{string, Float.valueOf(defaultValue)}, null, changeQuickRedirect, true, 6889, new Class[]{String.class, Float.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{string, Float.valueOf(defaultValue)}, null, changeQuickRedirect, true, 6889, new Class[]{String.class, Float.TYPE}, Float.TYPE)).floatValue();
        }
        float f = defaultValue;
        try {
            if (!TextUtils.isEmpty(string)) {
                // Float.parseFloat trims spaces and accepts forms like "1e3" and "NaN". An
                // out-of-range value such as "1e50" gives Infinity rather than throwing, so the
                // default is not used for it.
                f = Float.parseFloat(string);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * 将String类型的转化为double，自动捕获异常
     *
     * @param string
     * @return 转化后的double值，默认为0
     */
    public static double parseDouble(String string) {
        if (PatchProxy.isSupport(new Object[]{string}, null, changeQuickRedirect, true, 6890, new Class[]{String.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{string}, null, changeQuickRedirect, true, 6890, new Class[]{String.class}, Double.TYPE)).doubleValue();
        }
        // Delegates with 0.0 as the fallback, so parseDouble("") returns 0.0.
        return parseDouble(string, 0.0d);
    }

    /**
     * 将String类型的转化为double，自动捕获异常
     *
     * @param string       待转换String
     * @param defaultValue 当转换异常时，默认值
     * @return 转化后的double值
     */
    public static double parseDouble(String string, double defaultValue) {
        if (PatchProxy.isSupport(new Object[]{string, Double.valueOf(defaultValue)}, null, changeQuickRedirect, true, 6891, new Class[]{String.class, Double.TYPE}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{string, Double.valueOf(defaultValue)}, null, changeQuickRedirect, true, 6891, new Class[]{String.class, Double.TYPE}, Double.TYPE)).doubleValue();
        }
        double d = defaultValue;
        try {
            if (!TextUtils.isEmpty(string)) {
                // Double.parseDouble, like the float version, trims spaces and returns Infinity
                // for a value too large to hold instead of throwing.
                d = Double.parseDouble(string);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 将String类型的转化为long，自动捕获异常
     *
     * @param string
     * @return 转化后的long值，默认为0
     */
    public static long parseLong(String string) {
        if (PatchProxy.isSupport(new Object[]{string}, null, changeQuickRedirect, true, 6892, new Class[]{String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{string}, null, changeQuickRedirect, true, 6892, new Class[]{String.class}, Long.TYPE)).longValue();
        }
        // The int literal 0 widens to long and becomes the fallback of the two-argument version.
        return parseLong(string, 0);
    }

    /**
     * 将String类型的转化为long，自动捕获异常
     *
     * @param string       字符串
     * @param defaultValue 转换失败时的令一个值
     * @return long
     */
    public static long parseLong(String string, long defaultValue) {
        if (PatchProxy.isSupport(new Object[]{string, Long.valueOf(defaultValue)}, null, changeQuickRedirect, true, 6893, new Class[]{String.class, Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{string, Long.valueOf(defaultValue)}, null, changeQuickRedirect, true, 6893, new Class[]{String.class, Long.TYPE}, Long.TYPE)).longValue();
        }
        long j = defaultValue;
        try {
            if (!TextUtils.isEmpty(string)) {
                // Long.parseLong accepts no decimal point, so "3.0" throws and yields
                // defaultValue.
                j = Long.parseLong(string);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return j;
    }
}
