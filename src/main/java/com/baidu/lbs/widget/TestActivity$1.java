package com.baidu.lbs.widget;

import android.view.View;

class TestActivity$1 implements View.OnClickListener {
	final TestActivity activity;

	TestActivity$1(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.mPullToRefreshRecyclerView.getPullableRecyclerView()
				.notifyNetState(1);
	}
}
