/*
 * One horizontal row with a refunded product's name and its price_after_dish_discount prefixed by
 * ￥. ProductDetailView creates one row per product and sets its data right after constructing it.
 */
package com.baidu.lbs.commercialism.order_detail.partrefundapply;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.PartRefundProduct;

public class ProductDetailItemView extends LinearLayout {
  private PartRefundProduct mProduct;
  private TextView mNameView;
  private TextView mPriceView;
  private Context mContext;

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
    View rootView = inflate(mContext, R.layout.item_product_detail, this);
    mNameView = (TextView) rootView.findViewById(R.id.name);
    mPriceView = (TextView) rootView.findViewById(R.id.price);
  }

  private void refresh() {
    // A null product leaves both text views as the item_product_detail layout inflated them.
    if (mProduct != null) {
      mNameView.setText(mProduct.name);
      // The price is joined to the ￥ sign as received, with no formatting or rounding.
      mPriceView.setText("￥" + mProduct.price_after_dish_discount);
    }
  }

  public void setPartRefundProduct(PartRefundProduct product) {
    mProduct = product;
    refresh();
  }
}
