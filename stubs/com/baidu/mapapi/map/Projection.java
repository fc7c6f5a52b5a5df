/*
 * Stand-in for the map SDK's com.baidu.mapapi.map.Projection (not served by any registry): turns
 * points of the map into screen pixels and back, with a Web Mercator projection of the map's centre
 * and zoom level over the MapView's size.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private static final double TILE_SIZE = 256;
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    private final double centerX;
    private final double centerY;
    private final double worldSize;
    private final int width;
    private final int height;

    Projection(LatLng center, float zoom, int width, int height) {
        this.worldSize = TILE_SIZE * Math.pow(2, zoom);
        this.centerX = worldX(center.longitude);
        this.centerY = worldY(center.latitude);
        this.width = width;
        this.height = height;
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize;
    }

    private double worldY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    public Point toScreenLocation(LatLng latLng) {
        int x = (int) Math.round(worldX(latLng.longitude) - centerX + width / 2.0);
        int y = (int) Math.round(worldY(latLng.latitude) - centerY + height / 2.0);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double wx = point.x - width / 2.0 + centerX;
        double wy = point.y - height / 2.0 + centerY;
        double longitude = wx / worldSize * 360 - 180;
        double n = Math.PI - 2 * Math.PI * wy / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    /** Pixels covered by the given metres at the given latitude. */
    public float metersToPixels(float meters, double latitude) {
        double metersPerPixel = EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(latitude)) / worldSize;
        return (float) (meters / metersPerPixel);
    }
}
