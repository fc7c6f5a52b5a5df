package com.baidu.lbs.services.stat;

/**
 * 统计常量定义，抽离出两个接口，方便使用。
 */
public class StatConstant {
}
