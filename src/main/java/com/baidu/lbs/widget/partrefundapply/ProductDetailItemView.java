package com.baidu.lbs.widget.partrefundapply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.PartRefundProduct;

/**
 * One horizontal row with a product's name and a price field.
 */
public class ProductDetailItemView extends LinearLayout {

    private Context mContext;
    private TextView mNameView;
    private TextView mPriceView;
    private PartRefundProduct mProduct;

    public ProductDetailItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        final View rootView = View.inflate(mContext, R.layout.item_product_detail, this);
        mNameView = (TextView) rootView.findViewById(R.id.name);
        mPriceView = (TextView) rootView.findViewById(R.id.price);
    }

    private void refresh() {
        // A null product leaves the row's previous text in place.
        if (mProduct == null) {
            return;
        }
        mNameView.setText(mProduct.name);
        mPriceView.setText("￥" + mProduct.price_after_dish_discount);
    }
    
    public void setPartRefundProduct(PartRefundProduct p) {
        mProduct = p;
        refresh();
    }
}
