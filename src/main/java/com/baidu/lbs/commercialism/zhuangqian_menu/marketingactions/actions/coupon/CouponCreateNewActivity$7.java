package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.widget.TitleTabView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Switches the stock limit between a total count and a daily count.
 */
public class CouponCreateNewActivity$7 implements TitleTabView.OnTabCheckListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final /* synthetic */ CouponCreateNewActivity this$0;

    CouponCreateNewActivity$7(CouponCreateNewActivity couponCreateNewActivity) {
        this.this$0 = couponCreateNewActivity;
    }

    public void onCheck(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3766, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3766, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (position == 0) {
            this.this$0.setTotalEdit();
            this.this$0.refreshStockData(2);
        } else if (position == 1) {
            this.this$0.setDayEdit();
            this.this$0.refreshStockData(1);
        }
    }
}
