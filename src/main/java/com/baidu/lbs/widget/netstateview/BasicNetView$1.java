/*
 * Declares an empty public class with no fields or methods.
 */
package com.baidu.lbs.widget.netstateview;

public class BasicNetView$1 {
}
