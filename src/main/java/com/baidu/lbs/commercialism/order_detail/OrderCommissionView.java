/*
 * Shows an order's commission title and total. Below them it shows either a short description or a
 * question icon that opens a popup of commission details ending in a subtotal row. init inflates
 * the layout into this view and builds the popup once. setOrderInfo chooses between the two modes
 * by commission type and stores the order in the icon's tag, which the click listener reads back
 * at tap time to fill and show the popup.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.adapter.CommissionDetailAdapter;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.pop.ComPopWindow;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @description 订单提成展示view
 */
public class OrderCommissionView extends RelativeLayout {
    /**
     * Robust patch hook: when a redirect is supported, each method forwards through PatchProxy and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context mContext;
    TextView mOrderCommission;
    TextView mOrderCommissionPrice;
    TextView mOrderCommissionSubtitle;
    ImageView mIcQuestion;
    /**
     * Built once in init. At that point the view has no parent, so getRootView() returns this view
     * itself and that is what the popup receives.
     */
    ComPopWindow<OrderInfo.ExtractCommission.Detail> mDetailPopWindow;

    public OrderCommissionView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderCommissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1870, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1870, new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout.
        View v = View.inflate(mContext, R.layout.view_order_commission, this);
        mOrderCommission = (TextView) v.findViewById(R.id.order_commission);
        mOrderCommissionPrice = (TextView) v.findViewById(R.id.order_commission_price);
        mOrderCommissionSubtitle = (TextView) v.findViewById(R.id.order_commission_subtitle);
        mIcQuestion = (ImageView) v.findViewById(R.id.ic_question);

        CommissionDetailAdapter adapter = new CommissionDetailAdapter(mContext);
        mDetailPopWindow = new ComPopWindow<>(mContext, getRootView(), adapter);
    }

    public void setOrderInfo(OrderInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 1871, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 1871, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        // A null extract_commission hides the whole view; info itself is dereferenced here without
        // a check.
        if (info.extract_commission == null) {
            Util.hideView(this);
        } else {
            Util.showView(this);
            mOrderCommission.setText(info.extract_commission.title);
            mOrderCommissionPrice.setText(info.extract_commission.commission_total);
            // Types 1, 3, 4 and 5 show brief_desc and hide the icon. Any other type, such as 2 or
            // 0, shows the icon and hides the subtitle.
            if (info.extract_commission.type == 1 || info.extract_commission.type == 3 || info.extract_commission.type == 4 || info.extract_commission.type == 5) {
                mOrderCommissionSubtitle.setText(info.extract_commission.brief_desc);
                Util.hideView(mIcQuestion);
                Util.showView(mOrderCommissionSubtitle);
            } else {
                Util.hideView(mOrderCommissionSubtitle);
                Util.showView(mIcQuestion);
                // The tag carries the whole OrderInfo, so the listener builds the popup from the
                // most recently set order; each call replaces it.
                mIcQuestion.setTag(info);
                mIcQuestion.setOnClickListener(mOnIcQuestionClickListener);
            }
        }
    }

    private void dismissPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1872, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1872, new Class[0], Void.TYPE);
        } else if (mDetailPopWindow != null) {
            mDetailPopWindow.dismiss();
        }
    }

    /**
     * Dismissing before show means repeated taps reopen the popup rather than showing it twice.
     */
    final void showPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1873, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1873, new Class[0], Void.TYPE);
        } else if (mDetailPopWindow != null) {
            dismissPopWindow();
            mDetailPopWindow.show();
        }
    }

    private OnClickListener mOnIcQuestionClickListener = new QuestionIconClickListener(this);

    public static class QuestionIconClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final OrderCommissionView commissionView;

        QuestionIconClickListener(OrderCommissionView commissionView) {
            this.commissionView = commissionView;
        }

        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1869, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1869, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The icon is tagged only in the icon branch of setOrderInfo; an untagged icon makes
            // the tap do nothing.
            OrderInfo orderInfo = (OrderInfo) view.getTag();
            if (orderInfo == null) {
                return;
            }
            // Copying into a new list means the subtotal row never lands in detail_list itself.
            // Example: two detail entries give the popup three rows, the last named 小计 with
            // commission_total as its fee.
            List<OrderInfo.ExtractCommission.Detail> details = new ArrayList<>();
            details.addAll(orderInfo.extract_commission.detail_list);
            // Detail is an inner class, so it is created through its ExtractCommission instance;
            // requireNonNull throws if extract_commission is null.
            OrderInfo.ExtractCommission.Detail total = Objects.requireNonNull(orderInfo.extract_commission).new Detail();
            total.name = "小计";
            total.rate_fee = orderInfo.extract_commission.commission_total;
            total.rate_desc = "";
            details.add(total);
            // setData and setTitle must come before showPopWindow so the popup opens with the new
            // rows and title.
            if (commissionView.mDetailPopWindow != null) {
                commissionView.mDetailPopWindow.setData(details);
                commissionView.mDetailPopWindow.setTitle("佣金明细");
                commissionView.showPopWindow();
            }
        }
    }
}
