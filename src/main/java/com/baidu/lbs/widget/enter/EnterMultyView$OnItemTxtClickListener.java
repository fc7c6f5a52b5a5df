package com.baidu.lbs.widget.enter;

/**
 * Receives the row index read from the clicked text view's tag.
 */
public interface EnterMultyView$OnItemTxtClickListener {
    void onItemTxtClick(final int index);
}
