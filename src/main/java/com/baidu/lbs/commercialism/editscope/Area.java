/*
 * Holds an ordered list of Zone objects, capped by limitNum (set to 5 by the constructor), and
 * answers whether another zone or another node may be added. The last zone in the list is the only
 * one getUnclosedZone offers for new nodes, and canAddNodeToZone combines that with the zone
 * count. getAllNodes flattens every zone's nodes in list order.
 */
package com.baidu.lbs.commercialism.editscope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class Area implements Serializable {
    String mAreaId;
    List<Zone> mAreaZones;
    int limitNum;

    Area() {
        limitNum = 5;
        mAreaZones = new ArrayList<Zone>();
    }

    void addZone(Zone zone) {
        if (mAreaZones == null) {
            mAreaZones = new ArrayList<Zone>();
        }
        mAreaZones.add(zone);
    }

    /**
     * Example with limitNum 5: four zones give true; five zones give true only when the last zone
     * can still take a node; six or more give false.
     */
    boolean canAddNodeToZone() {
        Zone zone = getUnclosedZone();
        if (zoneSize() >= limitNum) {
            if (zoneSize() == limitNum) {
                if (zone != null) {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Counts zones only, so a full list refuses a new zone even if its last zone can still take
     * nodes.
     */
    boolean canAddZone() {
        if (mAreaZones.size() >= limitNum) {
            return false;
        }
        return true;
    }

    void clear() {
        mAreaZones.clear();
    }

    List<Node> getAllNodes() {
        List<Node> list = new ArrayList<Node>();
        if (mAreaZones != null) {
            Iterator<Zone> iterator = mAreaZones.iterator();
            while (iterator.hasNext()) {
                Zone zone = iterator.next();
                for (Iterator<Node> iter = zone.mZoneNodes.iterator(); iter.hasNext(); ) {
                    Node node = iter.next();
                    list.add(node);
                }
            }
        }
        return list;
    }

    /**
     * Returns the last zone when its canAddNode reports true. It returns null when there are no
     * zones or the last zone cannot take more.
     */
    Zone getUnclosedZone() {
        Zone zone = null;
        if (zoneSize() != 0) {
            boolean flag = mAreaZones.get(mAreaZones.size() - 1).canAddNode();
            zone = null;
            if (flag) {
                zone = mAreaZones.get(mAreaZones.size() - 1);
            }
        }
        return zone;
    }

    /**
     * Does nothing when there is no zone.
     */
    void removeLastZone() {
        if (mAreaZones != null && !mAreaZones.isEmpty()) {
            mAreaZones.remove(mAreaZones.size() - 1);
        }
    }

    void removeZone(Zone zone) {
        if (mAreaZones != null) {
            for (Iterator<Zone> iterator = mAreaZones.iterator(); iterator.hasNext();) {
                Zone zTemp = iterator.next();
                // Compares by identity. The break stops the loop right after the removal, so the
                // iterator is not advanced over the changed list.
                if (zTemp == zone) {
                    mAreaZones.remove(zTemp);
                    break;
                }
            }
        }
    }

    int zoneSize() {
        if (mAreaZones == null) {
            return 0;
        }
        return mAreaZones.size();
    }
}
