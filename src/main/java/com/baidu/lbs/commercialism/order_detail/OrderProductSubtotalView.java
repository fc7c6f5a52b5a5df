/*
 * Shows the order's subtotal row (title, item count and price) from order_sub_total, plus an
 * optional formula line. init inflates the layout and finds the four text views. setOrderInfo
 * hides the whole row when there is no subtotal. Otherwise it fills the row and shows the formula
 * line only when formula_desc has text.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderProductSubtotalView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private TextView mSubtotalTitle;
    private TextView mSubtotalCount;
    private TextView mSubtotalPrice;

    private TextView mSubtotalSubtitle;

    public OrderProductSubtotalView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderProductSubtotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2008, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2008, new Class[0], Void.TYPE);
            return;
        }
        // Inflated once with this view as parent; setOrderInfo only writes into the views found
        // here.
        View view = inflate(mContext, R.layout.orderdetail_product_subtotal, this);

        mSubtotalTitle = (TextView)view.findViewById(R.id.tv_odpsv_subtotal_title);
        mSubtotalCount = (TextView)view.findViewById(R.id.tv_odpsv_subtotal_count);
        mSubtotalPrice = (TextView)view.findViewById(R.id.tv_odpsv_subtotal_price);
        mSubtotalSubtitle = (TextView)view.findViewById(R.id.tv_odpsv_subtotal_subtitle);
    }

    public void setOrderInfo(OrderInfo orderInfo) {

        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2009, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2009, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }

        // A missing subtotal section hides the whole row; earlier text stays in the hidden views.
        if (orderInfo.order_sub_total == null) {
            Util.hideView(this);
        } else {
            // Shown again explicitly, since an earlier call may have hidden it.
            Util.showView(this);
            mSubtotalTitle.setText(orderInfo.order_sub_total.title);
            mSubtotalCount.setText(orderInfo.order_sub_total.number);
            mSubtotalPrice.setText(orderInfo.order_sub_total.price);

            // TextUtils.isEmpty treats null and "" alike, so either hides the formula line;
            // otherwise the text is set before the line is shown.
            if (TextUtils.isEmpty(orderInfo.order_sub_total.formula_desc)) {
                Util.hideView(mSubtotalSubtitle);
            } else {
                mSubtotalSubtitle.setText(orderInfo.order_sub_total.formula_desc);
                Util.showView(mSubtotalSubtitle);
            }
        }
    }
}
