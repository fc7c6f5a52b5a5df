/*
 * Keeps a shared count of new shop notices and tells registered listeners each time a notice check
 * returns. A push enters through onPush, which first starts a fresh check with
 * NetInterface.checkShopNotice. When that response arrives, the shared callback stores the count
 * and notifies listeners. Meanwhile onPush either opens GlobalMsgActivity over the app when it is
 * in the foreground, or posts a system notification when it is in the background.
 */
package com.baidu.lbs.manager;

import android.content.Context;
import android.content.Intent;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ShopMessageCheck;
import com.baidu.lbs.uilib.global.GlobalMsgActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopMessageManager {
    public interface OnMessageUpdateListener {
        void onMessageUpdate();
    }
    /**
     * Created lazily on the first getInstance call and reused after that, so every caller shares
     * one count and one listener list.
     */
    private static ShopMessageManager mShopMessageManager;
    private List<OnMessageUpdateListener> mListeners = new ArrayList<OnMessageUpdateListener>();
    int mShopMsgCount;

    private ShopMessageManager(){}
    public static ShopMessageManager getInstance() {
        if (mShopMessageManager == null) {
            mShopMessageManager = new ShopMessageManager();
        }
        return mShopMessageManager;
    }
    /**
     * Shared by every refreshShopMsg request. A null payload leaves the previous count in place,
     * but listeners are still notified and can re-read getShopMessageCount.
     */
    private NetCallback<ShopMessageCheck> mShopMsgCallback = new NetCallback<ShopMessageCheck>() {
        @Override
        public void onRequestSuccess(int id, String message, ShopMessageCheck data) {
            if (data != null) {
                mShopMsgCount = data.new_notice;
            }
            notifyMessageUpdate();
        }
    };

    public void addListener(OnMessageUpdateListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called at most once per
        // update.
        if ((listener != null) && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(OnMessageUpdateListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    /**
     * Walks the list by index in the order the listeners were added.
     */
    final void notifyMessageUpdate() {
        for(int i=0; i<mListeners.size(); i++) {
            OnMessageUpdateListener listener = mListeners.get(i);
            if (listener != null) {
                listener.onMessageUpdate();
            }
        }
    }

    public int getShopMessageCount() {
        return mShopMsgCount;
    }
    public void onPush(String title, String content) {
        onPush(title, content, true);
    }

    /**
     * The count refresh always starts, whatever the branch. With showActiv false and the app in
     * the foreground, nothing is shown.
     */
    public void onPush(String title, String content, boolean showActiv) {
        this.refreshShopMsg();
        boolean isRunningForeground = DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground();
        if (isRunningForeground) {
           if (showActiv) {
               // 弹出透明Activity显示信息，同时取消系统通知栏
               SysNoticeManager.cancelShopMsgNotification();
               showMsgActivity(title, content);
           }
        } else {// 发送系统通知
            SysNoticeManager.showShopMsgNotification(title, content);
        }
    }

    public void refreshShopMsg() {
        NetInterface.checkShopNotice(mShopMsgCallback);
    }

    private void showMsgActivity(String title, String content) {
        Context appContext = DuApp.getAppContext();
        Intent intent = new Intent();
        intent.setClass(appContext, GlobalMsgActivity.class);
        intent.putExtra("key_msg_title", title);
        intent.putExtra("key_msg_content", content);
        // Tells GlobalMsgActivity which screen to open next: the message category screen in this
        // app's own package.
        intent.putExtra("key_next_activity_pkg",
                DeviceInfo.getInstance(DuApp.getAppContext()).getAppPkgName());
        intent.putExtra("key_next_activity_name",
                "com.baidu.lbs.commercialism.message.MessageCategoryActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// must be this, otherwise exception:
        // android.util.AndroidRuntimeException: android.content.Context.startActivity
        // method can be called only when activity is associated
        appContext.startActivity(intent);
    }
}
