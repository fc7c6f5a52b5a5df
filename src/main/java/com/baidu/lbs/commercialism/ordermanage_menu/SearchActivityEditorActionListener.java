package com.baidu.lbs.commercialism.ordermanage_menu;

import android.view.KeyEvent;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchActivityEditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final /* synthetic */ SearchActivity this$0;

    SearchActivityEditorActionListener(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }

    /**
     * Handles only IME action 3, the platform's search action. Returning true consumes it; any
     * other action returns false so default handling goes on.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 2334, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 2334, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        if (actionId != 3) {
            return false;
        }
        // Filters are reset before actionSearch, so a typed search always starts with no status,
        // timing or payment filter.
        this.this$0.mOrderStatus = "0";
        this.this$0.mIsAsap = "";
        this.this$0.mPayType = "";
        // The normal header and the empty-state header each carry their own chips. Both sets are
        // cleared so neither shows a stale selection.
        this.this$0.mHeaderSugImmediate.setSelected(false);
        this.this$0.mHeaderSugReserve.setSelected(false);
        this.this$0.mHeaderSugOnlinePayment.setSelected(false);
        this.this$0.mHeaderSugCashOnDelivery.setSelected(false);
        this.this$0.mEmptyHeaderSugImmediate.setSelected(false);
        this.this$0.mEmptyHeaderSugReserve.setSelected(false);
        this.this$0.mEmptyHeaderSugOnlinePayment.setSelected(false);
        this.this$0.mEmptyHeaderSugCashOnDelivery.setSelected(false);
        this.this$0.actionSearch();
        this.this$0.dismissInputMethod();
        StatService.onEvent(this.this$0, "order_manage", "搜索按钮");
        return true;
    }
}
