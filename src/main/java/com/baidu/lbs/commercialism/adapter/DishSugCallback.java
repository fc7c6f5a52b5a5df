/*
 * Receives dish-suggestion responses for its DishSugSupply. When names come back it replaces the
 * supply's suggestions, and it then has the supply notify its listeners.
 */
package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.DishSugs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class DishSugCallback extends NetCallback<DishSugs> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DishSugSupply supply;

    DishSugCallback(DishSugSupply supply) {
        super();
        this.supply = supply;
    }

    /**
     * Network failures are dropped here: listeners get no onDishSugDone call and the held
     * suggestions stay unchanged.
     */
    public void onCallFailure(Call call, IOException e) {
    }

    public void onRequestSuccess(int s, String msg, DishSugs dishSug) {
    if (PatchProxy.isSupport(new Object[]{new Integer(s), msg, dishSug}, this, changeQuickRedirect, false, 1088, new Class[]{Integer.TYPE, String.class, DishSugs.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{new Integer(s), msg, dishSug}, this, changeQuickRedirect, false, 1088, new Class[]{Integer.TYPE, String.class, DishSugs.class}, Void.TYPE);
    } else {
        // A null body or null name list keeps the earlier suggestions, which are still sent again
        // with this status.
        if (!(dishSug == null || dishSug.name == null)) {
            this.supply.mDishSugs.clear();
            this.supply.mDishSugs.addAll(dishSug.name);
        }
        this.supply.onDishSugDone(s, msg);
    }
}
}
