/*
 * Read-only holder: nothing here assigns token, so it stays null unless filled externally.
 */
package com.baidu.waimai.pass.model;

/**
 * POJO-图形验证码token
 */
public class CaptchaTokenModel {
	private String token;

	public String getToken() {
		return token;
	}
}
