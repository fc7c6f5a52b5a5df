package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Cancel button. It finishes without calling setResult, so the caller gets the default canceled
 * result and the Attr stays unchanged.
 */
public class EditAttrActivity$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final EditAttrActivity activity;

    EditAttrActivity$1(EditAttrActivity editAttrActivity) {
        this.activity = editAttrActivity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3446, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3446, new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.activity.finish();
    }
}
