package com.baidu.lbs.widget.photo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Sends thumbnail taps to initFragment, which loads the full-size images and then opens the
 * preview.
 */
public class BrowsePhotoLineView$1
        implements
        PhotoLineView.PhotoLineCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrowsePhotoLineView browsePhotoLineView;

    BrowsePhotoLineView$1(BrowsePhotoLineView browsephotolineview) {
        browsePhotoLineView = browsephotolineview;
    }

    /**
     * position is the index of the tapped thumbnail. It becomes the page the preview opens on.
     */
    public void onPhotoClick(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)},
                this, changeQuickRedirect, false, 7626,
                new Class[]{Integer.TYPE}, Void.TYPE))
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)},
                    this, changeQuickRedirect, false, 7626,
                    new Class[]{Integer.TYPE}, Void.TYPE);
        else
            browsePhotoLineView.initFragment(position);
    }
}
