/*
 * Lists trade time entries as TradeDetailItemView rows in a vertical LinearLayout, labelling only
 * the first row. setTradeTimes stores the array and calls refresh. refresh grows the pool of rows
 * to the array length, then fills each row's middle cell with the entry's time formatted as a date
 * string and its right cell with total_amount. The pool is never shrunk: rows past the array end
 * are hidden, and a null array leaves all rows untouched.
 */
package com.baidu.lbs.widget.statement;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.TradeTime;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TradeTimeView extends FrameLayout {

    private int mItemIntervalV;
    private TradeTime[] mTradeTimes;
    /**
     * Row pool, index-aligned with mTradeTimes; the list only grows.
     */
    private List<TradeDetailItemView> mCacheView = new ArrayList<TradeDetailItemView>();
    private int mWrapperMargin;

    private LinearLayout mWrapperView;

    private Context mContext;

    public TradeTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public TradeTimeView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        Resources resources = mContext.getResources();
        mWrapperMargin = resources.getDimensionPixelSize(R.dimen.site_config_text_padding_vertical);
        mItemIntervalV = resources.getDimensionPixelSize(R.dimen.view_padding_vertical_bottom);

        mWrapperView = new LinearLayout(mContext);
        mWrapperView.setOrientation(LinearLayout.VERTICAL);
        LayoutParams wrapperLP = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        );
        wrapperLP.topMargin = mWrapperMargin;
        wrapperLP.bottomMargin = mWrapperMargin;
        addView(mWrapperView, wrapperLP);
    }

    public void setTradeTimes(TradeTime[] tradeTimes) {
        mTradeTimes = tradeTimes;
        refresh();
    }

    /**
     * Counting first guarantees a row exists for each entry before the content pass indexes into
     * the pool.
     */
    private void refresh() {
        refreshCacheViewCount();
        refreshCacheViewContent();
    }

    private void refreshCacheViewContent() {
        if (mTradeTimes != null) {
            for (int i = 0; i < mCacheView.size(); i++) {
                TradeDetailItemView tradeDetailItemView = mCacheView.get(i);
                // Only row 0 shows the section label; all other rows get an empty left cell.
                if (i == 0) {
                    tradeDetailItemView.setLeftText(R.string.statement_trade_time_detail);
                } else {
                    tradeDetailItemView.setLeftText("");
                }
                if (i < mTradeTimes.length && mTradeTimes[i] != null) {
                    // Stays empty if parsing fails, so a bad time leaves the middle cell blank
                    // while the row itself still shows.
                    String time = "";
                    // Long.parseLong throws NumberFormatException for a null or non-numeric time,
                    // which the catch logs; scaling by 1000 turns a value such as 60 into 60000
                    // before formatting.
                    try {
                        // time is given in seconds
                        time = Util.msTime2YMDPoint(Long.parseLong(mTradeTimes[i].time) * 1000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tradeDetailItemView.setMidText(time);
                    // The amount string is shown exactly as received, with no formatting.
                    tradeDetailItemView.setRightText(mTradeTimes[i].total_amount);
                    Util.showView(tradeDetailItemView);
                } else {
                    Util.hideView(tradeDetailItemView);
                }

            }
        }
    }

    private void refreshCacheViewCount() {
        if (mTradeTimes != null) {
            // Zero or negative when the pool already covers the array, so nothing is added; a pool
            // of 2 with 5 entries gives 3 new rows.
            int diff = mTradeTimes.length - mCacheView.size();
            for (int i = 0; i < diff; i++) {
                TradeDetailItemView tradeDetailItemView = new TradeDetailItemView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first pooled row gets no top margin; each later row is spaced from the
                // previous one by mItemIntervalV.
                if (mCacheView.size() != 0) {
                    layoutParams.topMargin = mItemIntervalV;
                }

                mCacheView.add(tradeDetailItemView);
                mWrapperView.addView(tradeDetailItemView, layoutParams);
            }
        }
    }

}
