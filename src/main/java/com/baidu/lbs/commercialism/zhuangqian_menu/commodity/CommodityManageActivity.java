/*
 * Hosts the commodity management screen. All of its content comes from the activity_commodity
 * layout, and onCreate only sets that view unless PatchProxy handles the call instead.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.commercialism.R;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommodityManageActivity extends FragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 2720, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                    false, 2720, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super.onCreate has to run before setContentView so that the activity is initialised
        // first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity);
    }

}
