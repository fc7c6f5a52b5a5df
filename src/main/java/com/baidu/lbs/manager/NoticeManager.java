/*
 * Polls the server for the current notice state and spreads the response across the app. Only one
 * request runs at a time. A call to notice() while a request is in flight only sets mRequestAbort.
 * Each callback clears mIsRequesting and then calls processAbort, which sends exactly one
 * follow-up request however many calls were deferred. A successful response updates the log-upload
 * switches and passes its counts to the order, cancel, refund and message managers. It also opens
 * or closes the persistent Netty connection. Failures add to a consecutive-error streak.
 */
package com.baidu.lbs.manager;

import android.util.Log;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.messagenotice.MessageNoticeManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Notice;
import com.baidu.lbs.services.alarm.AlarmHelper;
import com.baidu.lbs.services.offstat.LogSwitchControl;
import com.baidu.lbs.services.offstat.protobuf.ProtobufStatUtils;
import com.baidu.lbs.services.socket.NettyManager;
import com.kenan.nettyforandroid.NettyClient;

import java.io.IOException;

import okhttp3.Call;

public class NoticeManager {
    private static final String TAG = NoticeManager.class.getSimpleName();

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static NoticeManager mInstance;

    /**
     * Consecutive failed requests, counting both transport and server failures; any success resets
     * it to 0.
     */
    long mContinuousNetErrorTimes = 0;

    /**
     * True from dispatch until a callback of that request runs; while true, notice() only defers.
     */
    boolean mIsRequesting = false;
    /**
     * Set when notice() is called during a request, meaning one more request must follow the
     * current one.
     */
    private boolean mRequestAbort = false;

    private NoticeManager() {
    }

    public static NoticeManager getInstance() {
        if (mInstance == null) {
            mInstance = new NoticeManager();
        }

        return mInstance;
    }

    /**
     * Runs at the end of callbacks after mIsRequesting is cleared, so the nested notice() sends a
     * real request instead of deferring again.
     */
    final void processAbort() {
        if (mRequestAbort) {
            this.notice();
            mRequestAbort = false;
        }
    }

    public void notice() {
        if (mIsRequesting) {
            mRequestAbort = true;
            return;
        }
        mRequestAbort = false;

        // The stat log id links this request to the result each callback reports under the same
        // id.
        final String logId = ProtobufStatUtils.requestNotice();
        NetInterface.notice(new NetCallback<Notice>() {

            @Override
            public void onCallCancel(Call call) {
                mIsRequesting = false;
                processAbort();
            }

            @Override
            public void onCallFailure(Call call, IOException e) {
                // A transport failure has no server status, so this fixed code is recorded in its
                // place.
                ProtobufStatUtils.noticeCallback(logId, "-505", "", "",
                        "", "", "", "");
                mContinuousNetErrorTimes++;
                // At 20 consecutive failures one background net error is reported and the streak
                // restarts, so the next report needs 20 more failures.
                if (mContinuousNetErrorTimes >= 20) {
                    SysStatusManager.getInstance().onBackgroundNetError();
                    mContinuousNetErrorTimes = 0;
                }

                mIsRequesting = false;
                processAbort();
            }

            @Override
            public void onRequestSuccess(int status, String message, Notice object) {
                // Any success resets the streak, even one with a null body.
                mContinuousNetErrorTimes = 0;

                if (object != null) {
                    long timeNow = System.currentTimeMillis();
                    // Each switch is parsed in its own try, so a missing or non-numeric field
                    // skips only that switch and not the dispatch below.
                    try {
                        LogSwitchControl.saveToSp("order", "1".equals(object.switches.uploadlog_switch.open), Integer.parseInt(object.switches.uploadlog_switch.size), Long.parseLong(object.switches.uploadlog_switch.period), Long.parseLong(object.switches.uploadlog_switch.network) == 1, Long.parseLong(object.timestamp), timeNow);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        LogSwitchControl.saveToSp("net_traffic", "1".equals(object.switches.upload_nettraffic_switch.open), Integer.parseInt(object.switches.upload_nettraffic_switch.size), Long.parseLong(object.switches.upload_nettraffic_switch.period), Long.parseLong(object.switches.upload_nettraffic_switch.network) == 1, Long.parseLong(object.timestamp), timeNow);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("netty","NOTICE*****"+object.order_count);
                    OrderStatusManager.getInstance().processPollingUndealOrder(
                            object.timestamp, object.order_count,
                            object.is_ring, 0, logId,
                            status);
                    OrderStatusManager.getInstance().onPollingServerStatus(object.notify_no,
                            object.notify_message);
                    CancelOrderManager.getInstance().onPollingCancelOrderStatus(object.overtime_cancel_count);
                    PartRefundOrderManager.getInstance().onPollingCancelOrderStatus(object.user_part_refund_count);
                    StarbucksManager.getInstance().onPollingStarbucksStatus(object.delivery_near_shop_remind);
                    MessageNoticeManager.getInstance().getMessage(object.message_notice);

                    ZhongbaoCancelManager.getInstance().dealReceiveData(object.switchself_count);

                    // Each connection step has its own try, so a parse error or a failing client
                    // call cannot stop the alarm from being silenced below.
                    try {
                        NettyClient nettyClient = NettyManager.getInstance().getNettyClient();
                        final boolean isOpen = "1".equals(object.switches.pconnect_switch.open);
                        // The period arrives in seconds and is stored in milliseconds; for example
                        // "30" becomes 30000.
                        final long time = Integer.parseInt(object.switches.pconnect_switch.period)*1000;
                        try {
                            Log.i(NettyClient.TAG,"isConnect:"+nettyClient.isConnect()+"****isOpen:"+isOpen);
                            nettyClient.hear_beat_time = time;
                            // The heartbeat is always updated, but the connection changes only
                            // when its state disagrees with the switch.
                            if (nettyClient.isConnect()){
                                if (!isOpen){
                                    nettyClient.close();
                                }
                            }else {
                                if (isOpen){
                                    nettyClient.start();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    AlarmHelper.getInstance().stopAlarmRing();
                }

                mIsRequesting = false;
                processAbort();
            }

            @Override
            public void onRequestFailure(int status, String message, Notice object) {
                ProtobufStatUtils.noticeCallback(logId, String.valueOf(status), "", "",
                        "", "", "", "");
                mContinuousNetErrorTimes++;
                if (mContinuousNetErrorTimes >= 20) {
                    SysStatusManager.getInstance().onBackgroundNetError();
                    mContinuousNetErrorTimes = 0;
                }

                mIsRequesting = false;

                // On this status the app logs in again and processAbort is skipped, so a deferred
                // request is dropped; the next notice() clears mRequestAbort.
                if (status == -409) {
                    LoginManager.getInstance().reLogin();
                } else {
                    processAbort();
                }
            }
        });

        // Set only after the callback has been handed to NetInterface.
        mIsRequesting = true;
    }
}
