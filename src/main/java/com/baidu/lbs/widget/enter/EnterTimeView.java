/*
 * Keeps an ordered list of Time ranges and shows each one as a "start - end" text row in the
 * parent multi-item view. add, replace, remove, setTimes and clear change the list and then call
 * refresh, which rebuilds every row string and passes them to setItems. refresh changes only the
 * rows, and the right-hand title text is set once, in init, using the number 3. Dimensions come
 * from the overridden initDimen and the add icon from getDrawableId.
 */
package com.baidu.lbs.widget.enter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.baidu.lbs.net.type.Time;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EnterTimeView extends EnterMultyView {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Holds the ranges in display order; indices here are the positions that get, replace and
	 * remove accept.
	 */
	private List<Time> mTimes = new LinkedList<Time>();

	public EnterTimeView(Context context) {
		super(context);

		init();
	}

	public EnterTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	private void init() {
		 if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7297, new Class[0], Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7297, new Class[0], Void.TYPE);
	            return;
	        }
		setTitleLeft(R.string.enter_time_title);
		// The 3 appears only in the title text; no method here compares the list size with it.
		setTitleRight("最多" + 3 + "个 ");
	}

	public void add(Time time) {
		 if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, 7291, new Class[]{Time.class}, Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, 7291, new Class[]{Time.class}, Void.TYPE);
	            return;
	        }
		// Null is dropped without a refresh; a non-null range is appended with no count check.
		if (time == null) {
			return;
		}
		mTimes.add(time);
		refresh();
	}

	public Time get(int position) {
		 if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 7294, new Class[]{Integer.TYPE}, Time.class)) {
	            return (Time) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 7294, new Class[]{Integer.TYPE}, Time.class);
	        }
		// An out-of-range position returns null rather than throwing.
		if (position >= 0 && position < mTimes.size()) {
			return mTimes.get(position);
		}
		return null;
	}

	@Override
	public int getDrawableId() {
		return R.drawable.enter_add_specification_icon;
	}

	/**
	 * Returns the live list, so edits made through it appear only after the next refresh.
	 */
	public List<Time> getTimes() {
		return mTimes;
	}

	@Override
	public void initDimen() {
		 if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7295, new Class[0], Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7295, new Class[0], Void.TYPE);
	            return;
	        }
		Resources res = mContext.getResources();
		mItemHeight = res.getDimensionPixelSize(R.dimen.common_height_54);
		mLeftTextSize = res.getDimensionPixelSize(R.dimen.font_size_17);
		mRightTextSize = res.getDimensionPixelSize(R.dimen.font_size_18);
		mLeftPadding = Util.dip2px(mContext, 15);
		mRightPadding = Util.dip2px(mContext, 15);
		mTitleAddPadding = res
				.getDimensionPixelSize(R.dimen.common_padding_4);
		mDividerColor = res.getColor(R.color.common_list_item_divider);
	}

	/**
	 * Public, so a caller that edits the list obtained from getTimes can rebuild the rows itself.
	 */
	public void refresh() {
		 if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7296, new Class[0], Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7296, new Class[0], Void.TYPE);
	            return;
	        }
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < mTimes.size(); i++) {
			Time time = mTimes.get(i);
			// A null range, which only setTimes can insert, yields no row, so later rows move up
			// one place relative to their list positions.
			if (time != null) {
				StringBuffer sb = new StringBuffer();
				// Start and end are appended as they are, with no empty check; for example, values
				// 09:00 and 18:00 give "09:00 - 18:00".
				sb.append(time.start_time).append(" - ").append(time.end_time);
				items.add(sb.toString());
			}
		}
		setItems(items);
	}

	public void remove(int position) {
		 if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 7293, new Class[]{Integer.TYPE}, Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 7293, new Class[]{Integer.TYPE}, Void.TYPE);
	            return;
	        }
		if (position >= 0 && position < mTimes.size()) {
			mTimes.remove(position);
			refresh();
		}
	}

	public void replace(int position, Time time) {
		 if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), time}, this, changeQuickRedirect, false, 7292, new Class[]{Integer.TYPE, Time.class}, Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), time}, this, changeQuickRedirect, false, 7292, new Class[]{Integer.TYPE, Time.class}, Void.TYPE);
	            return;
	        }
		// A null replacement is rejected before the range check, so neither the list nor the rows
		// change.
		if (time == null) {
			return;
		}
		if (position >= 0 && position < mTimes.size()) {
			mTimes.set(position, time);
			refresh();
		}
	}
	
	public void setTimes(List<Time> times) {
		 if (PatchProxy.isSupport(new Object[]{times}, this, changeQuickRedirect, false, 7290, new Class[]{List.class}, Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[]{times}, this, changeQuickRedirect, false, 7290, new Class[]{List.class}, Void.TYPE);
	            return;
	        }
		// The entries are copied in, so later changes to the caller's list do not reach this view;
		// a null argument just empties it.
		mTimes.clear();
		if (times != null) {
			mTimes.addAll(times);
		}
		refresh();
	}

    /**
     * Empties the list and the rows shown for it.
     */
    public void clear() {
        mTimes.clear();
        refresh();
    }
}
