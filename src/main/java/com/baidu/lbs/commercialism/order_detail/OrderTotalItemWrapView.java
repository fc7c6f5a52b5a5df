/*
 * Stacks one OrderTotalItemView per order total item in a vertical list, reusing row views across
 * calls. setItems copies the non-null items and calls refresh. refresh first grows the cached row
 * list to the item count, then binds each cached row to its item or clears and hides it. Rows are
 * never removed, so the cache only grows, up to the largest item count seen.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.OrderTotalItem;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class OrderTotalItemWrapView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Holds only the non-null items from the latest setItems call, in array order. It is cleared
     * on each call.
     */
    private List<OrderTotalItem> mItems = new ArrayList<>();

    /**
     * Rows in the order they were added to this layout; the row at index i displays mItems.get(i).
     */
    private List<OrderTotalItemView> mCacheView = new ArrayList<>();


    public OrderTotalItemWrapView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderTotalItemWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public void setItems(OrderTotalItem[] items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 2048, new Class[]{OrderTotalItem[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 2048, new Class[]{OrderTotalItem[].class}, Void.TYPE);
            return;
        }
        // Clearing first means a null or empty array leaves no items, so refresh hides every
        // existing row.
        mItems.clear();
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                OrderTotalItem item = items[i];
                if (item != null) {
                    mItems.add(item);
                }
            }
        }

        refresh();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2049, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2049, new Class[0], Void.TYPE);
        } else {
            setOrientation(VERTICAL);
        }
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2050, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2050, new Class[0], Void.TYPE);
            return;
        }
        // The count must be grown before binding, so that every item has a row when
        // refreshCacheViewContent runs.
        refreshCacheViewCount();

        refreshCacheViewContent();
    }

    private void refreshCacheViewCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2051, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2051, new Class[0], Void.TYPE);
            return;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // count is the number of items minus the number of cached rows. When it is zero or
        // negative, no rows are added. For example, 3 rows and 5 items append 2 rows, while 5 rows
        // and 3 items append none.
        for (int i = 0, count = mItems.size() - mCacheView.size(); i < count; i++) {
            OrderTotalItemView view = new OrderTotalItemView(mContext);
            mCacheView.add(view);
            addView(view, lp);
        }
    }

    private void refreshCacheViewContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2052, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2052, new Class[0], Void.TYPE);
            return;
        }
        for (int i = 0; i < mCacheView.size(); i++) {
            OrderTotalItemView view = mCacheView.get(i);
            // Rows beyond the item count get a null item, which leaves their old texts in place,
            // and are hidden. With 5 rows and 3 items, rows 3 and 4 are hidden and reappear when a
            // later call brings more items.
            if (i < mItems.size()) {
                view.setItem(mItems.get(i));
                Util.showView(view);
            } else {
                view.setItem(null);
                Util.hideView(view);
            }
        }
    }
}
