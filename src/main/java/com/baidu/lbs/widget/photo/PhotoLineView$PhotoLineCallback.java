package com.baidu.lbs.widget.photo;

public interface PhotoLineView$PhotoLineCallback {
    /**
     * position is the clicked cell's index within its row.
     */
    public void onPhotoClick(int position);
}
