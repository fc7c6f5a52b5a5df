/*
 * Receives the PolymerPush bind results and records them in the static flags that DuPushMsgClient
 * reads and writes. A device-bind report starts the user bind and tag set that
 * DuPushMsgClient.bindDevice holds back while the device is unbound. The later user and tag
 * reports mark those steps done, so neither is requested again until unbindDevice clears the
 * flags.
 */
package com.baidu.lbs.services.push;

import android.content.Context;
import android.util.Log;

import com.baidu.waimai.polymerpush.PolymerPushMsgCallback;
import com.baidu.waimai.polymerpush.PolymerPushMsgClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * device 相关的push回调后统一更新结果到msg client
 */
final class DevicePushCallback implements PolymerPushMsgCallback {

    /**
     * Hot-patch hook read by PatchProxy. When a patch claims one of these methods, the patched
     * body runs and the code after the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    DevicePushCallback() {
    }

    @Override
    public final void onDeviceBind(Context context, String deviceId) {
        if (PatchProxy.isSupport(new Object[]{context, deviceId}, this, changeQuickRedirect, false, 6613, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, deviceId}, this, changeQuickRedirect, false, 6613, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // The flag is set before the follow-up calls, so a later DuPushMsgClient.bindDevice skips
        // the device bind and goes straight to any pending user and tag steps.
        DuPushMsgClient.mIsDeviceBinded = true;
        Log.e("DuPushMsgClient", "callback device bind " + deviceId);
        if (!DuPushMsgClient.mIsUserBinded) {
            // Uses the user id and tags last stored by DuPushMsgClient.bindDevice. mTags is still
            // null if no shop id has been seen since start or since the last unbind.
            PolymerPushMsgClient.bindUser(context, DuPushMsgClient.WAIMAI_APP_ID, DuPushMsgClient.mUserId);
        }
        if (!DuPushMsgClient.mIsTagSeted) {
            PolymerPushMsgClient.setTag(context, DuPushMsgClient.WAIMAI_APP_ID, DuPushMsgClient.mTags);
        }
    }


    @Override
    public void onUserBind(Context context, String userId) {
        if (PatchProxy.isSupport(new Object[]{context, userId}, this, changeQuickRedirect, false, 6614, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, userId}, this, changeQuickRedirect, false, 6614, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        DuPushMsgClient.mIsUserBinded = true;
        Log.e("DuPushMsgClient", "callback on user bind");
    }

    @Override
    public void onTagsSet(Context context, List<String> tags) {
        if (PatchProxy.isSupport(new Object[]{context, tags}, this, changeQuickRedirect, false, 6615, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, tags}, this, changeQuickRedirect, false, 6615, new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        DuPushMsgClient.mIsTagSeted = true;
        Log.e("DuPushMsgClient", "callback on tags set");
    }

}
