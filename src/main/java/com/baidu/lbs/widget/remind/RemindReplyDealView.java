/*
 * Shows one reminder reply by stacking two child views and making exactly one of them visible.
 * setRemindReply stores the reply, its position and the last position, and then refresh passes the
 * reply and position to both children. It shows the to-deal child only when reply_type is "0" and
 * the position equals the last position; otherwise it shows the dealed child. A null reply leaves
 * both children unchanged.
 */
package com.baidu.lbs.widget.remind;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.lbs.net.type.RemindReply;
import com.baidu.lbs.util.Util;

public class RemindReplyDealView extends FrameLayout {

    public RemindReplyDealView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public RemindReplyDealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private RemindReplyDealedView mDealedView;
    private RemindReplyToDealView mToDealView;
    private Context mContext;

    private RemindReply mRemindReply;

    private int mIndex;
    private int mMaxIndex;

    private void init() {
        mToDealView = new RemindReplyToDealView(mContext);
        mDealedView = new RemindReplyDealedView(mContext);
        // Both children share this params instance: full width and content height.
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mDealedView, params);
        // Added after the dealed view, so it is drawn on top when both are visible.
        addView(mToDealView, params);
    }

    private void refresh() {
        // With no reply set, nothing changes and the children keep their earlier content.
        if (mRemindReply != null) {
            // Both children always get the current data, so whichever child is shown is up to
            // date.
            mToDealView.setRemindReply(mRemindReply, mIndex);
            mDealedView.setRemindReply(mRemindReply, mIndex);
            // Only the latest, still unanswered reminder can be dealt with
            if ("0".equals(mRemindReply.reply_type) && mIndex == mMaxIndex) {
                showToDealView();
            } else {
                // For example, reply_type "0" at index 2 with maxIndex 3 lands here, and the
                // dealed view shows its need-deal text instead of a button.
                showDealedView();
            }
        }
    }

    private void showDealedView() {
        Util.showView(mDealedView);
        Util.hideView(mToDealView);
    }

    private void showToDealView() {
        Util.showView(mToDealView);
        Util.hideView(mDealedView);
    }

    public void setDividerVisibility(int visibility) {
        // Forwarded to both children so the divider matches whichever one is visible.
        mDealedView.setDividerVisibility(visibility);
        mToDealView.setDividerVisibility(visibility);
    }

    public void setRemindReply(RemindReply reply, int index, int maxIndex) {
        mRemindReply = reply;
        mIndex = index;
        mMaxIndex = maxIndex;
        refresh();
    }

}
