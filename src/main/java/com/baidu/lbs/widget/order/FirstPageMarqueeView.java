/*
 * Wraps a MarqueeView in a LinearLayout inflated from first_page_marquee_view and feeds it a list
 * of strings through startWithText. Every constructor runs init, so the marquee reference is set
 * before any method can use it. The layout intercepts all touch events, so touches are handled at
 * this level rather than by the scrolling text.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.widget.marqueeview.MarqueeView;

import java.util.List;

public class FirstPageMarqueeView extends LinearLayout {
	
	private Context context;
	
	private MarqueeView marqueeView;

	public FirstPageMarqueeView(Context context) {
		super(context);
		init(context);
	}
	
	
	public FirstPageMarqueeView(Context context, AttributeSet attrs){
		super(context,attrs);
		init(context);
	}
	
	
	public FirstPageMarqueeView(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
		init(context);
	}
	
	private void init(Context context){
		this.context = context;
		View view = inflate(context, R.layout.first_page_marquee_view, this);
		// Requires the inflated layout to hold a MarqueeView with the id marqueeview.
		marqueeView = (MarqueeView) view.findViewById(R.id.marqueeview);
		marqueeView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves any event this listener sees unconsumed.
				return false;
			}
		});
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// keeps all touch events away from the child views
		return true;
	}
	
	public void startWithText(List<String> content) {
		marqueeView.startWithList(content);
	}

}
