package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import com.mobeta.android.dslv.DragSortListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseDishActivity$9 implements DragSortListView.DragScrollProfile {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseDishActivity activity;

    BaseDishActivity$9(final BaseDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public float getSpeed(final float n, final long n2) {
        if (PatchProxy.isSupport(new Object[]{new Float(n), new Long(n2)}, this, BaseDishActivity$9.changeQuickRedirect, false, 3320, new Class[]{Float.TYPE, Long.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{new Float(n), new Long(n2)}, this, BaseDishActivity$9.changeQuickRedirect, false, 3320, new Class[]{Float.TYPE, Long.TYPE}, Float.TYPE)).floatValue();
        }
        // Above 0.8 the speed scales with list size, so 20 items give about 20000. Below that it
        // is linear, so 0.5 gives 5.
        if (n > 0.8f) {
            return this.activity.mAdapter.getCount() / 0.001f;
        }
        return 10.0f * n;
    }
}
