/*
 * Serializable bean holding one Bluetooth device's name, address and connection state, with plain
 * getters and setters. connectingStatus and isConnected are stored separately and neither setter
 * updates the other, so the two can disagree unless both are set.
 */
package com.baidu.lbs.printer;

import java.io.Serializable;

public class BluetoothDeviceInfo implements Serializable {

	private static final long serialVersionUID = 1049252648710561502L;
	private String deviceName;
	private String devicesAddress;
	private int connectingStatus;
	private boolean isConnected;

	public final String getDeviceName() {
		return deviceName;
	}

	public final void setConnectingStatus(int connectingStatus) {
		this.connectingStatus = connectingStatus;
	}

	public final void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public final void setConnected(boolean isConnected) {
		this.isConnected = isConnected;
	}

	public final String getDevicesAddress() {
		return devicesAddress;
	}

	public final void setDevicesAddress(String devicesAddress) {
		this.devicesAddress = devicesAddress;
	}

	public final boolean isConnected() {
		return isConnected;
	}

	public final int getConnectingStatus() {
		return connectingStatus;
	}
}
