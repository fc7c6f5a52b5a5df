/*
 * Stand-in for the location SDK's com.baidu.location.LocationClient (not served by any registry).
 * Plain stand-in: start() reports the system's last known location (or an empty fix when there is
 * none) to the listeners, once, or every scan span of 1000 ms or more until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a fix built only from the newest last-known location among the enabled system providers,
 * posted on the main looper and re-posted every scan span while started; unlike the SDK's client,
 * it never requests a fresh position and gives the system's raw coordinates whatever coordinate
 * type the option names.
 */
public class LocationClient {
    private final Context mContext;
    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mLocateTask = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
                listener.onReceiveLocation(location);
            }
            if (mStarted && mOption.getScanSpan() >= 1000) {
                mHandler.postDelayed(this, mOption.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        mContext = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option != null ? option : new LocationClientOption();
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mHandler.post(mLocateTask);
        }
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mLocateTask);
    }

    public boolean isStarted() {
        return mStarted;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        Location best = null;
        if (mContext != null) {
            try {
                LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                if (manager != null) {
                    for (String provider : manager.getProviders(true)) {
                        Location location = manager.getLastKnownLocation(provider);
                        if (location != null && (best == null || location.getTime() > best.getTime())) {
                            best = location;
                        }
                    }
                }
            } catch (SecurityException e) {
                best = null;
            }
        }
        if (best != null) {
            result.setLatitude(best.getLatitude());
            result.setLongitude(best.getLongitude());
            result.setLocType(LocationManager.GPS_PROVIDER.equals(best.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        }
        return result;
    }
}
