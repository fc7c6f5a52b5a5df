/*
 * The hosting Activity implements these UI actions: closing, opening a page, picking a picture,
 * setting its header and giving clipboard access.
 */
package com.baidu.yeying.kit;

import android.content.ClipboardManager;
import android.content.Intent;

/**
 * YeYingJsBridge 通过此接口让承载页面的 Activity 执行界面操作
 */
public interface IYeYingActivityAction {

	void close();

	ClipboardManager getClipboardManager();

	void openActivityPage(Intent intent);

	void selectPic();

	void setHeaderBar(int type, String title);
}
