/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.baidu.lbs.commercialism.adapter;

public class PopStrArrayAdapter$1 {
}
