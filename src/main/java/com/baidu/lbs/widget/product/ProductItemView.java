/*
 * Binds one Product to an inflated row showing a cart tag, a title with an optional highlighted
 * discount text, the count, the price and a struck-through original price. An extras area holds
 * attributes, combo sub-items and store parameters, and it appears only when product.ext is
 * non-null. setProduct stores the product and the bag count and then calls refresh. refresh
 * recomputes every part of the row, and each branch explicitly shows or hides its view, so a
 * reused row does not keep state from its previous product.
 */
package com.baidu.lbs.widget.product;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.Product;
import com.baidu.lbs.util.Util;

import java.util.List;

public class ProductItemView extends LinearLayout {
    private TextView mTitle, mCount, mPrice, mOriginPrice, mCart, mAttributes;
    private TextView mUpc, mShelfLocation, mCommodityType;  //商品参数区域
    private LinearLayout mAdditionWrapper, mSubDishWrapper, mCommodityParamWrapper;
    private Context mContext;

    private Product mProduct;
    private int mBagCount;

    public ProductItemView(Context context) {
        this(context, null);
    }

    public ProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // Passing this as the root attaches the layout's children directly to this LinearLayout,
        // so root is this view.
        final View root = View.inflate(mContext, R.layout.order_list_item, this);
        mCart = (TextView) root.findViewById(R.id.cart_mark);
        mTitle = (TextView) root.findViewById(R.id.product_name);
        mCount = (TextView) root.findViewById(R.id.product_count);
        mPrice = (TextView) root.findViewById(R.id.product_price);
        mOriginPrice = (TextView) root.findViewById(R.id.origin_price);

