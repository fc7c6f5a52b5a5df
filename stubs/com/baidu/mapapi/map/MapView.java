/*
 * Stand-in for the map SDK's com.baidu.mapapi.map.MapView (not served by any registry). Plain
 * stand-in: a view with a plain background on which its BaiduMap draws its overlays; taps, long
 * presses and drags of draggable markers go to the map's listeners.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private static final int MAP_BACKGROUND = 0xFFF2EFE9;

    private final BaiduMap mMap;
    private final GestureDetector mGestureDetector;
    private final float mTouchSlop;
    private Marker mDraggingMarker;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setBackgroundColor(MAP_BACKGROUND);
        BitmapDescriptorFactory.init(context);
        mMap = new BaiduMap(this);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                mMap.onTap(new Point((int) e.getX(), (int) e.getY()));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mDraggingMarker = mMap.onLongPress(new Point((int) e.getX(), (int) e.getY()), mTouchSlop);
            }
        });
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /** The stand-in draws no zoom buttons. */
    public void showZoomControls(boolean show) {
    }

    /**
     * These do nothing here, unlike the SDK's MapView, whose onResume, onPause and onDestroy
     * resume, pause and release the map's rendering; onDestroy here only drops a drag in progress.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mDraggingMarker = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mMap.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDraggingMarker != null) {
            Point point = new Point((int) event.getX(), (int) event.getY());
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                mMap.onDrag(mDraggingMarker, point, false);
                return true;
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                Marker marker = mDraggingMarker;
                mDraggingMarker = null;
                mMap.onDrag(marker, point, true);
                return true;
            }
        }
        // Taps and long presses reach the map's listeners, but unlike the SDK's map, no drag or
        // pinch pans or zooms the map here.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
