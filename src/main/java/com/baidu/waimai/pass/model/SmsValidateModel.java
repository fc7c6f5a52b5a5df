/*
 * Read-only holder: nothing here assigns token, so it stays null unless filled externally.
 */
package com.baidu.waimai.pass.model;

/**
 * POJO-短信验证码校验通过后返回的token
 */
public class SmsValidateModel {
	private String token;

	public String getToken() {
		return token;
	}
}
