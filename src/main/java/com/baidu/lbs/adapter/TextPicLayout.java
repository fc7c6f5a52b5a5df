/*
 * Fills the container of a first-page push item with an optional text block and an image. The text
 * view and image view are built in code the first time setContentData runs and are kept in fields.
 * Each call then updates their content and appends both to mContainer, which comes from
 * AbsFirstPagePushDataLayout.
 */
package com.baidu.lbs.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.FirstPageDataItem;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;

public class TextPicLayout extends AbsFirstPagePushDataLayout {
    private TextView mContentView;
    private ImageView mImageView;

    public TextPicLayout(Context context) {
        super(context);
    }

    public TextPicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextPicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void setContentData(FirstPageDataItem item) {
        // Both views are created lazily and kept, so later calls reuse the same instances. The
        // text is capped at 3 lines with a trailing ellipsis, and the 5 dp top padding sets it
        // apart from the header above.
        if (mContentView == null) {
            mContentView = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mContentView.setLayoutParams(layoutParams);
            mContentView.setEllipsize(TextUtils.TruncateAt.END);
            mContentView.setMaxLines(3);
            mContentView.setPadding(0, Util.dip2px(mContext, 5), 0, 0);
            mContentView.setTextColor(mContext.getResources().getColor(R.color.content));
            mContentView.setTextSize(14);
        }
        if (mImageView == null) {
            mImageView = new ImageView(mContext);
            // The image fills the width at a fixed 111 dp height. FIT_XY stretches any image to
            // fill that box whatever its aspect ratio.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, Util.dip2px(mContext, 111));
            mImageView.setLayoutParams(layoutParams);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageView.setPadding(0, Util.dip2px(mContext, 5), 0, 0);
            mImageView.setImageResource(R.drawable.default_main_list);
        }
        // With no content the text view is hidden rather than skipped, so the same instance stays
        // in the container and can be shown again on a later call.
        if (item.hasContent()) {
            mContentView.setText(item.content);
            Util.showView(mContentView);
        } else {
            Util.hideView(mContentView);
        }
        // With no image URL, the view is reset to the placeholder, and it is still added below.
        if (item.hasImg()) {
            // The default_main_list drawable serves as both the loading placeholder and the error
            // image, so a failed load looks the same as an item with no image.
            GlideUtils.glideLoader(mContext, item.img_url, R.drawable.default_main_list, R.drawable.default_main_list,
                    mImageView);
        } else {
            mImageView.setImageResource(R.drawable.default_main_list);
        }
        // The text view is added before the image, so in the container the text appears above the
        // picture.
        mContainer.addView(mContentView);
        mContainer.addView(mImageView);
    }
}
