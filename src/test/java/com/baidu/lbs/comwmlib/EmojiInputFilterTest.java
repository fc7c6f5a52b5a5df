package com.baidu.lbs.comwmlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Names typed by the shop owner (dish category names) drop emoji and keep everything else. */
@RunWith(RobolectricTestRunner.class)
public class EmojiInputFilterTest {

    @Test
    public void emojiAreDroppedPlainTextIsKept() {
        EmojiInputFilter filter = new EmojiInputFilter();
        String typed = "招牌\uD83D\uDE00菜\u2764";
        assertEquals("招牌菜", filter.filter(typed, 0, typed.length(), new SpannableString(""), 0, 0).toString());
        assertNull("plain text stays as typed", filter.filter("宫保鸡丁", 0, 4, new SpannableString(""), 0, 0));
    }
}
