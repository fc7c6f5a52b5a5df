/*
 * Declares an empty public class with no fields or methods.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

public class NetRequest$1 {
}
