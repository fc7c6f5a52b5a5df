/*
 * Geometry checks for editing polygon delivery zones on a Baidu map, each answering whether a new
 * or moved vertex breaks a rule, and most showing a Toast before returning true. Distances use a
 * spherical formula on LatLng values. Containment uses ray casting on raw latitude/longitude. Edge
 * crossings are tested in screen pixels through the MapView projection, against each node's
 * polylineOptions segment. A zone is treated as closed when its last node's area is non-null; only
 * then does the edge from the last node back to the first exist, and only closed zones other than
 * the current one are compared against. Every public method first gives the Robust PatchProxy a
 * chance to supply the result.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import android.graphics.Point;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.waimai.link.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScopeEditHelper {
    /**
     * Robust hot-patch hook passed to PatchProxy by each dispatching method, each with its own
     * numeric method id, so a patch can replace one method's result without touching the others.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Great-circle distance in meters on a sphere with a radius of 6371 km.
    public static double getDistance(LatLng startPoint, LatLng entPoint) {
        // If PatchProxy reports a patch for this method id, the patched result is returned and the
        // code below is skipped; the same two-line preamble opens every method here except
        // isIntersect.
        if (PatchProxy.isSupport(new Object[]{startPoint, entPoint}, null, changeQuickRedirect, true, 4764, new Class[]{LatLng.class, LatLng.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{startPoint, entPoint}, null, changeQuickRedirect, true, 4764, new Class[]{LatLng.class, LatLng.class}, Double.TYPE)).doubleValue();
        }
        // Degrees to radians (π/180) for the four trig inputs.
        double lat1 = startPoint.latitude * 0.017453292519943295d;
        double lat2 = entPoint.latitude * 0.017453292519943295d;
        double lon1 = startPoint.longitude * 0.017453292519943295d;
        double lon2 = entPoint.longitude * 0.017453292519943295d;
        // Spherical law of cosines; the cosine is clamped to [-1, 1] so rounding on near-identical
        // points cannot make acos return NaN. Example: two equator points 1° of longitude apart
        // give acos(cos 0.017453) = 0.017453 rad, × 6371 km × 1000 ≈ 111195 m.
        return (Math.acos(Math.min(1.0d, Math.max(-1.0d, (Math.sin(lat1) * Math.sin(lat2)) + ((Math.cos(lat1) * Math.cos(lat2)) * Math.cos(lon2 - lon1))))) * 6371.0d) * 1000.0d;
    }

    /**
     * Returns true when any vertex of any completed zone lies inside or on the current zone's
     * polygon; only vertices are tested, so edges alone never make it true.
     */
    public static boolean isCurzoneContainsOtherzone(List<List<Node>> completedZoneNodes, List<Node> currZoneNodes) {
        if (PatchProxy.isSupport(new Object[]{completedZoneNodes, currZoneNodes}, null, changeQuickRedirect, true, 4757, new Class[]{List.class, List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{completedZoneNodes, currZoneNodes}, null, changeQuickRedirect, true, 4757, new Class[]{List.class, List.class}, Boolean.TYPE)).booleanValue();
        }
        // An empty current zone has no polygon, so nothing can be inside it.
        if (Util.isEmpty(currZoneNodes)) {
            return false;
        }
        // Null nodes are skipped so the polygon keeps only real vertices in their original order.
        List<LatLng> polyLatlngs = new ArrayList<>();
        for (Node node : currZoneNodes) {
            if (node != null) {
                polyLatlngs.add(node.latLng);
            }
        }
        if (Util.isEmpty(completedZoneNodes)) {
            return false;
        }
        Iterator<List<Node>> it = completedZoneNodes.iterator();
        while (it.hasNext()) {
            List<Node> zoneNodes = it.next();
            if (!Util.isEmpty(zoneNodes)) {
                for (Node node2 : zoneNodes) {
                    // A completed-zone vertex counts only when it and its latLng are non-null and
                    // isPolygonContainsPoint places it inside or on the polygon; the first hit
                    // ends the whole search.
                    if (!(node2 == null || node2.latLng == null || !isPolygonContainsPoint(polyLatlngs, node2.latLng))) {
                        return true;
                    }
                }
                continue;
            }
        }
        return false;
    }

    /**
     * Rejects a point that falls inside another closed zone of the area, or (while zoneStart is
     * set and the current zone is closed) a current zone that has swallowed another zone's first
     * vertex; either case shows the same Toast.
     */
    public static boolean isPointInCompletedZones(Area area, Zone zone, Marker zoneStart, LatLng point) {
        if (PatchProxy.isSupport(new Object[]{area, zone, zoneStart, point}, null, changeQuickRedirect, true, 4754, new Class[]{Area.class, Zone.class, Marker.class, LatLng.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{area, zone, zoneStart, point}, null, changeQuickRedirect, true, 4754, new Class[]{Area.class, Zone.class, Marker.class, LatLng.class}, Boolean.TYPE)).booleanValue();
        }
        List<List<Node>> area_zones = new ArrayList<>();
        for (Zone zone2 : area.mAreaZones) {
            // Keeps only non-empty, closed zones and leaves out the zone being edited, compared by
            // reference, so a zone is never tested against itself.
            if (zone2.nodeSize() > 0 && zone2.mZoneNodes.get(zone2.nodeSize() - 1).area != null && zone2 != zone) {
                area_zones.add(zone2.mZoneNodes);
            }
        }
        for (List<Node> zoneNodes : area_zones) {
            // First check: the candidate point itself lies inside or on another closed zone.
            if (isPolygonContainsPoint(nodes2latlngs(zoneNodes), point)) {
                Toast.makeText(DuApp.getAppContext(), R.string.scope_tips_contains_other, Toast.LENGTH_SHORT).show();
                return true;
            }
            // Second check, for closed zones only: the other zone's first vertex lies inside the
            // current zone's polygon, which catches the current zone enclosing another after a
            // vertex move.
            if (zoneStart != null && zone.getNode(zone.nodeSize() - 1).area != null && isPolygonContainsPoint(nodes2latlngs(zone.mZoneNodes), ((Node) zoneNodes.get(0)).latLng)) {
                Toast.makeText(DuApp.getAppContext(), R.string.scope_tips_contains_other, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true (with a Toast) when the point is at least maxRange meters away from the
     * reference point. The reference is zoneStart's position when zoneStart is non-null, otherwise
     * preNodeLatlng.
     */
    public static boolean isPointOutofMaxRange(Marker zoneStart, LatLng preNodeLatlng, LatLng point, int maxRange) {
        if (PatchProxy.isSupport(new Object[]{zoneStart, preNodeLatlng, point, new Integer(maxRange)}, null, changeQuickRedirect, true, 4753, new Class[]{Marker.class, LatLng.class, LatLng.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{zoneStart, preNodeLatlng, point, new Integer(maxRange)}, null, changeQuickRedirect, true, 4753, new Class[]{Marker.class, LatLng.class, LatLng.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (zoneStart != null) {
            // The boundary counts as out of range: a distance exactly equal to maxRange returns
            // true.
            if (getDistance(point, zoneStart.getPosition()) >= ((double) maxRange)) {
                // The limit in the message is maxRange / 1000 in integer division, so 5000 shows 5
                // and 2500 shows 2.
                Toast.makeText(DuApp.getAppContext(), "\u914d\u9001\u8ddd\u79bb\u4e0d\u80fd\u8d85\u8fc7" + (maxRange / 1000) + "\u516c\u91cc", Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        } else if (getDistance(point, preNodeLatlng) < ((double) maxRange)) {
            return false;
        } else {
            Toast.makeText(DuApp.getAppContext(), "\u914d\u9001\u8ddd\u79bb\u4e0d\u80fd\u8d85\u8fc7" + (maxRange / 1000) + "\u516c\u91cc", Toast.LENGTH_SHORT).show();
            return true;
        }
    }

    // Ray casting: counts edge crossings to the left of the point; vertices and points on an edge count as inside.
    public static boolean isPolygonContainsPoint(List<LatLng> AbsoluteMinmumPolygon, LatLng point) {
        if (PatchProxy.isSupport(new Object[]{AbsoluteMinmumPolygon, point}, null, changeQuickRedirect, true, 4758, new Class[]{List.class, LatLng.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{AbsoluteMinmumPolygon, point}, null, changeQuickRedirect, true, 4758, new Class[]{List.class, LatLng.class}, Boolean.TYPE)).booleanValue();
        } else if (AbsoluteMinmumPolygon == null || AbsoluteMinmumPolygon.size() == 0 || point == null) {
            return false;
        } else {
            int i = 0;
            while (i < AbsoluteMinmumPolygon.size()) {
                // A point equal to any vertex, compared exactly on both coordinates, is inside
                // before any ray casting.
                if (point.longitude == AbsoluteMinmumPolygon.get(i).longitude && point.latitude == AbsoluteMinmumPolygon.get(i).latitude) {
                    return true;
                }
                i++;
            }
            double m = point.longitude;
            double n = point.latitude;
            int number = AbsoluteMinmumPolygon.size();
            int count = 0;
            for (int i2 = 0; i2 < number; i2++) {
                LatLng lat1 = AbsoluteMinmumPolygon.get(i2);
                // Edge i runs from vertex i to vertex i+1, and the modulo closes the ring from the
                // last vertex back to the first.
                LatLng lat2 = AbsoluteMinmumPolygon.get((i2 + 1) % number);
                // Horizontal edges are skipped, which also keeps the division below from being by
                // zero. The half-open range [min, max) makes a vertex shared by two edges count
                // for only one of them.
                if (lat1.latitude != lat2.latitude && n >= Math.min(lat1.latitude, lat2.latitude) && n < Math.max(lat1.latitude, lat2.latitude)) {
                    // Longitude where the edge crosses the point's latitude, by linear
                    // interpolation along the edge.
                    double longitudex = (((n - lat1.latitude) * (lat2.longitude - lat1.longitude)) / (lat2.latitude - lat1.latitude)) + lat1.longitude;
                    if (longitudex == m) {
                        return true;
                    }
                    if (longitudex < m) {
                        count++;
                    }
                }
            }
            // Odd crossing count means inside. Example: square with corners at lat/lng
            // (0,0),(2,0),(2,2),(0,2) and point (1,1): edge (0,0)-(2,0) crosses at longitude 0 < 1
            // (count 1), edge (2,2)-(0,2) crosses at 2, and both horizontal edges are skipped, so
            // count 1 gives true.
            if (count % 2 == 1) {
                return true;
            }
            return false;
        }
    }

    /**
     * Null nodes are dropped and each remaining node's latLng is copied in order; empty input
     * yields an empty, non-null list.
     */
    public static List<LatLng> nodes2latlngs(List<Node> nodes) {
        if (PatchProxy.isSupport(new Object[]{nodes}, null, changeQuickRedirect, true, 4761, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{nodes}, null, changeQuickRedirect, true, 4761, new Class[]{List.class}, List.class);
        }
        List<LatLng> list = new ArrayList<>();
        if (!Util.isEmpty(nodes)) {
            for (Node node : nodes) {
                if (node != null) {
                    list.add(node.latLng);
                }
            }
        }
        return list;
    }

    /**
     * Returns startNode followed by its previous and next neighbours, the nodes of the two edges
     * meeting at startNode. Example: closed 4-node zone, start at index 0 gives [n0, n3, n1]; the
     * same zone left open gives [n0, n1].
     */
    public static List<Node> getLeftEdgeRelatedNodes(Node startNode, Zone curZone) {
        if (PatchProxy.isSupport(new Object[]{startNode, curZone}, null, changeQuickRedirect, true, 4762, new Class[]{Node.class, Zone.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{startNode, curZone}, null, changeQuickRedirect, true, 4762, new Class[]{Node.class, Zone.class}, List.class);
        }
        List<Node> relatedNodes = new ArrayList<>();
        relatedNodes.add(startNode);
        int nodeIndex = 0;
        int i = 0;
        // Search by reference; if startNode is not in the zone, nodeIndex stays 0 and the first
        // node's neighbours are used.
        while (true) {
            if (i >= curZone.nodeSize()) {
                break;
            } else if (startNode == curZone.getNode(i)) {
                nodeIndex = i;
                break;
            } else {
                i++;
            }
        }
        int leftNode = nodeIndex - 1;
        int rightNode = nodeIndex + 1;
        // Wrapping to the last node is allowed only when the zone is closed.
        if (leftNode < 0) {
            if (curZone.getNode(curZone.nodeSize() - 1).area != null) {
                relatedNodes.add(curZone.getNode(curZone.nodeSize() - 1));
            }
        } else {
            relatedNodes.add(curZone.getNode(leftNode));
        }
        // Wrapping from the last node to node 0 is likewise allowed only for a closed zone.
        if (rightNode > curZone.nodeSize() - 1) {
            if (curZone.getNode(curZone.nodeSize() - 1).area != null) {
                relatedNodes.add(curZone.getNode(0));
            }
        } else {
            relatedNodes.add(curZone.getNode(rightNode));
        }
        return relatedNodes;
    }

    /**
     * Returns startNode followed by the next two nodes after it, wrapping to the start only when
     * the zone is closed. Example: closed 4-node zone, start at 2 gives [n2, n3, n0] and start at
     * 3 gives [n3, n0, n1]; an open zone with start at 3 gives just [n3].
     */
    public static List<Node> getRightEdgeRelatedNodes(Node startNode, Zone curZone) {
        if (PatchProxy.isSupport(new Object[]{startNode, curZone}, null, changeQuickRedirect, true, 4763, new Class[]{Node.class, Zone.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{startNode, curZone}, null, changeQuickRedirect, true, 4763, new Class[]{Node.class, Zone.class}, List.class);
        }
        List<Node> relatedNodes = new ArrayList<>();
        relatedNodes.add(startNode);
        int nodeIndex = 0;
        // No break, so the last matching index wins; with no match nodeIndex stays 0.
        for (int i = 0; i < curZone.nodeSize(); i++) {
            if (curZone.getNode(i) == startNode) {
                nodeIndex = i;
            }
        }
        int leftNode = nodeIndex + 1;
        int rightNode = nodeIndex + 2;
        // startNode is the last node: the next two are nodes 0 and 1, and node 1 falls back to
        // node 0 again for a 1-node zone.
        if (leftNode > curZone.nodeSize() - 1) {
            if (curZone.getNode(curZone.nodeSize() - 1).area != null) {
                relatedNodes.add(curZone.getNode(0));
                if (1 > curZone.nodeSize() - 1) {
                    if (curZone.getNode(curZone.nodeSize() - 1).area != null) {
                        relatedNodes.add(curZone.getNode(0));
                    }
                } else {
                    relatedNodes.add(curZone.getNode(1));
                }
            }
        } else {
            relatedNodes.add(curZone.getNode(leftNode));
            // The second node past start would be beyond the end, so it wraps to node 0, again
            // only for a closed zone.
            if (rightNode > curZone.nodeSize() - 1) {
                if (curZone.getNode(curZone.nodeSize() - 1).area != null) {
                    relatedNodes.add(curZone.getNode(0));
                }
            } else {
                relatedNodes.add(curZone.getNode(rightNode));
            }
        }
        return relatedNodes;
    }

    // Segment intersection test using the parametric form of both segments.
    private static boolean isIntersect(double a_x1, double a_y1, double a_x2, double a_y2, double b_x1, double b_y1, double b_x2, double b_y2) {
        double ua;
        double ub;
        // Cross product of the two direction vectors; zero means the segments are parallel or
        // collinear, which is reported as no intersection.
        double denominator = ((a_x2 - a_x1) * (b_y2 - b_y1)) - ((a_y2 - a_y1) * (b_x2 - b_x1));
        // ua and ub are the positions of the crossing along segment a and segment b. Both must be
        // in [0, 1], ends included, so segments that only touch at an endpoint also count.
        // Example: a (0,0)-(2,2), b (0,2)-(2,0): denominator -8, ua = -4/-8 = 0.5, ub = 0.5, so
        // true.
        if (denominator != 0.0d && (ua = (((a_y1 - b_y1) * (b_x2 - b_x1)) - ((a_x1 - b_x1) * (b_y2 - b_y1))) / denominator) >= 0.0d && ua <= 1.0d && (ub = (((a_y1 - b_y1) * (a_x2 - a_x1)) - ((a_x1 - b_x1) * (a_y2 - a_y1))) / denominator) >= 0.0d && ub <= 1.0d) {
            return true;
        }
        return false;
    }

    /**
     * Checks whether the current zone's own edges would cross each other. Without curZoneStart
     * this is the new segment from the last node to point; with curZoneStart it is the two edges
     * meeting the node whose marker is curZoneStart. A conflict shows the line-conflict Toast.
     */
    public static boolean isLineConflictInCurrentZone(Zone precurZone, MapView mapView, Marker curZoneStart, LatLng point) {
        if (PatchProxy.isSupport(new Object[]{precurZone, mapView, curZoneStart, point}, null, changeQuickRedirect, true, 4755, new Class[]{Zone.class, MapView.class, Marker.class, LatLng.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{precurZone, mapView, curZoneStart, point}, null, changeQuickRedirect, true, 4755, new Class[]{Zone.class, MapView.class, Marker.class, LatLng.class}, Boolean.TYPE)).booleanValue();
        }
        Node curZoneStartNode = null;
        Node leftNode = null;
        Node rightNode = null;
        boolean conflict1 = false;
        boolean conflict2 = false;
        if (curZoneStart == null) {
            // Appending: the candidate segment starts at the zone's last node, projected to screen
            // pixels like all geometry checked by isIntersect.
            Node curZoneEndNode = precurZone.getNode(precurZone.nodeSize() - 1);
            Point endPoint = mapView.getMap().getProjection().toScreenLocation(curZoneEndNode.latLng);
            // The last node is left out of the comparison set, since its segment shares the start
            // point and isIntersect counts a shared endpoint as a crossing.
            conflict1 = isLineConflictWithOtherline(mapView, endPoint, mapView.getMap().getProjection().toScreenLocation(point), precurZone.subList(0, precurZone.nodeSize() - 1), false);
        } else if (precurZone.nodeSize() == 1) {
            return false;
        } else {
            int adjacentLeftNodeIndex = 0;
            int adjacentRightNodeIndex = 0;
            int curZoneStartNodeIndex = 0;
            // Finds the dragged node by comparing marker references; its neighbour indices are
            // derived from the last match.
            for (int i = 0; i < precurZone.nodeSize(); i++) {
                if (precurZone.getNode(i).marker == curZoneStart) {
                    curZoneStartNode = precurZone.getNode(i);
                    curZoneStartNodeIndex = i;
                    adjacentLeftNodeIndex = curZoneStartNodeIndex - 1;
                    adjacentRightNodeIndex = curZoneStartNodeIndex + 1;
                }
            }
            // Previous-neighbour wrap to the last node and next-neighbour wrap to node 0 happen
            // only for a closed zone; otherwise that edge does not exist and stays null.
            if (adjacentLeftNodeIndex < 0) {
                if (precurZone.getNode(precurZone.nodeSize() - 1).area != null) {
                    leftNode = precurZone.getNode(precurZone.nodeSize() - 1);
                }
            } else {
                leftNode = precurZone.getNode(adjacentLeftNodeIndex);
            }
            if (adjacentRightNodeIndex > precurZone.nodeSize() - 1) {
                if (precurZone.getNode(precurZone.nodeSize() - 1).area != null) {
                    rightNode = precurZone.getNode(0);
                }
            } else {
                rightNode = precurZone.getNode(adjacentRightNodeIndex);
            }
            // Nodes adjacent to each moved edge are excluded from its comparison set, because
            // edges sharing an endpoint would always register as intersecting in isIntersect.
            List<Node> leftRelatedRelatedNodes2 = getLeftEdgeRelatedNodes(curZoneStartNode, precurZone);
            List<Node> rightRelatedRelatedNodes2 = getRightEdgeRelatedNodes(curZoneStartNode, precurZone);
            if (leftNode != null) {
                // leftZoneNodes holds every zone node not in leftRelatedRelatedNodes2, matched by
                // reference.
                List<Node> leftZoneNodes = new ArrayList<>();
                for (Node zoneNode : precurZone.mZoneNodes) {
                    boolean isaddnode = true;
                    Iterator<Node> it = leftRelatedRelatedNodes2.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (zoneNode == it.next()) {
                                isaddnode = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (isaddnode) {
                        leftZoneNodes.add(zoneNode);
                    }
                }
                Point p12 = mapView.getMap().getProjection().toScreenLocation(leftNode.latLng);
                conflict1 = isLineConflictWithOtherline(mapView, p12, mapView.getMap().getProjection().toScreenLocation(curZoneStartNode.latLng), leftZoneNodes, false);
            }
            if (rightNode != null) {
                List<Node> rightZoneNodes = new ArrayList<>();
                for (Node zoneNode2 : precurZone.mZoneNodes) {
                    boolean isaddnode2 = true;
                    Iterator<Node> it2 = rightRelatedRelatedNodes2.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            if (zoneNode2 == it2.next()) {
                                isaddnode2 = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (isaddnode2) {
                        rightZoneNodes.add(zoneNode2);
                    }
                }
                // The right edge runs from the moved node to its next neighbour and is compared
                // against the zone minus the nodes from getRightEdgeRelatedNodes.
                conflict2 = isLineConflictWithOtherline(mapView, mapView.getMap().getProjection().toScreenLocation(curZoneStartNode.latLng), mapView.getMap().getProjection().toScreenLocation(rightNode.latLng), rightZoneNodes, false);
            }
        }
        if (conflict2 || conflict1) {
            Toast.makeText(DuApp.getAppContext(), R.string.scope_tips_line_conflict, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Same edge selection as isLineConflictInCurrentZone, but each candidate edge is tested
     * against the edges of the other closed zones in curArea rather than the current zone; a hit
     * shows the contains-other Toast.
     */
    public static boolean isLineConflictWithotherZones(Area curArea, Zone curZone, Marker curZoneStart, MapView mapView, LatLng point) {
        if (PatchProxy.isSupport(new Object[]{curArea, curZone, curZoneStart, mapView, point}, null, changeQuickRedirect, true, 4756, new Class[]{Area.class, Zone.class, Marker.class, MapView.class, LatLng.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{curArea, curZone, curZoneStart, mapView, point}, null, changeQuickRedirect, true, 4756, new Class[]{Area.class, Zone.class, Marker.class, MapView.class, LatLng.class}, Boolean.TYPE)).booleanValue();
        } else if (curZoneStart == null) {
            // Appending: the candidate segment is last node to point, both in screen pixels.
            Node curZoneEndNode = curZone.getNode(curZone.nodeSize() - 1);
            Point endPoint = mapView.getMap().getProjection().toScreenLocation(curZoneEndNode.latLng);
            Point newPoint = mapView.getMap().getProjection().toScreenLocation(point);
            List<List<Node>> area_zones = new ArrayList<>();
            for (Zone zone : curArea.mAreaZones) {
                // Other closed zones only, excluding curZone by reference, matching the filter in
                // isPointInCompletedZones.
                if (zone.nodeSize() > 0 && zone.mZoneNodes.get(zone.nodeSize() - 1).area != null && curZone != zone) {
                    area_zones.add(zone.mZoneNodes);
                }
            }
            if (isLineConflictWithOtherline2(mapView, endPoint, newPoint, area_zones)) {
                Toast.makeText(DuApp.getAppContext(), R.string.scope_tips_contains_other, Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        } else {
            Node curZoneStartNode = null;
            Node leftNode = null;
            Node rightNode = null;
            boolean conflict1 = false;
            boolean conflict2 = false;
            int adjacentLeftNodeIndex = 0;
            int adjacentRightNodeIndex = 0;
            int curZoneStartNodeIndex = 0;
            // Locates the node whose marker is curZoneStart; its left and right neighbours wrap
            // around only when the zone is closed.
            for (int i = 0; i < curZone.nodeSize(); i++) {
                if (curZone.getNode(i).marker == curZoneStart) {
                    curZoneStartNode = curZone.getNode(i);
                    curZoneStartNodeIndex = i;
                    adjacentLeftNodeIndex = curZoneStartNodeIndex - 1;
                    adjacentRightNodeIndex = curZoneStartNodeIndex + 1;
                }
            }
            if (adjacentLeftNodeIndex < 0) {
                if (curZone.getNode(curZone.nodeSize() - 1).area != null) {
                    leftNode = curZone.getNode(curZone.nodeSize() - 1);
                }
            } else {
                leftNode = curZone.getNode(adjacentLeftNodeIndex);
            }
            if (adjacentRightNodeIndex > curZone.nodeSize() - 1) {
                if (curZone.getNode(curZone.nodeSize() - 1).area != null) {
                    rightNode = curZone.getNode(0);
                }
            } else {
                rightNode = curZone.getNode(adjacentRightNodeIndex);
            }
            // Left edge: previous neighbour to moved node, checked against all other closed zones.
            if (leftNode != null) {
                Point leftPoint = mapView.getMap().getProjection().toScreenLocation(leftNode.latLng);
                Point startPoint = mapView.getMap().getProjection().toScreenLocation(curZoneStartNode.latLng);
                List<List<Node>> area_zones = new ArrayList<>();
                for (Zone zone : curArea.mAreaZones) {
                    if (zone.nodeSize() > 0 && zone.mZoneNodes.get(zone.nodeSize() - 1).area != null && curZone != zone) {
                        area_zones.add(zone.mZoneNodes);
                    }
                }
                conflict1 = isLineConflictWithOtherline2(mapView, leftPoint, startPoint, area_zones);
            }
            if (rightNode != null) {
                Point rightPoint = mapView.getMap().getProjection().toScreenLocation(rightNode.latLng);
                Point startPoint = mapView.getMap().getProjection().toScreenLocation(curZoneStartNode.latLng);
                List<List<Node>> area_zones = new ArrayList<>();
                for (Zone zone : curArea.mAreaZones) {
                    if (zone.nodeSize() > 0 && zone.mZoneNodes.get(zone.nodeSize() - 1).area != null && curZone != zone) {
                        area_zones.add(zone.mZoneNodes);
                    }
                }
                // Right edge: moved node to next neighbour; either edge conflicting is enough to
                // reject.
                conflict2 = isLineConflictWithOtherline2(mapView, startPoint, rightPoint, area_zones);
            }
            if (conflict2 || conflict1) {
                Toast.makeText(DuApp.getAppContext(), R.string.scope_tips_contains_other, Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true as soon as segment p1-p2 crosses an edge of any listed zone; an empty zone list
     * gives false.
     */
    private static boolean isLineConflictWithOtherline2(MapView mapView, Point p1, Point p2, List<List<Node>> area_zones) {
        if (PatchProxy.isSupport(new Object[]{mapView, p1, p2, area_zones}, null, changeQuickRedirect, true, 4759, new Class[]{MapView.class, Point.class, Point.class, List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mapView, p1, p2, area_zones}, null, changeQuickRedirect, true, 4759, new Class[]{MapView.class, Point.class, Point.class, List.class}, Boolean.TYPE)).booleanValue();
        }
        if (!Util.isEmpty(area_zones)) {
            Iterator<List<Node>> it = area_zones.iterator();
            while (it.hasNext()) {
                if (isLineConflictWithOtherline(mapView, p1, p2, it.next(), false)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tests segment po1-po2 against the first two points of each node's polylineOptions, projected
     * to screen pixels. isSkipRightEnd skips node 0's segment; every call here passes false.
     */
    public static boolean isLineConflictWithOtherline(MapView mapView, Point po1, Point po2, List<Node> zonenodes, boolean isSkipRightEnd) {
        if (PatchProxy.isSupport(new Object[]{mapView, po1, po2, zonenodes, new Byte(isSkipRightEnd ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 4760, new Class[]{MapView.class, Point.class, Point.class, List.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mapView, po1, po2, zonenodes, new Byte(isSkipRightEnd ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 4760, new Class[]{MapView.class, Point.class, Point.class, List.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (!Util.isEmpty(zonenodes)) {
            int size = zonenodes.size();
            for (int i = 0; i < size; i++) {
                if (i != 0 || !isSkipRightEnd) {
                    Node node = zonenodes.get(i);
                    if (!(node == null || node.polylineOptions == null)) {
                        List<LatLng> nodes = node.polylineOptions.getPoints();
                        // Nodes with no polyline or fewer than two points contribute no edge.
                        if (!Util.isEmpty(nodes) && nodes.size() >= 2) {
                            LatLng nodeLatlng1 = nodes.get(0);
                            LatLng nodeLatlng2 = nodes.get(1);
                            Point nodePo1 = mapView.getMap().getProjection().toScreenLocation(nodeLatlng1);
                            Point nodePo2 = mapView.getMap().getProjection().toScreenLocation(nodeLatlng2);
                            // Screen Point coordinates are ints, widened to double for the
                            // parametric test.
                            if (true == isIntersect((double) po1.x, (double) po1.y, (double) po2.x, (double) po2.y, (double) nodePo1.x, (double) nodePo1.y, (double) nodePo2.x, (double) nodePo2.y)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
