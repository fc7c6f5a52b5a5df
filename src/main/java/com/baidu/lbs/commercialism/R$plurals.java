/*
 * Holds a plurals resource ID, read with Resources.getQuantityString and a count.
 */
package com.baidu.lbs.commercialism;

public final class R$plurals {
    public static final int hwpush_delete_tip = 0x7f0d0000;
}
