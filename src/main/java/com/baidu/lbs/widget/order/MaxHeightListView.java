/*
 * A ListView whose height can be capped in pixels. onMeasure turns a non-negative listViewHeight
 * into an AT_MOST spec, so the list is never taller than the cap.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MaxHeightListView extends ListView {

    private int listViewHeight = -1;

    public MaxHeightListView(Context context) {
        super(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getListViewHeight() {
        return listViewHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = heightMeasureSpec;
        // A negative value, the default -1 included, keeps the parent's spec. Any value ≥ 0
        // becomes an AT_MOST limit in pixels.
        if (listViewHeight >= 0) {
            h = View.MeasureSpec.makeMeasureSpec(listViewHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, h);
    }

    /**
     * Only stores the value. It takes effect at the next onMeasure, and this setter does not
     * request one.
     */
    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
    }
}
