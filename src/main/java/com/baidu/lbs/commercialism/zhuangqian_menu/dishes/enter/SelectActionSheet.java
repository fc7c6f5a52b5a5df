/*
 * A single-choice popup, anchored to a view, that lists the given strings through a
 * PopStrArrayCenterAdapter. The strings are fixed at construction: init builds the adapter,
 * attaches it to the list and fills it, and no method here changes them later. No item click
 * handling is set in this class.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.content.Context;
import android.view.View;

import com.baidu.lbs.commercialism.adapter.PopStrArrayCenterAdapter;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectActionSheet extends SingleSelectPopWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PopStrArrayCenterAdapter mAdapter;

    public SelectActionSheet(Context context, View anchor, String[] strings) {
        super(context, anchor);
        init(strings);
    }

    private void init(String[] strings) {
        if (PatchProxy.isSupport(new Object[]{strings}, this, changeQuickRedirect, false, 3549, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{strings}, this, changeQuickRedirect, false, 3549, new Class[]{String[].class}, Void.TYPE);
            return;
        }
        // init runs from the constructor, so the adapter is attached and filled before any caller
        // can show the popup.
        this.mAdapter = new PopStrArrayCenterAdapter(this.mContext);
        getListView().setAdapter(this.mAdapter);
        this.mAdapter.setGroup(strings);
    }
}
