/*
 * Single-select pop-up whose rows are the strings passed to the constructor, shown through a
 * PopStrArrayCenterAdapter. The list gets only its adapter and strings; this class attaches no
 * click listener.
 */
package com.baidu.lbs.commercialism.enter;

import android.content.Context;
import android.view.View;

import com.baidu.lbs.commercialism.adapter.PopStrArrayCenterAdapter;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;

public class SelectActionSheet extends SingleSelectPopWindow {
    private PopStrArrayCenterAdapter mAdapter;

    public SelectActionSheet(Context context, View anchor, String[] arrString) {
        super(context, anchor);
        init(arrString);
    }

    private void init(String[] arrString) {
        this.mAdapter = new PopStrArrayCenterAdapter(this.mContext);
        getListView().setAdapter(this.mAdapter);
        mAdapter.setGroup(arrString);
    }
}
