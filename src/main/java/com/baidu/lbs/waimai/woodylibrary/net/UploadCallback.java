package com.baidu.lbs.waimai.woodylibrary.net;

/**
 * 日志上传回调: 开始上传时调用 start, 全部上传完成后调用 onSuccess 或 onFailure 一次
 */
public interface UploadCallback {
	void start();

	void onSuccess(String message);

	void onFailure(String message);
}
