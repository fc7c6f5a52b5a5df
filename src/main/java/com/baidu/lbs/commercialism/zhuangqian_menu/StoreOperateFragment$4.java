package com.baidu.lbs.commercialism.zhuangqian_menu;

import com.baidu.lbs.widget.scrollview.ObservableScrollViewCallbacks;
import com.baidu.lbs.widget.scrollview.ScrollState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Scroll callbacks that drive the title bar fade. Only onScrollChanged acts, using its first
 * argument as scrollY.
 */
public class StoreOperateFragment$4 implements ObservableScrollViewCallbacks {

    public static ChangeQuickRedirect changeQuickRedirect;
    final StoreOperateFragment storeOperateFragment;

    @Override
    public void onScrollChanged(int i, boolean flag, boolean flag1) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Byte(flag ? (byte) 1 : (byte) 0), new Byte(flag1 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4958, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Byte(flag ? (byte) 1 : (byte) 0), new Byte(flag1 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4958, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        } else {
            // The two boolean arguments are ignored.
            storeOperateFragment.setTextChange(i);
            return;
        }
    }

    /**
     * Touch down and up events are not needed for the fade, so these stay empty.
     */
    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollstate) {
    }

    StoreOperateFragment$4(StoreOperateFragment fragment) {
        storeOperateFragment = fragment;
    }
}
