/*
 * Stand-in for the map SDK's com.baidu.mapapi.search.route.RoutePlanSearch (not served by any
 * registry). Plain stand-in with no route service: a biking search answers, on the main thread, one
 * straight-line route whose time is the great-circle distance at biking speed; without both ends
 * it answers RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {
    private static final double EARTH_RADIUS = 6378137.0;
    /** Biking speed, metres per second (15 km/h). */
    private static final double BIKING_SPEED = 15000.0 / 3600.0;

    private OnGetRoutePlanResultListener mListener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        if (option == null) {
            return false;
        }
        final BikingRouteResult result = new BikingRouteResult();
        LatLng from = option.from == null ? null : option.from.getLocation();
        LatLng to = option.to == null ? null : option.to.getLocation();
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            double distance = distance(from, to);
            BikingRouteLine line = new BikingRouteLine();
            line.setDuration((int) Math.round(distance / BIKING_SPEED));
            result.getRouteLines().add(line);
        }
        final OnGetRoutePlanResultListener listener = mListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onGetBikingRouteResult(result);
                }
            });
        }
        return true;
    }

    public void destroy() {
        mListener = null;
    }

    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
