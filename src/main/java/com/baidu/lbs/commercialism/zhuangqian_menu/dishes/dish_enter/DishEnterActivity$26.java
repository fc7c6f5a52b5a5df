/*
 * Photo fragment callback that restores the activity when the fragment's view is destroyed. It
 * pops the fragment back stack, clears the activity's fragmentShow flag and makes the activity's
 * content view visible again.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.view.View;
import com.baidu.lbs.widget.photo.PhotoFragment;

import com.baidu.lbs.widget.photo.PhotoFragment.PhotoFragmentCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$26 implements PhotoFragment.PhotoFragmentCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DishEnterActivity activity;

    DishEnterActivity$26(DishEnterActivity dishEnterActivity) {
        this.activity = dishEnterActivity;
    }

    /**
     * No work is done when the fragment view is created.
     */
    public void onCreateView() {
    }

    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2896, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2896, new Class[0], Void.TYPE);
            return;
        }
        // Popping first removes the fragment entry before the flag and visibility are reset, so
        // fragmentShow is false only once the fragment is off the stack.
        this.activity.fragmentManager.popBackStack();
        this.activity.fragmentShow = false;
        this.activity.getContentView().setVisibility(View.VISIBLE);
    }
}
