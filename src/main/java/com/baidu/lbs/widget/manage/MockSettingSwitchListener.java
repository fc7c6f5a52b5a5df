/*
 * Click handler for one row's switch. It reads the row's Boolean tag, the last bound or confirmed
 * state, and calls setMockList with the entry's mockid second to turn it off or first to turn it
 * on. The matching callback then sets the box and tag and reloads the list.
 */
package com.baidu.lbs.widget.manage;

import android.view.View;
import android.widget.CheckBox;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.MockList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MockSettingSwitchListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MockSettingAdapter adapter;
    final CheckBox cbSwitch;
    /**
     * Entry whose mockid is sent.
     */
    final MockList.MockData data;

    MockSettingSwitchListener(MockSettingAdapter adapter, CheckBox checkBox, MockList.MockData data) {
        this.adapter = adapter;
        this.cbSwitch = checkBox;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7547, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7547, new Class[]{View.class}, Void.TYPE);
        } else if ((Boolean) this.cbSwitch.getTag()) {
            NetInterface.setMockList(null, this.data.mockid, new MockDisableCallback(this));
        } else {
            // Same call with the arguments swapped: mockid first, null second.
            NetInterface.setMockList(this.data.mockid, null, new MockEnableCallback(this));
        }
    }
}
