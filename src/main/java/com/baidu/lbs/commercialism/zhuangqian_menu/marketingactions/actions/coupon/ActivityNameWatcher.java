/*
 * Keeps the coupon draft's activity name in step with the name box: after each edit it copies the
 * trimmed text into the activity's shared mCouponCreate and asks the activity to redraw its
 * header.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivityNameWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CreateCouponActivity activity;

    ActivityNameWatcher(CreateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When Robust has a patch loaded for this method, PatchProxy runs that instead and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 3895, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 3895, new Class[]{Editable.class}, Void.TYPE);
        } else {
            // Reads mNameEt rather than the Editable argument and trims it, so "  Sale " is stored
            // as "Sale".
            activity.mCouponCreate.activity_name = activity.mNameEt.getText().toString().trim();

            activity.refreshHeader();
        }
    }
}
