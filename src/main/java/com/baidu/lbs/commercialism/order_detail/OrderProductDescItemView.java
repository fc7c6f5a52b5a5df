/*
 * One line item in a product description list: setItem stores an OrderProductDesc, and refresh
 * copies its name and price into the two text views that init inflated.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.OrderProductDesc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderProductDescItemView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private OrderProductDesc mItem;

    private TextView mName;
    private TextView mPrice;

    public OrderProductDescItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderProductDescItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2006, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2006, new Class[0], Void.TYPE);
            return;
        }
        // Inflates the row with this view as parent; refresh writes only into the two text views
        // found here.
        View view = inflate(mContext, R.layout.order_product_desc_item, this);
        // 名称
        mName = (TextView)view.findViewById(R.id.tv_product_desc_name);

        // 价格
        mPrice = (TextView)view.findViewById(R.id.tv_product_desc_price);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2007, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2007, new Class[0], Void.TYPE);
            return;
        }
        // A null item leaves whatever text was shown before.
        if (mItem != null) {
            mName.setText(mItem.name);
            mPrice.setText(mItem.price);
        }
    }

    public void setItem(OrderProductDesc item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 2005, new Class[]{OrderProductDesc.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 2005, new Class[]{OrderProductDesc.class}, Void.TYPE);
            return;
        }
        mItem = item;
        // Redraws at once, so calling setItem again with another item replaces both texts.
        refresh();
    }
}
