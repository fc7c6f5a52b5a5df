/*
 * Plain serializable bean holding one Bluetooth device's name, address, connected flag and an
 * integer connecting status; the fields are only set and read, with no checks or logic.
 */
package com.baidu.lbs.bluetooth;

import java.io.Serializable;

public class BluetoothDeviceInfo implements Serializable {

  /**
   * A fixed serial version id keeps earlier serialized instances readable while the field layout
   * stays compatible.
   */
  private static final long serialVersionUID = 1049252648710561502L;

  private int connectingStatus;

  private String deviceName;

  private String devicesAddress;

  private boolean isConnected;

  public int getConnectingStatus() {
    return connectingStatus;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public String getDevicesAddress() {
    return devicesAddress;
  }

  public boolean isConnected() {
    return isConnected;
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
