package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import com.mobeta.android.dslv.DragSortListView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Moves the dragged item from position n to position n2, then logs one statistics event per drop.
 */
public class BaseDishActivity$8 implements DragSortListView.DropListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseDishActivity activity;

    BaseDishActivity$8(final BaseDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void drop(final int n, final int n2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(n), new Integer(n2)}, this, BaseDishActivity$8.changeQuickRedirect, false, 3319, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(n), new Integer(n2)}, this, BaseDishActivity$8.changeQuickRedirect, false, 3319, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Read before removal, because afterwards index n holds the next item. n2 is then applied
        // to the shortened list.
        final Object item = activity.mAdapter.getItem(n);
        activity.mAdapter.removeItem(n);
        ((BaseDishAdapter) activity.mAdapter).insertItem(item, n2);
        StatService.onEvent(activity.mContext, "dish_manage", "排序动作");
    }
}
