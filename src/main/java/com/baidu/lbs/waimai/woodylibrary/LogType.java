package com.baidu.lbs.waimai.woodylibrary;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Woody日志级别
 */
public enum LogType {
    /**
     * Listed from least to most severe, then OfflineStatistic for statistics.
     */
    Verbose,//详细
    Debug,//调试
    Info,//信息
    Warn,//警告，存在风险
    Error,//异常
    /*离线统计*/
    OfflineStatistic,;
    public static ChangeQuickRedirect changeQuickRedirect;
}
