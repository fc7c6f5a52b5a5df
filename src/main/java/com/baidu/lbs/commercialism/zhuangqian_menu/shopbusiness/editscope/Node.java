/*
 * Node holds one map point, the marker and overlays drawn for it, a slot for a recorded position,
 * polyline options and a modifying flag. clone makes a partial copy.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class Node implements Serializable {
    LatLng latLng;
    LatLng latLngRecord;
    Marker marker;
    Overlay line;
    Overlay area;

    PolylineOptions polylineOptions;
    boolean isModifying = false;

    Node() {}

    @Override
    public Node clone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4693, new Class[0], Node.class)) {
            return (Node) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4693, new Class[0], Node.class);
        }
        // Only latLng, line and area are copied, and they are shared references. marker,
        // latLngRecord and polylineOptions stay null, and isModifying stays false.
        Node node = new Node();
        node.latLng = this.latLng;
        node.line = this.line;
        node.area = this.area;
        return node;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
