/*
 * Stand-in for the phone maker's push SDK, com.huawei.android.pushagent.PushReceiver (not served by
 * any registry): only its event kinds are used.
 */
package com.huawei.android.pushagent;

public class PushReceiver {
    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP
    }
}
