/*
 * Static checks used while editing polygon zones on a map: distances in meters, point-in-polygon
 * tests on raw longitude/latitude, and segment intersection tests done in screen pixels through
 * the MapView projection. An Area holds Zones and a Zone holds ordered Nodes. The wrap-around edge
 * from a zone's last node back to node 0 is only followed when that last node's area field is
 * non-null. The two neighbour helpers pick nodes next to a vertex so the conflict checks can leave
 * their segments out, and each public conflict check shows a Toast and returns true when an edit
 * breaks a rule.
 */
package com.baidu.lbs.commercialism.editscope;

import android.graphics.Point;
import android.widget.Toast;

import com.baidu.lbs.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.waimai.link.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Name：ScopeEditHelper
 * Intro：范围编辑工具类
 */
public class ScopeEditHelper {

    /***
     * 计算两个坐标点的距离
     * 
     * @param startPonit
     * @param endPonit
     * @return double
     */
    public static double getDistance(LatLng startPonit, LatLng endPonit) {
        // Spherical law of cosines on a 6371 km sphere, scaled by 1000 so the result is in meters.
        double EARTH_RADIUS = 6371; // 地球半径
        double radLat1 = startPonit.latitude * (Math.PI / 180);
        double radLat2 = endPonit.latitude * (Math.PI / 180);
        double radLng1 = startPonit.longitude * (Math.PI / 180);
        double radLng2 = endPonit.longitude * (Math.PI / 180);
        // Math.min clamps the cosine at 1 because rounding can push it slightly above for
        // identical or very close points, where acos would give NaN; with the clamp identical
        // points give 0 m. Example: one degree of latitude on the same meridian gives about 111195
        // m.
        double d = Math.acos(Math.min(1, Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.cos(radLng2 - radLng1)))
                * EARTH_RADIUS
                * 1000;
        return d;
    }

    /**
     * 根据polygon生成左边相关节点
     * 
     * @return List<Node>
     */
    public static List<Node> getLeftEdgeRelatedNodes(Node node, Zone zone) {
        // Result is the node first, then its predecessor, then its successor, matched by
        // reference. If the node is not in the zone the index stays 0. Example with n0..n3 and n0:
        // [n0, n3, n1] when n3.area is non-null, otherwise [n0, n1].
        List<Node> relatedEdge = new ArrayList<Node>();
        relatedEdge.add(node);
        int currentIndex = 0;
        for (int i = 0; i < zone.nodeSize(); i++) {
            if (node == zone.getNode(i)) {
                currentIndex = i;
                break;
            }
        }
        // Index 0 has a predecessor only through the wrap, which needs the last node's area to be
        // set.
        if (currentIndex - 1 < 0) {
            if (zone.getNode(zone.nodeSize() - 1).area != null) {
                relatedEdge.add(zone.getNode(zone.nodeSize() - 1));
            }
        } else {
            relatedEdge.add(zone.getNode(currentIndex - 1));
        }
        // Same wrap rule for the last node, whose successor would be node 0.
        if (currentIndex + 1 > zone.nodeSize() - 1) {
            if (zone.getNode(zone.nodeSize() - 1).area != null) {
                relatedEdge.add(zone.getNode(0));
            }
        } else {
            relatedEdge.add(zone.getNode(currentIndex + 1));
        }
        return relatedEdge;
    }

