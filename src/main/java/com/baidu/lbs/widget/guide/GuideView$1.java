package com.baidu.lbs.widget.guide;

import android.support.v4.view.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keeps the indicator's current index in step with the page the pager selects.
 */
public class GuideView$1 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GuideView guideView;

    GuideView$1(GuideView guideview) {
        this.guideView = guideview;
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7340, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7340, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            guideView.mIndicateView.setCurIndex(position);
        }
    }
}
