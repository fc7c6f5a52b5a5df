/*
 * Shows page dots for a guide pager and swaps them for a single button on the last page. The pager
 * reports page changes through the listener callbacks, which route to setSelected. setCount must
 * run first to build one dot per page, because setSelected reads the page total from the dot
 * container's child count. The button's click listener comes from the caller.
 */
package com.baidu.lbs.commercialism.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.lbs.util.Util;

public class PicGuideIndicator extends LinearLayout implements OnPageChangeListener {
    private Context mContext;
    private LinearLayout mIndicatorContainer;
    private Button mIndicatorBtn;

    public PicGuideIndicator(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PicGuideIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PicGuideIndicator(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }


    private void init() {
        View v = inflate(mContext, R.layout.layout_pic_guide_indicator, this);
        mIndicatorContainer = (LinearLayout) v.findViewById(R.id.indicator_container);
        mIndicatorBtn = (Button) v.findViewById(R.id.indicator_btn);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        // Routes to the int overload below, not View.setSelected(boolean), so the dots follow the
        // pager.
        setSelected(index);
    }

    public void setCount(int count) {
        // Clearing first lets setCount run again with new data without leaving stale dots.
        mIndicatorContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.point_selector);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    Util.dip2px(mContext, 7),
                    Util.dip2px(mContext, 7));
            // Margins are raw pixels, while the 7 dp width and height go through dip2px.
            params.setMargins(10, 20, 20, 0);
            imageView.setLayoutParams(params);
            mIndicatorContainer.addView(imageView);
        }
        // Selects the first page; with a count of 1 that page is also the last, so the button
        // shows at once and no dots appear.
        setSelected(0);
    }

    public void setOnBtnClickListener(OnClickListener dismissBtnListener) {
        mIndicatorBtn.setOnClickListener(dismissBtnListener);
    }

    public void setSelected(int index) {
        // The dot count acts as the page total: with 4 dots, index 3 shows the button. With zero
        // dots no index matches, the loop does nothing and an empty container shows.
        int count = mIndicatorContainer.getChildCount();
        if (index == count - 1) {
            Util.showView(mIndicatorBtn);
            Util.hideView(mIndicatorContainer);
        } else {
            for (int i = 0; i < count; i++) {
                if (i == index) {
                    mIndicatorContainer.getChildAt(i).setSelected(true);
                } else {
                    mIndicatorContainer.getChildAt(i).setSelected(false);
                }
            }
            Util.hideView(mIndicatorBtn);
            Util.showView(mIndicatorContainer);
        }
    }
}
