package com.baidu.lbs.widget.photo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * When the photo fragment's view is destroyed, the line view shows its thumbnail container again.
 */
public class BrowsePhotoLineView$2
        implements
        PhotoFragment.PhotoFragmentCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrowsePhotoLineView browsePhotoLineView;

    BrowsePhotoLineView$2(BrowsePhotoLineView browsephotolineview) {
        browsePhotoLineView = browsephotolineview;
    }

    public void onCreateView() {
    }

    /**
     * hideFragment pops the back stack, so this should fire only for the fragment pushed by
     * showFragment.
     */
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, 7627, new Class[0], Void.TYPE))
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 7627, new Class[0], Void.TYPE);
        else
            browsePhotoLineView.hideFragment();
    }
}
