package com.baidu.lbs.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.waimai.polymerpush.PolymerPushMsgCallback;
import com.baidu.waimai.polymerpush.PolymerPushMsgClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this app with the polymer push service in three steps: bind the device, then bind the
 * logged-in user, then set a shop tag. The static flags record which steps have been confirmed.
 * bindDevice starts the device step; once PushCallback hears the device is bound, it runs the user
 * and tag steps that are still pending. Calling bindDevice again only re-sends steps whose
 * confirmation has not yet arrived, and unbindDevice clears all state so that the next bindDevice
 * starts from scratch.
 */
public class DuPushMsgClient {

    private static final String TAG = "DuPushMsgClient";

    private static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    private static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";

    public static final String WAIMAI_APP_ID = "1004";

    /**
     * A single shared callback instance, passed to every device bind request.
     */
    private static PolymerPushMsgCallback mPolymerPushMsgCallback = new PushCallback();
    /**
     * These flags are set to true only inside PushCallback and are cleared only by unbindDevice.
     */
    static boolean mIsDeviceBinded = false;
    static boolean mIsUserBinded = false;
    static boolean mIsTagSeted = false;
    /**
     * Re-read from LoginManager on each bindDevice call, so a user bind that runs later from the
     * callback uses the latest id.
     */
    static String mUserId = "";
    /**
     * Stays null until a non-empty shop id is seen, and keeps its old value if a later call finds
     * none, until unbindDevice clears it.
     */
    static List<String> mTags = null;

    /**
     * Clears the flags and tags before asking the service to unbind, so the next bindDevice call
     * repeats all three steps.
     */
    public static void unbindDevice() {
        mIsDeviceBinded = false;
        mIsUserBinded = false;
        mIsTagSeted = false;
        mTags = null;
        PolymerPushMsgClient.unbindDevice(DuApp.getAppContext(), WAIMAI_APP_ID);

    }

    /**
     * Each call re-reads the user and shop ids before deciding which registration steps still need
     * to be sent.
     */
    public static void bindDevice() {
        boolean isDebug = true;
        PolymerPushMsgClient.IS_DEBUG = isDebug;
        mUserId = LoginManager.getInstance().getUserId();
        String wid = LoginManager.getInstance().getShopId();
        // A shop id of "123" yields the single tag "wid:123"; if the id is empty, mTags keeps
        // whatever it held before, which may be null.
        if (!TextUtils.isEmpty(wid)) {
            SdLog.d(TAG, "set tag: " + "wid:" + wid);
            List<String> tags = new ArrayList<String>();
            tags.add("wid:" + wid);
            mTags = tags;
        }
        Context context = DuApp.getAppContext();
        // The device bind finishes asynchronously, so user bind and tag setting for this path run
        // from onDeviceBind, not here.
        if (!mIsDeviceBinded) {
            PolymerPushMsgClient.bindDevice(context, WAIMAI_APP_ID,
                    XIAOMI_APP_ID, XIAOMI_APP_KEY,
                    mPolymerPushMsgCallback
            );
        }
        // This runs only when the device was already confirmed by an earlier call; a fresh bind
        // leaves these steps to the callback.
        if (mIsDeviceBinded && !mIsUserBinded) {
            PolymerPushMsgClient.bindUser(context, WAIMAI_APP_ID, mUserId);
        }
        if (mIsDeviceBinded && !mIsTagSeted) {
            PolymerPushMsgClient.setTag(context, WAIMAI_APP_ID, mTags);
        }
    }

    /**
     * Receives the service's confirmations and sets the matching flags, which bindDevice and later
     * callbacks check to avoid repeating steps.
     */
    static final class PushCallback implements PolymerPushMsgCallback {

        @Override
        public final void onDeviceBind(Context context, String regId) {
            mIsDeviceBinded = true;
            Log.e("test", "callback device bind " + regId);
            if (!mIsUserBinded) {
                PolymerPushMsgClient.bindUser(context, WAIMAI_APP_ID, mUserId);
            }
            if (!mIsTagSeted) {
                PolymerPushMsgClient.setTag(context, WAIMAI_APP_ID, mTags);
            }
        }

        @Override
        public final void onTagsSet(Context context, List<String> tags) {
            mIsTagSeted = true;
            Log.e("test", "callback on tags set");
        }

        @Override
        public final void onUserBind(Context context, String userId) {
            mIsUserBinded = true;
            Log.e("test", "callback on user bind");
        }
    }
}
