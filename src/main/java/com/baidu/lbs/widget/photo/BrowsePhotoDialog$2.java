package com.baidu.lbs.widget.photo;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.view.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keeps the page counter in step with the pager. Only page selection matters, so the scroll
 * callbacks are left empty.
 */
public class BrowsePhotoDialog$2
        implements
        ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrowsePhotoDialog browsePhotoDialog;

    BrowsePhotoDialog$2(BrowsePhotoDialog browsephotodialog) {
        browsePhotoDialog = browsephotodialog;
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * arg0 is the zero-based index of the newly selected page. It is passed straight to
     * refreshPageNum, which shows it one-based.
     */
    public void onPageSelected(int arg0) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(arg0)}, this,
                changeQuickRedirect, false, 7620, new Class[]{Integer.TYPE},
                Void.TYPE))
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(arg0)},
                    this, changeQuickRedirect, false, 7620,
                    new Class[]{Integer.TYPE}, Void.TYPE);
        else
            browsePhotoDialog.refreshPageNum(arg0);
    }
}
