/*
 * Contract for view-based wheel items: a row View per index given a convertView and parent, an
 * empty filler row, the item count, and registration of data-change observers.
 */
package com.baidu.lbs.widget.timepick;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
	public View getItem(int index, View convertView, ViewGroup parent);
	public View getEmptyItem(View convertView, ViewGroup parent);
	public int getItemsCount();
	public void registerDataSetObserver(DataSetObserver observer);
	public void unregisterDataSetObserver(DataSetObserver observer);

}
