/*
 * Lists paired printers in one list and discovered ones in another, and starts a connection when a
 * row is tapped. onCreate registers a BlueToothManager listener and, when an adapter exists, a
 * discovery receiver, then loads paired devices; onDestroy undoes both and cancels discovery.
 * mConnectedAddress decides which paired row shows as connected. mConnectingAddress records that a
 * tap started a connection, so a later disconnect is reported as a failure. Bluetooth calls that
 * can throw SecurityException are caught and only printed.
 */
package com.baidu.lbs.commercialism.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.BluetoothDevicesAdapter;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.manager.BlueToothManager;
import com.baidu.lbs.services.bluetooth.BluetoothDeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 蓝牙打印机设置：列出已配对和搜索到的设备，点击设备通过 {@link BlueToothManager} 连接打印机。
 * 调用方可在 "device_address" 中传入当前已连接打印机的地址（未连接时为空）。
 */
public class PrinterSettingBluetoothActivity extends BaseTitleActivity {

    /**
     * Read in initReceivedData; a missing extra leaves mConnectedAddress empty.
     */
    public static final String KEY_DEVICE_ADDRESS = "device_address";

    /**
     * BluetoothDevicesAdapter 的连接中状态
     */
    private static final int STATUS_CONNECTING = 1;

    private BlueToothManager mBlueToothManager;
    private BluetoothAdapter mBluetoothAdapter;

    private BluetoothDevicesAdapter mBondedAdapter;
    private BluetoothDevicesAdapter mFoundAdapter;
    /**
     * These are the adapters' backing lists, and setData is called again after each change so the
     * lists redraw.
     */
    private final List<BluetoothDeviceInfo> mBondedDevices = new ArrayList<>();
    private final List<BluetoothDeviceInfo> mFoundDevices = new ArrayList<>();

    private TextView mSearchView;
    /**
     * Compared with device addresses ignoring case; empty means no connected printer is known.
     */
    private String mConnectedAddress = "";
    /**
     * 正在连接的设备地址，没有连接进行中时为空
     */
    private String mConnectingAddress = "";
    /**
     * Guards unregisterReceiver, since the receiver is never registered when the device has no
     * Bluetooth adapter.
     */
    private boolean mReceiverRegistered = false;

    @Override
    public String getMidText() {
        return getResources().getString(R.string.settings_printer_bluetooth);
    }

