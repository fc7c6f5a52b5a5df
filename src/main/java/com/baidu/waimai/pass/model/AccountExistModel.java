/*
 * Read-only holder: nothing here assigns phone, so it stays null unless filled externally.
 */
package com.baidu.waimai.pass.model;

/**
 * POJO-账号存在时返回的绑定手机号
 */
public class AccountExistModel {
	private String phone;

	public String getPhone() {
		return phone;
	}
}
