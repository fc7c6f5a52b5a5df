package com.baidu.lbs.widget.list;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Retry button handler: it reloads the list through refreshData.
 */
public class ComLogicListView$1 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ComLogicListView listView;

    ComLogicListView$1(ComLogicListView logicListView) {
        this.listView = logicListView;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7362, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7362, new Class[]{View.class}, Void.TYPE);
        } else {
            this.listView.refreshData();
        }
    }
}
