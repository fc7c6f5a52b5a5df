package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage;

import com.baidu.lbs.net.http.NetCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Result of updateSort. On success the list is reloaded, so the screen shows the order held by the
 * server. This class triggers no reload on failure.
 */
public class CategoryManagePresenter$5 extends NetCallback<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CategoryManagePresenter presenter;
    
    CategoryManagePresenter$5(final CategoryManagePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onRequestSuccess(final int statusCode, final String statusInfo, final Void info) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), statusInfo, info}, this, changeQuickRedirect, false, 3055,
                new Class[]{int.class, String.class, Void.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), statusInfo, info}, this, changeQuickRedirect, false, 3055,
                    new Class[]{int.class, String.class, Void.class}, void.class);
            return;
        }
        this.presenter.refreshData();
    }
}
