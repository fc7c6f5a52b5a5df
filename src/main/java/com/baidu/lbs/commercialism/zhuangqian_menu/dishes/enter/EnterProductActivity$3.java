/*
 * Opens a help page in the in-app web screen when its view is clicked. It starts
 * BaseBridgeWebActivity with two extras: a title from a string resource under "key_title", and the
 * low-definition image help address from NetInterface under "key_url".
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.content.Intent;
import android.view.View;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$3(EnterProductActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3484, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3484, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The local named url holds the page title, since it is stored under "key_title"; the
        // address itself comes from NetInterface below.
        String url = this.activity.getString(2131231664);
        Intent intent = new Intent();
        intent.putExtra("key_title", url);
        intent.putExtra("key_url", NetInterface.getLOW_DEFINITION_IMAGE_HELP());
        intent.setClass(this.activity, BaseBridgeWebActivity.class);
        this.activity.startActivity(intent);
    }
}
