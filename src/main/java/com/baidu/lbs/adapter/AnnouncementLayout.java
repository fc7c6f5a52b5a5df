/*
 * An announcement card. It shows the item's content in one TextView under the shared title bar,
 * capped at three lines with a trailing ellipsis, and hides the container when there is no
 * content.
 */
package com.baidu.lbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.FirstPageDataItem;
import com.baidu.lbs.util.Util;

public class AnnouncementLayout extends AbsFirstPagePushDataLayout {

    private TextView mContentView;

    public AnnouncementLayout(Context context) {
        super(context);
    }

    public AnnouncementLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AnnouncementLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void setContentData(FirstPageDataItem item) {
        // The TextView is built once and reused. This works because setData empties mContainer
        // before each call, and a view can have only one parent at a time.
        if (mContentView == null) {
            mContentView = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mContentView.setLayoutParams(params);
            mContentView.setEllipsize(TextUtils.TruncateAt.END);
            mContentView.setMaxLines(3);
            // The 5dp top padding is converted to pixels for the screen density; setTextSize(14)
            // uses the default sp unit.
            mContentView.setPadding(0, Util.dip2px(mContext, 5), 0, 0);
            mContentView.setTextColor(mContext.getResources().getColor(R.color.se1_content));
            mContentView.setTextSize(14);
        }

        mContainer.addView(mContentView);
        if (item.hasContent()) {
            mContentView.setText(item.content);
            Util.showView(mContainer);
        } else {
            // With no content the whole container is hidden, though the TextView stays attached
            // with its old text.
            Util.hideView(mContainer);
        }
    }

}
