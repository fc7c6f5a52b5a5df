/*
 * One horizontal row of order label chips built by OrderLabelView. It reads text size, padding,
 * spacing and colors from the owner's package-private fields, so the owner must already be
 * initialized. setLabels replaces the row's children with one TextView per label.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.OrderLabel;

import java.util.List;

class OrderLabelRowView extends LinearLayout {
    /**
     * 持有者
     */
    final OrderLabelView labelView;

    /**
     * 行标签
     */
    private List<OrderLabel> mLabels;

    public OrderLabelRowView(OrderLabelView owner, Context context) {
        super(context);
        labelView = owner;
        init();
    }

    public OrderLabelRowView(OrderLabelView owner, Context context, AttributeSet attrs) {
        super(context, attrs);
        labelView = owner;
        init();
    }

    /**
     * 创建对应的标签
     *
     * @param label
     * @return
     */
    private TextView createTextView(OrderLabel label) {
        // Maps label.color to a text color and a matching background; a null or unrecognized color
        // falls back to orange. A null label yields null, which refresh skips.
        TextView ret = null;
        if (label != null) {
            ret = new TextView(labelView.mContext);
            if ("green".equals(label.color)) {
                ret.setTextColor(labelView.mColorGreen);
                ret.setBackgroundResource(R.drawable.order_label_green_background);
            } else if ("orange".equals(label.color)) {
                ret.setTextColor(labelView.mColorOrange);
                ret.setBackgroundResource(R.drawable.order_label_orange_background);
            } else if ("red".equals(label.color)) {
                ret.setTextColor(labelView.mColorRed);
                ret.setBackgroundResource(R.drawable.order_label_red_background);
            } else if ("grey".equals(label.color)) {
                ret.setTextColor(labelView.mColorGrey);
                ret.setBackgroundResource(R.drawable.order_label_grey_background);
            } else {
                ret.setTextColor(labelView.mColorOrange);
                ret.setBackgroundResource(R.drawable.order_label_orange_background);
            }
            // The pixel unit and padding must match calculateOrderLabelWidth in OrderLabelView,
            // which uses them to decide where rows wrap.
            ret.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelView.mTextSize);
            ret.setPadding(labelView.mTextPaddingH, labelView.mTextPaddingV,
                    labelView.mTextPaddingH, labelView.mTextPaddingV);
            ret.setText(label.name);
        }
        return ret;
    }

    /**
     * 默认横向排布
     */
    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
    }


    /**
     * 刷新行标签
     */
    private void refresh() {
        // Clearing first keeps repeated setLabels calls from piling up chips.
        removeAllViews();
        if (mLabels != null && mLabels.size() != 0) {
            for (int i = 0; i < mLabels.size(); i++) {
                // This local labelView shadows the owner field, which is why the spacing below is
                // read through this.labelView.
                TextView labelView = createTextView(mLabels.get(i));
                if (labelView != null) {
                    LayoutParams lps = new LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    // The gap is placed only between chips, matching the width sum used when rows
                    // are divided.
                    if (i != 0) {
                        lps.leftMargin = this.labelView.mIntervalH;
                    }
                    addView(labelView, lps);
                }
            }
        }
    }

    public void setLabels(List<OrderLabel> labels) {
        mLabels = labels;
        refresh();
    }
}
