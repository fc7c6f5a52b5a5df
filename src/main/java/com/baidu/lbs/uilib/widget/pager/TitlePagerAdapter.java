/*
 * Pager adapter over a list of PagerItemModel in which each page is the model's own prebuilt view.
 * instantiateItem adds that view to the container and returns it as the page key, isViewFromObject
 * compares by identity, and destroyItem removes the view again. setPageItems replaces the whole
 * list and notifies the pager. Titles come from the model, with the count appended when one is
 * set.
 */
package com.baidu.lbs.uilib.widget.pager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TitlePagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager mViewPager;
    /**
     * The adapter's own copy of the caller's items, replaced only through setPageItems; subclasses
     * read it for titles and icons.
     */
    protected List<PagerItemModel> mPageItems = new ArrayList<>();

    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, 812, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, 812, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else if (obj instanceof View) {
            // Only View keys are removed, which matches what instantiateItem returns.
            viewGroup.removeView((View) obj);
        }
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 813, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 813, new Class[0], Integer.TYPE)).intValue() : this.mPageItems.size() > 0 ? this.mPageItems.size() : 0;
    }

    @Override // android.support.v4.view.PagerAdapter
    public CharSequence getPageTitle(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 810, new Class[]{Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 810, new Class[]{Integer.TYPE}, CharSequence.class);
        }
        // Example: title "Orders" with count 3 gives "Orders(3)", and with count -1 it gives
        // "Orders". A null item or a position past the end gives an empty string.
        String str = "";
        if (i < this.mPageItems.size()) {
            PagerItemModel pagerItemModel = this.mPageItems.get(i);
            if (pagerItemModel != null) {
                str = pagerItemModel.getTitle();
                if (pagerItemModel.getCount() != -1) {
                    return str + "(" + pagerItemModel.getCount() + ")";
                }
            } else {
                return "";
            }
        }
        return str;
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 811, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 811, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        // A view can have only one parent, so each dataView must be detached before the pager
        // instantiates it. Returns null when the list is empty or the model has no view.
        if (this.mPageItems.size() > 0 && this.mPageItems.get(i).getDataView() != null) {
            viewGroup.addView(this.mPageItems.get(i).getDataView());
            return this.mPageItems.get(i).getDataView();
        }
        return null;
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public void setPageItems(List<PagerItemModel> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 809, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 809, new Class[]{List.class}, Void.TYPE);
        } else if (list != null) {
            // A null list is ignored and the current pages stay, while an empty list clears all
            // pages. The caller's list is copied, so later changes to it are not seen until
            // setPageItems is called again.
            this.mPageItems.clear();
            this.mPageItems.addAll(list);
            notifyDataSetChanged();
        }
    }
}
