package com.baidu.lbs.widget.photo;

public interface PhotoMatrixView$PhotoMatrixClickListener {
    /**
     * position is the flat index across all rows: row times size plus cell.
     */
    void onItemClick(int position);
}
