/*
 * Plain holder for an image upload reply: error number, error message and a url.
 */
package com.baidu.lbs.net.type;

public class UploadImageResponse {
    public int errno;
    public String errmsg;
    public String url;
}
