/*
 * Stand-in for the map SDK's com.baidu.mapapi.map.CircleOptions (not served by any registry): a
 * circle of a radius in metres around a point.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Unlike the map SDK, which draws circles with its own map renderer, this stub paints the circle
 * itself on an Android Canvas through the stub Projection.
 */
public final class CircleOptions extends OverlayOptions {
    private LatLng center;
    private int radius;
    private int fillColor = 0xFF000000;
    private Stroke stroke;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    @Override
    Overlay getOverlay() {
        final LatLng circleCenter = center;
        final int circleRadius = radius;
        final int color = fillColor;
        final Stroke circleStroke = stroke;
        return new Overlay() {
            @Override
            void draw(Canvas canvas, Projection projection) {
                if (circleCenter == null) {
                    return;
                }
                Point point = projection.toScreenLocation(circleCenter);
                float pixels = projection.metersToPixels(circleRadius, circleCenter.latitude);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawCircle(point.x, point.y, pixels, paint);
                if (circleStroke != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(circleStroke.color);
                    paint.setStrokeWidth(circleStroke.strokeWidth);
                    canvas.drawCircle(point.x, point.y, pixels, paint);
                }
            }
        };
    }
}
