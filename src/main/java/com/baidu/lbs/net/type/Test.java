/*
 * Holds a single package-private string field and has no behaviour.
 */
package com.baidu.lbs.net.type;

public class Test {
    String str;
}
