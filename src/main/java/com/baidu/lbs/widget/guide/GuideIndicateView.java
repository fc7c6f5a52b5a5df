/*
 * Draws one dot per guide page in a row and marks the current page. setIndicateCount rebuilds the
 * row and selects the first dot, then setCurIndex moves the selection as pages change and hides
 * the row on the last page.
 */
package com.baidu.lbs.widget.guide;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 新手引导页底部指示视图
 */
public class GuideIndicateView extends LinearLayout {
    private Context mContext;
    /**
     * Number of dots that initUI builds; zero leaves the row empty.
     */
    private int mIndicateCount;

    public GuideIndicateView(Context context) {
        super(context);
        mContext = context;
    }

    public GuideIndicateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void setIndicateCount(int count) {
        mIndicateCount = count;
        initUI();
    }

    private void initUI() {
        removeAllViews();
        for (int i = 0; i < mIndicateCount; i++) {
            ImageView indicateView = createIndicateView();
            // Only dots after the first get a left margin, so the vertical_12 dimension becomes
            // the gap between dots, with no gap before the first dot.
            if (i == 0) {
                addView(indicateView);
            } else {
                LayoutParams params;
                params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                params.leftMargin = mContext.getResources()
                        .getDimensionPixelSize(R.dimen.vertical_12);
                addView(indicateView, params);
            }
        }
        // Selecting index 0 here means a count of 1 hides the row at once, because the only dot is
        // also the last one.
        setCurIndex(0);
    }

    private ImageView createIndicateView() {
        ImageView view = new ImageView(mContext);
        view.setBackgroundResource(R.drawable.icon_guide_dot);
        return view;
    }

    public void setCurIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (i == index) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
        // With 4 dots, index 3 makes the row INVISIBLE, which keeps its space. With 0 dots the
        // last index is -1, so the row stays visible.
        if (index == getChildCount() - 1) {
            setVisibility(View.INVISIBLE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }
}
