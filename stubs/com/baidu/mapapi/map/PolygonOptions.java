/*
 * Stand-in for the map SDK's com.baidu.mapapi.map.PolygonOptions (not served by any registry): a
 * filled area.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<LatLng>();
    private int fillColor = 0xFF000000;

    /**
     * A null list becomes empty and short lists are kept, unlike the SDK, which throws
     * IllegalArgumentException for null or fewer than three points; draw skips such areas.
     */
    public PolygonOptions points(List<LatLng> points) {
        this.points = points == null ? new ArrayList<LatLng>() : new ArrayList<LatLng>(points);
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    @Override
    Overlay getOverlay() {
        final List<LatLng> areaPoints = new ArrayList<LatLng>(points);
        final int color = fillColor;
        return new Overlay() {
            @Override
            void draw(Canvas canvas, Projection projection) {
                if (areaPoints.size() < 3) {
                    return;
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                Path path = new Path();
                for (int i = 0; i < areaPoints.size(); i++) {
                    Point point = projection.toScreenLocation(areaPoints.get(i));
                    if (i == 0) {
                        path.moveTo(point.x, point.y);
                    } else {
                        path.lineTo(point.x, point.y);
                    }
                }
                path.close();
                canvas.drawPath(path, paint);
            }
        };
    }
}
