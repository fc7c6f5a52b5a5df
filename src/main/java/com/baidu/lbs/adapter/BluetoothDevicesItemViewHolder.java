package com.baidu.lbs.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Caches the views of one Bluetooth device row and the row's list position, which getView updates
 * on each bind.
 */
class BluetoothDevicesItemViewHolder {

    final BluetoothDevicesAdapter adapter;
    public TextView deviceName;
    public TextView deviceAddress;
    public TextView connectStatu;
    public int poi;
    public ProgressBar connecting;

    BluetoothDevicesItemViewHolder(BluetoothDevicesAdapter adapter) {
        this.adapter = adapter;
    }
}
