/*
 * Lists trade detail entries as TradeDetailItemView rows inside a vertical LinearLayout, with a
 * section label only on the first row. setTradeDetails stores the array and calls refresh. refresh
 * grows a pool of rows to the array length, then writes each entry's title into the middle cell
 * and its content into the right cell. Rows are never removed: those past the current array are
 * hidden, and a null array leaves every row as it was.
 */
package com.baidu.lbs.widget.statement;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.TradeDetail;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TradeDetailView extends FrameLayout {

    private int mItemIntervalV;
    private TradeDetail[] mTradeDetails;
    /**
     * Pooled rows, index-aligned with mTradeDetails; the list only grows.
     */
    private List<TradeDetailItemView> mCacheView = new ArrayList<TradeDetailItemView>();
    private int mWrapperMargin;

    private LinearLayout mWrapperView;

    private Context mContext;

    public TradeDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public TradeDetailView(Context context) {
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

    public void setTradeDetails(TradeDetail[] tradeDetails) {
        mTradeDetails = tradeDetails;
        refresh();
    }

    /**
     * The count pass must run before the content pass so every array entry already has a row to
     * fill.
     */
    private void refresh() {
        refreshCacheViewCount();
        refreshCacheViewContent();
    }

    private void refreshCacheViewContent() {
        if (mTradeDetails != null) {
            for (int i = 0; i < mCacheView.size(); i++) {
                TradeDetailItemView tradeDetailItemView = mCacheView.get(i);
                // Only row 0 carries the section label; every other row has its left cell set
                // empty.
                if (i == 0) {
                    tradeDetailItemView.setLeftText(R.string.statement_trade_total_detail);
                } else {
                    tradeDetailItemView.setLeftText("");
                }
                // Entries past the array end, or null ones, hide their row: with 4 pooled rows and
                // a 2-entry array, rows 0 and 1 show and rows 2 and 3 are hidden.
                if (i < mTradeDetails.length && mTradeDetails[i] != null) {
                    tradeDetailItemView.setMidText(mTradeDetails[i].title);
                    tradeDetailItemView.setRightText(mTradeDetails[i].content);
                    Util.showView(tradeDetailItemView);
                } else {
                    Util.hideView(tradeDetailItemView);
                }

            }
        }
    }

    private void refreshCacheViewCount() {
        if (mTradeDetails != null) {
            // Zero or negative when the pool is large enough, and then nothing is added; a pool of
            // 1 with 3 entries gives 2 new rows.
            int diff = mTradeDetails.length - mCacheView.size();
            for (int i = 0; i < diff; i++) {
                TradeDetailItemView tradeDetailItemView = new TradeDetailItemView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first pooled row gets no top margin; each later row is spaced from the one
                // above by mItemIntervalV.
                if (mCacheView.size() != 0) {
                    layoutParams.topMargin = mItemIntervalV;
                }

                mCacheView.add(tradeDetailItemView);
                mWrapperView.addView(tradeDetailItemView, layoutParams);
            }
        }
    }

}
