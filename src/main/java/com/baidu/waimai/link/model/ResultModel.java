/*
 * Serializable record of one HTTP exchange, filled through setters. Every field starts non-null
 * (empty strings and errno 0), so an untouched instance reads as an empty exchange; the setters
 * assign whatever they get, null included.
 */
package com.baidu.waimai.link.model;

import java.io.Serializable;

/**
 * 一次http请求的结果：请求的url和body，服务器的响应，以及错误号和原因
 */
public class ResultModel implements Serializable {

    /**
     * Fixed explicitly, so serialized instances stay readable after class changes that keep the
     * fields compatible.
     */
    private static final long serialVersionUID = 1L;

    private String url = "";
    private String requestBody = "";
    private String response = "";
    private int errno = 0;
    private String reason = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
