/*
 * Wraps a single service phone string and has no other fields.
 */
package com.baidu.lbs.net.type;

public class ShopInfoWm {
    public String wmServicePhone;
}
