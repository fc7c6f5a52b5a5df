/*
 * Shows why an order is invalid: setOrderInfo stores the order and refresh writes the
 * reason_invalid string followed by cancel_reason into one text view.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;

public class OrderOptionInvalidView extends FrameLayout {

    private Context mContext;
    private OrderInfo mOrderInfo;

    private TextView mInvalidReason;

    public OrderOptionInvalidView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderOptionInvalidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.order_option_invalid, this);
        mInvalidReason = (TextView) view.findViewById(R.id.order_option_invalid_reason);

    }

    private void refresh() {
        // With a null order the text keeps its previous value.
        if (mOrderInfo != null) {
            StringBuffer buffer = new StringBuffer();
            // Label and reason are joined with no separator; a null cancel_reason is appended by
            // StringBuffer as the text "null".
            buffer.append(mContext.getResources().getString(R.string.reason_invalid))
                    .append(mOrderInfo.cancel_reason);
            mInvalidReason.setText(buffer.toString());
        }
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
        refresh();
    }
}
