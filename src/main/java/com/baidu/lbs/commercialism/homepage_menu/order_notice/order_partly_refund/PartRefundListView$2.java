package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund;

import android.view.View;
import android.widget.ExpandableListView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Installed in PartRefundListView.init. It keeps every group expanded by expandAll open until the
 * data is replaced.
 */
public class PartRefundListView$2 implements ExpandableListView.OnGroupClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PartRefundListView listView;

    PartRefundListView$2(PartRefundListView listView) {
        this.listView = listView;
    }

    // Consume group clicks so the groups stay expanded
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
