/*
 * Passes the checked id of a radio group to the activity's refreshSdTimeWrapper whenever the
 * selection changes.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.widget.RadioGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$2 implements RadioGroup.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$2(EnterProductActivity enterProductActivity) {
        this.activity = enterProductActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // A registered Robust patch receives the boxed checked id instead. Otherwise the id goes
        // through untouched, including -1, which RadioGroup reports when its check is cleared.
        if (PatchProxy.isSupport(new Object[]{radioGroup, new Integer(checkedId)}, this, changeQuickRedirect, false, 3474, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{radioGroup, new Integer(checkedId)}, this, changeQuickRedirect, false, 3474, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.activity.refreshSdTimeWrapper(checkedId);
        }
    }
}
