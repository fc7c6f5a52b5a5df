/*
 * Empty public class with no fields, constructors or methods declared.
 */
package com.baidu.lbs.commercialism.adapter;

public class CommodityAdapter$1 {
}
