/*
 * Unit checks of ScopeEditHelper's geometry and Zone's node rules, with no screen involved. SQUARE
 * is a 2-by-2 degree polygon from (0,0) to (2,2), and node() wraps a LatLng in a Node the way zone
 * lists hold them. The tests cover point-in-polygon for a centre, a vertex, an outside point, an
 * empty polygon and a point level with a vertex. They also check a zone enclosing another zone's
 * vertex, the three-node threshold for closing a zone, and great-circle distance.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules the delivery-scope drawing rests on: inside/outside a zone, zones enclosing others, closing a zone, distance. */
@RunWith(RobolectricTestRunner.class)
public class ScopeRulesTest {

    /**
     * Vertices in order around the square, so (1,1) is its centre and (2,2) one of its corners.
     */
    private static final List<LatLng> SQUARE = Arrays.asList(
            new LatLng(0, 0), new LatLng(0, 2), new LatLng(2, 2), new LatLng(2, 0));

    private static Node node(double lat, double lng) {
        Node n = new Node();
        n.latLng = new LatLng(lat, lng);
        return n;
    }

    @Test
    public void pointInsideOnVertexAndOutside() {
        assertTrue(ScopeEditHelper.isPolygonContainsPoint(SQUARE, new LatLng(1, 1)));
        // A point lying exactly on a vertex counts as inside.
        assertTrue(ScopeEditHelper.isPolygonContainsPoint(SQUARE, new LatLng(2, 2)));
        assertFalse(ScopeEditHelper.isPolygonContainsPoint(SQUARE, new LatLng(3, 1)));
        // An empty polygon contains no point.
        assertFalse(ScopeEditHelper.isPolygonContainsPoint(new ArrayList<LatLng>(), new LatLng(1, 1)));
    }

    @Test
    public void zoneEnclosingAnotherZonesVertexIsRejected() {
        List<Node> current = Arrays.asList(node(0, 0), node(0, 2), node(2, 2), node(2, 0));
        // Of the inside zone, only (1,1) lies within current; that single vertex is enough for a
        // true result.
        List<List<Node>> inside = Collections.singletonList(Arrays.asList(node(1, 1), node(5, 5), node(5, 6)));
        List<List<Node>> apart = Collections.singletonList(Arrays.asList(node(5, 5), node(5, 6), node(6, 6)));
        assertTrue(ScopeEditHelper.isCurzoneContainsOtherzone(inside, current));
        assertFalse(ScopeEditHelper.isCurzoneContainsOtherzone(apart, current));
        // An empty current zone encloses nothing, even when another zone has a vertex at (1,1).
        assertFalse(ScopeEditHelper.isCurzoneContainsOtherzone(inside, new ArrayList<Node>()));
    }

    @Test
    public void zoneClosesFromThreeOpenNodes() {
        Zone zone = new Zone();
        assertTrue(zone.canAddNode());
        zone.addNode(node(0, 0));
        zone.addNode(node(0, 1));
        // Two nodes are not enough to close a zone; the third node is what makes canClose true.
        assertFalse(zone.canClose());
        zone.addNode(node(1, 1));
        assertTrue(zone.canClose());
    }

    @Test
    public void pointLevelWithAVertexOnItsLeftIsInside() {
        // a diamond; the centre shares its latitude with the left corner, whose edges go up and down
        List<LatLng> diamond = Arrays.asList(new LatLng(1, 0), new LatLng(2, 1), new LatLng(1, 2), new LatLng(0, 1));
        assertTrue(ScopeEditHelper.isPolygonContainsPoint(diamond, new LatLng(1, 1)));
    }

    @Test
    public void samePointIsZeroMetresAway() {
        // Identical points must come out within 1 metre of zero.
        assertEquals(0, ScopeEditHelper.getDistance(new LatLng(30.4521, 120), new LatLng(30.4521, 120)), 1);
    }

    @Test
    public void oneDegreeOfLatitudeIsAbout111Km() {
        double d = ScopeEditHelper.getDistance(new LatLng(30, 120), new LatLng(31, 120));
        // 111195 m matches 6371000 × π / 180, the arc of one degree on a 6371 km sphere; the
        // helper must land within 5 m of it.
        assertEquals(111195, d, 5);
    }
}
