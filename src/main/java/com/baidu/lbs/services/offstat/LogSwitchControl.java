/*
 * Keeps per-feature log upload switches in SharedPrefManager, under keys formed from a feature
 * name plus a suffix such as "_log_open". updateSwitches requests the switches from the server.
 * For the "order" and "net_traffic" features, it converts the string fields and stores them with
 * saveToSp. getSwitch reads one feature's values back into a LocalSwitch, with defaults for
 * anything never saved. The switch update time is stored once under a shared key, so every feature
 * reads the same value.
 */
package com.baidu.lbs.services.offstat;

import android.util.Log;

import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.SwitchFromCloud;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LogSwitchControl {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Snapshot of one feature's stored values; changing its fields does not write them back.
     */
    public static class LocalSwitch {
        public boolean iswifionly;
        public long lastUpdateSwitchTime;
        public long lastUploadTime;
        public boolean open;
        public long period;
        public int size;
    }

    public LogSwitchControl() {
    }

    public static LocalSwitch getSwitch(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, 6247, new Class[]{String.class}, LocalSwitch.class)) {
            return (LocalSwitch) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, 6247, new Class[]{String.class}, LocalSwitch.class);
        }
        // Defaults when a value was never stored: open false, size 10, period 86400, iswifionly
        // true, and 0 for both times.
        boolean open = SharedPrefManager.getBoolean(key + "_log_open", false);
        int size = SharedPrefManager.getInt(key + "_log_size", 10);
        long period = SharedPrefManager.getLong(key + "_log_period", 86400);
        boolean iswifionly = SharedPrefManager.getBoolean(key + "_log_iswifionly", true);
        // Read without the key prefix, so it holds the time given to the latest saveToSp call for
        // any feature.
        long lastUpdateSwitchTime = SharedPrefManager.getLong("switch_update_time", 0);
        long lastUploadTime = SharedPrefManager.getLong(key + "_log_lastuploadtime", 0);
        LocalSwitch localSwitch = new LocalSwitch();
        localSwitch.open = open;
        localSwitch.size = size;
        localSwitch.period = period;
        localSwitch.iswifionly = iswifionly;
        localSwitch.lastUpdateSwitchTime = lastUpdateSwitchTime;
        localSwitch.lastUploadTime = lastUploadTime;
        Log.e("logSwitchControl", "getSwitch:" + key + ":" + "TOSTRING:open=" + open + "size=" + size + "period=" + period + "iswifionly=" + iswifionly + "lastUpdateSwitchTime=" + lastUpdateSwitchTime + "lastUploadTime=" + lastUploadTime);
        return localSwitch;
    }

    public static void saveToSp(String key, boolean open, int size, long period, boolean iswifionly, long lastUpdateSwitchtime, long lastUploadTime) {
        if (PatchProxy.isSupport(new Object[]{key, new Byte(open ? (byte) 1 : (byte) 0), new Integer(size), new Long(period), new Byte(iswifionly ? (byte) 1 : (byte) 0), new Long(lastUpdateSwitchtime), new Long(lastUploadTime)}, null, changeQuickRedirect, true, 6246, new Class[]{String.class, Boolean.TYPE, Integer.TYPE, Long.TYPE, Boolean.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Byte(open ? (byte) 1 : (byte) 0), new Integer(size), new Long(period), new Byte(iswifionly ? (byte) 1 : (byte) 0), new Long(lastUpdateSwitchtime), new Long(lastUploadTime)}, null, changeQuickRedirect, true, 6246, new Class[]{String.class, Boolean.TYPE, Integer.TYPE, Long.TYPE, Boolean.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        SharedPrefManager.saveBoolean(key + "_log_open", open);
        SharedPrefManager.saveInt(key + "_log_size", size);
        SharedPrefManager.saveLong(key + "_log_period", period);
        SharedPrefManager.saveBoolean(key + "_log_iswifionly", iswifionly);
        // Shared across features; the last call overwrites it.
        SharedPrefManager.saveLong("switch_update_time", lastUpdateSwitchtime);
        // 0 means keep the stored last upload time, so a cloud refresh, which passes 0, never
        // resets it.
        if (lastUploadTime != 0) {
            SharedPrefManager.saveLong(key + "_log_lastuploadtime", lastUploadTime);
        }
        Log.e("logSwitchControl", "saveToSp");
    }

    public static void updateSwitches() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6245, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6245, new Class[0], Void.TYPE);
            return;
        }
        NetInterface.updateSwitches(new NetCallback<SwitchFromCloud>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onRequestSuccess(int stateCode, String msg, SwitchFromCloud response) {
                if (PatchProxy.isSupport(new Object[]{new Integer(stateCode), msg, response}, this, changeQuickRedirect, false, 6244, new Class[]{Integer.TYPE, String.class, SwitchFromCloud.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(stateCode), msg, response}, this, changeQuickRedirect, false, 6244, new Class[]{Integer.TYPE, String.class, SwitchFromCloud.class}, Void.TYPE);
                    return;
                }
                try {
                    // Every argument is computed before saveToSp runs, so a missing block
                    // (NullPointerException) or a non-numeric field skips this feature's save
                    // entirely and nothing partial is written. Example: open "1", size "20",
                    // period "3600" and network "0" store open true, size 20, period 3600 and
                    // iswifionly false; open "0" or any other text stores false.
                    LogSwitchControl.saveToSp("order", "1".equals(response.switches.uploadlog_switch.open), Integer.parseInt(response.switches.uploadlog_switch.size), Long.parseLong(response.switches.uploadlog_switch.period), Long.parseLong(response.switches.uploadlog_switch.network) == 1, Long.parseLong(response.timestamp), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A separate try, so a failure for "order" does not stop "net_traffic" from being
                // saved.
                try {
                    LogSwitchControl.saveToSp("net_traffic", "1".equals(response.switches.upload_nettraffic_switch.open), Integer.parseInt(response.switches.upload_nettraffic_switch.size), Long.parseLong(response.switches.upload_nettraffic_switch.period), Long.parseLong(response.switches.upload_nettraffic_switch.network) == 1, Long.parseLong(response.timestamp), 0);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }
}
