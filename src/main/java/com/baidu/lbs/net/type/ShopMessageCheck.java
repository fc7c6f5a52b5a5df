/*
 * Holds one int new_notice value and no other fields or logic.
 */
package com.baidu.lbs.net.type;

public class ShopMessageCheck {
    public int new_notice;
}
