/*
 * Serializable holder for one Bluetooth device's name, address, connected flag and integer
 * connecting status. Each setter changes only its own field with no checks, so the class does not
 * keep isConnected and connectingStatus consistent with each other.
 */
package com.baidu.lbs.services.bluetooth;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class BluetoothDeviceInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed serialVersionUID keeps previously serialized instances readable; changing it makes
     * stored objects fail to deserialize.
     */
    private static final long serialVersionUID = 1049252648710561502L;
    private int connectingStatus;
    private String deviceName;
    private String devicesAddress;
    private boolean isConnected;

    public int getConnectingStatus() {
        return this.connectingStatus;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDevicesAddress() {
        return this.devicesAddress;
    }

    public boolean isConnected() {
        return this.isConnected;
    }

    public void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public void setConnectingStatus(int connectingStatus) {
        this.connectingStatus = connectingStatus;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevicesAddress(String devicesAddress) {
        this.devicesAddress = devicesAddress;
    }
}
