/*
 * Single-method hook; implementers receive only the server's error message.
 */
package com.baidu.waimai.pass.http;

/**
 * WMUSS过期（errno 1003）
 */
public interface WMussExpireAware {
    void onWmussExpired(String errorMsg);
}
