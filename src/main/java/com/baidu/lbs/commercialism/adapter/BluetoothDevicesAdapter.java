/*
 * List adapter for Bluetooth devices that fills one row per BluetoothDeviceInfo with its name,
 * address, an optional connected or disconnected label and a connecting spinner. The list is
 * shared by reference: setData stores the caller's list, getData returns it, and the state setters
 * change items in place and then call notifyDataSetChanged so getView redraws. isBoundedDevices,
 * fixed at construction, decides whether the status label appears. mProgressStatus, set by
 * setConnectingState, decides whether each item's connecting status is looked at.
 */
package com.baidu.lbs.commercialism.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.services.bluetooth.BluetoothDeviceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDevicesAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private List<BluetoothDeviceInfo> mDevicesList = new ArrayList();
    private LayoutInflater mInflater;
    /**
     * When true, every bound row shows a connected or disconnected label coloured by the device's
     * state.
     */
    private boolean isBoundedDevices = false;
    /**
     * -1 means no connection attempt is tracked, so getView hides every spinner whatever each
     * item's status is; any other value is the last status passed with a non-negative position.
     */
    private int mProgressStatus = -1;

    public BluetoothDevicesAdapter(Context context, boolean isBounded) {
        this.mContext = context;
        this.isBoundedDevices = isBounded;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1056, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1056, new Class[0], Integer.TYPE)).intValue();
        }
        // setData accepts null, so the count falls back to 0.
        if (this.mDevicesList != null) {
            return this.mDevicesList.size();
        }
        return 0;
    }

    public List<BluetoothDeviceInfo> getData() {
        return this.mDevicesList;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1057, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1057, new Class[]{Integer.TYPE}, Object.class);
        }
        // A null list yields null; an out-of-range position throws from List.get.
        return this.mDevicesList == null ? null : this.mDevicesList.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return (long) position;
    }

    @SuppressLint({"InflateParams"})
    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        DevicesItemViewHolder viewHolder;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1058, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1058, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A recycled view without a holder tag is replaced by a freshly inflated row.
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new DevicesItemViewHolder(this);
            convertView = this.mInflater.inflate(R.layout.layout_bluetooth_device_item, null);
            viewHolder.deviceName = (TextView) convertView.findViewById(R.id.bluetooth_device_name);
            viewHolder.deviceAddress = (TextView) convertView.findViewById(R.id.bluetooth_device_address);
            viewHolder.connectStatu = (TextView) convertView.findViewById(R.id.bluetooth_device_connect_status);
            viewHolder.connecting = (ProgressBar) convertView.findViewById(R.id.bluetooth_device_connecting);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DevicesItemViewHolder) convertView.getTag();
        }
        // With a null or empty list nothing is bound, and the view is returned as it is.
        if (this.mDevicesList != null && this.mDevicesList.size() > 0) {
            BluetoothDeviceInfo info = this.mDevicesList.get(position);
            viewHolder.poi = position;
            viewHolder.deviceName.setText(info.getDeviceName());
            viewHolder.deviceAddress.setText(info.getDevicesAddress());
            // The spinner is hidden first and shown again below only when tracking is on and this
            // item's status is 1.
            viewHolder.connecting.setVisibility(View.GONE);
            if (this.isBoundedDevices) {
                viewHolder.connectStatu.setVisibility(View.VISIBLE);
                viewHolder.connectStatu.setText(info.isConnected() ? this.mContext.getString(R.string.settings_printer_connected) : this.mContext.getString(R.string.settings_printer_disconnected));
                viewHolder.connectStatu.setTextColor(info.isConnected() ? this.mContext.getResources().getColor(R.color.common_item_text_status_light) : this.mContext.getResources().getColor(R.color.common_item_text_subtitle));
            } else {
                viewHolder.connectStatu.setVisibility(View.GONE);
            }
            // Example: after setConnectingState(1, 2), mProgressStatus is 1 and item 2 has status
            // 1, so it shows the spinner; every other item has -1, falls to default and hides it.
            if (this.mProgressStatus == -1) {
                viewHolder.connecting.setVisibility(View.GONE);
            } else {
                switch (info.getConnectingStatus()) {
                    case 0:
                        viewHolder.connecting.setVisibility(View.GONE);
                        break;
                    case 1:
                        viewHolder.connecting.setVisibility(View.VISIBLE);
                        break;
                    default:
                        viewHolder.connecting.setVisibility(View.GONE);
                        break;
                }
            }
        }
        return convertView;
    }

    /**
     * Marks every device disconnected and not connecting, then refreshes; a null or empty list is
     * left alone and no refresh is sent.
     */
    public void setAllDevicesDisConneted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1060, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1060, new Class[0], Void.TYPE);
        } else if (this.mDevicesList != null && this.mDevicesList.size() > 0) {
            for (int i = 0; i < this.mDevicesList.size(); i++) {
                this.mDevicesList.get(i).setConnected(false);
                this.mDevicesList.get(i).setConnectingStatus(-1);
            }
            notifyDataSetChanged();
        }
    }

    public void setConnectingState(int status, int poi) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), new Integer(poi)}, this, changeQuickRedirect, false, 1061, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), new Integer(poi)}, this, changeQuickRedirect, false, 1061, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (poi < 0) {
            // A negative position ends tracking: the status returns to -1 and all devices are
            // marked disconnected, which also refreshes the list.
            this.mProgressStatus = -1;
            if (this.mDevicesList != null && this.mDevicesList.size() > 0) {
                setAllDevicesDisConneted();
            }
        } else {
            this.mProgressStatus = status;
            if (this.mDevicesList != null && this.mDevicesList.size() > 0) {
                // Only the chosen position keeps the new status and all others reset to -1, so at
                // most one row can show a spinner; a position at or past the end leaves every item
                // at -1.
                for (int i = 0; i < this.mDevicesList.size(); i++) {
                    if (i == poi) {
                        this.mDevicesList.get(poi).setConnectingStatus(status);
                    } else {
                        this.mDevicesList.get(i).setConnectingStatus(-1);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Keeps the caller's list object itself, so the setters below change the caller's items too;
     * null is accepted and shows an empty list.
     */
    public void setData(List<BluetoothDeviceInfo> devicesList) {
        if (PatchProxy.isSupport(new Object[]{devicesList}, this, changeQuickRedirect, false, 1062, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{devicesList}, this, changeQuickRedirect, false, 1062, new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.mDevicesList = devicesList;
        notifyDataSetChanged();
    }

    /**
     * Marks every device whose address matches case-insensitively as connected and all others as
     * disconnected, and clears every connecting status. mProgressStatus is left as it was. address
     * must be non-null whenever the list has items, since equalsIgnoreCase is called on it.
     */
    public void setDeviceConneted(String address) {
        if (PatchProxy.isSupport(new Object[]{address}, this, changeQuickRedirect, false, 1059, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address}, this, changeQuickRedirect, false, 1059, new Class[]{String.class}, Void.TYPE);
        } else if (this.mDevicesList != null && this.mDevicesList.size() > 0) {
            for (int i = 0; i < this.mDevicesList.size(); i++) {
                if (address.equalsIgnoreCase(this.mDevicesList.get(i).getDevicesAddress())) {
                    this.mDevicesList.get(i).setConnected(true);
                } else {
                    this.mDevicesList.get(i).setConnected(false);
                }
                this.mDevicesList.get(i).setConnectingStatus(-1);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Per-row cache of child views, attached as the row's tag; poi records which position the row
     * last showed.
     */
    public static class DevicesItemViewHolder {
        final BluetoothDevicesAdapter adapter;
        public TextView connectStatu;
        public ProgressBar connecting;
        public TextView deviceAddress;
        public TextView deviceName;
        public int poi;

        DevicesItemViewHolder(BluetoothDevicesAdapter bluetoothDevicesAdapter) {
            this.adapter = bluetoothDevicesAdapter;
        }
    }
}
