/*
 * Fills a first-page push card with two children built in code: a text block of at most three
 * lines and an image 111 units tall. setContentData creates both views on its first call and keeps
 * them in fields. It then sets the text and its visibility from the item, loads the image through
 * GlideUtils or falls back to the placeholder, and appends both views to the parent's mContainer.
 * The three constructors only forward to AbsFirstPagePushDataLayout.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.FirstPageDataItem;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TextPicLayout extends AbsFirstPagePushDataLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first setContentData call and reused afterwards, so the styling below runs
     * only once per layout.
     */
    private TextView mContentView;
    private ImageView mImageView;

    public TextPicLayout(Context context) {
        super(context);
    }

    public TextPicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextPicLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Views are appended text first, so the text sits above the image in mContainer.
     */
    @Override
    void setContentData(FirstPageDataItem item) {
        // If a Robust patch is registered for this method, it handles the item and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 1123, new Class[]{FirstPageDataItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 1123, new Class[]{FirstPageDataItem.class}, Void.TYPE);
            return;
        }
        if (mContentView == null) {
            mContentView = new TextView(mContext);
            // Full width, with height wrapping the text. With at most 3 lines and END ellipsize,
            // longer content is cut off with an ellipsis on the third line.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mContentView.setLayoutParams(params);
            mContentView.setEllipsize(TextUtils.TruncateAt.END);
            mContentView.setMaxLines(3);
            // 5 passes through Util.dip2px before it is used as top padding, the same gap the
            // image gets.
            mContentView.setPadding(0, Util.dip2px(mContext, 5), 0, 0);
            mContentView.setTextColor(mContext.getResources().getColor(R.color.cc5_text_color));
            // setTextSize with one argument uses sp units, so 14 scales with the user's font
            // setting.
            mContentView.setTextSize(14);
        }

        if (mImageView == null) {
            mImageView = new ImageView(mContext);
            // Fixed height of 111 passed through dip2px. FIT_XY stretches any loaded picture to
            // fill that box, ignoring its aspect ratio.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.dip2px(mContext, 111));
            mImageView.setLayoutParams(params);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageView.setPadding(0, Util.dip2px(mContext, 5), 0, 0);
            // Starts with the placeholder, so the box is not empty before the first load.
            mImageView.setImageResource(R.drawable.placeholder_layout);
        }

        // hasContent decides only visibility. A hidden text view is still appended to the
        // container below.
        if (item.hasContent()) {
            mContentView.setText(item.content);
            Util.showView(mContentView);
        } else {
            Util.hideView(mContentView);
        }

        // With no image URL, the view shows the placeholder. It is still added below.
        if (item.hasImg()) {
            // Both drawable arguments get placeholder_layout, so the drawables passed for a load
            // match the no-URL case.
            GlideUtils.glideLoader(mContext, item.img_url, R.drawable.placeholder_layout, R.drawable.placeholder_layout,mImageView);
        } else {
            mImageView.setImageResource(R.drawable.placeholder_layout);
        }

        mContainer.addView(mContentView);
        mContainer.addView(mImageView);
    }
}
