/*
 * Stand-in for the location SDK's com.baidu.location.BDLocationListener (not served by any registry).
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    /** Whether the phone is on a mobile hot spot; the stand-in never reports it. */
    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
