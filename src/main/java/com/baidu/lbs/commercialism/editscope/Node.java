/*
 * Holds one vertex on the map: its current coordinate, a backup used to cancel an edit, and the
 * overlays that draw it.
 */
package com.baidu.lbs.commercialism.editscope;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

class Node implements Serializable {
    /** 是否处于修改状态*/
    boolean isModifying;

    /** 当前点坐标*/
    LatLng latLng;
    /** 当前点坐标的备份，用于取消修改*/
    LatLng latLngRecord;

    /** 连接上一顶点的line*/
    Overlay line;
    /** 该点必有一片蓝色区域的marker*/
    Overlay area;
    /** polyline浮层的数据*/
    PolylineOptions polylineOptions;
    Marker marker;

    Node() {
        isModifying = false;
    }

    @Override
    public Node clone() {
        // The copy shares latLng, line and area with this node. It leaves latLngRecord,
        // polylineOptions and marker null, and isModifying false.
        Node node = new Node();
        node.latLng = latLng;
        node.line = line;
        node.area = area;

        return node;
    }
}
