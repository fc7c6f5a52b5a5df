/*
 * Holds the item list and a set of selected positions for TagFlowLayout. TagFlowLayout registers
 * itself as the single OnDataChangedListener and rebuilds its tags whenever notifyDataChanged
 * runs.
 */
package com.baidu.lbs.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据：每项一个标签 View，外加选中的位置
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    /**
     * Holds positions, not items; duplicates collapse, and positions are not checked against
     * getCount.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<Integer>();
    private OnDataChangedListener mOnDataChangedListener;

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        // A given list is kept, not copied, so later changes to it show after notifyDataChanged.
        mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    public TagAdapter(T[] datas) {
        // The array is copied into a new ArrayList, so later writes to the array are not seen.
        this(new ArrayList<T>(Arrays.asList(datas)));
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public void setSelectedList(int... positions) {
        mCheckedPosList.clear();
        if (positions != null) {
            for (int pos : positions) {
                mCheckedPosList.add(pos);
            }
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        // Returns the live set, which TagFlowLayout clears and refills on each click.
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
