/*
 * Wraps one shared Baidu LocationClient. init builds the client with its options, registerLocation
 * attaches a single listener, and startLocate and stopLocate start and stop updates. init must run
 * first, because the other methods do nothing while mLocClient is null. Registering takes effect
 * only while the client is not started.
 */
package com.baidu.lbs.commercialism.editscope;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
    private static final boolean IS_NEED_ADDRESS = true;
    public static final double NA_LOCATION = Double.MIN_VALUE;
    private static final String COOR_TYPE = "bd09ll";
    private static final int COOR_SPAN = 1000;

    /**
     * 百度地图定位
     */
    private LocationClient mLocClient;
    private BDLocationListener mLocListener;

    private static LocationHelper mLocationHelper = null;

    /**
     * Lazily creates the shared instance. The null check is repeated inside the lock so that a
     * thread that waited does not create a second instance.
     */
    public static LocationHelper getInstance() {
        if (mLocationHelper == null) {
            synchronized (LocationHelper.class) {
                if (mLocationHelper == null) {
                    mLocationHelper = new LocationHelper();
                }
            }
        }
        return mLocationHelper;
    }

    private void unRegisterLocation() {
        if (mLocClient != null && mLocListener != null) {
            mLocClient.unRegisterLocationListener(mLocListener);
            mLocListener = null;
        }
    }
    public void init(Context context) {
        mLocClient = new LocationClient(context);
        LocationClientOption locOption = new LocationClientOption();
        locOption.setCoorType(COOR_TYPE);
        locOption.setScanSpan(COOR_SPAN);
        locOption.setIsNeedAddress(IS_NEED_ADDRESS);
        locOption.setIsNeedLocationPoiList(true);
        mLocClient.setLocOption(locOption);
    }

    /**
     * Any earlier listener from this helper is removed first, so at most one of its listeners
     * stays attached.
     */
    public void registerLocation(BDLocationListener listener) {
        if (mLocClient != null && !mLocClient.isStarted()) {
            unRegisterLocation();
            mLocClient.registerLocationListener(listener);
            mLocListener = listener;
        }
    }

    public void startLocate() {
        if (mLocClient != null) {
            mLocClient.start();
        }
    }

    /**
     * Detaches the listener before stopping, so the next registerLocation starts with none.
     */
    public void stopLocate() {
        if (mLocClient != null) {
            unRegisterLocation();
            mLocClient.stop();
        }
    }


}
