/*
 * Keeps the ordered vertex list of one editable zone as Node objects, built by appending at the
 * end and trimmed from the end or by position. Whether another vertex may be added, or the shape
 * closed, depends on the last node: its area field must be null, and closing also needs at least
 * three nodes. Each method except the constructor first lets PatchProxy redirect the call, and
 * runs its own body only when no redirect is supported.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Zone implements Serializable {

    /**
     * Static redirect hook read by every guarded method; when PatchProxy.isSupport accepts a call,
     * accessDispatch handles it and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    List<Node> mZoneNodes = new ArrayList<Node>();

    Zone() {
    }

    void addNode(Node e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 4809, new Class[]{Node.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 4809, new Class[]{Node.class}, Void.TYPE);
            return;
        }
        // Re-creates the list if it has been set to null, so an append never fails on a null list.
        if (mZoneNodes == null) {
            mZoneNodes = new ArrayList<Node>();
        }
        mZoneNodes.add(e);
    }

    boolean canAddNode() {
        // The nodeSize() check comes first, so an empty zone returns true without calling get(-1);
        // with nodes [A, B] where B.area is non-null the result is false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4814, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4814, new Class[0], Boolean.TYPE)).booleanValue() : nodeSize() == 0 || mZoneNodes.get(mZoneNodes.size() - 1).area == null;
    }

    boolean canClose() {
        // Two nodes give false whatever their areas; three nodes give true only if the third has a
        // null area.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4815, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4815, new Class[0], Boolean.TYPE)).booleanValue() : nodeSize() >= 3 && mZoneNodes.get(mZoneNodes.size() - 1).area == null;
    }

    Node getNode(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 4810, new Class[]{Integer.TYPE}, Node.class)) {
            return (Node) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 4810, new Class[]{Integer.TYPE}, Node.class);
        }
        // An empty or null list returns null, but a non-empty list still throws for an index
        // outside 0..size-1.
        if (nodeSize() == 0) {
            return null;
        }
        return mZoneNodes.get(i);
    }

    int nodeSize() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4811, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4811, new Class[0], Integer.TYPE)).intValue() : mZoneNodes != null ? mZoneNodes.size() : 0;
    }

    void removeLastNode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4813, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4813, new Class[0], Void.TYPE);
        } else if (mZoneNodes != null) {
            mZoneNodes.remove(mZoneNodes.size() - 1);
        }
    }

    void removeNode(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 4812, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 4812, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (mZoneNodes != null) {
            // Removes by position, not by object, so every later node shifts down one index.
            mZoneNodes.remove(i);
        }
    }

    List<Node> subList(int i, int i2) {
        // Returns the standard List view backed by mZoneNodes, so writes through it change the
        // zone and structural changes to the zone make the view unusable.
        return PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 4816, new Class[]{Integer.TYPE, Integer.TYPE}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 4816, new Class[]{Integer.TYPE, Integer.TYPE}, List.class) : mZoneNodes.subList(i, i2);
    }
}
