package com.baidu.lbs.widget.photo;

import com.baidu.lbs.util.ImagePickHelper.ImgLoadCallback;
import com.baidu.lbs.util.ImagePickHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Collects image load results for loadRealUrl. Only onLoadSuccess and onLoadFail do anything;
 * the other outcomes are ignored.
 */
public class BrowsePhotoLineView$3
        implements
        ImagePickHelper.ImgLoadCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrowsePhotoLineView browsePhotoLineView;

    BrowsePhotoLineView$3(BrowsePhotoLineView browsephotolineview) {
        browsePhotoLineView = browsephotolineview;
    }

    public void onCropFail() {
    }

    public void onCropSuccess(String s) {
    }

    public void onLoadFail() {
        browsePhotoLineView.count++;
        if (browsePhotoLineView.count >= browsePhotoLineView.realList
                .size())
            browsePhotoLineView.showDialog();
    }

    /**
     * i is the index passed to loadImg, and the result s replaces that entry of realList.
     */
    public void onLoadSuccess(int i, String s) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), s}, this,
                changeQuickRedirect, false, 7628,
                new Class[]{Integer.TYPE, java.lang.String.class},
                Void.TYPE))
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), s},
                    this, changeQuickRedirect, false, 7628,
                    new Class[]{Integer.TYPE, java.lang.String.class},
                    Void.TYPE);
        else {
            browsePhotoLineView.count++;
            browsePhotoLineView.realList.remove(i);
            browsePhotoLineView.realList.add(i, s);
            // count goes up on each success or failure, so the dialog opens after the last result. E.g. 3
            // entries open it on the third result.
            if (browsePhotoLineView.count >= browsePhotoLineView.realList
                    .size())
                browsePhotoLineView.showDialog();
        }
    }

    public void onTransCodeFail() {
    }

    public void onTransCodeSuccess(String s) {
    }
}
