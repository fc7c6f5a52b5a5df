/*
 * A frame layout holding one text view, built in code and styled from a resource dimension and
 * colour, that shows a given string after a fixed "UPC " prefix.
 */
package com.baidu.lbs.widget.product;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;

public class ProductNameUpcView extends FrameLayout {

    private TextView mUPCView;

    private int mSize;

    private int mColor;

    private Context mContext;

    public ProductNameUpcView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductNameUpcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        Resources resources = mContext.getResources();
        mSize = resources.getDimensionPixelSize(R.dimen.font_size_40);
        mColor = resources.getColor(R.color.com_text_color_n);

        mUPCView = new TextView(mContext);
        mUPCView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSize);
        mUPCView.setTextColor(mColor);
        addView(mUPCView);
    }

    public void setUPC(String data) {
        // Each call replaces the shown text; a null argument shows as "UPC null" through string
        // concatenation.
        mUPCView.setText("UPC " + data);
    }

}
