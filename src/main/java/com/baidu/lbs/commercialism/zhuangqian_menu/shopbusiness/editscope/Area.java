/*
 * Area keeps an ordered list of Zone objects, capped at limitNum zones, and answers whether the
 * user may add another zone or another node. Only the last zone is ever treated as open, and only
 * when its canAddNode() returns true; canAddNodeToZone and canAddZone check the zone count against
 * the cap. getAllNodes flattens every zone's nodes into one list in zone order. Each method first
 * asks PatchProxy whether to hand the call to changeQuickRedirect, and if so, it skips its own
 * body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Area implements Serializable {
    String mAreaId;
    List<Zone> mAreaZones = new ArrayList<>();
    /**
     * Maximum zone count, read by canAddZone and canAddNodeToZone; addZone itself does not check
     * it.
     */
    int limitNum = 5;

    Area() {}

    void addZone(Zone zone) {
        if (PatchProxy.isSupport(new Object[]{zone}, this, changeQuickRedirect, false, 4678, new Class[]{Zone.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{zone}, this, changeQuickRedirect, false, 4678, new Class[]{Zone.class}, Void.TYPE);
            return;
        }
        // Recreates the list if it is null, so the add below cannot hit a null list.
        if (mAreaZones == null) {
            mAreaZones = new ArrayList<>();
        }

        mAreaZones.add(zone);
    }

    int zoneSize() {
        // A null list counts as zero zones, so callers such as getUnclosedZone can use this
        // without a null check.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4679, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4679, new Class[0], Integer.TYPE)).intValue() : mAreaZones != null ? mAreaZones.size() : 0;
    }

    void removeLastZone () {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4680, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4680, new Class[0], Void.TYPE);
        } else if (mAreaZones != null && !mAreaZones.isEmpty()) {
            mAreaZones.remove(mAreaZones.size() - 1);
        }
    }

    // Removes the zone that is the same instance as the given one
    void removeZone(Zone zone) {
        if (PatchProxy.isSupport(new Object[]{zone}, this, changeQuickRedirect, false, 4681, new Class[]{Zone.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{zone}, this, changeQuickRedirect, false, 4681, new Class[]{Zone.class}, Void.TYPE);
        } else if (mAreaZones != null) {
            for (Zone zone1 : mAreaZones) {
                // Matches by reference (==), not equals; the return right after removal keeps the
                // for-each iterator from advancing over a modified list, which would throw
                // ConcurrentModificationException.
                if (zone1 == zone) {
                    mAreaZones.remove(zone1);
                    return;
                }
            }
        }
    }

    Zone getUnclosedZone() {
        // Only the last zone is checked: with zones [A, B], if B.canAddNode() is false this
        // returns null even when A could still take nodes.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4682, new Class[0], Zone.class) ? (Zone) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4682, new Class[0], Zone.class) : zoneSize() == 0 ? null : mAreaZones.get(mAreaZones.size() - 1).canAddNode() ? mAreaZones.get(mAreaZones.size() - 1) : null;
    }

    boolean canAddNodeToZone() {
        boolean flag = false;

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4683, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4683, new Class[0], Boolean.TYPE)).booleanValue();
        }

        // Fetched before the count checks, but only used when the count equals limitNum.
        Zone unclosedZone = getUnclosedZone();
        // With limitNum 5: 3 zones gives true; 5 zones whose last is open gives true; 5 zones
        // whose last is closed gives false; more than 5 leaves flag false.
        if (zoneSize() < limitNum) {
            flag = true;
        } else if (zoneSize() == limitNum) {
            if (unclosedZone != null) {
                flag = true;
            } else {
                flag = false;
            }
        }

        return flag;
    }

    boolean canAddZone() {
        boolean flag = false;

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4684, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4684, new Class[0], Boolean.TYPE)).booleanValue();
        }

        // True only below the cap, for example 4 zones gives true and 5 gives false.
        if (mAreaZones.size() < limitNum) {
            flag = true;
        }

        return flag;
    }

    List<Node> getAllNodes () {
        List<Node> allNodes;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4685, new Class[0], List.class)) {
            allNodes = (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4685, new Class[0], List.class);
        } else {
            allNodes = new ArrayList<>();
            if (mAreaZones != null) {
                for (Zone zone : mAreaZones) {
                    // The Node references themselves are collected, not copies, so changes through
                    // the result affect the zones.
                    for (Node node : zone.mZoneNodes) {
                        allNodes.add(node);
                    }
                }
            }
        }
        return allNodes;
    }

    void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4686, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4686, new Class[0], Void.TYPE);
        } else {
            // Empties the list in place; limitNum is left unchanged.
            mAreaZones.clear();
        }
    }

    /**
     * Passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
