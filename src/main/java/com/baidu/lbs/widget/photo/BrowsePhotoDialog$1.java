package com.baidu.lbs.widget.photo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Tap callback passed to every photo page; a tap on any photo closes the dialog.
 */
public class BrowsePhotoDialog$1
        implements
        PhotoPagerItemView.PhotoItemViewCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrowsePhotoDialog browsePhotoDialog;

    BrowsePhotoDialog$1(BrowsePhotoDialog browsephotodialog) {
        browsePhotoDialog = browsephotodialog;
    }

    /**
     * The dialog's dismiss() does nothing if the dialog is already hidden, so repeated taps are
     * harmless.
     */
    public void onClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, 7619, new Class[0], Void.TYPE))
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 7619, new Class[0], Void.TYPE);
        else
            browsePhotoDialog.dismiss();
    }
}
