/*
 * The count stays a String, so callers must parse it before using it as seconds.
 */
package com.baidu.waimai.pass.model;

/**
 * POJO-发送短信验证码后返回的倒计时秒数
 */
public class SmsCodeModel {
	private String count;

	public String getCount() {
		return count;
	}
}
