package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles the delete result. Only success is overridden; failures get the base NetCallback
 * handling.
 */
public class CategoryManagePresenter$4 extends NetCallback<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CategoryManagePresenter presenter;
    
    CategoryManagePresenter$4(final CategoryManagePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onRequestSuccess(final int statusCode, final String statusInfo, final Void info) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), statusInfo, info}, this, changeQuickRedirect, false, 3054,
                new Class[]{int.class, String.class, Void.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), statusInfo, info}, this, changeQuickRedirect, false, 3054,
                    new Class[]{int.class, String.class, Void.class}, void.class);
            return;
        }
        // On success it shows a fixed message, then reloads the list from the server instead of
        // removing the item locally, then logs a statistics event.
        AlertMessage.show(2131231109);
        this.presenter.refreshData();
        StatService.onEvent(this.presenter.mContext, "dish", "菜品管理-分类管理-编辑及排序-删除成功");
    }
}
