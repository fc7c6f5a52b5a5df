/*
 * A bean holding one message string, with a setter and no getter.
 */
package com.baidu.lbs.waimai.antispam.model;

/**
 * 反作弊短信内容
 */
public class AntispamMsgPhone {
	private String msg;

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
