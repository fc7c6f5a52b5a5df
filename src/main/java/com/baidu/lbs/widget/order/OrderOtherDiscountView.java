/*
 * Shows the shop's other-discount row with its title and price. Tapping the question icon opens a
 * popup listing each discount plus a total row. setOrderInfo hides the row when the order has no
 * shop_other_discount; otherwise it fills the row and stores the order as the icon's tag. The
 * click listener reads that tag back, so the popup reflects the last order bound. The popup and
 * its adapter are built once in init and refilled on every tap.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.adapter.OtherShopDiscountAdapter;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.pop.ComPopWindow;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他优惠
 */
public class OrderOtherDiscountView extends RelativeLayout {

    Context mContext;
    TextView mOtherDiscount;
    TextView mOtherDiscountPrice;
    ImageView mIcQuestion;

    ComPopWindow<OrderInfo.ShopOtherDiscount.ShopDiscount> mOtherShopDescountPopWindow;

    private OnClickListener mOnIcQuestionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            OrderInfo orderInfo = (OrderInfo) v.getTag();
            List<OrderInfo.ShopOtherDiscount.ShopDiscount> discountList = new ArrayList<>();
            // Copying into a new list means appending the total row leaves the order's own
            // discount list unchanged.
            discountList.addAll(orderInfo.shop_other_discount.shop_discount_list);
            // 合计条目
            OrderInfo.ShopOtherDiscount.ShopDiscount totalDiscount = orderInfo.shop_other_discount.new ShopDiscount();
            // ShopDiscount is a non-static inner class, so the total row is created on the order's
            // shop_other_discount instance. With entries A and B, the popup receives A, B, then
            // this row carrying the overall price.
            totalDiscount.name = "合计";
            totalDiscount.price = orderInfo.shop_other_discount.price;
            discountList.add(totalDiscount);

            if (mOtherShopDescountPopWindow != null) {
                mOtherShopDescountPopWindow.setData(discountList);
                mOtherShopDescountPopWindow.setRemarks("以上明细为商户承担的顾客优惠费用，最终订单收入请以对账单为准", true);
                mOtherShopDescountPopWindow.setTitle("优惠明细");
                showPopWindow();
            }
        }
    };

    public OrderOtherDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public OrderOtherDiscountView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void dismissPopWindow() {
        if (mOtherShopDescountPopWindow != null) {
            mOtherShopDescountPopWindow.dismiss();
        }
    }

    private void init() {
        View root = View.inflate(mContext, R.layout.view_order_other_discount, this);
        mOtherDiscount = (TextView) root.findViewById(R.id.other_shop_discount);
        mOtherDiscountPrice = (TextView) root.findViewById(R.id.other_shop_discount_price);
        mIcQuestion = (ImageView) root.findViewById(R.id.ic_question);
        OtherShopDiscountAdapter mAdapter = new OtherShopDiscountAdapter(mContext);
        mOtherShopDescountPopWindow = new ComPopWindow<>(mContext, this.getRootView(), mAdapter);
    }

    final void showPopWindow() {
        if (mOtherShopDescountPopWindow != null) {
            dismissPopWindow();
            mOtherShopDescountPopWindow.show();
        }
    }


    public void setOrderInfo(OrderInfo orderInfo) {
        // When there is no discount data only the row is hidden. The text views are not cleared,
        // so earlier text remains until a later bind fills them.
        if (orderInfo.shop_other_discount == null) {
            Util.hideView(this);
        } else {
            Util.showView(this);
            mOtherDiscount.setText(orderInfo.shop_other_discount.title);
            mOtherDiscountPrice.setText(orderInfo.shop_other_discount.price);
            // The listener object is the same on every bind; the tag set next decides which order
            // a tap reads.
            mIcQuestion.setOnClickListener(mOnIcQuestionClickListener);
            mIcQuestion.setTag(orderInfo);
            // The icon appears only when shop_discount_total is above zero. With zero or less it
            // is hidden while the row itself stays visible.
            if (orderInfo.shop_other_discount.shop_discount_total > 0) {
                Util.showView(mIcQuestion);
            } else {
                Util.hideView(mIcQuestion);
            }
        }
    }
}
