/*
 * One-shot Android location listener. It converts the first fix into a LightAppLocationModel with
 * result 0 plus accuracy, latitude and longitude. The model goes to an ILocationCallback, such as
 * LocationCallbackAdapter, which produces the JavaScript output.
 */
package com.baidu.wallet.paysdk.lightapp;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.baidu.wallet.paysdk.datamodel.LightAppLocationModel;

public class SingleLocationListener implements LocationListener {
    /* 绑定父类 */
    final LightAppBridge bridge;
    final LightAppWrapper.ILocationCallback callback;
    final LocationManager locationManager;

    SingleLocationListener(LightAppBridge bridge, LightAppWrapper.ILocationCallback callback, LocationManager locationManager) {
        this.bridge = bridge;
        this.callback = callback;
        this.locationManager = locationManager;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            LightAppLocationModel model;
            model = new LightAppLocationModel();
            model.result = 0;
            model.coords = new LightAppLocationModel.Coords();
            model.coords.accuracy = location.getAccuracy();
            model.coords.latitude = location.getLatitude();
            model.coords.longitude = location.getLongitude();
            model.coords.coordtype = "";
            callback.onReceiveLocation(model);
        } else {
            callback.onReceiveLocation(null);
        }
        // Updates are removed after the first call in either branch, so the callback receives at
        // most one result.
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
