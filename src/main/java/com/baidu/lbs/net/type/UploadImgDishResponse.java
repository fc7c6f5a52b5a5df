/*
 * Holds an image upload reply: a numeric errno with errmsg, plus two url strings.
 */
package com.baidu.lbs.net.type;

public class UploadImgDishResponse {
	public int errno;
	public String errmsg;
	public String url;
	public String newurl;
}
