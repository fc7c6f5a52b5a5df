/*
 * Stand-in for the map SDK's com.baidu.mapapi.map.Marker (not served by any registry): a picture at
 * a point of the map.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private final BitmapDescriptor icon;
    private boolean draggable;

    Marker(LatLng position, BitmapDescriptor icon, boolean draggable) {
        this.position = position;
        this.icon = icon;
        this.draggable = draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    void setPosition(LatLng position) {
        this.position = position;
        if (map != null) {
            map.invalidate();
        }
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    boolean isDraggable() {
        return draggable;
    }

    @Override
    void draw(Canvas canvas, Projection projection) {
        if (position == null) {
            return;
        }
        Point point = projection.toScreenLocation(position);
        if (icon != null && icon.bitmap != null) {
            // Anchored at the bottom centre of the picture, as the SDK does by default.
            canvas.drawBitmap(icon.bitmap, point.x - icon.bitmap.getWidth() / 2f,
                    point.y - icon.bitmap.getHeight(), null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFE8A400);
            canvas.drawCircle(point.x, point.y, 8, paint);
        }
    }
}
