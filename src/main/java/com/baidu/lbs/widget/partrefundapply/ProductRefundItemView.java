package com.baidu.lbs.widget.partrefundapply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.PartRefundProduct;

/**
 * One horizontal row with a product's name and its number.
 */
public class ProductRefundItemView extends LinearLayout {

    private Context mContext;
    private TextView mNameView;
    private TextView mCountView;
    private PartRefundProduct mProduct;

    public ProductRefundItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductRefundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        final View rootView = View.inflate(mContext, R.layout.item_product_refund, this);
        mNameView = (TextView) rootView.findViewById(R.id.name);
        mCountView = (TextView) rootView.findViewById(R.id.count);
    }

    private void refresh() {
        // A null product leaves the row's previous text in place.
        if (mProduct == null) {
            return;
        }
        mNameView.setText(mProduct.name);
        mCountView.setText(mProduct.number);
    }
    
    public void setPartRefundProduct(PartRefundProduct p) {
        mProduct = p;
        refresh();
    }
}
