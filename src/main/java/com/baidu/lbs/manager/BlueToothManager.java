/*
 * Keeps one process-wide connection to a Bluetooth printer and passes its state changes on to
 * registered listeners. The constructor builds a BlueToothHandler, creates the settings store and
 * reads back the last printer name and address. startConnetBluetooth then creates the
 * BluetoothService with that handler, if needed, and asks it to connect. The service reports back
 * through handleMessage, which sets the static connected flag, notifies each
 * DeviceConnectedListener and, on success, saves the printer name and address so the next start
 * can reload them. Most methods first let PatchProxy dispatch a registered replacement and skip
 * their own body when one exists.
 */
package com.baidu.lbs.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.services.bluetooth.BluetoothService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class BlueToothManager {
    /**
     * Passed to PatchProxy.isSupport by the methods below to decide whether a replacement runs
     * instead of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = BlueToothManager.class.getName();
    // Message types
    public static final int MESSAGE_STATE_CHANGE = 1;
    /**
     * BlueToothHandler.handleMessage acts only on MESSAGE_STATE_CHANGE and MESSAGE_DEVICE_NAME;
     * READ, WRITE and TOAST messages fall through its switch.
     */
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;

    // Key names
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    /**
     * These are static so BlueToothHandler can read and write them directly. isConncted changes on
     * handler messages or through setBlueConnecteStatus, while name and address start empty, are
     * reloaded from settings in init and are overwritten just before each connect attempt.
     */
    static boolean isConncted = false;
    static String sDeviceName = "";
    static String sDeviceAddr = "";
    private static BlueToothManager instance = null;
    /**
     * Created by getSettingsMangager, which init reaches through isAutoPrint;
     * getPreConnectedDeviceInfo and BlueToothHandler use the field directly and rely on init
     * having run first.
     */
    SettingsManager sSettingsManager = null;
    /**
     * Kept free of null and duplicate entries by addListener; notifyListeners calls them in
     * insertion order.
     */
    public List<DeviceConnectedListener> sConnectListeners = new ArrayList<>();
    private BlueToothHandler mHandler = null;
    /**
     * Created on first need with mHandler, so each state message the service sends is delivered to
     * BlueToothHandler.
     */
    private BluetoothService sBlueToothService = null;
    private BluetoothAdapter mBluetoothAdapter;
    private Context mAppContext;

    /**
     * getDefaultAdapter returns null on hardware without Bluetooth, and startConnetBluetooth then
     * returns without connecting. init runs here, so the handler and settings exist before
     * getInstance hands the object out.
     */
    private BlueToothManager() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mAppContext = DuApp.getAppContext();
        init();
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards; that first
     * call builds the Handler, so it must come from a thread with a Looper.
     */
    public static BlueToothManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5231, new Class[0], BlueToothManager.class)) {
            return (BlueToothManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5231, new Class[0], BlueToothManager.class);
        }
        if (instance == null) {
            instance = new BlueToothManager();
        }
        return instance;
    }

    /**
     * Null and an already registered listener are ignored, so adding a listener twice still gives
     * it one callback per event.
     */
    public void addListener(DeviceConnectedListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5240, new Class[]{DeviceConnectedListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5240, new Class[]{DeviceConnectedListener.class}, Void.TYPE);
        } else if (listener != null && !sConnectListeners.contains(listener)) {
            sConnectListeners.add(listener);
        }
    }

    public boolean getBlueConnecteStatus() {
        return isConncted;
    }

    public BluetoothService getBlueToothService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5233, new Class[0], BluetoothService.class)) {
            return (BluetoothService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5233, new Class[0], BluetoothService.class);
        }
        if (sBlueToothService == null) {
            sBlueToothService = new BluetoothService(mAppContext, mHandler);
        }
        return sBlueToothService;
    }

    public BluetoothAdapter getBluetoothAdapter(){
        return mBluetoothAdapter;
    }
    /**
     * 读取上次连接的打印机名称和地址
     */
    public void getPreConnectedDeviceInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5237, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5237, new Class[0], Void.TYPE);
            return;
        }
        // Reads the values BlueToothHandler saved on the last STATE_CONNECTED; sSettingsManager
        // must already exist, which init ensures by calling isAutoPrint first.
        sDeviceName = sSettingsManager.getString("printer_name");
        sDeviceAddr = sSettingsManager.getString("printer_addr");
        SdLog.d(TAG, "getPreConnectedDeviceInfo---" + sDeviceName);
    }

    public SettingsManager getSettingsMangager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5234, new Class[0], SettingsManager.class)) {
            return (SettingsManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5234, new Class[0], SettingsManager.class);
        }
        if (sSettingsManager == null) {
            sSettingsManager = new SettingsManager(mAppContext);
        }
        return sSettingsManager;
    }

    public String getsDeviceAddr() {
        return sDeviceAddr;
    }

    public String getsDeviceName() {
        return sDeviceName;
    }

    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5232, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5232, new Class[0], Void.TYPE);
            return;
        }
        // The handler uses Handler's no-argument constructor, so it is bound to the Looper of the
        // thread running init and handleMessage runs on that thread.
        mHandler = new BlueToothHandler(mAppContext, this);
        // The returned flag is discarded; the call matters because getSettingsMangager creates
        // sSettingsManager, which getPreConnectedDeviceInfo on the next line reads without a null
        // check.
        isAutoPrint();
        getPreConnectedDeviceInfo();
    }

    public boolean isAutoPrint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5238, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5238, new Class[0], Boolean.TYPE)).booleanValue();
        }
        SdLog.d(TAG, "" + getSettingsMangager().getBoolean("autoprint"));
        return getSettingsMangager().getBoolean("autoprint");
    }

    public void notifyListeners(int state, String deviceName, String deviceAddr) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state), deviceName, deviceAddr}, this, changeQuickRedirect, false, 5239, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state), deviceName, deviceAddr}, this, changeQuickRedirect, false, 5239, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
        } else if (sConnectListeners != null && sConnectListeners.size() > 0) {
            for (int i = 0; i < sConnectListeners.size(); i++) {
                DeviceConnectedListener tmpLisener = sConnectListeners.get(i);
                if (tmpLisener != null) {
                    tmpLisener.onConnectedCallback(state, deviceName, deviceAddr);
                }
            }
        }
    }

    public void removeListener(DeviceConnectedListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5241, new Class[]{DeviceConnectedListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5241, new Class[]{DeviceConnectedListener.class}, Void.TYPE);
        } else if (listener != null) {
            sConnectListeners.remove(listener);
        }
    }

    public void setBlueConnecteStatus(boolean connecteStatus) {
        isConncted = connecteStatus;
    }

    public void setsDeviceAddr(String deviceaddr) {
        sDeviceAddr = deviceaddr;
    }

    public void setsDeviceName(String devicename) {
        sDeviceName = devicename;
    }


    public void startConnetBluetooth(String deviceName, String deviceAddr) {
        if (PatchProxy.isSupport(new Object[]{deviceName, deviceAddr}, this, changeQuickRedirect, false, 5235, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deviceName, deviceAddr}, this, changeQuickRedirect, false, 5235, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        SdLog.d(TAG, "startConnetBluetooth--name=" + deviceName + "\taddress=" + deviceAddr);
        // No adapter or an empty address ends the attempt silently: no listener is notified and
        // the stored name and address stay unchanged.
        if (mBluetoothAdapter == null || TextUtils.isEmpty(deviceAddr)) {
            return;
        }
        if (sBlueToothService == null) {
            getBlueToothService();
        }
        if (sBlueToothService != null) {
            // A service whose getState() returns 0 is started before the connect call.
            if (sBlueToothService.getState() == 0) {
                sBlueToothService.start();
            }
            if (mBluetoothAdapter != null) {
                // BluetoothAdapter.getRemoteDevice expects a valid Bluetooth hardware address and
                // throws IllegalArgumentException for any other string.
                BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(deviceAddr);
                if (device != null) {
                    // Name and address are stored before connect, so the STATE_CONNECTED message
                    // handled later reports and saves this device.
                    sDeviceName = deviceName;
                    sDeviceAddr = deviceAddr;
                    sBlueToothService.connect(device);
                }
            }
        }

    }

    public void stopConnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5236, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5236, new Class[0], Void.TYPE);
        } else if (sBlueToothService != null) {
            // Does nothing if no connection attempt has created the service yet; the connected
            // flag and the stored device are not reset here.
            sBlueToothService.stop();
        }
    }

    /**
     * 处理消息 的 handler
     */
    public static class BlueToothHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context mAppContext;
        private BlueToothManager blueManager;

        BlueToothHandler(final Context context, BlueToothManager manager) {
            mAppContext = context;
            blueManager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 5230, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 5230, new Class[]{Message.class}, Void.TYPE);
                return;
            }
            switch (msg.what) {

                case MESSAGE_STATE_CHANGE:

                    switch (msg.arg1) {
                        // On success the flag is set, listeners receive the device stored by
                        // startConnetBluetooth, and then the name, the address and have_connected
                        // are written to settings for getPreConnectedDeviceInfo on the next start.
                        case BluetoothService.STATE_CONNECTED:
                            BlueToothManager.isConncted = true;
                            blueManager.notifyListeners(BluetoothService.STATE_CONNECTED, BlueToothManager.sDeviceName, BlueToothManager.sDeviceAddr);
                            blueManager.sSettingsManager.putString("printer_name", BlueToothManager.sDeviceName);
                            blueManager.sSettingsManager.putString("printer_addr", BlueToothManager.sDeviceAddr);
                            blueManager.sSettingsManager.putBoolean("have_connected", true);
                            break;
                        case BluetoothService.STATE_CONNECTING:
                            blueManager.notifyListeners(BluetoothService.STATE_CONNECTING, BlueToothManager.sDeviceName, BlueToothManager.sDeviceAddr);
                            break;
                        // LISTEN and NONE both clear the flag and reach listeners as STATE_NONE,
                        // so listeners only ever receive the connected, connecting and none
                        // states.
                        case BluetoothService.STATE_LISTEN:
                        case BluetoothService.STATE_NONE:
                            BlueToothManager.isConncted = false;
                            blueManager.notifyListeners(BluetoothService.STATE_NONE, BlueToothManager.sDeviceName, BlueToothManager.sDeviceAddr);
                            break;
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    // A device name message also marks the link as connected, but it notifies no
                    // listeners.
                    BlueToothManager.isConncted = true;
                    break;
            }
        }
    }

    /**
     * 蓝牙打印机连接 的监听
     */
    public interface DeviceConnectedListener
    {
        /**
         * 蓝牙打印机连接状态改变时调用
         * 
         * @param state
         * @param deviceName
         * @param devideAddr
         */
        public void onConnectedCallback(int state, String deviceName, String devideAddr);
    }
}
