package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage;

import com.baidu.lbs.net.http.NetCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Result of placeTop. mInfos was already reordered locally before the request. Success reloads
 * from the server; on failure this class does not reload, so the local order stays changed.
 */
public class CategoryManagePresenter$6 extends NetCallback<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CategoryManagePresenter presenter;
    
    CategoryManagePresenter$6(final CategoryManagePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onRequestSuccess(final int statusCode, final String statusInfo, final Void info) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), statusInfo, info}, this, changeQuickRedirect, false, 3056,
                new Class[]{int.class, String.class, Void.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), statusInfo, info}, this, changeQuickRedirect, false, 3056,
                    new Class[]{int.class, String.class, Void.class}, void.class);
            return;
        }
        this.presenter.refreshData();
    }
}
