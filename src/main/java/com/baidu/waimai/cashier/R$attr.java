/*
 * Binds eight names to fixed int identifiers; each has a constant initializer, so the compiler
 * copies the number into any class that reads it.
 */
package com.baidu.waimai.cashier;

public final class R$attr {
    public static final int border_color = 2130772036;
    public static final int border_width = 2130772035;
    public static final int imageSize = 2130772015;
    public static final int shapeImage = 2130772013;
    public static final int strokeImage = 2130772014;
    public static final int scan_bg = 2130772089;
    public static final int camera_position = 2130772191;
    public static final int camera_mode_scan = 2130772192;
}
