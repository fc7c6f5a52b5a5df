/*
 * Shows a tab title cell from a TitleItem: an icon above the title text, plus a count badge beside
 * it. init inflates the title_item layout and caches both title colours and the icon padding.
 * setTitleItem stores the item and redraws the text and the badge. setSelected only switches the
 * title colour.
 */
package com.baidu.lbs.widget.pager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;

public class TitleItemView extends FrameLayout {
    private Context mContext;
    private TextView mCount;
    private int mDrawablePadding;
    private TitleItem mItem;
    private int mTextColorNormal;
    private int mTextColrSelected;
    private TextView mTv;

    public TitleItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public TitleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // Both colours are read once here so that setSelected can switch between them without
        // another resource lookup.
        mTextColorNormal = mContext.getResources().getColor(R.color.pager_title_n);
        mTextColrSelected = mContext.getResources().getColor(R.color.pager_title_s);
        mDrawablePadding = mContext.getResources().getDimensionPixelSize(R.dimen.pager_title_drawable_padding);
        // The layout is inflated without a root and then added with wrap_content size and centre
        // gravity, so its content stays centred in this frame.
        View view = View.inflate(mContext, R.layout.title_item, null);
        mTv = (TextView) view.findViewById(R.id.title_item_tv);
        mCount = (TextView) view.findViewById(R.id.title_item_count);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(view, params);
    }

    private void refresh() {
        refreshTv();
        refreshCount();
    }

    private void refreshCount() {
        // Until setTitleItem gives a non-null item, nothing changes.
        if (mItem == null)
            return;

        // INVISIBLE rather than GONE keeps the badge's space, so the title does not shift when the
        // count reaches zero.
        if (mItem.count == 0) {
            mCount.setVisibility(INVISIBLE);
        } else {
            mCount.setVisibility(VISIBLE);
        }
        // Counts under 10 get the com_bg_hint_c background and the larger font, so 7 shows "7".
        // From 10 up, the smaller font is used: 42 shows "42" and 150 shows "99+".
        if (mItem.count < 10) {
            mCount.setBackgroundResource(R.drawable.com_bg_hint_c);
            mCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_size_28));
            mCount.setText(mItem.count + "");
        } else {
            mCount.setBackgroundResource(R.drawable.com_bg_hint_s);
            mCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_size_24));
            if (mItem.count < 100)
                mCount.setText(mItem.count + "");
            else {
                mCount.setText("99+");
            }
        }
    }

    private void refreshTv() {
        if (mItem == null)
            return;

        mTv.setText(mItem.title);
        Drawable drawable = mContext.getResources().getDrawable(mItem.iconResid);
        // setCompoundDrawables draws only a drawable whose bounds are already set, so they are set
        // to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Placing the drawable in the top slot puts the icon above the title.
        mTv.setCompoundDrawables(null, drawable, null, null);
        mTv.setCompoundDrawablePadding(mDrawablePadding);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            mTv.setTextColor(mTextColrSelected);
        } else {
            mTv.setTextColor(mTextColorNormal);
        }
    }

    /**
     * A null item leaves the view as it is, because both refresh steps return early.
     */
    public void setTitleItem(TitleItem item) {
        this.mItem = item;
        refresh();
    }

}
