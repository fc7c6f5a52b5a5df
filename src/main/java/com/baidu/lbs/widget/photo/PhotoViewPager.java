/*
 * ViewPager for photo pages that keeps three pages on each side of the current one alive, so
 * nearby photos are not rebuilt while swiping.
 */
package com.baidu.lbs.widget.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class PhotoViewPager extends ViewPager{
	public PhotoViewPager(Context context) {
		super(context);
		setOffscreenPageLimit(3);
	}
	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOffscreenPageLimit(3);
	}
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}
}
