/*
 * Stand-in for the map SDK's com.baidu.mapapi.map.BaiduMap (not served by any registry). Plain
 * stand-in with no map tiles: keeps the overlays, the centre and zoom, and the user's place, draws
 * them on its MapView, and passes the MapView's taps, long presses and marker drags to the listeners.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Every state change repaints the MapView, and draw and the touch hooks convert between places and
 * pixels through a Projection rebuilt each time from the current centre, zoom and view size.
 */
public class BaiduMap {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    private final MapView mMapView;
    private final List<Overlay> mOverlays = new ArrayList<Overlay>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LatLng mTarget = new LatLng(39.915, 116.404);
    private float mZoom = 12f;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private MyLocationConfiguration mMyLocationConfiguration;
    private OnMapClickListener mMapClickListener;
    private OnMapLongClickListener mMapLongClickListener;
    private OnMarkerDragListener mMarkerDragListener;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.getOverlay();
        overlay.map = this;
        mOverlays.add(overlay);
        invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
        invalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        // The new centre and zoom take effect at once on the next repaint, with no animation,
        // unlike the SDK, which moves the map over time.
        if (update.target != null) {
            mTarget = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            mZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
        invalidate();
    }

    public Projection getProjection() {
        return new Projection(mTarget, mZoom, Math.max(1, mMapView.getWidth()), Math.max(1, mMapView.getHeight()));
    }

    /** The map has no tiles to fetch: it is "loaded" as soon as the main thread gets to it. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mMapLongClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        mMarkerDragListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
        invalidate();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        mMyLocationConfiguration = configuration;
        invalidate();
    }

    void invalidate() {
        mMapView.invalidate();
    }

    void draw(Canvas canvas) {
        Projection projection = getProjection();
        for (Overlay overlay : new ArrayList<Overlay>(mOverlays)) {
            overlay.draw(canvas, projection);
        }
        // The configuration is read only for its custom marker, so the map never recentres or
        // turns with new location data, as the SDK's following and compass modes do.
        if (mMyLocationEnabled && mMyLocationData != null) {
            LatLng place = new LatLng(mMyLocationData.latitude, mMyLocationData.longitude);
            Point point = projection.toScreenLocation(place);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0x301E90FF);
            canvas.drawCircle(point.x, point.y, projection.metersToPixels(mMyLocationData.accuracy, place.latitude), paint);
            if (mMyLocationConfiguration == null || mMyLocationConfiguration.customMarker == null
                    || mMyLocationConfiguration.customMarker.bitmap == null) {
                paint.setColor(0xFF1E90FF);
                canvas.drawCircle(point.x, point.y, 10, paint);
            } else {
                android.graphics.Bitmap icon = mMyLocationConfiguration.customMarker.bitmap;
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight() / 2f, null);
            }
        }
    }

    void onTap(Point point) {
        if (mMapClickListener != null) {
            // Every tap goes to onMapClick; onMapPoiClick is never called, while the SDK calls it
            // for taps on a point of interest.
            mMapClickListener.onMapClick(getProjection().fromScreenLocation(point));
        }
    }

    /** A long press on a draggable marker starts dragging it (returned); elsewhere it is a long click. */
    Marker onLongPress(Point point, float touchSlop) {
        Projection projection = getProjection();
        for (int i = mOverlays.size() - 1; i >= 0; i--) {
            Overlay overlay = mOverlays.get(i);
            if (overlay instanceof Marker && ((Marker) overlay).isDraggable()) {
                Marker marker = (Marker) overlay;
                Point markerPoint = projection.toScreenLocation(marker.getPosition());
                if (Math.hypot(markerPoint.x - point.x, markerPoint.y - point.y) <= touchSlop * 3) {
                    if (mMarkerDragListener != null) {
                        mMarkerDragListener.onMarkerDragStart(marker);
                    }
                    return marker;
                }
            }
        }
        if (mMapLongClickListener != null) {
            mMapLongClickListener.onMapLongClick(projection.fromScreenLocation(point));
        }
        return null;
    }

    void onDrag(Marker marker, Point point, boolean end) {
        marker.setPosition(getProjection().fromScreenLocation(point));
        if (mMarkerDragListener != null) {
            if (end) {
                mMarkerDragListener.onMarkerDragEnd(marker);
            } else {
                mMarkerDragListener.onMarkerDrag(marker);
            }
        }
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }
}
