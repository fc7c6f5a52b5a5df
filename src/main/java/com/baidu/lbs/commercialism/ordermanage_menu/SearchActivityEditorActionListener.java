/*
 * Reacts to the keyboard's search key on the order search screen. It clears the order-status,
 * delivery-time and payment filters held by SearchActivity and deselects both sets of header
 * suggestion views. It then starts the search, hides the keyboard and records a statistics event.
 * All the state it changes lives on the activity given to its constructor.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchActivityEditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose filter fields and views this listener rewrites; set once in the constructor.
     */
    final SearchActivity activity;

    SearchActivityEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    /**
     * Handles only the platform's search action. Returning true consumes it; any other action
     * returns false so default handling goes on.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // When a patch is registered in changeQuickRedirect, PatchProxy runs it, and the patch's
        // result replaces the whole method body.
        if (PatchProxy.isSupport(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 2334, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 2334, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // The filters are reset before actionSearch runs, so that call sees status "0" and empty
        // delivery and payment filters.
        this.activity.mOrderStatus = "0";
        this.activity.mIsAsap = "";
        this.activity.mPayType = "";
        this.activity.mHeaderSugImmediate.setSelected(false);
        this.activity.mHeaderSugReserve.setSelected(false);
        this.activity.mHeaderSugOnlinePayment.setSelected(false);
        this.activity.mHeaderSugCashOnDelivery.setSelected(false);
        // The empty-state header has its own copies of the four suggestion views, so both sets are
        // cleared to keep them in step.
        this.activity.mEmptyHeaderSugImmediate.setSelected(false);
        this.activity.mEmptyHeaderSugReserve.setSelected(false);
        this.activity.mEmptyHeaderSugOnlinePayment.setSelected(false);
        this.activity.mEmptyHeaderSugCashOnDelivery.setSelected(false);
        this.activity.actionSearch();
        this.activity.dismissInputMethod();
        StatService.onEvent(this.activity, "order_manage", "搜索按钮");
        return true;
    }
}
