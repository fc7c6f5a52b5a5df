/*
 * Title-bar screen whose title is a fixed string and whose body is inflated from the ui_demo
 * layout.
 */
package com.baidu.lbs.commercialism;

import com.baidu.lbs.commercialism.R;

import android.view.View;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;

public class UiDemoActivity extends BaseTitleActivity {
	@Override
	public String getMidText() {
		return "星选掌柜UI规范-Demo";
	}

	@Override
	public View createContentView() {
		return View.inflate(this, R.layout.ui_demo, null);
	}

}
