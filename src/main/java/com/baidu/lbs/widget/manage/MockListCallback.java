/*
 * Takes the parsed mock list from the list request and uses it twice: its entries become the
 * activity's rows, and the whole list goes to the shared MockSettingManager.
 */
package com.baidu.lbs.widget.manage;

import com.baidu.lbs.manager.MockSettingManager;
import com.baidu.lbs.net.type.MockList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MockListCallback extends MockSettingActivity.MockDataCallback<MockList> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held so the result can reach activity.adapter, which createContentView sets before the first
     * request.
     */
    final MockSettingActivity activity;

    MockListCallback(MockSettingActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void handleResponseData(MockList data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7549, new Class[]{MockList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 7549, new Class[]{MockList.class}, Void.TYPE);
            return;
        }
        // A body that did not parse arrives as null, and the rows are left as they are.
        if (data == null) {
            return;
        }
        // Rows and manager get the same parsed object, the rows first.
        this.activity.adapter.setGroup(data.mocklist);
        // The manager is a single shared instance, so it sees each reload.
        MockSettingManager.getInstance().refreshMockSettingList(data);
    }
}
