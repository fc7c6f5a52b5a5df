/*
 * Extends the title adapter with per-page icon ids and counts, read from the same PagerItemModel
 * list, for a tab strip that draws icons. Each lookup returns 0, or an empty title, when the index
 * is past the end of the list or the item there is null.
 */
package com.baidu.lbs.uilib.widget.pager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IconPagerAdapter extends TitlePagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the model's count, which is -1 when setCount was never called. For example, with two
     * items, position 5 gives 0 instead of reaching get().
     */
    public int getPageCount(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 769, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 769, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int i2 = 0;
        if (i < this.mPageItems.size()) {
            PagerItemModel pagerItemModel = this.mPageItems.get(i);
            if (pagerItemModel != null) {
                return pagerItemModel.getCount();
            }
            return 0;
        }
        return i2;
    }

    /**
     * N and S are two separate icon resource ids per page, taken from getIconResidN and
     * getIconResidS. The result is 0 when the model left the id unset or the position is out of
     * range.
     */
    public int getPageIconResIdN(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 767, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 767, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int i2 = 0;
        if (i < this.mPageItems.size()) {
            PagerItemModel pagerItemModel = this.mPageItems.get(i);
            if (pagerItemModel != null) {
                return pagerItemModel.getIconResidN();
            }
            return 0;
        }
        return i2;
    }

    public int getPageIconResIdS(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 768, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 768, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int i2 = 0;
        if (i < this.mPageItems.size()) {
            PagerItemModel pagerItemModel = this.mPageItems.get(i);
            if (pagerItemModel != null) {
                return pagerItemModel.getIconResidS();
            }
            return 0;
        }
        return i2;
    }

    /**
     * Unlike the parent, this returns the bare title with no "(count)" suffix; the count is
     * available separately through getPageCount. A null title stays null.
     */
    public CharSequence getPageTitle(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 770, new Class[]{Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 770, new Class[]{Integer.TYPE}, CharSequence.class);
        } else if (i < this.mPageItems.size()) {
            PagerItemModel pagerItemModel = this.mPageItems.get(i);
            return pagerItemModel != null ? pagerItemModel.getTitle() : "";
        } else {
            return "";
        }
    }
}
