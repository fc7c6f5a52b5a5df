/*
 * Holds the menu resource ID that MenuInflater.inflate turns into menu items.
 */
package com.baidu.lbs.commercialism;

public final class R$menu {
    public static final int main = 0x7f110000;
}
