package com.baidu.lbs.widget.list;

import android.view.View;

import com.baidu.lbs.model.ShopBusinessTime;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Tap handler for one row's start, end or delete view. It holds the position and item that were
 * bound when the listener was created.
 */
public class AutoFeedListViewAdapter$OnViewClick implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final AutoFeedListViewAdapter adapter;
    private int poi;
    private ShopBusinessTime item;

    public AutoFeedListViewAdapter$OnViewClick(AutoFeedListViewAdapter adapter, int code, ShopBusinessTime item) {
        this.adapter = adapter;

        // `poi` holds the row position passed in as `code`.
        this.poi = code;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when the adapter has no edit listener.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7357, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7357, new Class[]{View.class}, Void.TYPE);
        } else if (v.getId() == 2131755077 && this.adapter.getCount() == 1) {
            // the only remaining row cannot be deleted
        } else if (adapter.mEditListener != null) {
            // Position and item are the values from bind time, not a fresh lookup.
            adapter.mEditListener.editTimeCallBack(this.poi, v, this.item);
        }
    }
}
