package com.baidu.waimai.websdk;

/**
 * 该类为占位类
 */
public final class R {
}
