/*
 * Builds a vertical list of discount rows from an OrderDiscountInfo array. setOrderDiscount stores
 * the array, then refresh first grows the cached rows to at least the array length and then binds
 * each entry to the row at the same index, hiding surplus rows. Rows are reused and never removed;
 * a null array changes nothing.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.OrderDiscountInfo;
import com.baidu.lbs.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDiscountView extends LinearLayout {

    private Context mContext;

    private OrderDiscountInfo[] mOrderDiscountInfos;
    /**
     * Row views in child order; the list only grows, so its size is the largest array length seen
     * so far.
     */
    private List<OrderDiscountItemView> mCacheView = new ArrayList<OrderDiscountItemView>();

    public OrderDiscountView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    private void refresh() {
        // Count must run first so every array index has a row when content is bound.
        refreshCacheViewCount();
        refreshCacheViewContent();
    }

    private void refreshCacheViewContent() {
        if (null != mOrderDiscountInfos) {
            for (int i = 0; i < mCacheView.size(); i++) {
                OrderDiscountItemView v = mCacheView.get(i);
                if (i < mOrderDiscountInfos.length) {
                    OrderDiscountInfo exampleInfo = mOrderDiscountInfos[i];
                    v.setOrderDiscountInfo(exampleInfo);
                    StringUtils.show(v);
                } else {
                    v.setOrderDiscountInfo(null);
                    StringUtils.hide(v);
                }
            }
        }
    }

    private void refreshCacheViewCount() {
        if (null != mOrderDiscountInfos) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            // Rows still needed, e.g. 3 entries with 1 cached row adds 2; 1 entry with 3 cached
            // gives -2 and the loop adds none.
            int i = mOrderDiscountInfos.length - mCacheView.size();
            while ((i--) > 0) {
                OrderDiscountItemView v = new OrderDiscountItemView(mContext);
                mCacheView.add(v);
                addView(v, lp);
            }
        }
    }

    public void setOrderDiscount(OrderDiscountInfo[] orderDiscountInfos) {
        mOrderDiscountInfos = orderDiscountInfos;
        refresh();
    }
}
