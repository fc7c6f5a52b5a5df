/*
 * Returns the channel id that MCPTool.getChannelId reads for the application context, passing the
 * PASSWORD constant.
 */
package com.baidu.lbs.manager;

import com.android.zgj.multiChannelPackageTool.MCPTool;
import com.baidu.lbs.commercialism.app.DuApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MultiChannelManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String PASSWORD = "";

    public static String getChannel() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5313, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5313, new Class[0], String.class);
        }

        // Nothing is cached, so each call reads the channel through MCPTool again.
        return MCPTool.getChannelId(DuApp.getAppContext(), PASSWORD, "");
    }
}
