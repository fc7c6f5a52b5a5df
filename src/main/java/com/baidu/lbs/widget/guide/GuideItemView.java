/*
 * Shows one guide page. init inflates view_guide_item into this frame and keeps its image and text
 * views, and setGuideItem stores the data that refresh then applies.
 */
package com.baidu.lbs.widget.guide;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 新手引导页
 */
public class GuideItemView extends FrameLayout {
    private Context mContext;
    private GuideItem mGuideItem;
    private TextView mTextView;
    private ImageView mImageView;

    public GuideItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public GuideItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout to the frame, so both lookups
        // search inside it.
        View view = View.inflate(mContext, R.layout.view_guide_item, this);
        mImageView = (ImageView) view.findViewById(R.id.iv_guide);
        mTextView = (TextView) view.findViewById(R.id.tv_experience);
    }

    public void setGuideItem(GuideItem item) {
        mGuideItem = item;
        refresh();
    }

    private void refresh() {
        // A null item leaves the views as they were.
        if (mGuideItem != null) {
            mImageView.setBackgroundResource(mGuideItem.drawableId);
            if (mGuideItem.isBtnVisible) {
                mTextView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift between pages.
                mTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setOnExperienceClickListener(OnClickListener listener) {
        mTextView.setOnClickListener(listener);
    }
}
