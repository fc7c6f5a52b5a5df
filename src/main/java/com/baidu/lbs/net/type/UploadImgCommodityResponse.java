/*
 * Holds an image upload reply: a numeric errno with errmsg, plus newurl and data strings.
 */
package com.baidu.lbs.net.type;

public class UploadImgCommodityResponse {
    public int errno;
    public String errmsg;
    public String newurl;
    public String data;
}
