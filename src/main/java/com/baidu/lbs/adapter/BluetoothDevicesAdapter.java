/*
 * An adapter for a list of Bluetooth devices. Each row shows the device's name and address; for
 * bound devices it also shows a connected or disconnected label, plus a progress bar for the
 * device being connected. Connection state is kept on the BluetoothDeviceInfo items themselves.
 * setDeviceConneted, setConnectingState and setAllDevicesDisConneted update the items and then
 * refresh the list. mProgressStatus gates the progress bars: they can only show after
 * setConnectingState was last called with a non-negative position and a state other than -1.
 */
package com.baidu.lbs.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.bluetooth.BluetoothDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDevicesAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference: setData swaps in the caller's list and getData returns it, so the state
     * setters change the caller's objects. The null checks cover setData(null).
     */
    private List<BluetoothDeviceInfo> mDevicesList = new ArrayList<BluetoothDeviceInfo>();
    /**
     * Set only in the constructor; true makes every row show the connected or disconnected label.
     */
    private boolean isBoundedDevices = false;
    /**
     * -1 means no connection attempt is tracked and hides every progress bar. Any other value lets
     * each item's connecting status decide.
     */
    private int mProgressStatus = -1;


    public BluetoothDevicesAdapter(Context context, boolean isBoundedDevices) {
        mContext = context;
        this.isBoundedDevices = isBoundedDevices;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDevicesList == null ? 0 : mDevicesList.size();
    }

    public List<BluetoothDeviceInfo> getData() {
        return mDevicesList;
    }

    @Override
    public Object getItem(int position) {
        return mDevicesList == null ? null : mDevicesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BluetoothDevicesItemViewHolder holder;
        // A recycled row without a holder tag is inflated again instead of being cast.
        if (convertView == null || convertView.getTag() == null) {
            holder = new BluetoothDevicesItemViewHolder(this);
            convertView = mInflater.inflate(R.layout.bluetooth_item, null);
            holder.deviceName = (TextView) convertView.findViewById(R.id.device_name);
            holder.deviceAddress = (TextView) convertView.findViewById(R.id.device_ads);
            holder.connectStatu = (TextView) convertView.findViewById(R.id.device_statu);
            holder.connecting = (ProgressBar) convertView.findViewById(R.id.device_connecting);
            convertView.setTag(holder);
        } else {
            holder = (BluetoothDevicesItemViewHolder) convertView.getTag();
        }
        // Row views are only filled when the list has items; otherwise the row keeps its previous
        // contents.
        if (mDevicesList != null && mDevicesList.size() > 0) {
            BluetoothDeviceInfo item = mDevicesList.get(position);
            holder.poi = position;
            holder.deviceName.setText(item.getDeviceName());
            holder.deviceAddress.setText(item.getDevicesAddress());
            // Hidden first so a recycled row never keeps another device's progress bar; the switch
            // below may show it again.
            holder.connecting.setVisibility(View.GONE);
            if (isBoundedDevices) {
                holder.connectStatu.setVisibility(View.VISIBLE);
                // Connected devices get the usually_connected text in se1_brief colour; the others
                // get usually_dis_connected in se1_content.
                holder.connectStatu.setText(item.isConnected() ? mContext.getString(R.string.usually_connected)
                        : mContext.getString(R.string.usually_dis_connected));
                holder.connectStatu.setTextColor(item.isConnected() ? mContext.getResources().getColor(
                        R.color.se1_brief) : mContext.getResources().getColor(R.color.se1_content));
            } else {
                holder.connectStatu.setVisibility(View.GONE);
            }

            if (mProgressStatus != -1) {
                // Only status 1 shows the progress bar; 0, -1 and any other value hide it.
                switch (item.getConnectingStatus()) {
                    case 0:
                        holder.connecting.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.connecting.setVisibility(View.VISIBLE);
                        break;
                    default:
                        holder.connecting.setVisibility(View.GONE);
                        break;
                }
            } else {
                holder.connecting.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Clears the connected flag and resets the connecting status to -1 on every item; the list is
     * not refreshed when it is empty or null.
     */
    public void setAllDevicesDisConneted() {
        if (mDevicesList != null && mDevicesList.size() > 0) {
            for (int i = 0; i < mDevicesList.size(); i++) {
                mDevicesList.get(i).setConnected(false);
                mDevicesList.get(i).setConnectingStatus(-1);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * poi is a list index. A negative index stops tracking (mProgressStatus becomes -1) and marks
     * every device disconnected. Otherwise the item at poi gets mState and all others get -1; for
     * example, setConnectingState(1, 2) on five devices shows a progress bar only on row 2. An
     * index past the end matches no row, so every item gets -1.
     */
    public void setConnectingState(int mState, int poi) {
        if(poi < 0){
            mProgressStatus = -1;
            if (mDevicesList != null && mDevicesList.size() > 0) {
                setAllDevicesDisConneted();
            }
        }else{
            mProgressStatus = mState;
            if (mDevicesList != null && mDevicesList.size() > 0) {
                for (int i = 0; i < mDevicesList.size(); i++) {
                    if (i == poi) {
                        mDevicesList.get(poi).setConnectingStatus(mState);
                    } else {
                        mDevicesList.get(i).setConnectingStatus(-1);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    public void setData(List<BluetoothDeviceInfo> devicesList) {
        mDevicesList = devicesList;
        // mProgressStatus is not reset here, so a tracked connection attempt carries over to the
        // new list.
        notifyDataSetChanged();
    }

    /**
     * address must not be null, since equalsIgnoreCase is called on it, and matching ignores
     * letter case. Matching devices become connected and all others disconnected, and every
     * connecting status resets to -1.
     */
    public void setDeviceConneted(String address) {
        if (mDevicesList != null && mDevicesList.size() > 0) {
            for (int i = 0; i < mDevicesList.size(); i++) {
                if (address.equalsIgnoreCase(mDevicesList.get(i).getDevicesAddress())) {
                    mDevicesList.get(i).setConnected(true);
                } else {
                    mDevicesList.get(i).setConnected(false);
                }
                mDevicesList.get(i).setConnectingStatus(-1);
            }
            notifyDataSetChanged();
        }
    }


}
