/*
 * Keeps a list of Serializable items and shows one child view per item inside a container, plus an
 * add control whose visibility depends on a row cap. Subclasses supply the row view, the add view
 * and new blank items. setData, add and remove change the list and then call refreshView, which
 * rebuilds every child from scratch and wires the add control's click again. Remove controls are
 * set up through refreshRemoveState, which tags each control with its item so that a click removes
 * that item.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.util.CloneUtils;
import com.baidu.lbs.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class AddRemoveView<T extends Serializable> implements IAddRemove<T> {
    /**
     * Row cap: refreshAddState hides the add view once the count reaches it, and setData rejects
     * longer lists, but add(T) itself does not check it.
     */
    protected int maxline = 3;
    protected ViewGroup container;
    protected Context context;
    protected List<T> dataList = new ArrayList<T>();
    protected ItemClickListenr itemClickListenr;

    public List<T> getData() {
        return dataList;
    }

    public int getMaxline() {
        return maxline;
    }

    public void setMaxline(int maxline) {
        this.maxline = maxline;
    }

    public AddRemoveView(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    /**
     * Replaces the item in place without refreshing the views; position must be within
     * 0..getCount()-1 or List.set throws.
     */
    public void updateData(T data, int position) {
        dataList.set(position, data);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    public interface ItemClickListenr {
        public void onItemClick(int position, Object data, View view);
    }

    @Override
    public void setData(List<T> dataList) throws Exception {
        if (null == dataList) {
            throw new NullPointerException("AddRemoveView setData list must not be null!");
        }
        if (dataList.size() > maxline) {
            throw new Exception("AddRemoveView list must small than maxline!");
        }
        try {
            // Stores a deep copy, so later changes to the caller's list or its items do not reach
            // the rows.
            this.dataList = CloneUtils.deepClone(dataList);
        } catch (Exception e) {
            throw e;
        }
        refreshView();
    }

    public void add() {
        T data = createData();
        add(data);
    }

    /**
     * A null item is ignored and leaves the views untouched.
     */
    public void add(T dataItem) {
        if (null != dataItem) {
            dataList.add(dataItem);
            refreshView();
        }
    }

    public void remove(int position) {
        if (position >= 0 && position < getCount()) {
            T dataItem = dataList.get(position);
            remove(dataItem);
        }
    }

    /**
     * Removes the first element that equals the given item, so with equal duplicates the earliest
     * one goes, whichever row was clicked.
     */
    public void remove(T dataItem) {

        dataList.remove(dataItem);
        refreshView();

    }

    @Override
    public void refreshView() {
        if (null == container) {
            return;
        }
        // Each refresh discards all rows and calls getView again, so any per-row state has to live
        // in the data items.
        container.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            T data = dataList.get(i);
            final View view = getView(data, i);
            //set item click
            if (itemClickListenr != null) {
                // Captured per iteration; the click reads dataList at that index when it happens,
                // which matches the row because every list change through add or remove rebuilds
                // all rows.
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListenr.onItemClick(position, dataList.get(position),view);
                    }
                });
            }
            container.addView(view);

        }
        refreshAddState();
        // The listener is set here on each refresh, so the add view has no click handler from this
        // class until the first refresh.
        getAddView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClick();
            }
        });
    }

    public void onAddClick() {
        add();
    }

    public void onRemoveClick(View v, int position, T data) {
        // Uses the tag written by refreshRemoveState rather than the position argument, so the
        // removal follows the item.
        T tag = (T) v.getTag();
        remove(tag);
    }
    
    public void setItemClickListenr(ItemClickListenr itemClickListenr) {
        this.itemClickListenr = itemClickListenr;
    }
    @Override
    public void refreshRemoveState(View view, final int position, final T data) {
        view.setTag(data);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRemoveClick(v, position, data);
            }
        });
    }

    @Override
    public void refreshAddState() {
        if (getCount() >= maxline) {
            Util.hideView(getAddView());
        } else {
            Util.showView(getAddView());
        }
    }

    public abstract View getAddView();

    public abstract View getView(T item, int position);

    public abstract T createData();
}
