/*
 * Two compile-time int constants, 0x7f050000 and 0x7f050001, that javac inlines into reading
 * classes.
 */
package com.baidu.lbs.commercialism;

public final class R$animator
{

    public static final int scale_with_alpha = 0x7f050000;
    public static final int translation_and_rotate = 0x7f050001;

    public R$animator()
    {
    }
}
