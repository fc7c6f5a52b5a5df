/*
 * Routes clicks from the rider section of an order detail screen back to the OrderRiderView that
 * created it. The locate row opens the order map, the evaluate button opens a rating screen, and
 * the phone text opens a call dialog. Map and phone clicks also log a StatService event.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.view.View;

import com.baidu.lbs.commercialism.OrderMapActivity;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderRiderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderRiderView riderView;

    OrderRiderClickListener(OrderRiderView riderView) {
        this.riderView = riderView;
    }

    @Override
    public void onClick(View view) {
        // If PatchProxy reports a patch for method id 2031, the patched code handles the click and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2031, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2031, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.order_rider_linear_layout:
                // The map opens only when the whole chain down to the shop location is non-null,
                // because OrderMapActivity receives the full order_basic. The stat event is still
                // logged when a link in the chain is null.
                if (riderView.mOrderInfo != null && riderView.mOrderInfo.order_basic != null
                        && riderView.mOrderInfo.order_basic.shop_info != null && riderView.mOrderInfo.order_basic.shop_info.location_shop != null) {
                    // mContext is cast to Activity, so the rider view must have been built with an
                    // Activity context. The third argument is true whenever logistics_id is
                    // nonzero.
                    OrderMapActivity.startOrderMapActivity((Activity) riderView.mContext, false, riderView.mOrderInfo.order_basic.logistics_id != 0, riderView.mOrderInfo.order_basic);
                }
                StatService.onEvent(riderView.mContext, "order_detail", "详情页星选骑士地图入口点击");
                break;
            case R.id.order_rider_evaluate:
                riderView.startEvaluateActivity();
                break;
            case R.id.order_rider_phone:
                riderView.showCallUpPhonePopWindow();
                StatService.onEvent(riderView.mContext, "order_detail", "详情页拨打骑士电话");
                break;
        }
    }
}
