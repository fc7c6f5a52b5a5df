package com.baidu.lbs.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.recyclerview.RecyclerViewAdapter;

class TestActivity$TestAdapter extends RecyclerViewAdapter<Integer> {
	final TestActivity activity;

	public TestActivity$TestAdapter(TestActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public int getItemCount() {
		return this.mGroup.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((TestActivity$Holder) holder).textView
				.setText(String.valueOf(this.mGroup.get(position)));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		TextView textView = new TextView(parent.getContext());
		textView.setHeight(Util.dip2px(activity, 80.0F));
		textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
		textView.setBackgroundColor(activity.getResources().getColor(
				R.color.text_color1));
		return new TestActivity$Holder(activity, textView);
	}
}
