package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaxHeightListView extends ListView {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Defaults to -1, so the list is measured without a cap until a height is set. A negative
	 * value measures without a cap.
	 */
	private int listViewHeight = -1;

	public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MaxHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaxHeightListView(Context context) {
		super(context);
	}

	/**
	 * Limits the measured height to at most listViewHeight when it is not negative.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec),new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 1859, new Class[]{int.class,int.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec),new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 1859, new Class[]{int.class,int.class}, Void.TYPE);
			return;
		}
		// The AT_MOST spec replaces the parent's spec entirely. For example, a cap of 300 px lets
		// the list grow to 300 px even inside a 200 px parent.
		heightMeasureSpec = (listViewHeight ) >= 0 ? MeasureSpec.makeMeasureSpec(
				listViewHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}

	public int getListViewHeight() {
		return listViewHeight;
	}

	public void setListViewHeight(int listViewHeight) {
		this.listViewHeight = listViewHeight;
	}

}
