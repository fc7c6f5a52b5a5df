/*
 * Wraps one mutable name string; PhoneInfo keeps a list of these in its apkInfos field.
 */
package com.baidu.lbs.waimai.antispam.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * APK info
 */
public class ApkInfo {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String name;

	public ApkInfo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
