/*
 * A click listener that hides the soft keyboard through Util.dismissInputMethod when the clicked
 * view is anything other than the topic input mTopic.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.view.View;

import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$19 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateSpecialEventActivity outer;

    CreateSpecialEventActivity$19(CreateSpecialEventActivity activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4075, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4075, new Class[]{View.class}, Void.TYPE);
        } else if (v != this.outer.mTopic) {
            Util.dismissInputMethod(v);
        }
    }
}
