package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Save button. onRightClick only finishes the screen once the name and values are valid, so a
 * failed check leaves the screen open.
 */
public class EditAttrActivity$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final EditAttrActivity activity;

    EditAttrActivity$2(EditAttrActivity editAttrActivity) {
        this.activity = editAttrActivity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3447, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3447, new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.activity.onRightClick();
    }
}
