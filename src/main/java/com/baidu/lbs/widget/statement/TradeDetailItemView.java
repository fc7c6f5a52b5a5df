/*
 * Lays out one row of three text cells for the statement screens: a left label, a middle value and
 * a right-aligned value, all with one text size and one fixed color. init builds the three
 * TextViews once, and the paired setters change each cell's text either by string resource id or
 * by plain string.
 */
package com.baidu.lbs.widget.statement;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.R;

public class TradeDetailItemView extends RelativeLayout {
    private int mTextSize;
    private int mTextColor;
    private Context mContext;
    private TextView mLeftTv;
    private TextView mMidTv;
    private TextView mRightTv;

    public TradeDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public TradeDetailItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private TextView createTextView() {
        TextView textView = new TextView(mContext);
        // Pixel unit matches getDimensionPixelSize, which already returned pixels; the default sp
        // unit would scale the size again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        textView.setTextColor(mTextColor);
        return textView;
    }

    private void init() {
        Resources resources = mContext.getResources();

        // A fixed opaque ARGB color literal, not read from resources like the text size.
        mTextColor = 0xff999999;
        mTextSize = resources.getDimensionPixelSize(R.dimen.text_tangram_item);

        mLeftTv = createTextView();
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        addView(mLeftTv, leftLp);

        mMidTv = createTextView();
        LayoutParams midLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The middle cell has no rule tying it to the left cell, so its horizontal place comes
        // only from this left margin measured from the parent's left edge.
        midLp.leftMargin = resources.getDimensionPixelSize(R.dimen.site_config_image_margin_right);
        midLp.rightMargin = resources.getDimensionPixelSize(R.dimen.site_config_image_padding);
        addView(mMidTv, midLp);

        mRightTv = createTextView();
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Pins the right cell to the parent's right edge, independent of the other two cells.
        rightLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(mRightTv, rightLp);
    }

    /**
     * The int overloads take a string resource id, not a number to display.
     */
    public void setLeftText(int resid) {
        mLeftTv.setText(resid);
    }

    public void setLeftText(String str) {
        mLeftTv.setText(str);
    }

    public void setMidText(int resid) {
        mMidTv.setText(resid);
    }

    public void setMidText(String str) {
        mMidTv.setText(str);
    }

    public void setRightText(int resid) {
        mRightTv.setText(resid);
    }

    public void setRightText(String str) {
        mRightTv.setText(str);
    }
}
