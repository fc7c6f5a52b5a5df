package com.baidu.lbs.net.type;

/**
 * 用户评论标签
 */
public class UserEvaluateInfo$CommentLabel {
	/**
	 * Label text only; it may be null.
	 */
	public String content;
}
