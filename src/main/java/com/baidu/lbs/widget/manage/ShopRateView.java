/*
 * Horizontal row that shows a level as a run of icons followed by an "LV" label. setLevel stores
 * the level and calls refresh, which clears the row and rebuilds it: levels 1–3 draw that many
 * stars, 4–6 planes, 7–9 diamonds and 10–12 crowns. init, called by both constructors, reads the
 * gaps, paddings, text size and color once. Until setLevel is called the row has no children.
 */
package com.baidu.lbs.widget.manage;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopRateView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for resources and to create each child view.
     */
    private Context mContext;
    /**
     * Left gap in pixels before each icon after the first.
     */
    private int mIntervalIv;
    /**
     * Left gap in pixels before the label.
     */
    private int mIntervalTv;
    /**
     * 0 until setLevel is called.
     */
    private int mLevel;
    private int mTextColor;
    private int mTextLeftPadding;
    private int mTextSize;
    private int mTextTopPadding;

    public ShopRateView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ShopRateView(Context context, AttributeSet attr) {
        super(context, attr);
        this.mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7555, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7555, new Class[0], Void.TYPE);
            return;
        }
        setOrientation(LinearLayout.HORIZONTAL);
        // All sizes become pixels here; refresh uses them unchanged.
        Resources res = this.mContext.getResources();
        this.mIntervalIv = res.getDimensionPixelSize(R.dimen.spacing_16);
        this.mIntervalTv = res.getDimensionPixelSize(R.dimen.spacing_24);
        this.mTextSize = res.getDimensionPixelSize(R.dimen.font_large);
        this.mTextColor = res.getColor(R.color.font_color_new_white);
        this.mTextTopPadding = res.getDimensionPixelSize(R.dimen.spacing_8);
        this.mTextLeftPadding = res.getDimensionPixelSize(R.dimen.spacing_12);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7556, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7556, new Class[0], Void.TYPE);
            return;
        }
        ImageView iv;
        // Clearing first makes each call replace the row instead of appending to it.
        removeAllViews();
        android.widget.LinearLayout.LayoutParams firstIconParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        android.widget.LinearLayout.LayoutParams iconParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only icons after the first get this left gap; the first uses firstIconParams, which has no
        // margin.
        iconParams.leftMargin = this.mIntervalIv;
        int i;
        // Band 1–3: the count is the level itself, e.g. level 2 gives two stars.
        if (this.mLevel > 0 && this.mLevel <= 3) {
            for (i = 0; i < this.mLevel; i++) {
                iv = new ImageView(this.mContext);
                iv.setImageResource(R.drawable.ic_pop_star_yellow);
                if (i == 0) {
                    addView(iv, firstIconParams);
                } else {
                    addView(iv, iconParams);
                }
            }
        } else if (this.mLevel >= 4 && this.mLevel <= 6) {
            // Count is the level minus 3, e.g. level 5 gives two planes.
            i = this.mLevel - 3;
            for (int m = 0; m < i; m++) {
                iv = new ImageView(this.mContext);
                iv.setImageResource(R.drawable.ic_pop_plane_yellow);
                if (m == 0) {
                    addView(iv, firstIconParams);
                } else {
                    addView(iv, iconParams);
                }
            }
        } else if (this.mLevel >= 7 && this.mLevel <= 9) {
            // Count is the level minus 6, e.g. level 7 gives one diamond.
            i = this.mLevel - 6;
            for (int j = 0; j < i; j++) {
                iv = new ImageView(this.mContext);
                iv.setImageResource(R.drawable.ic_pop_diamond_yellow);
                if (j == 0) {
                    addView(iv, firstIconParams);
                } else {
                    addView(iv, iconParams);
                }
            }
        } else if (this.mLevel >= 10 && this.mLevel <= 12) {
            // Count is the level minus 9, e.g. level 12 gives three crowns.
            i = this.mLevel - 9;
            for (int n = 0; n < i; n++) {
                iv = new ImageView(this.mContext);
                iv.setImageResource(R.drawable.ic_pop_crown_yellow);
                if (n == 0) {
                    addView(iv, firstIconParams);
                } else {
                    addView(iv, iconParams);
                }
            }
        }
        // Reached for any level; at 0, below 0 or above 12 no icon is added and the label is the
        // only child, still with its left gap.
        android.widget.LinearLayout.LayoutParams levelParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        levelParams.leftMargin = this.mIntervalTv;
        TextView tv = new TextView(this.mContext);
        tv.setBackgroundResource(R.drawable.bg_pop_level);
        tv.setPadding(this.mTextLeftPadding, this.mTextTopPadding, this.mTextLeftPadding, this.mTextTopPadding);
        // mTextSize is already in pixels and a scaled unit would enlarge it again.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mTextSize);
        tv.setTextColor(this.mTextColor);
        // The raw level is shown, e.g. "LV5" after two planes.
        tv.setText("LV" + this.mLevel);
        addView(tv, levelParams);
    }

    public void setLevel(int level) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 7554, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 7554, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Every call rebuilds all children, even when the level is unchanged.
        this.mLevel = level;
        refresh();
    }
}
