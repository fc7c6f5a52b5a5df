/*
 * Displays one product description entry as a name and a price. setItem stores the item, and
 * refresh copies its two fields into the inflated text views.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderProductDesc;

/**
 * 商品描述条目：名称和金额
 */
public class OrderProductDescItemView extends FrameLayout {

    private Context mContext;

    private OrderProductDesc mItem;

    private TextView mName;
    private TextView mPrice;

    public OrderProductDescItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public OrderProductDescItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View root = View.inflate(mContext, R.layout.view_order_product_desc_item, this);

        mName = (TextView) root.findViewById(R.id.desc_name);
        mPrice = (TextView) root.findViewById(R.id.desc_price);
    }

    private void refresh() {
        // A null item leaves whatever text was shown before, since the views are not cleared.
        if (mItem == null) {
            return;
        }

        mName.setText(mItem.name);
        // The price string is shown as given, with no formatting added here.
        mPrice.setText(mItem.price);
    }

    public void setItem(OrderProductDesc item) {
        mItem = item;
        refresh();
    }
}
