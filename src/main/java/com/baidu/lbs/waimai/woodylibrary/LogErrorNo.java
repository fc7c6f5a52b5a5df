/*
 * Error codes for log records; each constant keeps its string code in value, such as "0" for
 * DEFAULT and "999" for CONSOLE.
 */
package com.baidu.lbs.waimai.woodylibrary;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Woody日志错误错误码
 */
public enum LogErrorNo {
    DEFAULT("0"),
    UNKNOW_ERROR("-1"),
    NET_GENERAL_ERROR("1"),
    EXCEPTION_ERROR("2"),
    /*控制台*/
    CONSOLE("999"),;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String value;

    LogErrorNo(String val) {
        value = val;
    }
}
