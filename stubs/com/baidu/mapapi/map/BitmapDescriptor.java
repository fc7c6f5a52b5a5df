/*
 * Stand-in for the map SDK's com.baidu.mapapi.map.BitmapDescriptor (not served by any registry): a
 * marker's picture.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
