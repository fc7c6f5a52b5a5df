/*
 * Shows one summary row of an order's price breakdown: a title, an optional subtitle, an item
 * count, a total price and an optional payment-status note. The row inflates its own layout once
 * when it is built and keeps the text views it finds. setItem stores the data and refresh copies
 * it onto those views, so a caller only needs setItem after construction.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.OrderTotalItem;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderTotalSumView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView mCount;
    /**
     * Last item passed to setItem; refresh reads from it and does nothing while it is null.
     */
    private OrderTotalItem mItem;
    private TextView mName;
    private TextView mPayStatus;
    private TextView mPrice;
    private TextView mSubName;

    public OrderTotalSumView(Context context) {
        super(context);
        init();
    }

    public OrderTotalSumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the inflation below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2054, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2054, new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout as a child, so the lookups below search
        // the newly added views.
        View root = View.inflate(getContext(), R.layout.fragment_order_price_detail_item_sum, this);
        this.mName = (TextView) root.findViewById(R.id.tv_title);
        this.mSubName = (TextView) root.findViewById(R.id.tv_subtitle);
        this.mCount = (TextView) root.findViewById(R.id.total_product_num);
        this.mPrice = (TextView) root.findViewById(R.id.total_price);
        this.mPayStatus = (TextView) root.findViewById(R.id.tv_pay_status);
    }

    public void setItem(OrderTotalItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 2053, new Class[]{OrderTotalItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 2053, new Class[]{OrderTotalItem.class}, Void.TYPE);
            return;
        }
        this.mItem = item;
        refresh();
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2055, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2055, new Class[0], Void.TYPE);
        } else if (this.mItem != null) {
            this.mName.setText(this.mItem.title);
            this.mSubName.setText(this.mItem.subtitle);
            this.mCount.setText(this.mItem.num);
            this.mPrice.setText(this.mItem.total_price);
            // Util.hideView is given whether subtitle is empty, so an empty or null subtitle does
            // not leave a blank line.
            Util.hideView(this.mSubName, TextUtils.isEmpty(this.mItem.subtitle));
            if (!TextUtils.isEmpty(this.mItem.pay_desc)) {
                this.mPayStatus.setText(this.mItem.pay_desc);
                // Visibility is set back explicitly because an earlier item without pay_desc may
                // have hidden this view when the row is reused.
                this.mPayStatus.setVisibility(View.VISIBLE);
            } else {
                Util.hideView(this.mPayStatus);
            }
        }
    }
}
