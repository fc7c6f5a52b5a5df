/*
 * Holds the identifier of one plural string, resolved together with a count.
 */
package com.baidu.waimai.polymerpush;

public final class R$plurals {
    public static final int hwpush_delete_tip = 2131558400;
}
