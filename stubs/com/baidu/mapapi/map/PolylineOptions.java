/*
 * Stand-in for the map SDK's com.baidu.mapapi.map.PolylineOptions (not served by any registry): a
 * line through points.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<LatLng>();
    private int color = 0xFF000000;
    private int width = 5;

    /**
     * A null list becomes empty and short lists are kept, unlike the SDK, which throws
     * IllegalArgumentException for null or fewer than two points; draw skips such lines.
     */
    public PolylineOptions points(List<LatLng> points) {
        this.points = points == null ? new ArrayList<LatLng>() : new ArrayList<LatLng>(points);
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    @Override
    Overlay getOverlay() {
        final List<LatLng> linePoints = new ArrayList<LatLng>(points);
        final int lineColor = color;
        final int lineWidth = width;
        return new Overlay() {
            @Override
            void draw(Canvas canvas, Projection projection) {
                if (linePoints.size() < 2) {
                    return;
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(lineColor);
                paint.setStrokeWidth(lineWidth);
                Path path = new Path();
                for (int i = 0; i < linePoints.size(); i++) {
                    Point point = projection.toScreenLocation(linePoints.get(i));
                    if (i == 0) {
                        path.moveTo(point.x, point.y);
                    } else {
                        path.lineTo(point.x, point.y);
                    }
                }
                canvas.drawPath(path, paint);
            }
        };
    }
}
