/*
 * Supplies the labels for the daily maximum purchase wheel: numeric items read as interval times
 * index plus one, and the last item reads 任意.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.content.Context;

import com.baidu.lbs.commercialism.R;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

// 每日最多抢餐量 滚轮的adapter
public class DailyShoppingMaxCountAdapter extends NumericWheelAdapter {
	private int mInterval = 1;

	/**
	 * 构造函数
	 * 
	 * @param minValue
	 *            滚轮最小值
	 * @param maxValue
	 *            滚轮最大值
	 * @param interval
	 *            滚轮选项的间隔
	 */
	public DailyShoppingMaxCountAdapter(Context context, int minValue, int maxValue, int interval) {
		// The parent receives maxValue divided by interval with integer division, so maxValue 10
		// and interval 3 give it 3.
		super(context, minValue, maxValue / interval);
		setItemResource(R.layout.hour_item_layout);
		// 设置字体资源
		setItemTextResource(R.id.select_hour);

		mInterval = interval;
	}

	@Override
	public CharSequence getItemText(int index) {
		// Indexes outside the item range get an empty label.
		String result = "";
		// 最后一个选项是“任意”，其他的都是数字，所以减一做一下判断
		if (index >= 0 && index < getItemsCount() - 1) {
			// For interval 5, index 2 shows 11; with interval 1, index i shows i plus one.
			result = String.valueOf(mInterval * index + 1);
		} else if (index == getItemsCount() - 1) {
			result = "任意";
		}
		return result;
	}

}
