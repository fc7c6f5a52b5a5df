/*
 * One row of the price breakdown, showing an OrderTotalItem's title, optional subtitle, count and
 * total price. When the item has detail lines, an icon appears. Tapping the name area then opens a
 * tip dialog that lists each line under the item's title. The dialog is created on first use and
 * reused for every later tap.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.OrderTotalItem;
import com.baidu.lbs.uilib.dialog.ComTipDialog;
import com.baidu.lbs.util.Util;

public class OrderTotalItemView extends FrameLayout {

    private Context mContext;
    private TextView mName;
    private TextView mSubName;
    private TextView mPrice;
    View mNameWrapper;
    private ImageView mNameIc;

    private TextView mCount;
    private OrderTotalItem mItem;

    /**
     * Created on the first tap that has details. The scrolling movement method is set once, at
     * that point, so a long list of details can scroll.
     */
    private ComTipDialog mDetailDialog;

    public OrderTotalItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderTotalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void dismissDetailDialog() {
        if (mDetailDialog != null) {
            mDetailDialog.dismiss();
        }
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.fragment_order_price_detail_item, this);
        mNameWrapper = view.findViewById(R.id.order_price_detail_name_wrapper);
        mName = (TextView) view.findViewById(R.id.order_price_detail_name);
        mNameIc = (ImageView) view.findViewById(R.id.order_price_detail_name_ic);
        mSubName = (TextView) view.findViewById(R.id.order_price_detail_name_sub);
        mCount = (TextView) view.findViewById(R.id.order_price_detail_count);
        mPrice = (TextView) view.findViewById(R.id.order_price_detail_price);
        mNameWrapper.setOnClickListener(mOnClickListener);
    }

    /**
     * A null item leaves the previous texts in place, so a caller that clears a row also has to
     * hide it. The icon appears only when there is at least one detail line.
     */
    private void refresh() {
        if (mItem != null) {
            mName.setText(mItem.title);
            mSubName.setText(mItem.subtitle);
            mCount.setText(mItem.num);
            mPrice.setText(mItem.total_price);
            Util.hideView(mSubName, TextUtils.isEmpty(mItem.subtitle));
            if (mItem.detail != null && mItem.detail.size() > 0) {
                Util.showView(mNameIc);
            } else {
                Util.hideView(mNameIc);
            }
        }
    }

    private OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == mNameWrapper) {
                showDetailDialog();
            }
        }
    };

    /**
     * This guard uses the same rule as the icon, so a tap on an item without details does nothing.
     * Any open dialog is dismissed before it is refilled.
     */
    final void showDetailDialog() {
        if (mItem == null || mItem.detail == null || mItem.detail.size() == 0) {
            return;
        }
        dismissDetailDialog();
        if (mDetailDialog == null) {
            mDetailDialog = new ComTipDialog(mContext);
            mDetailDialog.getContentView().setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        mDetailDialog.setTitleText(mItem.title);
        // Each detail line is followed by a newline, so ["a", "b"] becomes "a\nb\n".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mItem.detail.size(); i++) {
            sb.append(mItem.detail.get(i) + "\n");
        }
        mDetailDialog.getContentView().setText(sb.toString());
        mDetailDialog.show();
    }

    /**
     * Passing null keeps the old contents shown, because refresh skips a null item.
     */
    public void setItem(OrderTotalItem orderTotalItem) {
        mItem = orderTotalItem;
        refresh();
    }

}
