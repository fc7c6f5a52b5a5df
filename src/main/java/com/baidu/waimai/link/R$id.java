/*
 * Integer resource ids named title, image and text for this package.
 */
package com.baidu.waimai.link;

public final class R$id {
    public static final int title = 2131755180;
    public static final int image = 2131755176;
    public static final int text = 2131755912;
}
