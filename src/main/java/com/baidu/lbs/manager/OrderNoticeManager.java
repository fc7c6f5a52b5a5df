/*
 * Keeps the latest order-related counts from the server and tells registered listeners when they
 * change. refreshOrderNotice fetches an OrderNotice, and its callback copies the counts and then
 * notifies listeners. onPush reacts to a push message. It may start a NoticeManager poll, plays a
 * ring and refreshes the counts. If the app is in the foreground it opens an in-app message
 * screen, and otherwise it posts a system notification. mDisplayCountIcon hides the total count
 * after the user clears it, until a push or setDisplayCountIcon turns it back on.
 */
package com.baidu.lbs.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.lbs.commercialism.activity.OrderNoticeMsgActivity;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderNotice;
import com.baidu.lbs.services.alarm.SoundManager;
import com.baidu.lbs.util.PushHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OrderNoticeManager {

    private static OrderNoticeManager mInstance;

    int mOrderNoticeCount;
    /**
     * When false, getOrderNoticeCount reports 0, even though refreshes keep updating
     * mOrderNoticeCount.
     */
    private boolean mDisplayCountIcon = true;
    int mRemindOrderCount;
    int mBookOrderCount;
    int mSpecialCancelOrderCount;
    int mOverTimeCancelCount;
    int mPartRefundCount;
    private int mNewPartRefundCount;
    int mSwitchselfCount;
    /**
     * Kept in registration order, with no nulls and no duplicates.
     */
    private List<OrderNoticeListener> mListeners = new ArrayList<OrderNoticeListener>();

    /**
     * Failures leave every count at its last value, and a success with a null body changes nothing
     * and notifies no one.
     */
    private NetCallback<OrderNotice> mOrderNoticeCallback = new NetCallback<OrderNotice>() {

        @Override
        public void onCallFailure(Call call, IOException e) {
        }

        @Override
        public void onRequestFailure(int status, String message, OrderNotice object) {
        }

        @Override
        public void onRequestSuccess(int status, String message, OrderNotice object) {
            if (object != null) {
                mOrderNoticeCount = object.total_remind_num;
                mBookOrderCount = object.reserve_order_count;
                mRemindOrderCount = object.remind_count;
                mSpecialCancelOrderCount = object.special_cancelorder_num;
                mOverTimeCancelCount = object.overtime_cancel_count;
                mPartRefundCount = object.part_refund_count;
                mSwitchselfCount = object.switchself_count;
                // Listeners are told only after every field is written, so they read a consistent
                // set of counts.
                notifyOrderNoticeChanged();
            }
        }
    };

    private OrderNoticeManager() {
    }

    public static OrderNoticeManager getInstance() {
        if (mInstance == null) {
            mInstance = new OrderNoticeManager();
        }

        return mInstance;
    }

    final void notifyOrderNoticeChanged() {
        for (int i = 0; i < mListeners.size(); i++) {
            OrderNoticeListener listener = mListeners.get(i);
            if (listener != null) {
                listener.onOrderNoticeChanged();
            }
        }
    }

    /**
     * The app context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK to start the
     * screen. The extras name the home screen for it to open next.
     */
    private void showMsgActivity(String msgType, String msgContent) {
        Context context = DuApp.getAppContext();
        Intent intent = new Intent();
        intent.setClass(context, OrderNoticeMsgActivity.class);
        intent.putExtra("key_msg_type", msgType);
        intent.putExtra("key_msg_content", msgContent);
        intent.putExtra("key_next_activity_pkg", DeviceInfo.getInstance(DuApp.getAppContext()).getAppPkgName());
        intent.putExtra("key_next_activity_name", "com.baidu.lbs.commercialism.HomeActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void addListener(OrderNoticeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * Restores the initial state, including showing the count, but unlike clearOrderNoticeCount it
     * does not notify listeners.
     */
    public void clearAll() {
        mOrderNoticeCount = 0;
        mBookOrderCount = 0;
        mRemindOrderCount = 0;
        mSpecialCancelOrderCount = 0;
        mOverTimeCancelCount = 0;
        mPartRefundCount = 0;
        mSwitchselfCount = 0;
        mNewPartRefundCount = 0;
        mDisplayCountIcon = true;

        SysNoticeManager.cancelOrderNoticeNotification();
    }

    /**
     * Clears only the total count and hides it; the other counts are kept. Listeners see the
     * change at once.
     */
    public void clearOrderNoticeCount() {
        mDisplayCountIcon = false;
        mOrderNoticeCount = 0;
        SysNoticeManager.cancelOrderNoticeNotification();
        notifyOrderNoticeChanged();
    }

    public int getBookOrderCount() {
        return mBookOrderCount;
    }

    public int getNewPartRefundCount() {
        return mNewPartRefundCount;
    }

    /**
     * For example, a stored count of 5 reads as 0 while the display flag is false.
     */
    public int getOrderNoticeCount() {
        return mDisplayCountIcon ? mOrderNoticeCount : 0;
    }

    public int getOverTimeCancelCount() {
        return mOverTimeCancelCount;
    }

    public int getRemindOrderCount() {
        return mRemindOrderCount;
    }

    public int getSpecialCancelOrderCount() {
        return mSpecialCancelOrderCount;
    }

    public int getmPartRefundCount() {
        return mPartRefundCount;
    }

    public int getmSwitchselfCount() {
        return mSwitchselfCount;
    }

    /**
     * A push with empty content is ignored completely: no ring, no refresh and no screen.
     */
    public void onPush(String msgType, String msgContent) {
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }

        // Push messages of this subtype also start a full NoticeManager poll.
        if ("3".equals(PushHelper.getPushMsgSubType(msgType))) {
            NoticeManager.getInstance().notice();
        }
        SoundManager.getInstance().playOrderNoticeRing();

        // Shows the count again so the refreshed total is visible; the refresh runs
        // asynchronously, and the screen or notification below does not wait for it.
        mDisplayCountIcon = true;
        refreshOrderNotice();

        // In the foreground, any earlier notification is cancelled and the in-app screen is shown
        // instead.
        if (DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground()) {
            SysNoticeManager.cancelOrderNoticeNotification();
            showMsgActivity(msgType, msgContent);
        } else {
            SysNoticeManager.showOrderNoticeNotification(msgType, msgContent);
        }
    }

    public void refreshOrderNotice() {
        NetInterface.orderNotice(mOrderNoticeCallback);
    }

    public void removeListener(OrderNoticeListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    public void setDisplayCountIcon(boolean displayCountIcon) {
        this.mDisplayCountIcon = displayCountIcon;
    }

    public interface OrderNoticeListener {
        void onOrderNoticeChanged();
    }

}
