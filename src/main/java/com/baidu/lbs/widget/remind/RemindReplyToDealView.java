/*
 * Shows a reminder that still needs handling, with its ordinal and creation time, and a deal
 * button that opens a reply pop-up for the reminder's order. setRemindReply stores the reply and
 * index and redraws the header. Clicking the button records a "deal_remind" stat event, then calls
 * showRemindReplyPopWindow. That method does nothing until a reply is set, closes any earlier
 * pop-up and opens a new one with the reply's order id.
 */
package com.baidu.lbs.widget.remind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.net.type.RemindReply;
import com.baidu.lbs.pop.RemindReplyPopWindow;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

public class RemindReplyToDealView extends FrameLayout {

    public RemindReplyToDealView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public RemindReplyToDealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private final String TAG = RemindReplyToDealView.class.getName();

    private TextView mReplyIndex;
    private View mDividerView;
    View mDealBtn;
    Context mContext;

    private RemindReply mRemindReply;

    private int mIndex;
    private RemindReplyPopWindow mPopWindow;

    private void init() {
        View view = View.inflate(mContext, R.layout.mtn_remind_reply_to_deal_layout, this);
        mReplyIndex = (TextView) view.findViewById(R.id.remind_reply_to_deal_index);
        mDividerView = view.findViewById(R.id.remind_reply_to_deal_divider);
        mDealBtn = view.findViewById(R.id.remind_reply_deal_button);
        // Field initializers run before the constructor body, so mOnClickListener is already
        // assigned when init is called from a constructor.
        mDealBtn.setOnClickListener(mOnClickListener);
    }

    private void refresh() {
        if (mRemindReply != null) {
            StringBuffer indexBuffer = new StringBuffer();
            indexBuffer.append(String.format(mContext.getResources().getString(R.string.what_time_format), mIndex));
            indexBuffer.append(" ");
            // Defaults to 0, so a missing or bad create_time is logged and formats as epoch time
            // 0.
            long createLong = 0L;
            try {
                createLong = Long.parseLong(mRemindReply.create_time);
            } catch (Exception e) {
                SdLog.e(TAG, e.getLocalizedMessage());
            }
            // create_time is in seconds, so multiplying by 1000 gives the milliseconds the
            // formatter takes.
            indexBuffer.append(Util.msTime2HMColon(createLong * 1000));
            mReplyIndex.setText(indexBuffer.toString());
        }
    }

    private OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The identity check limits this listener to the deal button.
            if (v == mDealBtn) {
                StatService.onEvent(mContext, "deal_remind", "times");
                showRemindReplyPopWindow();
            }
        }
    };

    final void showRemindReplyPopWindow() {
        if (mRemindReply != null) {
            // Any pop-up still open is dismissed before its reference is replaced, so at most one
            // stays open from this view.
            dismissRemindReplyPopWindow();
            // The pop-up gets the root of this view's hierarchy rather than this view itself.
            mPopWindow = new RemindReplyPopWindow(mContext, getRootView());
            mPopWindow.setOrderId(mRemindReply.order_id);
            mPopWindow.show();
        }
    }

    private void dismissRemindReplyPopWindow() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }

    public void setDividerVisibility(int visibility) {
        mDividerView.setVisibility(visibility);
    }

    public void setRemindReply(RemindReply reply, int index) {
        mRemindReply = reply;
        mIndex = index;
        refresh();
    }

}
