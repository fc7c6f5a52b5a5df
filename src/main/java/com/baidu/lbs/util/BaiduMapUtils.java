/*
 * Converts a BD-09 latitude/longitude pair to GCJ-02 by shifting the point by fixed offsets, then
 * rebuilding it from a slightly perturbed radius and angle.
 */
package com.baidu.lbs.util;

/**
 * 地图坐标转换
 */
public final class BaiduMapUtils {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private BaiduMapUtils() {
    }

    /**
     * 百度坐标（BD-09）转火星坐标（GCJ-02），供高德地图导航使用
     *
     * @param bdLat 百度纬度
     * @param bdLng 百度经度
     * @return 下标 0 为纬度，下标 1 为经度
     */
    public static double[] bd09_To_Gcj02(double bdLat, double bdLng) {
        double x = bdLng - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        // Polar form of the shifted point: z is its distance from the origin and theta its angle,
        // each nudged by a small term that depends on the other axis.
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gcjLng = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        return new double[]{gcjLat, gcjLng};
    }
}
