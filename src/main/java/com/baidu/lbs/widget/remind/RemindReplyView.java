/*
 * Keeps a vertical stack of RemindReplyDealView rows in step with an array of RemindReply entries.
 * setRemindReplys stores the array, and refresh first grows the row cache to the array length,
 * then fills the rows. Rows are never removed, so rows left over from a longer earlier array are
 * only hidden. A null array leaves the current rows as they are.
 */
package com.baidu.lbs.widget.remind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.RemindReply;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;

public class RemindReplyView extends LinearLayout {
    private RemindReply[] mRemindReplys;
    private Context mContext;
    /**
     * Rows created so far, in display order. It only grows, so its size is the largest array
     * length seen.
     */
    private List<RemindReplyDealView> mCacheDealView = new ArrayList<RemindReplyDealView>();

    public RemindReplyView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public RemindReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.white);
    }

    /**
     * 刷新视图
     */
    private void refresh() {
        // Count must run first so that every index below the array length has a row to fill.
        refreshCacheViewCount();
        refreshCacheViewContent();
    }

    /**
     * 刷新缓存的视图的内容
     */
    private void refreshCacheViewContent() {
        if (mRemindReplys != null) {
            for (int i = 0; i < mCacheDealView.size(); i++) {
                RemindReplyDealView dealView = mCacheDealView.get(i);
                // For example, with 5 cached rows and 3 replies, rows 0 to 2 get replies 1 to 3 of
                // 3 and row 2 hides its divider, while rows 3 and 4 are hidden.
                if (i < mRemindReplys.length) {
                    dealView.setRemindReply(mRemindReplys[i], i + 1, mRemindReplys.length);
                    if (i == mRemindReplys.length - 1) {
                        dealView.setDividerVisibility(View.INVISIBLE);
                    } else {
                        dealView.setDividerVisibility(View.VISIBLE);
                    }
                    Util.showView(dealView);
                } else {
                    Util.hideView(dealView);
                }
            }
        }
    }

    /**
     * 刷新缓存视图的数量
     */
    private void refreshCacheViewCount() {
        if (mRemindReplys != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // This is zero or negative when enough rows already exist, so the loop adds nothing.
            int shouldAddSize = mRemindReplys.length - mCacheDealView.size();
            for (int i = 0; i < shouldAddSize; i++) {
                RemindReplyDealView dealView = new RemindReplyDealView(mContext);
                mCacheDealView.add(dealView);
                addView(dealView, params);
            }
        }
    }

    /**
     * 设置操作记录
     *
     * @param remindReplys 操作记录
     */
    public void setRemindReplys(RemindReply[] remindReplys) {
        this.mRemindReplys = remindReplys;
        refresh();
    }
}
