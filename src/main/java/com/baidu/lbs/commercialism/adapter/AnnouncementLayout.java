/*
 * Announcement card that shows an item's text body under the shared title bar in a single
 * TextView, built on first use and reused afterwards. The base setData empties the container
 * before calling setContentData, which re-adds that same TextView. The container is then shown
 * when the item has content and hidden otherwise.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.FirstPageDataItem;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AnnouncementLayout extends AbsFirstPagePushDataLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView mContentView;

    public AnnouncementLayout(Context context) {
        super(context);
    }

    public AnnouncementLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnnouncementLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds the text view lazily, re-adds it to the emptied container, then sets its text and the
     * container's visibility; data is non-null here because the base setData skips null items.
     */
    @Override // com.baidu.lbs.commercialism.adapter.AbsFirstPagePushDataLayout
    void setContentData(FirstPageDataItem data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1052, new Class[]{FirstPageDataItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 1052, new Class[]{FirstPageDataItem.class}, Void.TYPE);
            return;
        }
        if (this.mContentView == null) {
            this.mContentView = new TextView(this.mContext);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the full container width, and only as
            // tall as the text.
            LinearLayout.LayoutParams mContentLayoutParams = new LinearLayout.LayoutParams(-1, -2);
            this.mContentView.setLayoutParams(mContentLayoutParams);
            // Long text is cut at three lines and ends in an ellipsis.
            this.mContentView.setEllipsize(TextUtils.TruncateAt.END);
            this.mContentView.setMaxLines(3);
            // Only top padding is set: 5dp converted to pixels for the screen density.
            this.mContentView.setPadding(0, Util.dip2px(this.mContext, 5.0f), 0, 0);
            this.mContentView.setTextColor(this.mContext.getResources().getColor(R.color.common_item_text_subtitle));
            // The one-argument setTextSize uses scaled pixels, so this is 14sp.
            this.mContentView.setTextSize(14.0f);
        }
        this.mContainer.addView(this.mContentView);
        // Without content the old text stays in the view, but the whole container is hidden.
        if (data.hasContent()) {
            this.mContentView.setText(data.content);
            Util.showView(this.mContainer);
            return;
        }
        Util.hideView(this.mContainer);
    }
}
