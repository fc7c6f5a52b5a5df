/*
 * Shows a list of account lines, each a title joined to its content, or a single placeholder line
 * when there is no data. A FrameLayout holds two children built in init: a vertical LinearLayout
 * of reused TextViews and the placeholder TextView. setAccountInfo stores the array and calls
 * refresh. refresh first grows the row pool to the array length, then fills or hides each pooled
 * row, then chooses which of the two children is visible. Rows are only ever added, never removed,
 * so a later shorter array hides the spare rows instead of deleting them.
 */
package com.baidu.lbs.widget.statement;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.AccountInfo;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;

public class AccountInfoView extends FrameLayout {

    private int mItemIntervalV;
    private AccountInfo[] mAccountInfos;
    /**
     * Pool of rows in the same order as the wrapper's children; row i shows mAccountInfos[i], and
     * the list only grows.
     */
    private List<TextView> mCacheView = new ArrayList<TextView>();
    private int mWrapperMargin;

    private int mTextSize;
    private int mTextColor;
    private LinearLayout mWrapperView;
    private int mEmptyHeight;
    private TextView mEmptyView;

    private Context mContext;

    public AccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public AccountInfoView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Size is applied in pixels because getDimensionPixelSize already converted the dimension; the
     * default sp unit would scale it a second time.
     */
    private TextView createTextView() {
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        textView.setTextColor(mTextColor);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    private void init() {
        Resources resources = mContext.getResources();
        mTextColor = resources.getColor(R.color.gray_light);
        mTextSize = resources.getDimensionPixelSize(R.dimen.text_account_info);
        mWrapperMargin = resources.getDimensionPixelSize(R.dimen.view_padding_vertical);
        mItemIntervalV = resources.getDimensionPixelSize(R.dimen.view_padding_vertical);
        mEmptyHeight = resources.getDimensionPixelSize(R.dimen.item_height_default);

        mWrapperView = new LinearLayout(mContext);
        mWrapperView.setOrientation(LinearLayout.VERTICAL);
        LayoutParams wrapperLP = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        );
        wrapperLP.topMargin = mWrapperMargin;
        wrapperLP.bottomMargin = mWrapperMargin;
        addView(mWrapperView, wrapperLP);

        mEmptyView = createTextView();
        mEmptyView.setText(R.string.statement_no_trade_data);
        LayoutParams emptyLP = new LayoutParams(
                LayoutParams.MATCH_PARENT, mEmptyHeight);
        addView(mEmptyView, emptyLP);
    }

    public void setAccountInfo(AccountInfo[] accountInfos) {
        mAccountInfos = accountInfos;
        refresh();
    }

    private void refresh() {
        refreshCacheViewCount();
        refreshCacheViewContent();

        // For a null array the content pass changed nothing, and for an empty array it hid every
        // pooled row; either way the wrapper is hidden and only the placeholder shows.
        if (mAccountInfos == null || mAccountInfos.length == 0) {
            Util.showView(mEmptyView);
            Util.hideView(mWrapperView);
        } else {
            Util.showView(mWrapperView);
            Util.hideView(mEmptyView);
        }
    }

    private void refreshCacheViewContent() {
        if (mAccountInfos != null) {
            for (int i = 0; i < mCacheView.size(); i++) {
                TextView textView = mCacheView.get(i);
                // Indices past the array end, or null entries, hide their row: a pool of 3 with a
                // 2-element array shows rows 0 and 1 and hides row 2. StringBuffer appends a null
                // title or content as the text null.
                if (i < mAccountInfos.length && mAccountInfos[i] != null) {
                    textView.setText(new StringBuffer().append(mAccountInfos[i].title).append(mAccountInfos[i].content).toString());
                    Util.showView(textView);
                } else {
                    Util.hideView(textView);
                }
            }
        }
    }

    private void refreshCacheViewCount() {
        if (mAccountInfos != null) {
            // Zero or negative when the pool is already big enough, so the loop then adds nothing;
            // a pool of 3 and an array of 5 gives diff 2 and two new rows.
            int diff = mAccountInfos.length - mCacheView.size();
            for (int i = 0; i < diff; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every row but the wrapper's first child gets a top gap, so the gap only ever
                // sits between rows.
                if (mWrapperView.getChildCount() != 0) {
                    layoutParams.topMargin = mItemIntervalV;
                }
                TextView textView = createTextView();
                mCacheView.add(textView);
                mWrapperView.addView(textView, layoutParams);
            }
        }
    }
}
