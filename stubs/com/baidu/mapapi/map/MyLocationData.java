/*
 * Stand-in for the map SDK's com.baidu.mapapi.map.MyLocationData (not served by any registry): the
 * user's place shown on the map, with its accuracy in metres.
 */
package com.baidu.mapapi.map;

public final class MyLocationData {
    public final double latitude;
    public final double longitude;
    public final float accuracy;

    MyLocationData(double latitude, double longitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public static final class Builder {
        private double latitude;
        private double longitude;
        private float accuracy;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(latitude, longitude, accuracy);
        }
    }
}