        mAdditionWrapper = (LinearLayout) root.findViewById(R.id.product_addition_info);
        mSubDishWrapper = (LinearLayout) root.findViewById(R.id.sub_dish_wrapper);
        mCommodityParamWrapper = (LinearLayout) root.findViewById(R.id.commodity_param_wrapper);
        mAttributes = (TextView) root.findViewById(R.id.product_attrs);
        mUpc = (TextView) root.findViewById(R.id.upc);
        mShelfLocation = (TextView) root.findViewById(R.id.shelf_location);
        mCommodityType = (TextView) root.findViewById(R.id.commodity_type);
    }

    private void refresh() {
        if (mProduct == null) return;

        // The cart tag appears only when the order has more than one bag. For example, bagCount 2
        // with cart_id 3 shows "3" using the third tag style. A cart_id of 0, or any id not
        // listed, sets the text but keeps whatever background and color the view already had.
        if (mBagCount > 1 && mProduct.ext != null) {
            // The concatenation produces a String, so setText displays the number instead of
            // looking it up as a resource id.
            mCart.setText(mProduct.ext.cart_id + "");
            switch (mProduct.ext.cart_id) {
                case 0:
                    break;
                case 1:
                    mCart.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.product_tag_1));
                    mCart.setTextColor(0xffff896e);
                    break;
                case 2:
                    mCart.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.product_tag_2));
                    mCart.setTextColor(0xff6ec7ff);
                    break;
                case 3:
                    mCart.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.product_tag_3));
                    mCart.setTextColor(0xff6ed45d);
                    break;
                case 4:
                    mCart.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.product_tag_4));
                    mCart.setTextColor(0xffd59fe6);
                    break;
            }
            Util.showView(mCart);
        } else {
            Util.hideView(mCart);
        }

        // The strings are compared by content, and the original price appears only when it differs
        // from the customer price.
        if (mProduct.customer_price.equals(mProduct.orig_price)) {
            Util.hideView(mOriginPrice);
        } else {
            mOriginPrice.setText(mProduct.orig_price);
            // OR-ing the strike flag into the existing flags keeps the paint's other flags set.
            mOriginPrice.getPaint().setFlags(mOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Util.showView(mOriginPrice);
        }

        final boolean hasActivity;
        if (mProduct.ext == null) {
            Util.hideView(mAdditionWrapper);
            hasActivity = false;
        } else {
            Util.showView(mAdditionWrapper);

            // This is true only when ext exists, so the title code below reads ext.discount_desc
            // only in that case.
            hasActivity = !TextUtils.isEmpty(mProduct.ext.discount_desc);

            if (TextUtils.isEmpty(mProduct.ext.attr)) {
                Util.hideView(mAttributes);
            } else {
                Util.showView(mAttributes);
                mAttributes.setText(mProduct.ext.attr);
            }

            if (mProduct.ext.is_combo == 0) {
                Util.hideView(mSubDishWrapper);
            } else {
                Util.showView(mSubDishWrapper);
                List<Product.Ext.SubDish> subDishes = mProduct.ext.combo_attr;
                // The old sub-item rows are cleared first, because a reused view would otherwise
                // pile up rows from earlier products.
                mSubDishWrapper.removeAllViews();
                if(subDishes!=null){
                    for(Product.Ext.SubDish sd : subDishes){
                        TextView itemView = new TextView(mContext);
                        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, Util.dip2px(mContext, 5), 0, 0);
                        itemView.setLayoutParams(params);
                        // The attribute is appended with no separator. For example, name "Rice"
                        // with attr "(large)" gives "Rice(large)".
                        String content = sd.name;
                        if (!TextUtils.isEmpty(sd.attr)) {
                            content += sd.attr;
                        }
                        itemView.setText(content);
                        itemView.setTextColor(mContext.getResources().getColor(R.color.company_text));
                        itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        mSubDishWrapper.addView(itemView);
                    }
                }
            }

            if (mProduct.ext.store_attr == null) {
                Util.hideView(mCommodityParamWrapper);
            } else {
                Util.showView(mCommodityParamWrapper);
                // Each of the three store parameters is shown or hidden independently, depending
                // on whether its own value is empty.
                if (TextUtils.isEmpty(mProduct.ext.store_attr.bar_code)) {
                    Util.hideView(mUpc);
                } else {
                    Util.showView(mUpc);
                    mUpc.setText("UPC:" + mProduct.ext.store_attr.bar_code);
                }

                if (TextUtils.isEmpty(mProduct.ext.store_attr.shelf_position)) {
                    Util.hideView(mShelfLocation);
                } else {
                    Util.showView(mShelfLocation);
                    mShelfLocation.setText("货架号:" + mProduct.ext.store_attr.shelf_position);
                }

                if (TextUtils.isEmpty(mProduct.ext.store_attr.category_name)) {
                    Util.hideView(mCommodityType);
                } else {
                    Util.showView(mCommodityType);
                    mCommodityType.setText("商品分类:" + mProduct.ext.store_attr.category_name);
                }
            }
        }

        String dishName = mProduct.name;
        dishName += " ";
        if (hasActivity) {
            dishName += mProduct.ext.discount_desc;
            final SpannableStringBuilder style = new SpannableStringBuilder(dishName);
            // The span covers only the discount text. For example, name "Tea" with desc "10% off"
            // gives "Tea 10% off", which has length 11, so the span runs from 4 to 11.
            // EXCLUSIVE_INCLUSIVE also colors any text inserted at the end.
            style.setSpan(
                    new ForegroundColorSpan(0xffffab47),
                    dishName.length() - mProduct.ext.discount_desc.length(),
                    dishName.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mTitle.setText(style);
        } else {
            mTitle.setText(dishName);
        }
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        mCount.setText(mProduct.number);
        mPrice.setText(mProduct.shop_price);
    }

    /**
     * The bag count is stored before refresh runs, because refresh uses it to decide whether the
     * cart tag shows.
     */
    public void setProduct(Product product, int bagCount) {
        mProduct = product;
        mBagCount = bagCount;
        refresh();
    }
}