    @Override
    public void initReceivedData() {
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra(KEY_DEVICE_ADDRESS) != null) {
            mConnectedAddress = intent.getStringExtra(KEY_DEVICE_ADDRESS);
        }
    }

    @Override
    public View createContentView() {
        View v = View.inflate(this, R.layout.activity_printer_setting_bluetooth, null);
        ListView bondedList = (ListView) v.findViewById(R.id.bluetooth_bonded_list);
        ListView foundList = (ListView) v.findViewById(R.id.bluetooth_found_list);
        mSearchView = (TextView) v.findViewById(R.id.bluetooth_search);

        // The two adapters differ only in the constructor flag, which is true for the paired list.
        mBondedAdapter = new BluetoothDevicesAdapter(this, true);
        mBondedAdapter.setData(mBondedDevices);
        mFoundAdapter = new BluetoothDevicesAdapter(this, false);
        mFoundAdapter.setData(mFoundDevices);
        bondedList.setAdapter(mBondedAdapter);
        foundList.setAdapter(mFoundAdapter);

        // Each list passes its own adapter so connectDevice marks the row in the list that was
        // tapped.
        bondedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                connectDevice(mBondedAdapter, position);
            }
        });
        foundList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                connectDevice(mFoundAdapter, position);
            }
        });
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDiscovery();
            }
        });
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBlueToothManager = BlueToothManager.getInstance();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mBlueToothManager.addListener(mDeviceConnectedListener);
        // The manager's address is used only when the intent gave none and the manager reports a
        // connection.
        if (TextUtils.isEmpty(mConnectedAddress) && mBlueToothManager.getBlueConnecteStatus()) {
            mConnectedAddress = mBlueToothManager.getsDeviceAddr();
        }

        // mSearchView must already be set by createContentView here. Without an adapter the method
        // returns before registering the receiver, so mReceiverRegistered stays false and no
        // paired devices load.
        if (mBluetoothAdapter == null) {
            mSearchView.setEnabled(false);
            Toast.makeText(this, R.string.bluetooth_not_supported, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only found-device and discovery-finished broadcasts are handled; the search button
        // itself shows that discovery has started.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mDiscoveryReceiver, filter);
        mReceiverRegistered = true;
        loadBondedDevices();
    }

    @Override
    public void onDestroy() {
        if (mBlueToothManager != null) {
            // Removing the listener stops the manager's callbacks from reaching this closed
            // screen.
            mBlueToothManager.removeListener(mDeviceConnectedListener);
        }
        if (mReceiverRegistered) {
            unregisterReceiver(mDiscoveryReceiver);
            mReceiverRegistered = false;
        }
        if (mBluetoothAdapter != null) {
            try {
                // Stops a search that is still running after the screen closes.
                mBluetoothAdapter.cancelDiscovery();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    /**
     * 已配对的设备，已连接的打印机标为已连接
     */
    final void loadBondedDevices() {
        // Rebuilt from scratch each time; a SecurityException or a null set leaves the list empty.
        mBondedDevices.clear();
        Set<BluetoothDevice> bonded = null;
        try {
            bonded = mBluetoothAdapter.getBondedDevices();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (bonded != null) {
            for (BluetoothDevice device : bonded) {
                BluetoothDeviceInfo info = createDeviceInfo(device);
                // A row is marked connected only when an address is known and matches ignoring
                // case, so a lower-case stored address still matches an upper-case device address.
                info.setConnected(!TextUtils.isEmpty(mConnectedAddress)
                        && mConnectedAddress.equalsIgnoreCase(device.getAddress()));
                mBondedDevices.add(info);
            }
        }
        mBondedAdapter.setData(mBondedDevices);
    }

    final void startDiscovery() {
        if (mBluetoothAdapter == null) {
            return;
        }
        try {
            // Bluetooth is switched on first when it is off.
            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }
            // A running search is cancelled, and the found list is cleared so it holds only this
            // search's results.
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
            mFoundDevices.clear();
            mFoundAdapter.setData(mFoundDevices);
            // The button is disabled only when the search actually started; onDiscoveryFinished
            // enables it again.
            if (mBluetoothAdapter.startDiscovery()) {
                mSearchView.setText(R.string.bluetooth_searching);
                mSearchView.setEnabled(false);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips devices without an address and any address already in either list, comparing without
     * case. Repeated broadcasts for one device therefore add a single row, and a paired device
     * never also appears as found.
     */
    final void onDeviceFound(BluetoothDevice device) {
        if (device == null || TextUtils.isEmpty(device.getAddress())) {
            return;
        }
        for (BluetoothDeviceInfo info : mBondedDevices) {
            if (device.getAddress().equalsIgnoreCase(info.getDevicesAddress())) {
                return;
            }
        }
        for (BluetoothDeviceInfo info : mFoundDevices) {
            if (device.getAddress().equalsIgnoreCase(info.getDevicesAddress())) {
                return;
            }
        }
        mFoundDevices.add(createDeviceInfo(device));
        mFoundAdapter.setData(mFoundDevices);
    }

    final void onDiscoveryFinished() {
        mSearchView.setText(R.string.bluetooth_search);
        mSearchView.setEnabled(true);
    }

    /**
     * 停止搜索，标出正在连接的设备，交给 BlueToothManager 连接
     */
    final void connectDevice(BluetoothDevicesAdapter adapter, int position) {
        // A null item means no row to connect, and the method returns.
        BluetoothDeviceInfo info = (BluetoothDeviceInfo) adapter.getItem(position);
        if (info == null) {
            return;
        }
        try {
            mBluetoothAdapter.cancelDiscovery();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // Marks the tapped row in the adapter it belongs to.
        adapter.setConnectingState(STATUS_CONNECTING, position);
        // A non-empty value here makes a later state-0 callback show the failure toast.
        mConnectingAddress = info.getDevicesAddress();
        mBlueToothManager.startConnetBluetooth(info.getDeviceName(), info.getDevicesAddress());
    }

    private static BluetoothDeviceInfo createDeviceInfo(BluetoothDevice device) {
        BluetoothDeviceInfo info = new BluetoothDeviceInfo();
        String name = null;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // A device with no readable name is listed under its address.
        info.setDeviceName(TextUtils.isEmpty(name) ? device.getAddress() : name);
        info.setDevicesAddress(device.getAddress());
        // -1 is the not-connecting status, the same value setConnectingState receives on a
        // disconnect.
        info.setConnectingStatus(-1);
        return info;
    }

    private final BroadcastReceiver mDiscoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                onDeviceFound((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                onDiscoveryFinished();
            }
        }
    };

    /**
     * 连接结果：3 已连接，2 连接中，0 未连接（见 BlueToothManager.BlueToothHandler）
     */
    private final BlueToothManager.DeviceConnectedListener mDeviceConnectedListener =
            new BlueToothManager.DeviceConnectedListener() {
                @Override
                public void onConnectedCallback(int state, String deviceName, String deviceAddr) {
                    // State 3 clears the pending connection and marks the matching row in both
                    // lists. State 2 and any other value fall through with no effect.
                    if (state == 3) {
                        mConnectingAddress = "";
                        mConnectedAddress = deviceAddr;
                        if (!TextUtils.isEmpty(deviceAddr)) {
                            mBondedAdapter.setDeviceConneted(deviceAddr);
                            mFoundAdapter.setDeviceConneted(deviceAddr);
                        }
                        Toast.makeText(PrinterSettingBluetoothActivity.this, R.string.bluetooth_connect_success,
                                Toast.LENGTH_SHORT).show();
                    } else if (state == 0) {
                        // Read before it is cleared: the failure toast appears only when a
                        // connection was pending, so losing an already connected printer shows
                        // nothing.
                        boolean wasConnecting = !TextUtils.isEmpty(mConnectingAddress);
                        mConnectingAddress = "";
                        mConnectedAddress = "";
                        // (-1, -1) clears the connecting mark in both lists.
                        mBondedAdapter.setConnectingState(-1, -1);
                        mFoundAdapter.setConnectingState(-1, -1);
                        if (wasConnecting) {
                            Toast.makeText(PrinterSettingBluetoothActivity.this, R.string.bluetooth_connect_fail,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };
}
