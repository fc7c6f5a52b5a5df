/*
 * Lays out order labels as coloured tags that wrap onto as many rows as needed. setLabels measures
 * each label's rendered width and packs labels greedily into rows no wider than the screen width
 * minus the outer margin. It then builds one horizontal OrderLabelRowView per row, stacked
 * vertically. The inner row view reads the outer view's text size, paddings, gap and colours, so
 * measuring and rendering use the same dimensions.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderLabel;

import java.util.ArrayList;
import java.util.List;

public class OrderLabelView extends LinearLayout {

    /**
     * Rows produced by divideOrderLabels and read by refresh; cleared on every setLabels call.
     */
    private List<List<OrderLabel>> mOrderLabels = new ArrayList<List<OrderLabel>>();

    int mTextSize;
    int mTextPaddingH;
    int mTextPaddingV;
    /**
     * Horizontal gap between tags: counted when packing rows and applied as the left margin of
     * each tag after the first in a row.
     */
    int mIntervalH;
    /**
     * Loaded from the same dimension as mIntervalH; used only as the top margin between rows.
     */
    private int mIntervalV;

    int mColorOrange;
    int mColorGreen;
    int mColorRed;
    int mColorGrey;

    /**
     * Widest a row may be, set in init from the screen width.
     */
    private int mMaxRowWidth;
    Context mContext;

    public OrderLabelView(Context context) {
        super(context);
        mContext = context;

        init();
    }

    public OrderLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        init();
    }

    /**
     * Predicts a tag's width by measuring its name with a throwaway TextView's paint at mTextSize,
     * then adding the horizontal padding on both sides, as createTextView does. Returns 0 for a
     * null label.
     */
    private int calculateOrderLabelWidth(OrderLabel label) {
        int result = 0;
        if (label != null) {
            TextView tv = new TextView(mContext);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            result = (int) tv.getPaint().measureText(label.name) + mTextPaddingH * 2;
        }
        return result;
    }

    // Splits the labels into rows that each fit within mMaxRowWidth.
    private void divideOrderLabels(OrderLabel[] data) {
        mOrderLabels.clear();

        if (data == null || data.length == 0) {
            return;
        }

        List<OrderLabel> group = null;
        int w = 0;
        for (int i = 0; i < data.length; i++) {
            OrderLabel model = data[i];
            if (model != null) {
                // Tentatively add this tag plus the gap before it to the current row's width.
                w += mIntervalH + calculateOrderLabelWidth(model);
                // Open a new row for the first tag or on overflow; the new row's width is just
                // this tag, with no leading gap. With a max of 300, widths of 100 and a gap of 10,
                // the width runs 100, 210, then 320 > 300, so the third tag opens a row at 100. A
                // tag wider than the max still gets a row of its own.
                if (group == null || w > mMaxRowWidth) {
                    w = calculateOrderLabelWidth(model);
                    group = new ArrayList<OrderLabel>();
                    mOrderLabels.add(group);
                }
                group.add(model);
            }
        }
    }

    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);

        Resources res = mContext.getResources();
        mTextSize = res.getDimensionPixelSize(R.dimen.tag_textsize);
        mTextPaddingH = res.getDimensionPixelSize(R.dimen.tag_textpadding_h);
        mTextPaddingV = res.getDimensionPixelSize(R.dimen.tag_textpadding_v);
        mIntervalH = res.getDimensionPixelSize(R.dimen.tag_gap);
        mIntervalV = res.getDimensionPixelSize(R.dimen.tag_gap);
        int margin = res.getDimensionPixelSize(R.dimen.tag_margin_out);
        // Assumes the view spans the screen minus an outer margin on each side; a 1080 px screen
        // with a 30 px margin gives 1020.
        mMaxRowWidth = res.getDisplayMetrics().widthPixels - margin * 2;

        mColorGreen = res.getColor(R.color.date_green);
        mColorOrange = res.getColor(R.color.date_orange);
        mColorRed = res.getColor(R.color.date_red);
        mColorGrey = res.getColor(R.color.date_grey);
    }

    private void refresh() {
        removeAllViews();

        for (int i = 0; i < mOrderLabels.size(); i++) {
            List<OrderLabel> labels = mOrderLabels.get(i);

            OrderLabelRowView labelRowView = new OrderLabelRowView(mContext);
            labelRowView.setLabels(labels);

            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only rows after the first get a top gap, so there is no space above the first row.
            if (i != 0) {
                params.topMargin = mIntervalV;
            }
            this.addView(labelRowView, params);
        }
    }

    /**
     * Entry point: a null or empty array leaves the view with no rows.
     */
    public void setLabels(OrderLabel[] data) {
        divideOrderLabels(data);
        refresh();
    }

    /**
     * Non-static inner class that reads the outer view's context, sizes and colours.
     */
    public class OrderLabelRowView extends LinearLayout {

        private List<OrderLabel> mLabels;

        public OrderLabelRowView(Context context) {
            super(context);

            init();
        }

        public OrderLabelRowView(Context context, AttributeSet attrs) {
            super(context, attrs);

            init();
        }

        private void init() {
            this.setOrientation(LinearLayout.HORIZONTAL);
        }

        private void refresh() {
            removeAllViews();

            if (mLabels == null || mLabels.size() == 0) {
                return;
            }

            for (int i = 0; i < mLabels.size(); i++) {
                OrderLabel model = mLabels.get(i);
                TextView tv = createTextView(model);

                if (tv != null) {
                    LayoutParams params = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    if (i != 0) {
                        params.leftMargin = mIntervalH;
                    }
                    this.addView(tv, params);
                }
            }
        }

        /**
         * Maps the label's colour string to a text colour and background; any other value,
         * including null, falls back to orange. Returns null for a null label, and refresh skips
         * it.
         */
        private TextView createTextView(OrderLabel data) {
            TextView tv = null;
            if (data == null) {
                return tv;
            }

            tv = new TextView(mContext);
            if ("green".equals(data.color)) {
                tv.setTextColor(mColorGreen);
                tv.setBackgroundResource(R.drawable.tag_green);
            } else if ("orange".equals(data.color)) {
                tv.setTextColor(mColorOrange);
                tv.setBackgroundResource(R.drawable.tag_orange);
            } else if ("red".equals(data.color)) {
                tv.setTextColor(mColorRed);
                tv.setBackgroundResource(R.drawable.tag_red);
            } else if ("grey".equals(data.color)) {
                tv.setTextColor(mColorGrey);
                tv.setBackgroundResource(R.drawable.tag_grey);
            } else {
                tv.setTextColor(mColorOrange);
                tv.setBackgroundResource(R.drawable.tag_orange);
            }
            // Text size and padding must match calculateOrderLabelWidth, or the packed rows can
            // overflow their width.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tv.setPadding(mTextPaddingH, mTextPaddingV, mTextPaddingH,
                    mTextPaddingV);
            tv.setText(data.name);

            return tv;
        }

        public void setLabels(List<OrderLabel> data) {
            mLabels = data;
            refresh();
        }
    }
}
