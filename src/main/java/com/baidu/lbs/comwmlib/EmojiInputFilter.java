/*
 * Strips emoji from typed text: filter steps through the inserted range by code point and drops
 * each one isEmoji accepts.
 */
package com.baidu.lbs.comwmlib;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤表情符号：输入中的 emoji（补充平面字符及常见符号区）被去掉。
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = null;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                if (sb == null) {
                    // The copy begins at the first emoji and is seeded with the text before it, so
                    // a, then a supplementary character, then b yields "ab".
                    sb = new StringBuilder(source.subSequence(start, i));
                }
            } else if (sb != null) {
                sb.appendCodePoint(cp);
            }
            i += len;
        }
        // null keeps the input as typed
        return sb == null ? null : sb.toString();
    }

    private static boolean isEmoji(int cp) {
        // Every supplementary code point counts, plus four BMP blocks, 0xFE0F and 0x200D.
        return Character.isSupplementaryCodePoint(cp)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0xFE0F || cp == 0x200D;
    }
}
