/*
 * Version-check response holding an error code, a message and a payload, with isSuccessful judging
 * only the code.
 */
package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 更新版本和热更包信息返回
 * 
 */
public class CheckNewVersionResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 版本信息返回错误
     */
    public int errno;

    /**
     * 错误信息
     */
    public String errmsg;

    public CheckNewVersionContent data;


    /**
     * 返回结果
     * 
     * @return true:成功；false:失败
     */
    public boolean isSuccessful() {
        // errno 0 gives true and any other value, such as -1, gives false; data is not checked.
        return 0 == errno;
    }

}
