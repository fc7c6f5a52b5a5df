package com.baidu.lbs.commercialism.zhuangqian_menu;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Installed on the title bar so it consumes every touch instead of passing it to views beneath.
 */
public class StoreOperateFragment$1 implements android.view.View.OnTouchListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final StoreOperateFragment storeOperateFragment;

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // Returning true marks each event as handled.
        return true;
    }

    StoreOperateFragment$1(StoreOperateFragment fragment)
    {
        storeOperateFragment = fragment;
    }

}
