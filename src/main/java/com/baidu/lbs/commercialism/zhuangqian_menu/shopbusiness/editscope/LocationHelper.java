/*
 * LocationHelper is a lazily created shared instance that wraps one LocationClient from the Baidu
 * location SDK. The calls must come in order: init(context) builds the client and its options,
 * registerLocation attaches a listener, startLocate starts updates, and stopLocate removes the
 * listener and stops. Every method after getInstance checks mLocClient, so before init they all do
 * nothing. Only one listener is held at a time, in mLocListener, which registerLocation,
 * unRegisterLocation and stopLocate all share.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LocationHelper {
    private static final int COOR_SPAN = 1000;
    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative number.
     */
    public static final double NA_LOCATION = Double.MIN_VALUE;
    private static final String COOR_TYPE = "bd09ll";
    private static final boolean IS_NEED_ADDRESS = true;
    private static LocationHelper mLocationHelper = null;
    private LocationClient mLocClient;
    private BDLocationListener mLocListener;

    public static LocationHelper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 4687, new Class[0], LocationHelper.class)) {
            return (LocationHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 4687, new Class[0], LocationHelper.class);
        }
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (mLocationHelper == null) {
            synchronized (LocationHelper.class) {
                if (mLocationHelper == null) {
                    mLocationHelper = new LocationHelper();
                }
            }
        }
        return mLocationHelper;
    }

    public void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 4688, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 4688, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // A new client is built on every call, so any listener registered before a later init is
        // not on the new client.
        this.mLocClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        // Asks for bd09ll coordinates, an update every 1000 ms, and address and nearby-POI data in
        // each result.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        this.mLocClient.setLocOption(option);
    }

    public void registerLocation(BDLocationListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 4689, new Class[]{BDLocationListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 4689, new Class[]{BDLocationListener.class}, Void.TYPE);
            return;
        }
        // A listener is taken only before the client starts; after start it is ignored. An
        // earlier listener is unregistered first, so only the last one is kept.
        if (this.mLocClient != null && !this.mLocClient.isStarted()) {
            unRegisterLocation();
            this.mLocClient.registerLocationListener(listener);
            // Remembered so unRegisterLocation can detach it later.
            this.mLocListener = listener;
        }
    }

    private void unRegisterLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4690, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4690, new Class[0], Void.TYPE);
            return;
        }
        if (this.mLocClient != null && this.mLocListener != null) {
            this.mLocClient.unRegisterLocationListener(this.mLocListener);
            // Cleared so a second unregister call does nothing.
            this.mLocListener = null;
        }
    }

    public void startLocate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4691, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4691, new Class[0], Void.TYPE);
            return;
        }
        if (this.mLocClient != null) {
            // Does nothing before init; listeners must already be registered, since
            // registerLocation ignores them once the client is started.
            this.mLocClient.start();
        }
    }

    public void stopLocate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4692, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4692, new Class[0], Void.TYPE);
            return;
        }
        if (this.mLocClient != null) {
            // The listener is removed before stopping, so a later startLocate gets no callbacks
            // unless registerLocation is called again first.
            unRegisterLocation();
            this.mLocClient.stop();
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
