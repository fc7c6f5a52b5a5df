/*
 * Wraps a single upc string; the class has no other fields or logic.
 */
package com.baidu.lbs.net.type;

public class RandomUpc {
    public String upc;
}
