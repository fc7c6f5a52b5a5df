/*
 * Vertical list that builds one ProductRefundItemView, holding name and count, per product on each
 * setProducts call. It spaces rows the same way ProductDetailView does.
 */
package com.baidu.lbs.commercialism.order_detail.partrefundapply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.PartRefundProduct;
import com.baidu.lbs.util.Util;

import java.util.List;

public class ProductRefundView extends LinearLayout {
  private List<PartRefundProduct> mProducts;
  private Context mContext;

  public ProductRefundView(Context context) {
    super(context);
    mContext = context;
    init();
  }

  public ProductRefundView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    init();
  }

  private void init() {
    setOrientation(VERTICAL);
  }

  private void refresh() {
    // Old rows are removed before the null/empty check, so passing null or an empty list clears
    // the list rather than keeping the previous products.
    removeAllViews();
    if (mProducts == null || mProducts.size() == 0) {
      return;
    }
    LinearLayout.LayoutParams itemLayoutParams;
    for (int i = 0; i < mProducts.size(); i++) {
      PartRefundProduct product = mProducts.get(i);
      ProductRefundItemView productItemView = new ProductRefundItemView(mContext);
      productItemView.setPartRefundProduct(product);
      itemLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      // Every row except the last gets a 17dp bottom margin, so a single product gets none.
      if (i != mProducts.size() - 1) {
        itemLayoutParams.bottomMargin = Util.dip2px(mContext, 17);
      }
      addView(productItemView, itemLayoutParams);
    }
  }

  public void setProducts(List<PartRefundProduct> products) {
    mProducts = products;
    refresh();
  }
}
