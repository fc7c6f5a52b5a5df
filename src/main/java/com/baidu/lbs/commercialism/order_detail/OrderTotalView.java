/*
 * Fills the order-wide total block (title, trailing title text, item count, shop price and an
 * optional note) from an OrderInfo, and hides the whole block when the order has no total. init
 * inflates the layout and keeps the views once. Each setOrderInfo call then writes into those
 * views and picks the note's colour from the order's logistics id.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderTotalView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView mTotalAfter;
    private TextView mTotalCount;
    private TextView mTotalPrice;
    private TextView mTotalSubtitle;
    private TextView mTotalTitle;

    public OrderTotalView(Context context) {
        super(context);
        init();
    }

    public OrderTotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2056, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2056, new Class[0], Void.TYPE);
            return;
        }
        View root = View.inflate(getContext(), R.layout.fragment_order_total_wrapper, this);
        this.mTotalTitle = (TextView) root.findViewById(R.id.total_title);
        this.mTotalAfter = (TextView) root.findViewById(R.id.total_after);
        this.mTotalCount = (TextView) root.findViewById(R.id.total_count);
        this.mTotalPrice = (TextView) root.findViewById(R.id.order_total_price);
        this.mTotalSubtitle = (TextView) root.findViewById(R.id.total_subtitle);
    }

    /**
     * order itself must be non-null, because only order_total is checked before its fields are
     * read.
     */
    public void setOrderInfo(OrderInfo order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, 2057, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, 2057, new Class[]{OrderInfo.class}, Void.TYPE);
        } else if (order.order_total == null) {
            // Hiding the whole view, rather than blanking its texts, keeps a reused view from
            // showing stale values.
            Util.hideView(this);
        } else {
            // Shown again here because an earlier call with no total may have hidden it.
            Util.showView(this);
            this.mTotalTitle.setText(order.order_total.title);
            this.mTotalAfter.setText(order.order_total.title_after);
            this.mTotalCount.setText(order.order_total.number);
            this.mTotalPrice.setText(order.order_total.shop_price);
            if (TextUtils.isEmpty(order.order_total.total_desc)) {
                Util.hideView(this.mTotalSubtitle);
                // Returning early skips the colour choice, which only matters when the note is
                // visible.
                return;
            }
            Util.showView(this.mTotalSubtitle);
            this.mTotalSubtitle.setText(order.order_total.total_desc);
            // A logistics_id of 0 paints the note red; any other value, e.g. 5, uses the normal
            // subtitle colour.
            if (order.order_total.logistics_id == 0) {
                this.mTotalSubtitle.setTextColor(getContext().getResources().getColor(R.color.red));
            } else {
                this.mTotalSubtitle.setTextColor(getContext().getResources().getColor(R.color.common_item_text_subtitle));
            }
        }
    }
}