    /**
     * 根据node生成右边相关节点
     * 
     * @return List<Node>
     */
    public static List<Node> getRightEdgeRelatedNodes(Node node, Zone zone) {
        // Collects the node and the next two nodes walking forward, wrapping to node 0 only when
        // the last node's area is set. Example with n0..n3: n2 gives [n2, n3, n0], or [n2, n3]
        // without the wrap; n3 gives [n3, n0, n1] with the wrap, or just [n3] without it.
        List<Node> relatedEdge = new ArrayList<Node>();
        relatedEdge.add(node);
        int currentIndex = 0;
        // No break here, so if the same reference appears twice the last match wins.
        for (int i = 0; i < zone.nodeSize(); i++) {
            if (zone.getNode(i) == node) {
                currentIndex = i;
            }
        }
        if (currentIndex + 1 > zone.nodeSize() - 1) {
            if (zone.getNode(zone.nodeSize() - 1).area != null) {
                relatedEdge.add(zone.getNode(0));
                currentIndex = 0;

                // Second step taken from node 0 after wrapping; in a one-node zone this adds node
                // 0 a second time.
                if (currentIndex + 1 > zone.nodeSize() - 1) {
                    if (zone.getNode(zone.nodeSize() - 1).area != null) {
                        relatedEdge.add(zone.getNode(0));
                    }
                } else {
                    relatedEdge.add(zone.getNode(currentIndex + 1));
                }
            }
        } else {
            // currentIndex moves to the successor so the check below finds the node after it.
            relatedEdge.add(zone.getNode(currentIndex + 1));
            currentIndex = currentIndex + 1;

            if (currentIndex + 1 > zone.nodeSize() - 1) {
                if (zone.getNode(zone.nodeSize() - 1).area != null) {
                    relatedEdge.add(zone.getNode(0));
                }
            } else {
                relatedEdge.add(zone.getNode(currentIndex + 1));
            }
        }
        return relatedEdge;
    }

