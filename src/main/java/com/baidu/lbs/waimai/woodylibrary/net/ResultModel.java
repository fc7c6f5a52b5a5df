/*
 * Serializable holder for the outcome of one HTTP exchange, filled by NetworkUtil.doHttp. It
 * records the url and body sent, the response text, the status code as a string in errno, and a
 * failure description in reason. Fields start as empty strings, so a stage the request never
 * reached reads as "" rather than null. The six-argument constructor stores whatever it is given,
 * including null.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import java.io.Serializable;

public class ResultModel implements Serializable {
    private static final long serialVersionUID = 3269677717681583396L;
    /**
     * doHttp never sets this field; it changes only through setResult or the six-argument
     * constructor.
     */
    String result = "";
    String url = "";
    String requestBody = "";
    String response = "";
    String errno = "";
    String reason = "";

    public ResultModel() {
    }

    public ResultModel(String result, String url, String requestBody, String response, String errno, String reason) {
        this.result = result;
        this.url = url;
        this.requestBody = requestBody;
        this.response = response;
        this.errno = errno;
        this.reason = reason;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getErrno() {
        return errno;
    }

    public String getReason() {
        return reason;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public String getResponse() {
        return response;
    }

    public String getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
