/*
 * Base activity that ties a shared Bluetooth printer connection, usage statistics and crash
 * reporting to the activity lifecycle. onCreate gets the BlueToothManager singleton and its
 * SettingsManager, registers a receiver for system-dialog close broadcasts, and shows a guide
 * popup when the concrete subclass carries GuidePopAnnotation. Each onResume tries to connect the
 * printer. Pressing the Home key disconnects it unless the "printer_share" setting is on. onStop
 * flushes offline stats and network diagnostics once the app is out of the foreground, and
 * onDestroy unregisters the receiver.
 */
package com.baidu.lbs.commercialism.base;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.baidu.crabsdk.CrabSDK;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.manager.BlueToothManager;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.services.netdiagnose.NetDiagnoseManager;
import com.baidu.lbs.services.offstat.simplestat.StatUtils;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.guidepop.GuidePopActivity;
import com.baidu.lbs.widget.guidepop.GuidePopAnnotation;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseActivity extends FragmentActivity {
    /**
     * Hook that PatchProxy checks at the start of each method; when it supplies a patch for that
     * method, the patch runs and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared manager singleton assigned in onCreate; every printer method below relies on onCreate
     * having run first.
     */
    private BlueToothManager mBlutoothManager;
    private SettingsManager mSettingManager;

    /**
     * The system sends ACTION_CLOSE_SYSTEM_DIALOGS with a "reason" extra, and only the "homekey"
     * reason leads to an automatic printer disconnect.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            // The same PatchProxy guard opens every method in both files.
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 1171, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, 1171, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // A missing reason extra is null and simply fails this equals check.
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    disconnectPrinterAuto();
                }
            }
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy, so the receiver stays active while the
     * activity is in the background.
     */
    private void registeBroadcastReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1180, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1180, new Class[0], Void.TYPE);
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * The annotation is read from the runtime subclass, so each subclass supplies its own
     * drawable, key and version, and subclasses without it show nothing. Any exception is caught
     * and printed, so a failing popup does not stop onCreate.
     */
    private void showGuidePage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1182, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1182, new Class[0], Void.TYPE);
            return;
        }
        long startTime = System.currentTimeMillis();
        try {
            if (this.getClass().isAnnotationPresent(GuidePopAnnotation.class)) {
                GuidePopAnnotation annotation = this.getClass().getAnnotation(GuidePopAnnotation.class);
                int id = annotation.drawableId();
                String key = annotation.key();
                String version = annotation.version();
                Log.i("lk", "show-time:" + (System.currentTimeMillis() - startTime));
                GuidePopActivity.showGuidePop(this, key, id, version);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisteBroadcastReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1181, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1181, new Class[0], Void.TYPE);
        } else {
            unregisterReceiver(mBroadcastReceiver);
        }
    }
    
    /**
     * Returns without action while the manager reports a connection, so calling it on every resume
     * costs little once connected. When Constant.isJihe() is true, it switches the adapter on if
     * needed and connects to a fixed name and address. Otherwise it reconnects to the name and
     * address the manager has stored.
     */
    public void connectPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1179, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1179, new Class[0], Void.TYPE);
        } else if (!mBlutoothManager.getBlueConnecteStatus()) {
            if (Constant.isJihe()) {
                BluetoothAdapter adapter = mBlutoothManager.getBluetoothAdapter();
                // If no adapter is returned, enabling is skipped but the connect attempt below
                // still runs.
                if (adapter != null) {
                    if (!adapter.isEnabled()) {
                        adapter.enable();
                    }
                }

                mBlutoothManager.startConnetBluetooth("SimulateBluetoothImaging", "00:11:22:33:44:55");
            }
            else
            {
                mBlutoothManager.startConnetBluetooth(mBlutoothManager.getsDeviceName(), mBlutoothManager.getsDeviceAddr());
            }
        }
    }

    public void disconnectPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1178, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1178, new Class[0], Void.TYPE);
        } else {
            mBlutoothManager.stopConnect();
        }
    }

    /**
     * Runs on the Home key. With "printer_share" true the link is kept; otherwise
     * disconnectPrinter stops it.
     */
    public void disconnectPrinterAuto() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1177, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1177, new Class[0], Void.TYPE);
        } else if (!mSettingManager.getBoolean("printer_share")) {
            disconnectPrinter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1172, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1172, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The manager fields are assigned before the receiver is registered, so its broadcast
        // handler never finds mSettingManager unset.
        super.onCreate(savedInstanceState);
        mBlutoothManager = BlueToothManager.getInstance();
        mSettingManager = mBlutoothManager.getSettingsMangager();
        registeBroadcastReceiver();
        showGuidePage();

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1175, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1175, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        unregisteBroadcastReceiver();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1174, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1174, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        StatService.onPause(this);
        CrabSDK.onPause(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1173, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1173, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        StatService.onResume(this);
        CrabSDK.onResume(this);
        // Runs on every resume, so returning to any activity built on this base restores a link
        // that a Home-key press dropped.
        connectPrinter();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1176, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1176, new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Flushes only when Util.isForeground reports the app as not in the foreground, so moving
        // between the app's own activities does not write to file.
        if (!Util.isForeground(DuApp.getAppContext())) {
            StatUtils.forceFlushToFile();
            NetDiagnoseManager.getInstance().forceFlushToFile();
        }
    }
}
