package com.baidu.lbs.waimai.woodylibrary.net;

/**
 * 网络请求回调: onSuccess 收到返回中的 data 字段, onFailure 收到带错误码和原因的 ResultModel
 */
public interface Callback {
	void onSuccess(String resultOfString);

	void onFailure(ResultModel resultModel);
}
