/*
 * Base for serializable statistics records: each instance owns a JSON object that subclasses fill,
 * and this version returns it as a string.
 */
package com.baidu.lbs.statistic;

import com.baidu.lbs.net.http.SerializeJSONObject;

import java.io.Serializable;

/**
 * 单条统计信息数据
 * 
 */
public abstract class StatisticInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	protected SerializeJSONObject jsonObject;

	public StatisticInfo() {
		jsonObject = new SerializeJSONObject();
	}

	/**
	 * 采集数据转换成JSONObject形式
	 * 
	 * @return
	 */
	public String formatToJson() {
		return jsonObject.toString();
	}
}
