package com.baidu.waimai.pass.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * POJO-接口返回的外层结构 {errno, errmsg, data}，errno为0表示成功
 */
public class BaseModel {

	private int errno = -1;
	private String errmsg;

	/**
	 * 解析接口返回的JSON串，为空或不是JSON对象时返回 null
	 */
	public static BaseModel fromJson(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject jo = new JSONObject(json);
			BaseModel model = new BaseModel();
			// errno may come as a number or as a string ("0")
			model.errno = Integer.parseInt(jo.optString("errno", "-1").trim());
			model.errmsg = jo.optString("errmsg");
			return model;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public int getErrorNo() {
		return errno;
	}

	public String getErrorMsg() {
		return errmsg;
	}

	public boolean isSuccessful() {
		return errno == 0;
	}
}
