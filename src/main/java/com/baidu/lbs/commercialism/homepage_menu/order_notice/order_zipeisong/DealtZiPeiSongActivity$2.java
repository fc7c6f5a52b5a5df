package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_zipeisong;

import android.view.View;
import android.widget.ExpandableListView;

import com.meituan.robust.ChangeQuickRedirect;

public class DealtZiPeiSongActivity$2 implements ExpandableListView.OnGroupClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DealtZiPeiSongActivity activity;

    DealtZiPeiSongActivity$2(DealtZiPeiSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
