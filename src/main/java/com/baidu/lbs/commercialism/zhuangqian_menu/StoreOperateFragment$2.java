package com.baidu.lbs.commercialism.zhuangqian_menu;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * One click listener shared by three views, told apart by reference.
 */
public class StoreOperateFragment$2 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final StoreOperateFragment storeOperateFragment;

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4956, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4956, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The header and the lost-customer line open the same page, but each logs its own event
        // label. The help icon opens the explanation dialog.
        if (v == storeOperateFragment.mTopContainer) {
            StatService.onEvent(storeOperateFragment.mContext, "store_operate", "赚钱头部整体");
            storeOperateFragment.startBusinessAnalysisActivity();
        } else if (v == storeOperateFragment.mOrderTransactionHelp) {
            StatService.onEvent(storeOperateFragment.mContext, "store_operate", "赚钱头部帮助按钮");
            storeOperateFragment.showOrderTransactionHelpDialog();
        } else if (v == storeOperateFragment.mLastWeekLostCustomer) {
            StatService.onEvent(storeOperateFragment.mContext, "store_operate", "昨日流失顾客按钮");
            storeOperateFragment.startBusinessAnalysisActivity();
        }
    }

    StoreOperateFragment$2(StoreOperateFragment fragment) {
        storeOperateFragment = fragment;
    }
}
