/*
 * Presenter for building a special event's commodity list, keeping a working list, the commodity
 * being edited with its list index, the shop ids and an event limit. Each mutating method first
 * checks PatchProxy and, if a redirect is installed, forwards the call through it and skips the
 * local body. Adding deep-clones the input into the list and shows the create fragment. Editing is
 * a two-step sequence: startSelectCommodity records the target and opens the select fragment, then
 * modifyCommodity applies the change, writes it back at the stored position and returns to the
 * create fragment.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.specialeventnew;

import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.net.type.SpecialEventLimit;
import com.baidu.lbs.util.CloneUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SpecialEventPresenter implements SpecialEventContract.ISpecialEventPresenter {
    /**
     * Checked by every PatchProxy guard below; the local body runs only when no redirect applies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned as-is by getCommodityList, so callers see and can change this same list.
     */
    List<CommodityInfo> commodityInfos = new ArrayList<>();
    /**
     * Set by startSelectCommodity and read by modifyCommodity, so startSelectCommodity has to run
     * first for an edit.
     */
    CommodityInfo modifyCommodity = null;
    SpecialEventContract.ISpecialEventView iSpecialEventView;
    SpecialEventLimit limit = null;
    String shopIds;
    /**
     * Index in commodityInfos of the commodity being edited; -1 means none, and modifyCommodity
     * then leaves the list alone.
     */
    int position = -1;


    public SpecialEventPresenter(SpecialEventContract.ISpecialEventView iSpecialEventView) {
        this.iSpecialEventView = iSpecialEventView;
    }

    @Override
    public void addCommodity(CommodityInfo commodityInfo) {
        if (PatchProxy.isSupport(new Object[]{commodityInfo}, this, changeQuickRedirect, false, 4402, new Class[]{CommodityInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commodityInfo}, this, changeQuickRedirect, false, 4402, new Class[]{CommodityInfo.class}, Void.TYPE);
        } else {
            // Stores the result of CloneUtils.deepClone rather than the caller's object.
            commodityInfos.add(CloneUtils.deepClone(commodityInfo));
            iSpecialEventView.showCreateFragment();
        }
    }

    @Override
    public void createSpecialEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4409, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4409, new Class[0], Void.TYPE);
        } else {
            iSpecialEventView.onCreateSuccess();
        }
    }

    @Override
    public void finishCreateFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4407, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4407, new Class[0], Void.TYPE);
        } else {
            iSpecialEventView.showCreateBackDialog();
        }
    }

    @Override
    public void finishSelectFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4406, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4406, new Class[0], Void.TYPE);
        } else {
            iSpecialEventView.showCreateFragment();
        }
    }

    @Override
    public SpecialEventLimit getCommodityLimit() {
        return limit;
    }

    @Override
    public List getCommodityList() {
        return commodityInfos;
    }

    @Override
    public CommodityInfo getModifyCommodity() {
        return modifyCommodity;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String getShopIds() {
        return shopIds;
    }

    @Override
    public void modifyCommodity(CommodityInfo commodityInfo) {
        if (PatchProxy.isSupport(new Object[]{commodityInfo}, this, changeQuickRedirect, false, 4405, new Class[]{CommodityInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commodityInfo}, this, changeQuickRedirect, false, 4405, new Class[]{CommodityInfo.class}, Void.TYPE);
            return;
        }
        // Applies CloneUtils.copyProperties to modifyCommodity and the argument before the result
        // is written back.
        CloneUtils.copyProperties(modifyCommodity, commodityInfo);
        // For example, with position 2 the element at index 2 becomes modifyCommodity; with -1 no
        // list entry is replaced.
        if (position != -1) {
            commodityInfos.set(position, modifyCommodity);
        }

        iSpecialEventView.showCreateFragment();

    }

    @Override
    public void removeAllCommodity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4404, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4404, new Class[0], Void.TYPE);
        } else {
            commodityInfos.clear();
        }
    }

    @Override
    public void removeCommodity(int i) {
        // The primitive int is boxed only to pass it to PatchProxy; the local path below uses the
        // int directly.
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 4403, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 4403, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            // An int argument selects List.remove(int), which removes by index rather than by
            // matching an object.
            commodityInfos.remove(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setCommodityLimit(SpecialEventLimit specialEvenLimit) {
        limit = specialEvenLimit;
    }

    /**
     * Callers set this before modifyCommodity so the edit lands at the right index.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }

    @Override
    public void startSelectCommodity(CommodityInfo commodityInfo) {
        if (PatchProxy.isSupport(new Object[]{commodityInfo}, this, changeQuickRedirect, false, 4408, new Class[]{CommodityInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commodityInfo}, this, changeQuickRedirect, false, 4408, new Class[]{CommodityInfo.class}, Void.TYPE);
            return;
        }
        // Kept by reference, not cloned, so later changes to modifyCommodity also reach the
        // caller's object.
        modifyCommodity = commodityInfo;

        iSpecialEventView.showSelectFragment();

    }
}