    /**
     * @param otherZones
     * @return boolean
     * @description 判断当前围栏是否包含其他围栏的点
     */
    public static boolean isCurzoneContainsOtherzone(List<List<Node>> otherZones, List<Node> nodes) {

        // Returns true when any node of any other zone lies inside or on the polygon formed by
        // nodes; empty nodes or no other zones give false.
        if (!Util.isEmpty(nodes)) {
            List<LatLng> currentLatLngs = new ArrayList<LatLng>();
            for (Node node : nodes) {
                if (node != null) {
                    // Null nodes are skipped, but a node with a null latLng still adds a null
                    // entry.
                    currentLatLngs.add(node.latLng);
                }
            }
            if (!Util.isEmpty(otherZones)) {
                for (List<Node> otherLatLngs : otherZones) {
                    if (!Util.isEmpty(otherLatLngs)) {
                        for (Node node : otherLatLngs) {
                            if (node != null && node.latLng != null) {
                                if (isPolygonContainsPoint(currentLatLngs, node.latLng)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @param x3
     * @param y3
     * @param x4
     * @param y4
     * @return boolean
     * @description 判断是否相交，返回true或者false
     */
    private static boolean isIntersect(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4) {
        boolean flag = false;
        // d is the cross product of the two direction vectors. It is 0 for parallel or collinear
        // segments, which are reported as not intersecting even if collinear ones overlap.
        double d = (x2 - x1) * (y4 - y3) - (y2 - y1) * (x4 - x3);
        if (d != 0) {
            // r and s are the positions along the first and second segment where the two lines
            // meet. Example: (0,0)-(2,2) against (0,2)-(2,0) gives d = -8, r = -4/-8 = 0.5 and s =
            // 0.5, so they cross at both midpoints.
            double r = ((y1 - y3) * (x4 - x3) - (x1 - x3) * (y4 - y3)) / d;
            double s = ((y1 - y3) * (x2 - x1) - (x1 - x3) * (y2 - y1)) / d;
            // Bounds are inclusive, so segments that only touch at an endpoint count as
            // intersecting.
            if ((r >= 0) && (r <= 1) && (s >= 0) && (s <= 1)) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * @param zone
     * @param mapView
     * @param selectmarker
     * @param nextLatLng
     * @description 判断当前划线时，与当前区域中其他的marker点所成的线是否相交
     */
    public static boolean isLineConflictInCurrentZone(Zone zone, MapView mapView, Marker selectmarker, LatLng nextLatLng) {
        boolean isLeftLine = false, isRightLine = false;
        Node prevNode = null, curNode = null, nextNode = null;
        // 未选中marker时，检查最后一个点到新点的连线
        if (selectmarker == null) {
            // With no selected marker, the tentative segment from the zone's last node to
            // nextLatLng is tested against the segments stored on every node except the last. The
            // zone must hold at least one node. Points pass through the projection, so the test
            // runs in integer screen pixels at the current map view.
            isLeftLine = isLineConflictWithOtherline(mapView, mapView.getMap().getProjection().toScreenLocation(zone.getNode(zone.nodeSize() - 1).latLng), mapView
                    .getMap().getProjection().toScreenLocation(nextLatLng), zone.subList(0, zone.nodeSize() - 1), false);
            isRightLine = false;
        } else {
            // A single node has no edges to test.
            if (zone.nodeSize() == 1) {
                return false;
            }
            int prevIndex = 0, nextIndex = 0;
            // Finds the dragged node by marker reference. The prev and next indices may fall
            // outside the list and are resolved below with the wrap rule.
            for (int i = 0; i < zone.nodeSize(); i++) {
                if (zone.getNode(i).marker == selectmarker) {
                    curNode = zone.getNode(i);
                    prevIndex = i - 1;
                    nextIndex = i + 1;
                }
            }
            if (prevIndex < 0) {
                if (zone.getNode(zone.nodeSize() - 1).area != null) {
                    prevNode = zone.getNode(zone.nodeSize() - 1);
                }
            } else {
                prevNode = zone.getNode(prevIndex);
            }
            if (nextIndex > zone.nodeSize() - 1) {
                if (zone.getNode(zone.nodeSize() - 1).area != null) {
                    nextNode = zone.getNode(0);
                }
            } else {
                nextNode = zone.getNode(nextIndex);
            }

            // Nodes in these lists are left out of the matching test, so segments stored on the
            // dragged node and its neighbours are not compared. isIntersect counts touching
            // endpoints as a hit.
            List<Node> leftEdg = getLeftEdgeRelatedNodes(curNode, zone);
            List<Node> rightEdg = getRightEdgeRelatedNodes(curNode, zone);
            // The left edge runs from prev to cur and is tested only when a predecessor exists.
            if (prevNode != null) {
                List<Node> nodeList = new ArrayList<Node>();
                for (Node node : zone.mZoneNodes) {
                    boolean isbase = true;
                    for (Node leftNode : leftEdg) {
                        if (node == leftNode) {
                            isbase = false;
                            break;
                        }
                    }
                    if (isbase) {
                        nodeList.add(node);
                    }
                }
                isLeftLine = isLineConflictWithOtherline(mapView, mapView.getMap().getProjection().toScreenLocation(prevNode.latLng), mapView.getMap()
                        .getProjection().toScreenLocation(curNode.latLng), nodeList, false);
            }
            // The right edge runs from cur to next and is compared against every node except cur,
            // next and the node after next.
            if (nextNode != null) {
                List<Node> nodeList = new ArrayList<Node>();
                for (Node node : zone.mZoneNodes) {
                    boolean isbase = true;
                    for (Node leftNode : rightEdg) {
                        if (node == leftNode) {
                            isbase = false;
                            break;
                        }
                    }
                    if (isbase) {
                        nodeList.add(node);
                    }
                }
                isRightLine = isLineConflictWithOtherline(mapView, mapView.getMap().getProjection().toScreenLocation(curNode.latLng), mapView.getMap()
                        .getProjection().toScreenLocation(nextNode.latLng), nodeList, false);
            }
        }
        // Either conflict shows the same toast, and the caller only gets the boolean.
        if (isLeftLine || isRightLine) {
            Toast.makeText(DuApp.getAppContext(), R.string.msg_line_intersect, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;

    }

    /**
     * @param mapView
     * @param startPoint
     * @param endPoint
     * @param nodes
     * @description 判断当前的连线与其他点所画出来的线是否相交
     */
    public static boolean isLineConflictWithOtherline(MapView mapView, Point startPoint, Point endPoint, List<Node> nodes, boolean isAllow) {
        // Null nodes, nodes without polylineOptions and polylines with fewer than two points are
        // skipped. Only the first two points of each polyline form the tested segment. With
        // isAllow true, index 0 is skipped. The method returns on the first hit.
        if (!Util.isEmpty(nodes)) {
            for (int i = 0, size = nodes.size(); i < size; i++) {
                if (i == 0 && isAllow) {
                    continue;
                }
                if (nodes.get(i) != null) {
                    if (nodes.get(i).polylineOptions != null) {
                        List<LatLng> list = nodes.get(i).polylineOptions.getPoints();
                        if (!Util.isEmpty(list) && list.size() >= 2) {
                            LatLng node_1 = list.get(0);
                            LatLng node_2 = list.get(1);
                            // The stored segment is projected too, so both segments are compared
                            // in the same pixel space.
                            Point node_1_point = mapView.getMap().getProjection().toScreenLocation(node_1);
                            Point node_2_point = mapView.getMap().getProjection().toScreenLocation(node_2);
                            boolean is = isIntersect(startPoint.x, startPoint.y, endPoint.x, endPoint.y, node_1_point.x, node_1_point.y, node_2_point.x, node_2_point.y);
                            if (is) {
                                return true;
                            }
                        }
                    }
                }

            }
        }
        return false;
    }

    /**
     * @param mapView
     * @param startPoint
     * @param endPoint
     * @param otherZones
     * @description 判断当前的连线与其他点所画出来的线是否相交
     */
    private static boolean isLineConflictWithOtherline2(MapView mapView, Point startPoint, Point endPoint, List<List<Node>> otherZones) {
        // Runs the single-list test once per zone and returns true at the first zone with a
        // crossing.
        if (!Util.isEmpty(otherZones)) {
            for (List<Node> nodes : otherZones) {
                if (isLineConflictWithOtherline(mapView, startPoint, endPoint, nodes, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param mygon
     * @description 判断当前当前是否与其他的区域有交点
     */
    public static boolean isLineConflictWithotherZones(Area mygon, Zone currentZone, Marker selectmarker, MapView mapView, LatLng nextLatLng) {
        // Other zones are those with nodes whose last node has area set and that are not
        // currentZone by reference.
        if (selectmarker == null) {
            // Without a marker, the segment runs from the current zone's last node to nextLatLng,
            // so currentZone must be non-empty.
            Point firstPoint = mapView.getMap().getProjection().toScreenLocation(currentZone.getNode(currentZone.nodeSize() - 1).latLng);
            Point currentPoint = mapView.getMap().getProjection().toScreenLocation(nextLatLng);
            List<List<Node>> otherZons = new ArrayList<List<Node>>();
            for (Zone z : mygon.mAreaZones) {
                if (z.nodeSize() > 0 && z.mZoneNodes.get(z.nodeSize() - 1).area != null && currentZone != z) {
                    otherZons.add(z.mZoneNodes);
                }
            }
            if (isLineConflictWithOtherline2(mapView, firstPoint, currentPoint, otherZons)) {
                Toast.makeText(DuApp.getAppContext(), R.string.msg_line_intersect_other_zone, Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            int prevIndex = 0, nextIndex = 0;
            Node prevNode = null, curNode = null, nextNode = null;
            // With a marker, the same neighbour lookup as isLineConflictInCurrentZone is used.
            // Both edges touching the dragged vertex are then tested against the full node lists
            // of the other zones, with nothing excluded.
            for (int i = 0; i < currentZone.nodeSize(); i++) {
                if (currentZone.getNode(i).marker == selectmarker) {
                    curNode = currentZone.getNode(i);
                    prevIndex = i - 1;
                    nextIndex = i + 1;
                }
            }
            if (prevIndex < 0) {
                if (currentZone.getNode(currentZone.nodeSize() - 1).area != null) {
                    prevNode = currentZone.getNode(currentZone.nodeSize() - 1);
                }
            } else {
                prevNode = currentZone.getNode(prevIndex);
            }
            if (nextIndex > currentZone.nodeSize() - 1) {
                if (currentZone.getNode(currentZone.nodeSize() - 1).area != null) {
                    nextNode = currentZone.getNode(0);
                }
            } else {
                nextNode = currentZone.getNode(nextIndex);
            }
            boolean isleft = false, isright = false;
            if (prevNode != null) {
                Point firstPoint = mapView.getMap().getProjection().toScreenLocation(prevNode.latLng);
                Point currentPoint = mapView.getMap().getProjection().toScreenLocation(curNode.latLng);
                List<List<Node>> otherZons = new ArrayList<List<Node>>();
                for (Zone z : mygon.mAreaZones) {
                    if (z.nodeSize() > 0 && z.mZoneNodes.get(z.nodeSize() - 1).area != null && currentZone != z) {
                        otherZons.add(z.mZoneNodes);
                    }
                }
                isleft = isLineConflictWithOtherline2(mapView, firstPoint, currentPoint, otherZons);
            }

            if (nextNode != null) {
                // firstPoint holds the next node here; the call below passes cur first, so the
                // tested segment runs from cur to next.
                Point firstPoint = mapView.getMap().getProjection().toScreenLocation(nextNode.latLng);
                Point currentPoint = mapView.getMap().getProjection().toScreenLocation(curNode.latLng);
                List<List<Node>> otherZons = new ArrayList<List<Node>>();
                for (Zone z : mygon.mAreaZones) {
                    if (z.nodeSize() > 0 && z.mZoneNodes.get(z.nodeSize() - 1).area != null && currentZone != z) {
                        otherZons.add(z.mZoneNodes);
                    }
                }
                isright = isLineConflictWithOtherline2(mapView, currentPoint, firstPoint, otherZons);
            }
            if (isleft || isright) {
                Toast.makeText(DuApp.getAppContext(), R.string.msg_line_intersect_other_zone, Toast.LENGTH_SHORT).show();
                return true;
            }

        }
        return false;
    }

    /**
     * @description 判断Cmarker点是否在其他的已经完成的区域内部
     */
    public static boolean isPointInCompletedZones(Area mygon, Zone currentZone, Marker Cmarker, LatLng mLatLng) {
        // Same filter for other zones as in isLineConflictWithotherZones.
        List<List<Node>> mnodes = new ArrayList<List<Node>>();
        for (Zone zone : mygon.mAreaZones) {
            if (zone.nodeSize() > 0 && zone.mZoneNodes.get(zone.nodeSize() - 1).area != null && zone != currentZone) {
                mnodes.add(zone.mZoneNodes);
            }
        }
        // The loop returns on the first zone that triggers either test.
        for (List<Node> nodes : mnodes) {
            // First test: whether the new position mLatLng lies inside or on that other zone.
            if (isPolygonContainsPoint(nodes2latlngs(nodes), mLatLng)) {
                Toast.makeText(DuApp.getAppContext(), R.string.msg_line_intersect_other_zone, Toast.LENGTH_SHORT).show();
                return true;
            } else {
                // Second test runs only when a marker is being moved and the current zone's last
                // node has area set. It checks whether the other zone's first node lies inside the
                // current zone's polygon, built from the stored node positions without mLatLng.
                // Only that one vertex of the other zone is sampled.
                if (Cmarker != null) {
                    if (currentZone.getNode(currentZone.nodeSize() - 1).area != null) {
                        if (isPolygonContainsPoint(nodes2latlngs(currentZone.mZoneNodes), nodes.get(0).latLng)) {
                            Toast.makeText(DuApp.getAppContext(), R.string.msg_line_intersect_other_zone, Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * @param marker
     * @param centerLatLng
     * @param mLatLng
     * @return boolean
     * @description 判断当前marker是否超出的最大的配送范围
     */
    public static boolean isPointOutofMaxRange(Marker marker, LatLng centerLatLng, LatLng mLatLng, int maxDistanceInt) {
        // getDistance gives meters, measured from the marker's position when a marker is given and
        // from centerLatLng otherwise. A distance equal to the limit already counts as out of
        // range.
        int maxDistance = maxDistanceInt;
        if (marker != null) {
            double distance = ScopeEditHelper.getDistance(mLatLng, marker.getPosition());
            if (distance >= maxDistance) {
                // The message uses integer division, so a 5500 m limit shows as 5 km and 800 m as
                // 0.
                Toast.makeText(DuApp.getAppContext(), "配送距离不能超过" + maxDistance / 1000 + "公里", Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            double distance = ScopeEditHelper.getDistance(mLatLng, centerLatLng);
            if (distance >= maxDistance) {
                Toast.makeText(DuApp.getAppContext(), "配送距离不能超过" + maxDistance / 1000 + "公里", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    /**
     * @param polygonLatnLater
     *            多边形顶点
     * @param point
     *            是否包含在多边形内,多边形上的点也视为目标
     * @return boolean
     */
    public static boolean isPolygonContainsPoint(List<LatLng> polygonLatnLater, LatLng point) {
        boolean isInclude = false;
        // A null or empty polygon, or a null point, gives false.
        if (polygonLatnLater == null || polygonLatnLater.size() == 0 || point == null) {
            return isInclude;
        }
        // 点的经度、纬度
        double x = point.longitude, y = point.latitude;
        // 多边形顶点的X坐标数组
        List<Double> pointXs = new ArrayList<Double>();
        // 多边形顶点的Y坐标数组
        List<Double> pointYs = new ArrayList<Double>();
        for (int i = 0; i < polygonLatnLater.size(); i++) {
            // A point exactly equal to a vertex counts as inside; the doubles are compared
            // exactly.
            if (point.longitude == (polygonLatnLater.get(i)).longitude && point.latitude == (polygonLatnLater.get(i)).latitude) {
                isInclude = true;
                break;
            }
        }
        if (isInclude) {
            return isInclude;
        }
        // 拆分多边形顶点的经纬度
        for (LatLng xy : polygonLatnLater) {
            pointXs.add(xy.longitude);
            pointYs.add(xy.latitude);
        }
        boolean isXFlag, isYFlag;
        // Even-odd ray casting that treats longitude as x and latitude as y on a flat plane. Each
        // edge crossed by a horizontal ray running west from the point flips isInclude, and j
        // wraps so the last vertex joins the first. Example: square (0,0),(0,2),(2,2),(2,0) and
        // point (1,1); the x=0 edge gives xt=0<1 and flips to true, the x=2 edge gives xt=2 and
        // does not flip, so the result is true. For (3,1) both edges flip, giving false.
        for (int i = 0; i < pointXs.size(); i++) {
            isXFlag = false;
            isYFlag = false;
            int j = (i + 1) % pointXs.size();
            // 点的Y坐标位于两端点的Y坐标之间
            if ((y >= pointYs.get(i) && y < pointYs.get(j)) || (y >= pointYs.get(j) && y < pointYs.get(i))) {
                isYFlag = true;
            }
            if (isYFlag) {
                // 水平边不参与计算
                if (pointYs.get(i).doubleValue() != pointYs.get(j).doubleValue()) {
                    // 计算水平射线与该边交点的X坐标
                    double xt = (y - pointYs.get(i)) * (pointXs.get(j) - pointXs.get(i)) / (pointYs.get(j) - pointYs.get(i)) + pointXs.get(i);
                    // xt equal to x means the point lies on the edge, so true is returned at once.
                    if (xt == x) {
                        isInclude = true;
                        break;
                    }
                    if (xt < x) {
                        // 只计算单射线的交点个数
                        isXFlag = true;
                    }
                }
            }
            // 交点是单射线与线的交点，计数增加
            if (isXFlag) {
                isInclude = !isInclude;
            }
        }
        return isInclude;
    }

    public static List<LatLng> nodes2latlngs(List<Node> nodes) {
        // Returns a new list that drops null nodes but keeps null latLng values. Input that
        // Util.isEmpty reports as empty gives an empty list.
        List<LatLng> result = new ArrayList<LatLng>();
        if (!Util.isEmpty(nodes)) {
            for (Node node : nodes) {
                if (node != null) {
                    result.add(node.latLng);
                }
            }
        }
        return result;

    }
}
