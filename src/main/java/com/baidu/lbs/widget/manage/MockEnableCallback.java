/*
 * Applies a successful enable request for one row: the checkbox is ticked, its tag set to true so
 * the next click asks to disable, and the list is reloaded. The body is ignored, even when it
 * failed to parse.
 */
package com.baidu.lbs.widget.manage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MockEnableCallback extends MockSettingActivity.MockDataCallback<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MockSettingSwitchListener listener;

    MockEnableCallback(MockSettingSwitchListener listener) {
        // The activity is reached through listener.adapter.activity, so the listener's adapter
        // must already be set.
        super(listener.adapter.activity);
        this.listener = listener;
    }

    @Override
    public void handleResponseData(String data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7546, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 7546, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.listener.cbSwitch.setChecked(true);
        this.listener.cbSwitch.setTag(Boolean.TRUE);
        this.listener.adapter.activity.loadList();
    }
}
