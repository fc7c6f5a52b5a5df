/*
 * Shows an order's commission title and total. Depending on extract_commission.type, it also shows
 * either a brief description or a question icon that opens a popup of the commission breakdown,
 * ending with a subtotal row. init inflates the layout into this view and builds the popup once.
 * setOrderInfo toggles visibility and stores the order as the icon's tag, which
 * CommissionDetailClickListener reads back on a tap to fill and show the popup.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.adapter.CommissionDetailAdapter;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.pop.ComPopWindow;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderCommissionView extends RelativeLayout {

    Context mContext;

    TextView mOrderCommission;

    TextView mOrderCommissionPrice;

    TextView mOrderCommissionSubtitle;

    ImageView mIcQuestion;

    /**
     * Built once in init and reused for every tap; its data and title are replaced before each
     * show.
     */
    ComPopWindow<OrderInfo.ExtractCommission.Detail> mDetailPopWindow;

    public OrderCommissionView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public OrderCommissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void dismissPopWindow() {
        if (mDetailPopWindow != null) {
            mDetailPopWindow.dismiss();
        }
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children directly to this view.
        View view = View.inflate(mContext, R.layout.view_order_commission, this);
        mOrderCommission = view.findViewById(R.id.tv_order_commission);
        mOrderCommissionPrice = view.findViewById(R.id.tv_order_commission_price);
        mOrderCommissionSubtitle = (TextView) view
                .findViewById(R.id.tv_order_commission_subtitle);
        mIcQuestion = view.findViewById(R.id.iv_order_commission_info);

        CommissionDetailAdapter commissionDetailAdapter = new CommissionDetailAdapter(mContext);
        // getRootView is called during construction, before the view is attached to any parent, so
        // at that point it returns this view itself.
        mDetailPopWindow = new ComPopWindow<>(mContext, getRootView(), commissionDetailAdapter);
    }

    final void showPopWindow() {
        // Dismissing before showing keeps repeated taps from stacking calls on the one popup.
        if (mDetailPopWindow != null) {
            dismissPopWindow();
            mDetailPopWindow.show();
        }
    }

    private OnClickListener mOnIcQuestionClickListener = new CommissionDetailClickListener(this);

    public void setOrderInfo(OrderInfo orderInfo) {
        // orderInfo itself must be non-null; only extract_commission is checked.
        if (orderInfo.extract_commission == null) {
            Util.hideView(this);
        } else {
            Util.showView(this);

            mOrderCommission.setText(orderInfo.extract_commission.title);
            mOrderCommissionPrice.setText(orderInfo.extract_commission.commission_total);

            // Types 1, 3, 4 and 5 show brief_desc and hide the icon; any other type, such as 0 or
            // 2, hides the subtitle and shows the clickable icon.
            if (orderInfo.extract_commission.type == 1
                    || orderInfo.extract_commission.type == 3
                    || orderInfo.extract_commission.type == 4
                    || orderInfo.extract_commission.type == 5) {
                mOrderCommissionSubtitle.setText(orderInfo.extract_commission.brief_desc);
                Util.hideView(mIcQuestion);
                Util.showView(mOrderCommissionSubtitle);
            } else {
                Util.hideView(mOrderCommissionSubtitle);
                Util.showView(mIcQuestion);
                // The tag carries the order to the listener, so a tap always uses the order from
                // the latest call that reached this branch.
                mIcQuestion.setTag(orderInfo);
                mIcQuestion.setOnClickListener(mOnIcQuestionClickListener);
            }
        }
    }

    static class CommissionDetailClickListener implements View.OnClickListener {
        final OrderCommissionView commissionView;

        CommissionDetailClickListener(OrderCommissionView commissionView) {
            this.commissionView = commissionView;
        }

        @Override
        public void onClick(View view) {
            OrderInfo orderInfo = (OrderInfo) view.getTag();
            if (orderInfo != null) {
                List<OrderInfo.ExtractCommission.Detail> details = new ArrayList<OrderInfo.ExtractCommission.Detail>();
                // Copying into a new list keeps the appended subtotal row out of the order's own
                // detail_list; detail_list must be non-null for addAll.
                details.addAll(orderInfo.extract_commission.detail_list);
                // Detail is an inner class of ExtractCommission, so it is constructed through that
                // instance.
                OrderInfo.ExtractCommission.Detail detail = Objects.requireNonNull(orderInfo.extract_commission).new Detail();
                detail.name = "小计";
                // The subtotal row repeats commission_total as its fee and has an empty rate
                // description.
                detail.rate_fee = orderInfo.extract_commission.commission_total;
                detail.rate_desc = "";
                details.add(detail);
                if (this.commissionView.mDetailPopWindow != null) {
                    this.commissionView.mDetailPopWindow.setData(details);
                    this.commissionView.mDetailPopWindow.setTitle("佣金明细");
                    this.commissionView.showPopWindow();
                }
            }
        }
    }
}
