/*
 * Provides null-safe string defaulting, extraction of bit fields from integral values, and lenient
 * number parsing that prints errors and falls back to defaults. subByte, subShort, subInt and
 * subLong all go through one private subLong, which takes the bit width of the caller's type. It
 * masks bits [start, end) and shifts them down to bit 0. The parse methods return 0 on failure,
 * except parseInt, which returns a default clamped into [min, max].
 */
package com.baidu.waimai.link.util;

/**
 * 类型工具类
 *
 */
public final class TypeUtil {
    /**
     * byte类型占用的位数
     */
    private static final int BIT_COUNT_BYTE = 8;
    /**
     * short类型占用的位数
     */
    private static final int BIT_COUNT_SHORT = 16;
    /**
     * int类型占用的位数
     */
    private static final int BIT_COUNT_INT = 32;
    /**
     * long类型占用的位数
     */
    private static final int BIT_COUNT_LONG = 64;

    /**
     * 不允许外部构造
     */
    private TypeUtil() {
    }

    /**
     * 避免返回null
     *
     * @param value 待处理的字符串，可能是null或空
     * @return 不为null的字符串
     */
    public static String avoidNull(final String value) {
        return value == null ? "" : value;
    }

    /**
     * The byte is sign-extended to long before masking, e.g. subByte((byte) -1, 4, 8) masks 0xF0
     * out of all ones and returns 15.
     */
    public static byte subByte(final byte value, final int start, final int end) {
        return (byte) subLong(value, start, end, BIT_COUNT_BYTE);
    }

    public static short subShort(final short value, final int start, final int end) {
        return (short) subLong(value, start, end, BIT_COUNT_SHORT);
    }

    public static int subInt(final int value, final int start, final int end) {
        return (int) subLong(value, start, end, BIT_COUNT_INT);
    }

    public static long subLong(final long value, final int start, final int end) {
        return subLong(value, start, end, BIT_COUNT_LONG);
    }

    /**
     * 获取 value 中的某一段数据转换为long类型
     *
     * @param value     获取整数数据
     * @param start     开始截取的位数,[start, end)
     * @param end       结束截取的位数,[start, end)
     * @param byteCount 长度占的位数
     * @return [start, end) 范围内的二进制表示的 value的值
     */
    private static long subLong(final long value, final int start, final int end, final int byteCount) {
        // 如果 start 的值大于 end 或 小于 0 或 end大于byteCount，则抛出 IndexOutOfBoundsException
        if (start < 0 || end > byteCount || start > end) {
            throw new IndexOutOfBoundsException("start or end invalid");
        }

        // [0, byteCount) 的情况直接返回
        if (start == 0 && end == byteCount) {
            // Asking for the whole width skips masking, which keeps the sign for the narrower
            // wrappers, e.g. subInt(-1, 0, 32) returns -1.
            return value;
        }

        // bits 实际上是 [start, end) 的二进制表示的值，
        // 例如：假如start = 0, end = 2, 返回二进制为 11，即值为3。
        long bits = 0;
        // Sets one mask bit per position in [start, end); start == end leaves the mask empty and
        // gives 0. Example: value 13 (1101), start 2, end 4 gives mask 1100, 13 & 12 = 12, and the
        // shift by 2 gives 3.
        for (int i = start; i < end; i++) {
            bits |= (1L << i);
        }

        // 把截取的部分的二进制数，退回到最右边，也就是向右移动 start 位，
        // 例如：假如start = 2, end = 4, bits为1100，右移两位后为 11
        return (bits & value) >>> start;
    }

    public static int parseInt(final String number) {
        return parseInt(number, 0);
    }

    public static int parseInt(final String number, final int defaultValue) {
        return parseInt(number, defaultValue, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * The default is kept when number is null, malformed or out of int range. The result, default
     * included, is then clamped, e.g. ("250", 0, 0, 100) gives 100 and ("x", -5, 0, 100) gives 0.
     */
    public static int parseInt(final String number, final int defaultValue, final int min, final int max) {
        int value = defaultValue;
        try {
            value = Integer.parseInt(number);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return (value < min) ? min : ((value > max) ? max : value);
    }

    /**
     * Any failure, null included, prints the stack trace and returns 0, which cannot be told apart
     * from a parsed "0".
     */
    public static long parseLong(final String number) {
        long value = 0;
        try {
            value = Long.parseLong(number);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static float parseFloat(final String number) {
        float value = 0;
        // Float.parseFloat trims surrounding whitespace and accepts forms such as "1e3" or "NaN";
        // failures give 0.
        try {
            value = Float.parseFloat(number);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static double parseDouble(final String number) {
        double value = 0;
        try {
            value = Double.parseDouble(number);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
