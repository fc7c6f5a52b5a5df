/*
 * Renders one sub-item line: a single TextView showing the item's name followed by its count. The
 * count is shown in one color when it is above one and in another otherwise. init builds the
 * TextView with a text size and color from resources, and each setProductSubItem call rebuilds its
 * text.
 */
package com.baidu.lbs.widget.product;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.ProductSubItem;

public class ProductNameSubView extends FrameLayout {

    private Context mContext;
    private ProductSubItem mProductSubItem;
    private TextView mName;
    private int mSize;
    private int mColor;

    public ProductNameSubView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductNameSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        Resources res = mContext.getResources();
        // Uses a pixel size from resources, matched by COMPLEX_UNIT_PX below so it is not scaled
        // again.
        mSize = res.getDimensionPixelSize(R.dimen.font_size_40);
        mColor = res.getColor(R.color.com_text_color_z);

        mName = new TextView(mContext);
        mName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSize);
        mName.setTextColor(mColor);
        addView(mName);
    }

    /**
     * A null item leaves the previous text on screen. The name is HTML-encoded before it joins the
     * markup, so a name like "A&B" becomes "A&amp;B" and shows literally rather than being read as
     * tags. String.valueOf turns a null name into the text "null".
     */
    private void refresh() {
        if (mProductSubItem != null) {
            StringBuffer sb = new StringBuffer();
            sb.append(TextUtils.htmlEncode(String.valueOf(mProductSubItem.name)));
            // A number of 2 or more gets the first font color, and 1, 0 or a negative number gets
            // the second. In both cases two spaces go before the number.
            if (mProductSubItem.number > 1) {
                sb.append("<font color=\"#f24f39\">");
                sb.append("  ");
                sb.append(mProductSubItem.number);
                sb.append("</font>");
            } else {
                sb.append("<font color=\"#666666\">");
                sb.append("  ");
                sb.append(mProductSubItem.number);
                sb.append("</font>");
            }
            mName.setText(Html.fromHtml(sb.toString()));

        }
    }

    public void setProductSubItem(ProductSubItem item) {
        mProductSubItem = item;
        refresh();
    }
}
