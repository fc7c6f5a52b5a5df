package com.baidu.lbs.widget.enter;

/**
 * Receives the row index read from the clicked delete view's tag.
 */
public interface EnterMultyView$OnItemDelListener {
    void onItemDel(final int index);
}
