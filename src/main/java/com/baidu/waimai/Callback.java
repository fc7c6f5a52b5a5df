package com.baidu.waimai;

/**
 * Receives the outcome of a request: a response string or an error.
 */
public interface Callback {
    void onSuccess(String rsp);

    void onFailure(int errNo, String errMsg);
}
