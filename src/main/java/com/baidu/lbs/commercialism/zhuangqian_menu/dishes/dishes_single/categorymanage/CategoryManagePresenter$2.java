package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * OK handler of the hint shown when a category still holds dishes. It only closes the hint and
 * makes no request.
 */
public class CategoryManagePresenter$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CategoryManagePresenter presenter;
    
    CategoryManagePresenter$2(final CategoryManagePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3050,
                new Class[]{DialogInterface.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3050,
                    new Class[]{DialogInterface.class, int.class}, void.class);
            return;
        }
        // mDelHintDialog is set here, because showDelHintDialog creates it before attaching this
        // listener.
        this.presenter.mDelHintDialog.dismiss();
    }
}
