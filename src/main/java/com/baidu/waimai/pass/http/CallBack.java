/*
 * Both methods are package-private, so only subclasses in this package can implement them.
 */
package com.baidu.waimai.pass.http;

/**
 * 网络请求回调：成功时拿到接口返回的data，失败时拿到errno、errmsg和data
 */
public abstract class CallBack {

    abstract void onSuccess(String data);

    abstract void onFailure(int errorNo, String errorMsg, String errorData);
}
