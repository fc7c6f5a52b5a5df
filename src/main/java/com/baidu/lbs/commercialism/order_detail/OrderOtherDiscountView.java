/*
 * A row under the order's discount details that shows the shop's other-discount title and price,
 * with a question icon that opens a popup itemising those discounts. init inflates the row and
 * builds a single popup window with its adapter, which is reused for every tap. setOrderInfo hides
 * the row when the order has no shop_other_discount. Otherwise it fills the text, stores the order
 * as the icon's tag and shows the icon only when shop_discount_total is positive. Tapping the icon
 * reads the order back from the tag, builds the item list with a total row appended and shows the
 * popup.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.adapter.OtherShopDiscountAdapter;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.pop.ComPopWindow;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

// 优惠明显下面的一条线数据
public class OrderOtherDiscountView extends RelativeLayout {
    /**
     * Patch hook checked at the start of each method; the anonymous listener below has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context mContext;

    TextView mOtherDiscount;
    TextView mOtherDiscountPrice;
    /**
     * Created once in init and refilled on each icon tap.
     */
    ComPopWindow<OrderInfo.ShopOtherDiscount.ShopDiscount> mOtherShopDescountPopWindow;
    ImageView mIcQuestion;

    public OrderOtherDiscountView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderOtherDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }
    // 关闭优惠明细弹窗
    private void dismissPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2003, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2003, new Class[0], Void.TYPE);
            return;
        } else {
            // Only dismisses when the popup exists.
            if (mOtherShopDescountPopWindow != null) {
                mOtherShopDescountPopWindow.dismiss();
            }
        }
    }

    private void init() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2001, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2001, new Class[0], Void.TYPE);
            return;
        }
        View rootView = inflate(mContext, R.layout.orderdetail_other_discount, this);

        // 优惠
        mOtherDiscount = (TextView)rootView.findViewById(R.id.tv_other_discount);
        // 优惠明细价格
        mOtherDiscountPrice = (TextView)rootView.findViewById(R.id.tv_odv_other_discount_price);
        // 问号
        mIcQuestion = (ImageView)rootView.findViewById(R.id.iv_other_discount_item_question);
        // 优惠明细
        OtherShopDiscountAdapter discountAdapter = new OtherShopDiscountAdapter(mContext);
        // One popup shared by all taps, filled through the adapter created just above.
        mOtherShopDescountPopWindow = new ComPopWindow<OrderInfo.ShopOtherDiscount.ShopDiscount>(mContext, this.getRootView(), discountAdapter);
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2002, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2002, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }

        // 优惠
        if (orderInfo.shop_other_discount == null) {
            // With no discount section the whole row is hidden, and the icon's listener and tag
            // are left as they were.
            Util.hideView(this);
        } else {
            Util.showView(this);
            mOtherDiscount.setText(orderInfo.shop_other_discount.title);
            mOtherDiscountPrice.setText(orderInfo.shop_other_discount.price);
            // The order is stored on the icon itself so the shared listener can read it back on
            // click.
            mIcQuestion.setOnClickListener(mOnIcQuestionClickListener);
            mIcQuestion.setTag(orderInfo);
            // The icon appears only when shop_discount_total is above zero; at zero or below it is
            // hidden, so the popup cannot be opened.
            if (orderInfo.shop_other_discount.shop_discount_total > 0) {
                Util.showView(mIcQuestion);
            } else {
                Util.hideView(mIcQuestion);
            }
        }
    }

    /**
     * Shared click listener; it relies on the clicked view's tag holding the OrderInfo set by
     * setOrderInfo.
     */
    private OnClickListener mOnIcQuestionClickListener = new OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2000, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2000, new Class[]{View.class}, Void.TYPE);
                return;
            }
            final OrderInfo orderInfo = (OrderInfo)v.getTag();
            // Copies into a new list so the appended total row does not touch shop_discount_list
            // itself. For example, two discounts become three rows, the last carrying
            // shop_other_discount.price.
            List<OrderInfo.ShopOtherDiscount.ShopDiscount> list = new ArrayList<OrderInfo.ShopOtherDiscount.ShopDiscount>();
            list.addAll(orderInfo.shop_other_discount.shop_discount_list);
            // ShopDiscount is an inner class, so the new row is created through the
            // shop_other_discount object.
            OrderInfo.ShopOtherDiscount.ShopDiscount discount = orderInfo.shop_other_discount.new ShopDiscount();
            discount.name = "合计";
            discount.price = orderInfo.shop_other_discount.price;
            list.add(discount);
            if (mOtherShopDescountPopWindow != null) {
                mOtherShopDescountPopWindow.setData(list);
                // Data, remarks and title are all set before showPopWindow, so the popup opens
                // with the new content.
                mOtherShopDescountPopWindow.setRemarks("以上明细为商户承担的顾客优惠费用，最终订单收入请以对账单为准", true);
                mOtherShopDescountPopWindow.setTitle("优惠明细");
                showPopWindow();
            }
        }
    };

    final void showPopWindow() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2004, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2004, new Class[0], Void.TYPE);
            return;
        } else {
            if (mOtherShopDescountPopWindow != null) {
                // Dismisses before showing, so a popup already on screen is closed and opened
                // again with the data just set.
                dismissPopWindow();
                mOtherShopDescountPopWindow.show();
            }
        }
    }
}
