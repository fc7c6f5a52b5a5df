/*
 * Only passes its two constructors on to AutoLineFeedLayout, which does all the layout;
 * TagFlowLayout extends it, and TagAdapter.getView receives it as parent.
 */
package com.baidu.lbs.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.uilib.widget.AutoLineFeedLayout;

/**
 * 流式布局：子 View 排满一行后换行
 */
public class FlowLayout extends AutoLineFeedLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
