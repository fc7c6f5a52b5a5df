/*
 * One horizontal row showing a refunded product's name and its number field, inflated from
 * item_product_refund. ProductRefundView builds one row per product.
 */
package com.baidu.lbs.commercialism.order_detail.partrefundapply;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.PartRefundProduct;

public class ProductRefundItemView extends LinearLayout {
  private PartRefundProduct mProduct;
  private TextView mNameView;
  private TextView mCountView;
  private Context mContext;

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
    View rootView = inflate(mContext, R.layout.item_product_refund, this);
    mNameView = (TextView) rootView.findViewById(R.id.name);
    mCountView = (TextView)rootView.findViewById(R.id.count);
  }

  private void refresh() {
    // A null product leaves both text views as the layout inflated them.
    if (mProduct != null) {
      mNameView.setText(mProduct.name);
      // The count text is the product's number field as it stands, with no prefix or formatting.
      mCountView.setText(mProduct.number);
    }
  }

  public void setPartRefundProduct(PartRefundProduct product) {
    mProduct = product;
    refresh();
  }
}
