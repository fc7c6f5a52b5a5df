/*
 * Fetches a message notice from the server, opens MessageNoticeActivity to show it, and later
 * reports which button the user clicked. getMessage starts the request; on success netCallback
 * keeps the first item of the returned list in messageNoticeInfo and calls showMessage, which
 * starts the activity only while the app is in the foreground. sendFeedBack reads that same stored
 * messageNoticeInfo, so it depends on a successful fetch having happened before it. Each method
 * first asks PatchProxy whether a replacement is registered under its numeric id, and if so
 * dispatches there instead of running its own body.
 */
package com.baidu.lbs.commercialism.messagenotice;

import android.content.Intent;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.MessageNoticeInfo;
import com.baidu.lbs.net.type.MessageNoticeList;
import com.baidu.lbs.util.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class MessageNoticeManager {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call made by this class's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static MessageNoticeManager instance;

    /**
     * Feedback flag values: "0" marks a button as not clicked, "1" as clicked.
     */
    public static final String CLICK_0 = "0";
    public static final String CLICK_1 = "1";
    /**
     * The notice last received; written only by netCallback and read by showMessage and
     * sendFeedBack.
     */
    MessageNoticeInfo messageNoticeInfo;
    private boolean toShow47Dialog;

    public static MessageNoticeManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1676, new Class[0], MessageNoticeManager.class)) {
            return (MessageNoticeManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1676, new Class[0], MessageNoticeManager.class);
        }
        // Created lazily on the first call; later calls return the same object.
        if (instance == null) {
            instance = new MessageNoticeManager();
        }
        return instance;
    }

    private MessageNoticeManager() {
    }

    /**
     * Both failure callbacks are empty, so a failed fetch leaves the previously stored notice in
     * place and shows nothing.
     */
    private NetCallback<MessageNoticeList> netCallback = new NetCallback<MessageNoticeList>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCallFailure(Call call, IOException e) {
        }

        @Override
        public void onRequestFailure(int errerCode, String errorMessage, MessageNoticeList resultObj) {
        }

        @Override
        public void onRequestSuccess(int statusCode, String responseString, MessageNoticeList resultObj) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), responseString, resultObj}, this, changeQuickRedirect, false, 1675, new Class[]{Integer.TYPE, String.class, MessageNoticeList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), responseString, resultObj}, this, changeQuickRedirect, false, 1675, new Class[]{Integer.TYPE, String.class, MessageNoticeList.class}, Void.TYPE);
            } else if (resultObj == null || Utils.isListEmpty(resultObj.message_list)) {
            } else {
                // Only the first element is kept; with three notices returned, the second and
                // third are ignored. A null result or empty list leaves the stored notice
                // unchanged.
                messageNoticeInfo = resultObj.message_list.get(0);
                showMessage();
            }
        }
    };

    public void getMessage(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1678, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1678, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (index > 0) {
            NetInterface.getMessageNoticeDetail(netCallback);
        }
    }


    private NetCallback<Void> feedBackCallback = new NetCallback<Void>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCallFailure(Call call, IOException e) {
        }

        @Override
        public void onRequestFailure(int errerCode, String errorMessage, Void resultObj) {
        }

        @Override
        public void onRequestSuccess(int statusCode, String responseString, Void resultObj) {
        }
    };

    public void sendFeedBack(MessageNoticeActivity.ClickType clickType) {
        if (PatchProxy.isSupport(new Object[]{clickType}, this, changeQuickRedirect, false, 1679, new Class[]{MessageNoticeActivity.ClickType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickType}, this, changeQuickRedirect, false, 1679, new Class[]{MessageNoticeActivity.ClickType.class}, Void.TYPE);
            return;
        }
        // All five flags start as "0" and the switch raises exactly one, so a LEFT click sends
        // close=0, left=1, right=0, middle=0, searchTips=0; a ClickType not listed sends all
        // zeros.
        String clickClose = CLICK_0, clickLeft = CLICK_0, clickRight = CLICK_0, clickMiddle = CLICK_0, clickSearchTips = CLICK_0;
        switch (clickType) {
            case MIDDLE:
                clickMiddle = CLICK_1;
                break;
            case LEFT:
                clickLeft = CLICK_1;
                break;
            case RIGHT:
                clickRight = CLICK_1;
                break;
            case CLOSE:
                clickClose = CLICK_1;
                break;
            case SUBCONTENT:
                clickSearchTips = CLICK_1;
                break;
        }
        // The message type and strategy type of the stored notice go along with the flags.
        NetInterface.sendMessageNoticeFeedBack(messageNoticeInfo.message_type, messageNoticeInfo.message_strategy_type, clickClose, clickLeft, clickRight, clickMiddle, clickSearchTips, feedBackCallback);
    }

    public void showMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1677, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1677, new Class[0], Void.TYPE);
        } else if (DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground()) {
            // Read from SettingsManager on every call, so a changed setting takes effect on the
            // next notice.
            toShow47Dialog = new SettingsManager(DuApp.getAppContext()).getBoolean("is_show_47_dialog");
            if (messageNoticeInfo.content_h5 != null && toShow47Dialog) {
                Intent intent = new Intent(DuApp.getAppContext(), MessageNoticeActivity.class);
                // The notice is handed to the activity as the extra MESSAGE_NOTICE, which requires
                // MessageNoticeInfo to be storable in an Intent.
                intent.putExtra("MESSAGE_NOTICE", messageNoticeInfo);
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DuApp.getAppContext().startActivity(intent);
            } else {
                Intent intent = new Intent(DuApp.getAppContext(), MessageNoticeActivity.class);
                intent.putExtra("MESSAGE_NOTICE", messageNoticeInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DuApp.getAppContext().startActivity(intent);
            }
        }
    }
}
