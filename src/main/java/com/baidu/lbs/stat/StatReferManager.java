/*
 * Keeps one process-wide pair of page referers: the current one, set from outside, and the
 * previous one, which is derived from the current one. It also holds a shared map from page class
 * names to statistics names.
 */
package com.baidu.lbs.stat;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面来源管理类
 *
 */
public class StatReferManager {

	private static StatReferManager ourInstance = new StatReferManager();

	public static StatReferManager getInstance() {
		return ourInstance;
	}

	/**
	 * Returns null for a class with no entry in the map. If an exception is thrown, for example
	 * for a null class, it returns an empty string.
	 */
	public static String findStatisticsName(Class pClass) {
		String statName = "";
		try {
			statName = getInstance().mStatistics.get(pClass.getName());
		} catch (Exception e) {
		}
		return statName;
	}

	private StatReferManager() {
	}

	// 当前页面的来源 referer 由外部赋值
	private String mReference = "";
	// 上一页面的referer 无需外部赋值
	private String mLastReference = "";

	public void cleanParameter() {
		mReference = "";
		mLastReference = "";
	}

	public String getLastReference() {
		return mLastReference;
	}

	public void setCurrentReference(String reference) {
		if (!TextUtils.isEmpty(reference)) {
			mReference = reference;
		}
	}

	public void setLastReference(String referer) {
		if (!TextUtils.isEmpty(referer)) {
			if (!referer.equals(mReference)) {
				mLastReference = mReference;
			}
		}
	}

	/**
	 * 页面统计从页面名称映射到统计名称，全局定义
	 */
	public Map<String, String> mStatistics = new HashMap<String, String>() {
	};

	/**
	 * 嵌套页面带入来源相关
	 */
	public void setNestedRefer(String referer) {
		// Order matters: with current "a", passing "b" first copies "a" into last and then sets
		// current to "b". Reversed, last would stay unchanged, because "b" would already equal
		// current.
		StatReferManager.getInstance().setLastReference(referer);
		StatReferManager.getInstance().setCurrentReference(referer);
	}

}
