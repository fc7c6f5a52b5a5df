/*
 * Holds the ordered nodes of one area on the map and decides whether the area may grow or be
 * closed. A node is added only while the zone is empty or its last node has a null area, and
 * closing needs at least three nodes with a null area on the last one. The class is Serializable,
 * so it can be passed whole between screens.
 */
package com.baidu.lbs.commercialism.editscope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个Zone对应地图上的一个区域
 */
class Zone implements Serializable {
    List<Node> mZoneNodes = new ArrayList<Node>();

    void addNode(Node node) {
        // Recreates the list if the field was set to null.
        if (mZoneNodes == null)
            mZoneNodes = new ArrayList<Node>();
        mZoneNodes.add(node);
    }

    boolean canAddNode() {
        // True for an empty zone; otherwise false once the last node has an area.
        if (nodeSize() == 0 || mZoneNodes.get(mZoneNodes.size() - 1).area == null) {
            return true;
        } else {
            return false;
        }
    }

    boolean canClose() {
        // Two nodes cannot close; three can, unless the last node has an area.
        if (nodeSize() < 3) {
            return false;
        } else if (mZoneNodes.get(mZoneNodes.size() - 1).area != null) {
            return false;
        } else {
            return true;
        }
    }

    Node getNode(int index) {
        // An empty zone returns null for any index; a non-empty zone throws for an index out of
        // range.
        if (nodeSize() == 0) {
            return null;
        } else {
            return mZoneNodes.get(index);
        }
    }

    int nodeSize() {
        return mZoneNodes == null ? 0 : mZoneNodes.size();
    }

    void removeLastNode() {
        if (mZoneNodes != null) {
            mZoneNodes.remove(mZoneNodes.size() - 1);
        }
    }

    void removeNode(int position) {
        if (mZoneNodes != null) {
            mZoneNodes.remove(position);
        }
    }

    List<Node> subList(int i1, int i2) {
        // Returns a view backed by mZoneNodes, so changes to either one show in the other.
        return mZoneNodes.subList(i1, i2);
    }
}
