/*
 * Shows one remaining-product row on the part-refund apply screen, with the product's name, its
 * current count, and a minus and a plus button. setPartRefundProduct stores the product, and
 * refresh enables minus only while the parsed count is above zero and plus only while it is below
 * origin_number. A click does not change the count here. It passes the product to the
 * ProductChangeListener, so the row's text and buttons change only when setPartRefundProduct is
 * called again. disableMinBtn forces minus off until that next call.
 */
package com.baidu.lbs.commercialism.order_detail.partrefundapply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.PartRefundProduct;
import com.baidu.lbs.util.TypeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 剩余菜品View Item
 */
public class ProductRemainItemView extends LinearLayout {
    /**
     * Patch hook read by every PatchProxy check in this class. When a check reports support, the
     * call is dispatched through it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;

    private TextView mNameView;

    private TextView mCountView;

    View mAddView;

    View mMinView;

    PartRefundProduct mProduct;

    ProductChangeListener mListener;

    public ProductRemainItemView(Context context) {
        super(context);
        // mContext has to be assigned before init, because init inflates the layout with it.
        mContext = context;
        init();
    }

    public ProductRemainItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // The layout is inflated with this view as its root, so the findViewById lookups below
        // search this row's own children. Both buttons share one click listener.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2153, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2153, new Class[0], Void.TYPE);
            return;
        }

        setOrientation(HORIZONTAL);
        View view = View.inflate(mContext, R.layout.view_item_product_remain, this);

        mNameView = ((TextView) view.findViewById(R.id.tv_name));
        mCountView = ((TextView) view.findViewById(R.id.tv_number));
        mAddView = view.findViewById(R.id.btn_add);

        mMinView = view.findViewById(R.id.btn_min);

        mAddView.setOnClickListener(mOnClickListener);
        mMinView.setOnClickListener(mOnClickListener);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2154, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2154, new Class[0], Void.TYPE);
            return;
        }
        // With a null product nothing is updated, and the previous text and button states stay as
        // they were.
        if (mProduct != null) {
            mNameView.setText(mProduct.name);
            mCountView.setText(mProduct.number);
            int count = TypeUtil.parseInt(mProduct.number);
            int allCount = TypeUtil.parseInt(mProduct.origin_number);
            // Example: number "2" with origin_number "3" enables both buttons, "0" disables minus,
            // and "3" disables plus. Through the buttons the count is therefore kept between 0 and
            // origin_number.
            if (count > 0) {
                mMinView.setEnabled(true);
            } else {
                mMinView.setEnabled(false);
            }
            if (count < allCount) {
                mAddView.setEnabled(true);
            } else {
                mAddView.setEnabled(false);
            }
        }
    }

    /**
     * 禁用"-"按钮
     */
    public void disableMinBtn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2152, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2152, new Class[0], Void.TYPE);
            return;
        }

        // Only the enabled state changes. A later setPartRefundProduct runs refresh, which enables
        // minus again if the count is above zero.
        mMinView.setEnabled(false);
    }

    /**
     * The two buttons are told apart by identity. The product passed on is whatever mProduct holds
     * at click time, which is null if none was set. Without a listener, clicks do nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2150, new Class[]{View
                    .class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2150, new Class[]{View
                        .class}, Void.TYPE);
                return;
            }

            if (v == mAddView) {
                if (mListener != null) {
                    mListener.onProductAdd(mProduct);
                }
            } else if (v == mMinView) {
                if (mListener != null) {
                    mListener.onProductMin(mProduct);
                }
            }
        }
    };

    /**
     * This setter is not patch-checked and does not refresh. The listener is read at click time,
     * so it may be set before or after the product.
     */
    public void setListener(ProductChangeListener listener) {
        mListener = listener;
    }

    public void setPartRefundProduct(PartRefundProduct product) {
        if (PatchProxy.isSupport(new Object[]{product}, this, changeQuickRedirect, false, 2151, new Class[]{PartRefundProduct.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{product}, this, changeQuickRedirect, false, 2151, new Class[]{PartRefundProduct.class}, Void.TYPE);
            return;
        }

        // The caller's object is kept by reference, so later changes the caller makes to it appear
        // on the next refresh.
        mProduct = product;
        refresh();
    }

    /**
     * Callbacks for the two buttons. Each receives the row's product, and choosing and storing the
     * new count is left to the implementer.
     */
    public interface ProductChangeListener {
        void onProductMin(PartRefundProduct product);
        void onProductAdd(PartRefundProduct product);
    }
}
