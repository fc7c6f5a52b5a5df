/*
 * Declares an empty public class in this package with no members.
 */
package com.baidu.lbs.commercialism.adapter;

public class ApplyCancelRefuseAdapter$1 {
}
