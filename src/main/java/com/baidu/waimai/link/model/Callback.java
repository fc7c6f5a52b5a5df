package com.baidu.waimai.link.model;

/**
 * Receives the outcome of a request: a response string or an error.
 */
public interface Callback {
    void onSuccess(String rsp);

    void onFailure(int errNo, String errMsg);
}
