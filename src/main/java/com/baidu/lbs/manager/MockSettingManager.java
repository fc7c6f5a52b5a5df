/*
 * Rewrites request URLs to the fixed HOST for paths that are enabled in the most recently supplied
 * MockList. Until refreshMockSettingList is given a non-null list, checkUrl returns the URL
 * untouched.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.net.type.MockList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MockSettingManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static MockSettingManager instance = null;
    /**
     * Replaced wholesale by refreshMockSettingList; null turns rewriting off.
     */
    private MockList list;
    private final static String HOST = "http://203.0.113.10:8997";

    private MockSettingManager() {
    }

    public static MockSettingManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5311, new Class[0], MockSettingManager.class)) {
            return (MockSettingManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5311, new Class[0], MockSettingManager.class);
        }

        if (null == instance) {
            instance = new MockSettingManager();
        }
        return instance;
    }

    public StringBuilder checkUrl(StringBuilder url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 5312, new Class[]{StringBuilder.class}, StringBuilder.class)) {
            return (StringBuilder) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 5312, new Class[]{StringBuilder.class}, StringBuilder.class);
        }

        if (list != null) {
            // Entries are tried in list order and only the first enabled one whose path occurs in
            // url applies: if that path starts at index 20, characters 0 to 19 become HOST while
            // the path and query stay, and the builder is changed in place.
            for (int i = 0; i < list.mocklist.size(); i++) {
                if (list.mocklist.get(i).ismock.equals("1")) {
                    if (url.indexOf(list.mocklist.get(i).path) >= 0) {
                        url.replace(0, url.indexOf(list.mocklist.get(i).path), HOST);
                        break;
                    }
                }
            }
        }

        return url;
    }

    public void refreshMockSettingList(MockList list) {
        this.list = list;
    }

}
