/*
 * Fills three text lines for a reminder reply: a header with its ordinal and creation time, a
 * reply-time line and a content line. setRemindReply stores the reply and index, then refresh runs
 * the three refresh methods in turn. Each of these reads mRemindReply and does nothing when it is
 * null. When reply_type is "0", the content is a fixed need-deal string and the time line is
 * blank. Any other type shows a reply label followed by reply_msg, plus the reply time. Both time
 * fields hold seconds as strings and are converted to milliseconds before formatting.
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
import com.baidu.lbs.util.Util;

public class RemindReplyDealedView extends FrameLayout {

    public RemindReplyDealedView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public RemindReplyDealedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private final String TAG = RemindReplyDealedView.class.getName();

    private TextView mReplyIndex;
    private TextView mReplyTime;
    private TextView mReplyContent;
    private Context mContext;
    private View mDividerView;

    private RemindReply mRemindReply;

    private int mIndex;

    private void init() {
        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below find them inside it.
        View view = View.inflate(mContext, R.layout.mtn_remind_reply_dealed_layout, this);
        mReplyIndex = (TextView) view.findViewById(R.id.remind_reply_index);
        mReplyTime = (TextView) view.findViewById(R.id.remind_reply_time);
        mReplyContent = (TextView) view.findViewById(R.id.remind_reply_content);
        mDividerView = view.findViewById(R.id.remind_reply_divider);
    }

    private void refresh() {
        refreshReplyIndex();
        refreshReplyTime();
        refreshReplyContent();
    }

    private void refreshReplyContent() {
        if (mRemindReply != null) {
            // Reply type "0" means no reply text exists yet, so a fixed prompt replaces reply_msg.
            if ("0".equals(mRemindReply.reply_type)) {
                String content = mContext.getResources().getString(R.string.remind_reply_need_deal_text);
                mReplyContent.setText(content);
            } else {
                StringBuffer contentBuffer = new StringBuffer();
                contentBuffer.append(mContext.getResources().getString(R.string.remind_reply_merchant_reply));
                contentBuffer.append(mRemindReply.reply_msg);
                mReplyContent.setText(contentBuffer.toString());
            }
        }
    }

    private void refreshReplyIndex() {
        if (mRemindReply != null) {
            StringBuffer indexBuffer = new StringBuffer();
            // The index is passed to the format string as given, with no offset added.
            indexBuffer.append(String.format(mContext.getResources().getString(R.string.what_time_format), mIndex));
            indexBuffer.append(" ");
            // Defaults to 0, so a null or unparsable create_time formats as epoch time 0 instead
            // of failing.
            long createLong = 0L;
            try {
                // A parse failure here is swallowed without logging, unlike the reply time below.
                createLong = Long.parseLong(mRemindReply.create_time);
            } catch (Exception e) {
                // ignore
            }
            // Seconds become milliseconds: a create_time of "1500" gives 1500000 ms before
            // formatting.
            indexBuffer.append(Util.msTime2HMColon(createLong * 1000));
            mReplyIndex.setText(indexBuffer.toString());
        }
    }

    private void refreshReplyTime() {
        if (mRemindReply != null) {
            if ("0".equals(mRemindReply.reply_type)) {
                // Cleared explicitly so that a reused view does not keep an earlier reply's time.
                mReplyTime.setText("");
            } else {
                StringBuffer timeBuffer = new StringBuffer();
                timeBuffer.append(mContext.getResources().getString(R.string.remind_reply_time));
                timeBuffer.append(" ");
                long replyLong = 0L;
                try {
                    replyLong = Long.parseLong(mRemindReply.reply_time);
                } catch (Exception e) {
                    // After the error is logged, replyLong stays 0, so the formatted time falls
                    // back to epoch 0.
                    SdLog.e(TAG, e.getLocalizedMessage());
                }
                timeBuffer.append(Util.msTime2HMColon(replyLong * 1000));
                mReplyTime.setText(timeBuffer.toString());
            }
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
