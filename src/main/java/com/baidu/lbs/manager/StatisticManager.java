/*
 * Gathers usage statistics for the app through one shared instance from getInstance. enterApp
 * opens a session record with the logged-in user name and start times. exitApp fills in close and
 * end times and the connected Bluetooth printer name, then uploads the record through
 * NetInterface, so enterApp must run first for anything to be sent. Separately, onPrint reports a
 * printer event to StatService only when the last report time, kept in SettingsManager under
 * "printer_time", falls on a different day. Every method first asks PatchProxy whether a patch
 * replaces it and, if so, runs the patch and returns.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.login.statistic.LoginListInfo;
import com.baidu.lbs.commercialism.login.statistic.LoginStatisticInfo;
import com.baidu.lbs.commercialism.print.printer.PrinterUtils;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 统计
 */
public class StatisticManager {
    /**
     * Created on the first getInstance call and returned on every later call; the constructor is
     * private, so this is the only instance made here.
     */
    private static StatisticManager mInstance = null;
    /**
     * Session record built by enterApp and completed by exitApp; while it is null, exitApp fills
     * nothing and no upload is sent.
     */
    private LoginListInfo mLoginListInfo;
    /**
     * Per-login entry holding the user name and open time; it is added to mLoginListInfo in
     * enterApp and given its closeTime in exitApp.
     */
    private LoginStatisticInfo mLoginStatisticInfo;
    /**
     * Created lazily on the first onPrint call with the application context.
     */
    private SettingsManager mSettingsManager;

    private StatisticManager() {
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public static StatisticManager getInstance() {
        // When PatchProxy reports a patch for this method, the patch supplies the result and the
        // lazy creation below is skipped; the same check opens the other methods here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5504, new Class[0], StatisticManager.class)) {
            return (StatisticManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5504, new Class[0], StatisticManager.class);
        }
        if (mInstance == null) {
            mInstance = new StatisticManager();
        }
        return mInstance;
    }

    public void onPrint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5505, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5505, new Class[0], Void.TYPE);
            return;
        }
        if (this.mSettingsManager == null) {
            this.mSettingsManager = new SettingsManager(DuApp.getAppContext());
        }
        // Last time, in milliseconds, that the printer event was sent; the event fires only when
        // Util.isSameDay says this time and now fall on different days.
        long last = this.mSettingsManager.getLong("printer_time");
        long now = System.currentTimeMillis();
        if (!Util.isSameDay(last, now)) {
            StatService.onEvent(DuApp.getAppContext(), "printer_conn_success", "times");
            // Saving now only after sending keeps later calls on the same day from sending again.
            this.mSettingsManager.putLong("printer_time", now);
        }
    }

    public void enterApp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5506, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5506, new Class[0], Void.TYPE);
            return;
        }
        // Each call starts a new session and replaces any earlier one that was not uploaded.
        this.mLoginStatisticInfo = new LoginStatisticInfo();
        this.mLoginStatisticInfo.userName = LoginManager.getInstance().getUserName();
        // Times are whole seconds kept as strings: 12345678 ms becomes "12345" after integer
        // division.
        this.mLoginStatisticInfo.openTime = (System.currentTimeMillis() / 1000) + "";
        this.mLoginListInfo = new LoginListInfo();
        this.mLoginListInfo.startTime = (System.currentTimeMillis() / 1000) + "";
        this.mLoginListInfo.addLoginStatisticInfo(this.mLoginStatisticInfo);
    }

    public void exitApp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5507, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5507, new Class[0], Void.TYPE);
            return;
        }
        if (this.mLoginStatisticInfo != null) {
            this.mLoginStatisticInfo.closeTime = (System.currentTimeMillis() / 1000) + "";
        }
        if (this.mLoginListInfo != null) {
            this.mLoginListInfo.endTime = (System.currentTimeMillis() / 1000) + "";
            // printDriver is the connected Bluetooth device name, or an empty string when no
            // Bluetooth printer is connected.
            if (PrinterUtils.isBlueToothConnected()) {
                this.mLoginListInfo.printDriver = BlueToothManager.getInstance().getsDeviceName();
            } else {
                this.mLoginListInfo.printDriver = "";
            }
        }
        // Runs even if enterApp was never called; uploadLoginStatistic then sends nothing because
        // the list is null.
        uploadLoginStatistic();
    }

    private void uploadLoginStatistic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5508, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5508, new Class[0], Void.TYPE);
        } else if (this.mLoginListInfo != null) {
            NetInterface.uploadStatistic(this.mLoginListInfo, this.mNetCallback);
        }
    }

    /**
     * The field initializer runs at construction, so the callback exists before any upload. Only
     * onRequestSuccess is overridden, with an empty body, so the upload's reply is not used here.
     */
    private NetCallback<Void> mNetCallback = new NetCallback<Void>() { // from class: com.baidu.lbs.manager.StatisticManager.1
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(int statusCode, String message, Void response) {
        }
    };
}
