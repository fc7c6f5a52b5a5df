/*
 * Immutable key/value pair: both fields are set only in the constructor and hold whatever was
 * passed, null included.
 */
package com.baidu.waimai.pass.model;

/**
 * POJO-接入方自定义的请求参数，每个请求都以query参数key=value带上
 */
public class CustomArgModel {
	private String key;
	private String value;

	public CustomArgModel(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
