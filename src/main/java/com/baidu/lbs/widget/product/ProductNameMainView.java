/*
 * Shows the main line of a product: its name, a cart-bag badge, a UPC line, a shelf-position line
 * and a discount label. init inflates the layout and looks up each child once. setProduct then
 * stores the product and bag count, and refresh updates every part from them. Each optional part
 * is shown or hidden by whether its field is empty.
 */
package com.baidu.lbs.widget.product;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.ScreenUtils;
import com.baidu.lbs.net.type.Product;
import com.baidu.lbs.uilib.widget.DotTextView;
import com.baidu.lbs.util.Util;

public class ProductNameMainView extends FrameLayout {

    private Context mContext;

    private Product mProduct;
    /**
     * Number of cart bags in the order. The badge is shown only when this is above one.
     */
    private int mBagCount;
    private DotTextView mBag;
    private TextView mName;
    private TextView mUpc;
    private TextView mShelfNum;
    private TextView mDiscount;


    public ProductNameMainView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductNameMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();

    }

    private void init() {
        // Inflates straight into this FrameLayout, so the returned view is this view and the
        // lookups search its new children.
        View view = View.inflate(mContext, R.layout.product_name_main, this);
        mBag = (DotTextView) view.findViewById(R.id.product_name_main_bag);
        // dp2px turns 10dp into pixels, so the size is set with COMPLEX_UNIT_PX to keep it from
        // being scaled a second time.
        mBag.getmTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(mContext, 10.0F));
        mBag.getmTextView().setPadding(0, ScreenUtils.dp2px(mContext, 3.0F), 0, 0);

        mName = (TextView) view.findViewById(R.id.product_name_main_tv);
        mUpc = (TextView) view.findViewById(R.id.product_name_main_upc);
        mShelfNum = (TextView) view.findViewById(R.id.product_name_main_shelf_num);
        mDiscount = (TextView) view.findViewById(R.id.product_name_main_discount);

    }

    /**
     * A null product leaves every child as it was.
     */
    private void refresh() {
        if (mProduct != null) {
            mName.setText(mProduct.name);

            if (mBagCount > 1) {
                Util.showView(mBag);
                // Shows the raw cart_id text even when it does not parse as a number.
                mBag.setText(mProduct.cart_id);
                int cartIdNum = 0;
                try {
                    // A cart_id that fails to parse leaves cartIdNum at 0, which picks the
                    // bag_num4 style. For example, "7" gives 7 % 4 = 3 and picks bag_num3. A
                    // negative value such as "-1" gives -1 in Java, matches no branch, and keeps
                    // the badge's earlier background and text color.
                    cartIdNum = Integer.parseInt(mProduct.cart_id);
                } catch (Exception e) {
                   e.printStackTrace();
                }
                if (cartIdNum % 4 == 0) {
                    mBag.setTextBg(R.drawable.bag_num4);
                    mBag.getmTextView().setTextColor(0xffd59fe6);

                } else if (cartIdNum % 4 == 1) {
                    mBag.setTextBg(R.drawable.bag_num1);
                    mBag.getmTextView().setTextColor(0xffff896e);

                } else if (cartIdNum % 4 == 2) {
                    mBag.setTextBg(R.drawable.bag_num2);
                    mBag.getmTextView().setTextColor(0xff6ec7ff);

                } else if (cartIdNum % 4 == 3) {
                    mBag.setTextBg(R.drawable.bag_num3);
                    mBag.getmTextView().setTextColor(0xff6ed45d);

                }
            } else {
                Util.hideView(mBag);
            }

            if (TextUtils.isEmpty(mProduct.bar_code)) {
                Util.hideView(mUpc);
            } else {
                mUpc.setText("UPC:" + mProduct.bar_code);
                Util.showView(mUpc);
            }
            if (TextUtils.isEmpty(mProduct.shelf_position)) {
                Util.hideView(mShelfNum);
            } else {
                mShelfNum.setText("货架号:" + mProduct.shelf_position);
                Util.showView(mShelfNum);
            }
            if (TextUtils.isEmpty(mProduct.discount)) {
                // Uses INVISIBLE rather than the hide helper, so the discount keeps its layout
                // space even when empty.
                mDiscount.setVisibility(INVISIBLE);
            } else {
                // Appends the suffix from resources after the discount value, with no separator.
                String discount = mContext.getResources().getString(R.string.discount);
                mDiscount.setText(mProduct.discount + discount);
                mDiscount.setVisibility(VISIBLE);
            }
        }
    }

    public void setProduct(Product product, int cartBagNum) {
        mProduct = product;
        mBagCount = cartBagNum;
        refresh();
    }
}
