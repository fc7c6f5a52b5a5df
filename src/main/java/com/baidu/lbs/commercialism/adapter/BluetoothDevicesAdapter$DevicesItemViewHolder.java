package com.baidu.lbs.commercialism.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Caches a device row's views. poi holds the list position the row last showed, set in getView.
 */
public class BluetoothDevicesAdapter$DevicesItemViewHolder {
    final BluetoothDevicesAdapter adapter;
    public TextView connectStatu;
    public ProgressBar connecting;
    public TextView deviceAddress;
    public TextView deviceName;
    public int poi;

    BluetoothDevicesAdapter$DevicesItemViewHolder(BluetoothDevicesAdapter bluetoothDevicesAdapter) {
        this.adapter = bluetoothDevicesAdapter;
    }
}
