/*
 * Shows up to three refund charge rows, for the box, discount and send prices of a PartRefundInfo.
 * setPartRefundInfo stores the info and calls refresh, which decides each row on its own. A row
 * gets its text when the parsed amount is above zero and is passed to Util.hideView otherwise.
 */
package com.baidu.lbs.commercialism.order_detail.partrefundapply;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.PartRefundInfo;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.util.Util;

public class PartRefundOtherInfoView extends LinearLayout {
  private PartRefundInfo mPartRefundInfo;
  private Context mContext;
  private View mBoxWrapper;
  private View mDiscountWrapper;
  private View mDeliveryWrapper;
  private TextView mBoxPrice;
  private TextView mDiscountPrice;
  private TextView mDeliveryPrice;

  public PartRefundOtherInfoView(Context context) {
    super(context);
    mContext = context;
    init();
  }

  public PartRefundOtherInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    init();
  }

  private void init() {
    setOrientation(LinearLayout.VERTICAL);
    View rootView = inflate(mContext, R.layout.part_refund_other_info, this);
    mBoxWrapper = rootView.findViewById(R.id.box_wrapper);
    mBoxPrice = (TextView) rootView.findViewById(R.id.box_price);
    mDiscountWrapper = rootView.findViewById(R.id.discount_wrapper);
    mDiscountPrice = (TextView) rootView.findViewById(R.id.discount_price);
    mDeliveryWrapper = rootView.findViewById(R.id.delivery_wrapper);
    mDeliveryPrice = (TextView) rootView.findViewById(R.id.delivery_price);
  }

  private void refresh() {
    // A null info leaves all three rows as they were.
    if (mPartRefundInfo != null) {
      // The test uses the parsed float, but the label uses the raw string. So "2.50" shows as
      // "￥2.50", while "0" or "0.00" hides the row.
      if (TypeUtil.parseFloat(mPartRefundInfo.refund_box_price) > 0) {
        Util.showView(mBoxWrapper);
        mBoxPrice.setText("￥" + mPartRefundInfo.refund_box_price);
      } else {
        Util.hideView(mBoxWrapper);
      }
      if (TypeUtil.parseFloat(mPartRefundInfo.refund_discount_price) > 0) {
        Util.showView(mDiscountWrapper);
        // Only the discount row gets a minus sign, e.g. "3" becomes "-￥3".
        mDiscountPrice.setText("-￥" + mPartRefundInfo.refund_discount_price);
      } else {
        Util.hideView(mDiscountWrapper);
      }
      if (TypeUtil.parseFloat(mPartRefundInfo.refund_send_price) > 0) {
        Util.showView(mDeliveryWrapper);
        mDeliveryPrice.setText("￥" + mPartRefundInfo.refund_send_price);
      } else {
        Util.hideView(mDeliveryWrapper);
      }
    }
  }

  public void setPartRefundInfo(PartRefundInfo partRefundInfo) {
    mPartRefundInfo = partRefundInfo;
    refresh();
  }
}
