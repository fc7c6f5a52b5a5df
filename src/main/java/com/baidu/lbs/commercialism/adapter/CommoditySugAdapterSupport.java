/*
 * Declares an empty class with no fields or methods.
 */
package com.baidu.lbs.commercialism.adapter;

public class CommoditySugAdapterSupport {
}
