/*
 * Lays out order labels as wrapped rows of chips. setLabels first splits the array into rows that
 * fit a maximum width, then refresh builds one OrderLabelRowView per row and stacks them
 * vertically. init reads sizes and colors from resources once and shares them with the row views
 * through package-private fields.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.OrderLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单标签列表展示view
 */
public class OrderLabelView extends LinearLayout {
    /**
     * 标签文字大小
     */
    int mTextSize;
    /**
     * 标签文字左右padding
     */
    int mTextPaddingH;
    /**
     * 标签文字上下padding
     */
    int mTextPaddingV;
    /**
     * item间距 水平方向
     */
    int mIntervalH;
    /**
     * item间距 垂直方向
     */
    private int mIntervalV;
    /**
     * 行最大宽度
     */
    private int mMaxRowWidth;
    /**
     * 标签绿色线的颜色
     */
    int mColorGreen;
    /**
     * 标签橘黄线的颜色
     */
    int mColorOrange;
    /**
     * 标签红线的颜色
     */
    int mColorRed;
    /**
     * 标签灰色线的颜色
     */
    int mColorGrey;
    /**
     * context
     */
    Context mContext;
    /**
     * 订单标签
     */
    private List<List<OrderLabel>> mOrderLabels = new ArrayList<List<OrderLabel>>();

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
     * 计算标签占用宽度
     *
     * @param label
     * @return
     */
    private int calculateOrderLabelWidth(OrderLabel label) {
        // Measures with a throwaway TextView's paint at the same pixel size the chips use, then
        // adds horizontal padding on both sides. A null label counts as 0.
        int ret = 0;
        if (label != null) {
            TextView tmp = new TextView(mContext);
            tmp.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            ret = (int) tmp.getPaint().measureText(label.name)
                    + mTextPaddingH * 2;
        }

        return ret;
    }

    /**
     * 将标签组行分组 不超过最大行宽度
     *
     * @param labels
     */
    private void divideOrderLabels(OrderLabel[] labels) {
        mOrderLabels.clear();
        if (labels != null && labels.length != 0) {
            int rowWidth = 0;
            List<OrderLabel> curRow = null;
            for (int i = 0; i < labels.length; i++) {
                OrderLabel label = labels[i];
                // Null entries are skipped entirely, so rows never contain null.
                if (label != null) {
                    // Adds the label plus one gap. If that passes the limit, or no row exists yet,
                    // a new row starts whose width is only this label, since the first chip has no
                    // left gap. Example with max 300, gap 10 and three widths of 100: the first
                    // opens a row at 100, the second makes 210 and joins, the third makes 320 and
                    // opens a new row at 100. A label wider than the limit still gets its own row.
                    rowWidth += calculateOrderLabelWidth(label) + mIntervalH;
                    if (curRow == null || rowWidth > mMaxRowWidth) {
                        rowWidth = calculateOrderLabelWidth(label);
                        curRow = new ArrayList<OrderLabel>();
                        mOrderLabels.add(curRow);
                    }
                    curRow.add(label);
                }
            }
        }
    }

    /**
     * 从参数中读取需要的配置
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        Resources res = mContext.getResources();

        mTextSize = res
                .getDimensionPixelSize(R.dimen.order_label_text_size);
        mTextPaddingH = res.getDimensionPixelSize(R.dimen.order_label_text_padingh);
        mTextPaddingV = res.getDimensionPixelSize(R.dimen.order_label_text_padingv);

        mIntervalH = res.getDimensionPixelSize(R.dimen.order_label_text_intervalh);
        mIntervalV = res.getDimensionPixelSize(R.dimen.order_label_text_intervalh);

        // 最多占一行 屏幕宽度-总线宽度
        int maxRowWidth = res.getDimensionPixelSize(R.dimen.order_label_stroke_width);
        // The row limit is the screen width in pixels minus twice the stroke dimension, e.g. 1080
        // and 20 give 1040.
        mMaxRowWidth = res.getDisplayMetrics().widthPixels - 2 * maxRowWidth;

        mColorGreen = res.getColor(R.color.dish_info_label_green);
        mColorOrange = res.getColor(R.color.dish_info_label_orange);
        mColorRed = res.getColor(R.color.dish_info_label_red);
        mColorGrey = res.getColor(R.color.dish_info_label_grey);

    }

    /**
     * 刷新订单标签view
     */
    private void refresh() {
        // The row views are rebuilt from scratch on each call.
        removeAllViews();
        for (int i = 0; i < mOrderLabels.size(); i++) {
            List<OrderLabel> curRow = mOrderLabels.get(i);
            OrderLabelRowView rowView = new OrderLabelRowView(this, mContext);
            rowView.setLabels(curRow);
            LayoutParams lps = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Vertical spacing is applied only between rows, not above the first.
            if (i != 0) {
                lps.topMargin = mIntervalV;
            }
            addView(rowView, lps);
        }
    }

    /**
     * A null or empty array clears every row and leaves the view empty.
     */
    public void setLabels(OrderLabel[] labels) {
        divideOrderLabels(labels);
        refresh();
    }
}
