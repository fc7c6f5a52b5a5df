/*
 * Builds a composite pager: a RelativeLayout that holds a PagerSlidingTabStrip and a
 * ScrollViewPager and connects them through one adapter created at construction. isIconPage
 * decides which adapter is made and where the tabs sit: below the pager for icon pages, above it
 * otherwise. Callers then pass page models to setList, which fills the adapter and binds the tab
 * strip to the pager. Paging, swipe locking and page-change listening are forwarded to the two
 * children. Most methods first ask PatchProxy whether a replacement is registered and, if so, run
 * it instead of the body.
 */
package com.baidu.lbs.uilib.widget.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.lbs.uilib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 分页控件(viewpager + itemStripTab)
 */
public class BaseViewPager extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected TitlePagerAdapter mPagerAdapter;
    protected PagerSlidingTabStrip mPagerTabs;
    protected Context mContext;
    protected ScrollViewPager mViewPager;

    public BaseViewPager(Context context) {
        super(context);
        mContext = context;
        // init runs inside the constructor, so an isIconPage override in a subclass is called
        // before that subclass's own fields are set and must not rely on them.
        init(null);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    /**
     * 向容器中添加viewpager 和 pagerTabs
     */
    private void init(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, 766, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, 766, new Class[]{AttributeSet.class}, Void.TYPE);
        } else {
            // Both children receive this layout's attribute set, so XML attributes written on this
            // view also reach the tab strip and the pager.
            mPagerTabs = new PagerSlidingTabStrip(mContext, attrs);
            // The ids let the RelativeLayout rules below refer to the tabs, because ABOVE and
            // BELOW find the sibling by id.
            mPagerTabs.setId(R.id.pager_tab);
            mPagerTabs.setShouldExpand(true);
            if (isIconPage()) {
                mPagerAdapter = new IconPagerAdapter();
            } else {
                mPagerAdapter = new TitlePagerAdapter();
            }
            mViewPager = new ScrollViewPager(mContext, attrs);
            mViewPager.setId(R.id.pager_view);
            mViewPager.setAdapter(mPagerAdapter);
            LayoutParams layoutParams;
            // Icon layout: the tabs are pinned to the bottom at their own height, and the pager
            // fills the space from the top edge down to the tabs.
            if (isIconPage()) {
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(ALIGN_PARENT_BOTTOM);
                addView(mPagerTabs, layoutParams);
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(ALIGN_PARENT_TOP);
                layoutParams.addRule(ABOVE, mPagerTabs.getId());
                addView(mViewPager, layoutParams);
            } else {
                // Title layout: the tabs sit at the top, and the pager fills everything below
                // them.
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(ALIGN_PARENT_TOP);
                addView(mPagerTabs, layoutParams);
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(BELOW, mPagerTabs.getId());
                addView(mViewPager, layoutParams);
            }
        }
    }

    public int getCurrentItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 763, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 763, new Class[0], Integer.TYPE)).intValue();
        }
        return this.mViewPager.getCurrentItem();
    }

    public PagerSlidingTabStrip getmPagerTabs() {
        return this.mPagerTabs;
    }

    /**
     * Returns false here, so the title adapter and top tabs are used. It is read twice during
     * init, so an override must return the same value each time.
     */
    public boolean isIconPage() {
        return false;
    }

    public void setCurrentItem(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 762, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 762, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mViewPager.setCurrentItem(i);
        }
    }

    /**
     * 传数据给adapter，并将viewpager绑定到Pagertabs设置tab
     */
    public void setList(List<PagerItemModel> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 761, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 761, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The adapter is filled before the tab strip is bound, so binding happens against the new
        // pages. A null list is ignored by the adapter, which keeps its old pages, but the binding
        // still runs.
        mPagerAdapter.setPageItems(list);
        mPagerTabs.setViewPager(mViewPager);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 764, new Class[]{ViewPager.OnPageChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 764, new Class[]{ViewPager.OnPageChangeListener.class}, Void.TYPE);
        } else {
            // The listener is handed to the tab strip rather than set on the pager.
            mPagerTabs.setOnPageChangeListener(listener);
        }
    }

    public void setScrollble(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 765, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 765, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // With false the pager stops reacting to swipes, but setCurrentItem still changes the
            // page.
            this.mViewPager.setScrollble(enable);
        }
    }
}
