/*
 * Binds this install to the PolymerPush service for the logged-in shop in three steps: the device,
 * then the user id, then a shop tag. It can also undo all three. Progress is kept in package-level
 * static flags shared with DevicePushCallback, which sets them as each bind is reported.
 * bindDevice may be called repeatedly; each call refreshes the user id and tags from LoginManager
 * and requests only the steps not yet confirmed.
 */
package com.baidu.lbs.services.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.waimai.polymerpush.PolymerPushMsgCallback;
import com.baidu.waimai.polymerpush.PolymerPushMsgClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度推送消息客户端 封装百度推送服务
 */
public class DuPushMsgClient {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "DuPushMsgClient";
    public static final String WAIMAI_APP_ID = "1004";
    private static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    private static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    /**
     * Set only by DevicePushCallback and cleared only by unbindDevice, so each flag stays false
     * until a bind is reported.
     */
    static boolean mIsDeviceBinded = false;
    static boolean mIsUserBinded = false;
    static boolean mIsTagSeted = false;

    static String mUserId = "";
    /**
     * Stays null until a shop id is seen; a later call with an empty shop id keeps the previous
     * tags, until unbindDevice clears them.
     */
    static List<String> mTags = null;

    private static PolymerPushMsgCallback mPolymerPushMsgCallback = new DevicePushCallback();

    /**
     * bindDevice: 绑定设备
     */
    public static void bindDevice() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6616, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6616, new Class[0], Void.TYPE);
            return;
        }
        PolymerPushMsgClient.IS_DEBUG = true;
        mUserId = LoginManager.getInstance().getUserId();
        String wid = LoginManager.getInstance().getShopId();
        // Example: shop id 123 gives the tag list [wid:123], which replaces any earlier list.
        if (!TextUtils.isEmpty(wid)) {
            Log.e(TAG, "set tag: wid:" + wid);
            List<String> tags = new ArrayList<String>();
            tags.add("wid:" + wid);
            mTags = tags;
        }

        Context context = DuApp.getAppContext();
        // While the device is unbound, only the device bind is requested. The user and tag steps
        // below act only once a device bind has been recorded; otherwise
        // DevicePushCallback.onDeviceBind issues them.
        if (!mIsDeviceBinded) {
            PolymerPushMsgClient.bindDevice(context, WAIMAI_APP_ID, XIAOMI_APP_ID, XIAOMI_APP_KEY, mPolymerPushMsgCallback);
        }
        if (mIsDeviceBinded && !mIsUserBinded) {
            PolymerPushMsgClient.bindUser(context, WAIMAI_APP_ID, mUserId);
        }
        if (mIsDeviceBinded && !mIsTagSeted) {
            PolymerPushMsgClient.setTag(context, WAIMAI_APP_ID, mTags);
        }

    }

    /**
     * unbindDevice: 解绑
     */
    public static void unbindDevice() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6617, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6617, new Class[0], Void.TYPE);
            return;
        }
        // State is cleared before the unbind call, whatever that call does. mUserId is left as is
        // and is overwritten by the next bindDevice.
        mIsDeviceBinded = false;
        mIsUserBinded = false;
        mIsTagSeted = false;
        mTags = null;

        PolymerPushMsgClient.unbindDevice(DuApp.getAppContext(), WAIMAI_APP_ID);
    }
}
