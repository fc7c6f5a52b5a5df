package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian;

import android.view.View;

import java.io.Serializable;
import java.util.List;

/**
 * Contract for a list-backed editor that adds and removes items and redraws its rows: refreshView
 * rebuilds the rows from the data, refreshRemoveState wires a row's remove control, and
 * refreshAddState toggles the add control.
 */
public interface IAddRemove<T extends Serializable> {

    public List<T> getData() ;

    public int getCount();

    public void setData(List<T> dataList) throws Exception;


    public void add();

    public void add(T dataItem);

    public void remove(int position);
    
    public void remove(T dataItem);

    public void refreshView();

    public void refreshRemoveState(View view, final int position, final T data);

    public void refreshAddState();

    public View getView(T item, int position);

    public T createData();
}
