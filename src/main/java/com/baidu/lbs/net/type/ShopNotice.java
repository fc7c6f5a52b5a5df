/*
 * Serializable shop announcement: content text and its announce time, both strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 商家公告
 */
public class ShopNotice implements Serializable {

    private static final long serialVersionUID = 1L;
    public String content;
    public String announce_time;
}
