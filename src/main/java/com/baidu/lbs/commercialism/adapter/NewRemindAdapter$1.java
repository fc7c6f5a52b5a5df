/*
 * Declares an empty public class with no fields or methods.
 */
package com.baidu.lbs.commercialism.adapter;

public class NewRemindAdapter$1 {
}
