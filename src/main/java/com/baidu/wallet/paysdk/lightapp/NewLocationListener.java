/*
 * One-shot Android location listener. It writes the first fix's latitude and longitude into the
 * caller's LightAppNewLocationModel with result 0. It then sends the escaped JSON, double-quoted,
 * to the JavaScript success callback.
 */
package com.baidu.wallet.paysdk.lightapp;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.baidu.wallet.paysdk.datamodel.LightAppNewLocationModel;

public class NewLocationListener implements LocationListener {
    /* 绑定父类 */
    final LightAppBridge bridge;
    /* 用于回调的数据类 */
    final LightAppNewLocationModel model;
    final JsBridgeCallback callback;
    final LocationManager locationManager;

    NewLocationListener(LightAppBridge bridge, LightAppNewLocationModel model, JsBridgeCallback callback, LocationManager locationManager) {
        this.bridge = bridge;
        this.model = model;
        this.callback = callback;
        this.locationManager = locationManager;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null location sends nothing.
        if (location != null) {
            model.result = 0;
            model.cnt.data.latitude = location.getLatitude();
            model.cnt.data.longitude = location.getLongitude();
            callback.callbackSuccess("\"" + bridge.escapeJson(model.toJson()) + "\"");
        }
        // Unregistering here, whether or not a location arrived, stops further updates, so one
        // registration yields at most one result.
        locationManager.removeUpdates(this);
    }

    /**
     * Provider and status changes are ignored.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
