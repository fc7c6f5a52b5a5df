/*
 * Stand-in for the map SDK's com.baidu.mapapi.map.OverlayOptions (not served by any registry): what
 * an overlay will look like; BaiduMap.addOverlay turns it into an Overlay.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay getOverlay();
}
