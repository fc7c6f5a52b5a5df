/*
 * Keeps a list adapter's items in a list capped at a maximum size, dropping null entries on every
 * add, replace or set. Subclasses supply the views, and the mutators call notifyDataSetChanged
 * after changing the list so attached views refresh.
 */
package com.baidu.waimai.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseGroupAdapter<T> extends BaseAdapter {
	protected final Context mContext;
	protected final List<T> mGroup = new ArrayList<T>();
	/**
	 * Upper bound on item count; the one-argument constructor passes Integer.MAX_VALUE, so the
	 * list is effectively unbounded there.
	 */
	private final int mMax;
	
	public BaseGroupAdapter(Context context) {
		this(context, Integer.MAX_VALUE);
	}

	public BaseGroupAdapter(Context context, int max) {
		mContext = context;
		mMax = max;
	}
	
	public void addGroup(List<T> group) {
		if (group != null && group.size() > 0 && mMax > mGroup.size()) {
			// Free slots are counted before nulls are dropped, so nulls inside the taken prefix
			// still use up room. For example, with max 5, 3 items held and 4 offered, only the
			// first 2 offered are examined.
			int length = Math.min(group.size(), mMax - mGroup.size());
			for (T t : group.subList(0, length)) {
				if (t != null) {
					mGroup.add(t);
				}
			}
			
			this.notifyDataSetChanged();
		}
	}
	
	public void addGroup(T[] array) {
		if (array != null) {
			addGroup(Arrays.asList(array));
		}
	}
	
	public void addItem(T item) {
		if (item != null && mMax > mGroup.size()) {
			mGroup.add(item);
			
			this.notifyDataSetChanged();
		}
	}
	
	public void clear() {
		mGroup.clear();
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mGroup.size();
	}
	
	public int getMax() {
		return mMax;
	}
	
	@Override
	public T getItem(int position) {
		if (position >= 0 && position < mGroup.size()) {
			return mGroup.get(position);
		}
	
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an item's id changes when an earlier item is removed.
		return position;
	}

	@Override
	public boolean isEmpty() {
		return mGroup.isEmpty();
	}
	
	public boolean isFull() {
		return mMax == mGroup.size();
	}
	
	public void removeItem(int position) {
		if (position >= 0 && position < mGroup.size()) {
			mGroup.remove(position);
			this.notifyDataSetChanged();
		}
	}
	
	public void replaceItem(int position, T item) {
		if (item != null && position >= 0 && position < mGroup.size()) {
			mGroup.set(position, item);
			this.notifyDataSetChanged();
		}
	}
	
	public void setGroup(List<T> group) {
		// Clearing comes first, so a null or empty group, or a max of zero, leaves the adapter
		// empty and still notifies.
		mGroup.clear();
		
		if (group != null && group.size() > 0 && mMax > 0) {
			int length = Math.min(group.size(), mMax);
			for (T t : group.subList(0, length)) {
				if (t != null) {
					mGroup.add(t);
				}
			}
		}
		
		this.notifyDataSetChanged();
	}
	
	public void setGroup(T[] array) {
		if (array != null) {
			setGroup(Arrays.asList(array));
		} else {
			setGroup(new ArrayList<T>());
		}
	}
}
