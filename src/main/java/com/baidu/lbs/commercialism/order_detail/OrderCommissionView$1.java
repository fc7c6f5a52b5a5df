package com.baidu.lbs.commercialism.order_detail;

import android.view.View;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderCommissionView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderCommissionView outer;

    OrderCommissionView$1(OrderCommissionView paramOrderCommissionView) {
        outer = paramOrderCommissionView;
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1869, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1869, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The order comes from the icon's tag, which setOrderInfo sets. If no tag is set, a tap
        // does nothing.
        OrderInfo orderInfo = (OrderInfo) view.getTag();
        if (orderInfo == null) {
            return;
        }
        // The rows are copied into a new list, so appending the subtotal row never changes the
        // order's own detail_list.
        List<OrderInfo.ExtractCommission.Detail> details = new ArrayList<>();
        details.addAll(orderInfo.extract_commission.detail_list);
        // A subtotal row is appended after the details. It has the total commission as its fee and
        // an empty description. For example, 2 detail entries produce 3 popup rows, and the last
        // one is the subtotal.
        OrderInfo.ExtractCommission.Detail total = Objects.requireNonNull(orderInfo.extract_commission).new Detail();
        total.name = "小计";
        total.rate_fee = orderInfo.extract_commission.commission_total;
        total.rate_desc = "";
        details.add(total);
        if (outer.mDetailPopWindow != null) {
            outer.mDetailPopWindow.setData(details);
            outer.mDetailPopWindow.setTitle("佣金明细");
            outer.showPopWindow();
        }
    }
}
