package com.baidu.lbs.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class TestActivity$Holder extends RecyclerView.ViewHolder {

	public TextView textView;
	final TestActivity activity;

	public TestActivity$Holder(TestActivity activity, View itemView) {
		super(itemView);
		this.activity = activity;
		textView = (TextView) itemView;
	}
}
