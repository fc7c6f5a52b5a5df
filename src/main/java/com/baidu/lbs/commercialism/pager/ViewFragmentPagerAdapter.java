/*
 * Pager adapter over a replaceable list of fragments. setPages swaps the whole list and notifies
 * the pager, and getCount and getItem read from that list. getItemPosition always reports
 * POSITION_NONE, so on each change the pager drops every page and asks for it again. The adapter
 * owns its list and copies callers' lists and arrays into it.
 */
package com.baidu.lbs.commercialism.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ViewFragmentPagerAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing list, changed only by setPages. It starts empty, so getCount is 0 before the first
     * call.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public ViewFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2394, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2394, new Class[0], Integer.TYPE)).intValue() : this.mFragments.size();
    }

    public Fragment getItem(int position) {
        // position must lie in 0..getCount()-1; otherwise List.get throws
        // IndexOutOfBoundsException.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2395, new Class[]{Integer.TYPE}, Fragment.class) ? (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2395, new Class[]{Integer.TYPE}, Fragment.class) : this.mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Because every item is reported as gone, notifyDataSetChanged rebuilds all pages, so a
        // new list of the same size still shows its new fragments.
        return POSITION_NONE;
    }

    public void setPages(List<Fragment> fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, 2392, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, 2392, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clearing first means the pages are replaced rather than appended to; an empty list
        // leaves the pager with no pages.
        this.mFragments.clear();
        this.mFragments.addAll(fragment);
        notifyDataSetChanged();
    }

    public void setPages(Fragment[] pages) {
        if (PatchProxy.isSupport(new Object[]{pages}, this, changeQuickRedirect, false, 2393, new Class[]{Fragment[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pages}, this, changeQuickRedirect, false, 2393, new Class[]{Fragment[].class}, Void.TYPE);
            return;
        }
        this.mFragments.clear();
        // The array overload does the same as the list one, adding the elements one by one.
        for (Fragment page : pages) {
            this.mFragments.add(page);
        }
        notifyDataSetChanged();
    }
}
