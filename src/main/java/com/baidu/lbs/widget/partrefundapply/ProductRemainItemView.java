/*
 * A single product row in the partial-refund apply screen: it shows a product's name and its
 * current count next to add and minus buttons. setPartRefundProduct stores the product and refresh
 * fills the text and enables each button by comparing number with origin_number. Button clicks do
 * not change the count here; they pass the current product to the ProductChangeListener, which is
 * read at click time, so it may be set before or after the product.
 */
package com.baidu.lbs.widget.partrefundapply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.PartRefundProduct;
import com.baidu.lbs.util.TypeUtil;

public class ProductRemainItemView extends LinearLayout {
    private Context mContext;
    PartRefundProduct mProduct;

    private TextView mNameView;
    private TextView mCountView;
    View mAddView;
    View mMinView;

    ProductChangeListener mListener;

    public ProductRemainItemView(final Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductRemainItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        View v = View.inflate(mContext, R.layout.part_refund_apply_remain_item, this);
        mNameView = (TextView) v.findViewById(R.id.product_tv_name);
        mCountView = (TextView) v.findViewById(R.id.product_tv_num);
        mAddView = v.findViewById(R.id.product_add);
        mMinView = v.findViewById(R.id.product_min);
        mAddView.setOnClickListener(mOnClickListener);
        mMinView.setOnClickListener(mOnClickListener);
    }

    /**
     * Assigned in the instance initializer below, which runs after super() but before the
     * constructor body, so it is already non-null when init() attaches it to both buttons.
     */
    private OnClickListener mOnClickListener;

    {
        mOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons are told apart by reference identity with the inflated views; a click
                // with no listener set does nothing.
                if (v == mAddView) {
                    if (mListener != null)
                        mListener.onProductAdd(mProduct);
                } else if (v == mMinView) {
                    if (mListener != null)
                        mListener.onProductMin(mProduct);
                }
            }
        };
    }

    private void refresh() {
        if (mProduct != null) {
            mNameView.setText(mProduct.name);
            mCountView.setText(mProduct.number);
            // Both counts are parsed from strings. With number "2" and origin_number "3", minus
            // and add are both enabled; at "3", add turns off; at "0", minus turns off.
            int count = TypeUtil.parseInt(mProduct.number);
            int total = TypeUtil.parseInt(mProduct.origin_number);
            if (count > 0)
                mMinView.setEnabled(true);
            else
                mMinView.setEnabled(false);
            if (count < total)
                mAddView.setEnabled(true);
            else
                mAddView.setEnabled(false);
        }
    }

    /**
     * Only lasts until the next refresh, which re-enables minus whenever the count is above zero.
     */
    public void disableMinBtn() {
        mMinView.setEnabled(false);
    }

    public void setListener(ProductChangeListener listener) {
        this.mListener = listener;
    }

    public void setPartRefundProduct(PartRefundProduct product) {
        mProduct = product;
        refresh();
    }

    public interface ProductChangeListener {
        void onProductAdd(PartRefundProduct p);

        void onProductMin(PartRefundProduct p);
    }
}
