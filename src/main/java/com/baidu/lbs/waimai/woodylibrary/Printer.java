package com.baidu.lbs.waimai.woodylibrary;

/**
 * 对外Log输出接口
 */
 public interface Printer {

    /**
     * verbose级别日志写入
     */
    void v(StackTraceElement element, String tagId, String tagName, Object message, String traceId, String extra);

    /**
     * verbose级别日志写入
     */
    void v(String packageName, String className, String tagId, String tagName, Object message, String traceId, String extra);

    /**
     * debug级别日志写入
     */
    void d(StackTraceElement element, String tagId, String tagName, Object message, String traceId, String extra);

    /**
     * debug级别日志写入
     */
    void d(String packageName, String className, String tagId, String tagName, Object message, String traceId, String extra);

    /**
     * info级别日志写入
     */
    void i(StackTraceElement element, String tagId, String tagName, Object message, String traceId, String extra);

    /**
     * info级别日志写入
     */
    void i(String packageName, String className, String tagId, String tagName, Object message, String traceId, String extra);

    /**
     * warn级别日志写入
     */
    void w(StackTraceElement element, String tagId, String tagName, Object message, String traceId, String extra);

    /**
     * warn级别日志写入
     */
    void w(String packageName, String className, String tagId, String tagName, Object message, String traceId, String extra);

    /**
     * error级别日志写入
     */
    void e(StackTraceElement element, String tagId, String tagName, Object message, String traceId, String extra);


    /**
     * error级别日志写入
     */
    void e(String packageName, String className, String tagId, String tagName, Object message, String traceId, String extra);

    /**
     * 统计类日志写入
     * @param packageName 包名
     * @param className 类名
     * @param tagId  FailureType
     * @param tagName TestName
     * @param product 产品名
     * @param version 版本信息
     * @param pagName 页面名称
     * @param valName 统计键值
     * @param hashCode 哈希码
     * @param phoneId 手机id
     * @param traceId Trace id
     */
    void statistic(String packageName, String className, String tagId, String tagName, String product, String version, String pagName, String valName, String hashCode, String phoneId, String traceId);
}
