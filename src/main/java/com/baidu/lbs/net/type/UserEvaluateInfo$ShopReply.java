package com.baidu.lbs.net.type;

/**
 * 店家回复
 */
public class UserEvaluateInfo$ShopReply {
	/**
	 * create_time is a string, as on UserEvaluateInfo.
	 */
	public String content;
	public String create_time;
}
