/*
 * Empty class with no fields or methods; it does nothing.
 */
package com.baidu.lbs.util;

public class NewFeaturePopwindowUtil {
}
